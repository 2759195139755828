/*
 * Reads four lines from standard input and inserts them as one row into table mailserver through
 * data source ma. The row's first column is one higher than the current maximum.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

class ins { 
public static void main(String arr[])throws Exception
{
	Class.forName("sun.jdbc.odbc.JdbcOdbcDriver"); 
	Connection cn=DriverManager.getConnection("Jdbc:Odbc:ma");
	Statement st=cn.createStatement();
	PreparedStatement pt=cn.prepareStatement("insert into mailserver values(?,?,?,?,?)");
	BufferedReader bf=new BufferedReader(new InputStreamReader(System.in));
	int i=0;
	String input1,input2,input3,input4;
	input1=bf.readLine();
	input2 =bf.readLine();
	input3=bf.readLine();
	input4=bf.readLine();
	ResultSet rs=st.executeQuery("select * from mailserver");
	boolean flag=rs.next();
	// An empty table gets id 1. Otherwise the table is scanned again for the largest first-column
	// value, so ids 1, 4 and 2 give 5.
	if(!flag)
		pt.setInt(1,++i);
	else
	{
		ResultSet rs1=st.executeQuery("select * from mailserver");
		while(rs1.next())
		{
			i=Math.max(i,rs1.getInt(1));
		}
		pt.setInt(1,++i);
		
	}
	pt.setString(2,input1);
	pt.setString(3,input2);
	pt.setString(4,input3);
	pt.setString(5,input4);
	pt.executeUpdate();
	cn.close();
	
}
}
