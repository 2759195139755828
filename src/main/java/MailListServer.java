/*
 * Lists a user's mail on port 2212. run accepts one client at a time on its own thread, and
 * mailListSend answers it from the Mail table through the JDBC-ODBC bridge source MyDsn, ending
 * the reply with "Complete". The connection fields belong to the current client and are replaced
 * on each accept. mailListServerStop closes the listening socket, so the pending accept throws and
 * the loop ends.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

class MailListServer implements Runnable
{
ServerSocket requestServerSocket=null;
Socket requestSocket=null;
BufferedWriter requestWriter=null;
BufferedReader requestReader=null;

public void mailListServerStart()
		{
		new Thread(this).start();
		}

public void mailListServerStop()
		{
		try
			{
			requestServerSocket.close();
			}
		catch(Exception e)
			{
			}
		}

public void run()
		{
		try
			{
			requestServerSocket=new ServerSocket(2212);
			}
		catch(IOException io)
			{
			}

		while(!requestServerSocket.isClosed())
			{
			try
				{
				requestSocket=requestServerSocket.accept();
				requestWriter=new BufferedWriter(new OutputStreamWriter(requestSocket.getOutputStream()));
				requestReader=new BufferedReader(new InputStreamReader(requestSocket.getInputStream()));
				mailListSend();
				requestSocket.close();
				}
			catch(IOException io)
				{
				}
			}
		}

	public void mailListSend()
		{
		try
			{
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			Connection con=DriverManager.getConnection("Jdbc:Odbc:MyDsn");
			// Ordering by mailid gives a fixed order: mails with ids 3 and 9 come as the pair for
			// 3, then the pair for 9.
			PreparedStatement pstmt=con.prepareStatement("select mailid,FromAddr,Subject from Mail where ToAddr=? order by mailid");
			String user=requestReader.readLine().trim();
			pstmt.setString(1,user.length()>0?user:userLoginServer.userName);
			ResultSet rs=pstmt.executeQuery();
			// For each mail of the user named in the request line (none: the user who signed in last): a display line, then its mailid line
			while(rs.next())
				{
				// Both columns are trimmed, so FromAddr "ann " with Subject "Hi" becomes "ann :
				// Hi".
				requestWriter.write(rs.getString(2).trim()+" : "+rs.getString(3).trim());
				requestWriter.newLine();
				requestWriter.write(""+rs.getInt(1));
				requestWriter.newLine();
				}
			requestWriter.write("Complete");
			requestWriter.newLine();
			requestWriter.flush();
			con.close();
			}
		catch(Exception e)
			{
			}
		}
}
