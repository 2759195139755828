/*
 * Standalone check of the mail table: over the ODBC source MyDsn it selects the Mail rows
 * addressed to "sampleuser" and prints the second column of each, ignoring any error.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DataBaseExample
{
	public static void main(String args[])
	{
	try
       	{
       	Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
     	Connection con = DriverManager.getConnection
     	( "Jdbc:Odbc:MyDsn" );

        PreparedStatement ps=con.prepareStatement("select * from Mail where ToAddr=?");
        ps.setString(1,"sampleuser");

        ResultSet rs = ps.executeQuery();
        while(rs.next())
        {
        System.out.println(rs.getString(2));
        }
       	}catch(Exception e)
            {
            }
	}
}
