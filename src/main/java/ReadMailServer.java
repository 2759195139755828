/*
 * Returns one stored mail on port 6220. run accepts one client at a time on its own thread, and
 * readMailContend looks up the requested mailid in the Mail table through the MyDsn ODBC source.
 * The per-client socket fields are replaced on each accept, and readMailServerStop ends the loop
 * by closing the listening socket.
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

class ReadMailServer implements Runnable
{
ServerSocket requestServerSocket=null;
Socket requestSocket=null;
BufferedWriter requestWriter=null;
BufferedReader bufReader=null;

public void readMailServerStart()
		{
		new Thread(this).start();
		}

public void readMailServerStop()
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
			requestServerSocket=new ServerSocket(6220);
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
				bufReader=new BufferedReader(new InputStreamReader(requestSocket.getInputStream()));
				readMailContend();
				requestSocket.close();
				}
			catch(IOException io)
				{
				}
			}
		}

	public void readMailContend()
		{
		try
			{
			// The client sends the id of the mail to read; the answer is its subject line, then its message line
			int mailId=Integer.parseInt(bufReader.readLine().trim());
			// A request line that is not an integer has already thrown by this point, so no
			// database work or reply follows.
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			Connection con=DriverManager.getConnection("Jdbc:Odbc:MyDsn");
			PreparedStatement pstmt=con.prepareStatement("select Subject,Message from Mail where mailid=?");
			pstmt.setInt(1,mailId);
			ResultSet rs=pstmt.executeQuery();
			// An unknown id yields no row, so the client sees the connection close with no lines.
			if(rs.next())
				{
				requestWriter.write(rs.getString(1));
				requestWriter.newLine();
				// A message holding line breaks goes out as several lines.
				requestWriter.write(rs.getString(2));
				requestWriter.newLine();
				requestWriter.flush();
				}
			con.close();
			}
		catch(Exception e)
			{
			}
		}
}
