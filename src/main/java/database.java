/*
 * Loads the JDBC-ODBC bridge driver, opens data source MyDsn, and prints the ToAddr column of
 * every row in table Mail. Any error is printed.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

public class database 
{
	public static void main(String args[])
	{
		try
		{
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			Connection con=DriverManager.getConnection("Jdbc:Odbc:MyDsn");
			Statement st=con.createStatement();
			ResultSet rs=st.executeQuery("select * from Mail");
			while(rs.next())
			{
				System.out.println(rs.getString("ToAddr"));
			}
			con.close();
			
		}
		catch(Exception e)
		{
			System.out.println(e);
		}
	}
}
