/*
 * Looks up a string in the virus table of the mar ODBC data source and reports whether it was
 * found.
 */
package calroro;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class fire implements Serializable{

	public int virus(String text){
		PreparedStatement ps;ResultSet rs;int flag=0;
		try {
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		}catch (ClassNotFoundException ex) {			
		}
		try{
			Connection con=DriverManager.getConnection("jdbc:odbc:mar");
			ps=con.prepareStatement("select virus from virus where virus=?");
			ps.setString(1,text);
			rs=ps.executeQuery();
			// Result codes: 1 when a matching row exists, 2 when none does, and 0 is kept if any
			// SQLException occurs.
			if(rs.next())	flag=1;
			else flag=2;
			con.close();
		}catch (SQLException ex) {}
		return flag;
	}
}
