/*
 * Deletes one stored mail per request on port 2177. A worker thread accepts connections one at a
 * time, and deleteMailContend reads a mail id line, removes the matching Mail row over the ODBC
 * source MyDsn, and answers "Mail Deleted" when exactly one row was removed. Any other count
 * closes the connection with no reply line.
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

class DeleteMailServer implements Runnable
{
ServerSocket requestServerSocket=null;
Socket requestSocket=null;
 String strAppend=new String();
BufferedWriter requestWriter=null;
BufferedReader bufReader=null;
int location;

public DeleteMailServer()
		{
		}
		
public void deleteMailServerStart()
		{
		new Thread(this).start();
		}

public void deleteMailServerStop()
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
			requestServerSocket=new ServerSocket(2177); 
			}
		catch(IOException io)
			{
			System.out.println(io);
			}

		// deleteMailServerStop closes the socket; the pending accept then throws, is caught, and
		// this check ends the loop.
		while(!requestServerSocket.isClosed())
			{
			try	
				{
				requestSocket=requestServerSocket.accept();
			
        		try
					{
					requestWriter=new BufferedWriter(new OutputStreamWriter(requestSocket.getOutputStream()));
					bufReader=new BufferedReader(new InputStreamReader(requestSocket.getInputStream()));
					deleteMailContend();
					requestSocket.close();
					}
				catch(Exception e)
					{
					}
				}
			catch(IOException io)
				{
				}
		    }
		}	

	public void deleteMailContend()
		{
		// A missing line or non-numeric text makes parseInt throw NumberFormatException, which is
		// not an IOException, so it leaves this method and is swallowed by the catch in run.
		try
			{
			// The client sends the id of the mail to delete
			int mailId=Integer.parseInt(bufReader.readLine());
			try
				{
				Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
				Connection con=DriverManager.getConnection("Jdbc:Odbc:MyDsn");
				PreparedStatement pstmt=con.prepareStatement("delete from Mail where mailid=?");
				pstmt.setInt(1,mailId);
				int i=pstmt.executeUpdate();
				con.close();
		
				// A count of 0 means no mail had that id.
				if(i==1)
					{
					requestWriter.write("Mail Deleted");
					requestWriter.newLine();
					requestWriter.flush();
					}
				requestWriter.close();
				requestSocket.close();
				}
			catch (Exception e)
				{
				}
			}
		catch (IOException ie)
			{
			}  
		}    
}
