/*
 * Serves the user list on port 2188: a worker thread accepts one connection at a time, reads every
 * row of the userlogin table over the ODBC source Mylogin, and writes the trimmed first column of
 * each row as a line, ending with "Complete". The socket and writer are shared fields, so
 * connections are handled strictly one after another.
 */
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

public class ComposeServer implements Runnable
{
ServerSocket serverSocket=null;
Socket socket = null ;
BufferedWriter bw=null;
Thread th=null;

public void composeServerStart()
		{
		new Thread(this).start();
		}	

public void composeServerStop()
		{
		try
			{
			// Closing the server socket makes the blocked accept throw, which ends the loop in
			// run.
			serverSocket.close();
			}
		catch(Exception e)
			{
			}
		}

public void run()
		{
		try
			{
			serverSocket=new ServerSocket(2188); 
			}
		catch(IOException io)
			{
			System.out.println(io);
			}
	
		try
			{
			while(true)
				{	
				socket=serverSocket.accept();
			
				bw=new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
				userNameRead();
				socket.close();
				
		    	}
			} 
		catch(IOException io)
			{
			}
		}

	public void userNameRead()
			{
			try
				{
				Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
				Connection con = DriverManager.getConnection("Jdbc:Odbc:Mylogin");
				Statement st=con.createStatement();
				ResultSet rs= st.executeQuery("select * from "+ "userlogin");
				// Sends every user name, then a closing "Complete" line
				while(rs.next())
					{
					// Column 1 of each row is sent as the user name.
					String serverUserName= (rs.getString(1)).trim() ;
					
					bw.write(serverUserName);
					bw.newLine();
					bw.flush();
					}
				bw.write("Complete");
				bw.newLine();
				bw.flush();
				con.close();
				bw.close();
				socket.close();
				}
			catch(Exception e)
				{
				}
			}

public static void main(String args[])
		{
		new ComposeServer().composeServerStart();
		}
}
