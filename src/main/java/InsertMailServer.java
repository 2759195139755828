/*
 * Stores one mail per TCP connection on port 2166 in the Mail table, using an accept loop that can
 * be stopped. insertMailServerStart() runs run() on a new thread, which binds the port and handles
 * each accepted connection inline. Clients are served one at a time, so the shared socket, reader
 * and writer fields hold only the current one. insertMailServerStop() closes the listening socket;
 * the blocked accept() then throws, the exception is ignored, and the loop condition ends the
 * thread. storeIntoDataBase() reads four lines, inserts a row with the next free id and replies
 * "Process Completed".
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
import java.sql.Statement;

public class InsertMailServer implements Runnable{
      ServerSocket requestServerSocket=null;
      Socket requestSocket=null;

      String strAppend=new String();
      BufferedWriter requestWriter=null;
      BufferedReader bufReader=null;
      String location;
      
	public void insertMailServerStart() 
	{
		new Thread(this).start();
	}
	public void insertMailServerStop()
	{
		try {
			requestServerSocket.close();
		}
		catch(Exception e) {}
	}
	public void run() {
             try {
                       requestServerSocket=new ServerSocket(2166);
               }
             catch(IOException ioe){}
             
             // Checked once per pass, so a stop takes effect after the current client is done or
             // when the blocked accept() fails.
             while(!requestServerSocket.isClosed()) {
               try {
                 requestSocket=requestServerSocket.accept();
                 try {
        			     requestWriter=new BufferedWriter(new OutputStreamWriter(requestSocket.getOutputStream()));      
			         	bufReader=new BufferedReader(new InputStreamReader(requestSocket.getInputStream()));
             			storeIntoDataBase();
             		     }
                 		catch(Exception ioe) {}
                 // Reached whether or not stream setup or storeIntoDataBase failed, so each
                 // accepted socket gets closed here.
                 requestSocket.close();
               }
             catch(IOException ioe){}
             }
         }
         
  public void storeIntoDataBase() {
       try {
         // The client must send four trimmed lines in order: recipient, sender, subject, message.
         String toAddress=bufReader.readLine().trim();
         String fromAddress=bufReader.readLine().trim();
         String subject=bufReader.readLine().trim();
         String message=bufReader.readLine().trim();
         try {
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			Connection con=DriverManager.getConnection("Jdbc:Odbc:MyDsn");
			PreparedStatement ps=con.prepareStatement("insert into Mail values(?,?,?,?,?)");
			Statement st=con.createStatement();
			ResultSet result=st.executeQuery("select * from Mail");
			// new id is one past the highest stored id, or 1 for an empty table
			if(result.next()==false)
			ps.setInt(1,1);
			else
			{
				// Re-run because the emptiness check consumed the first row. Example: ids 1, 4, 2
				// give a new id of 5.
				result=st.executeQuery("select * from Mail");
				int mailId=0;
				while(result.next())
				{
					mailId=Math.max(mailId,result.getInt(1));
				}
				mailId++;
				ps.setInt(1,mailId);
				System.out.println(mailId);
			}
			ps.setString(2,toAddress);
			ps.setString(3,fromAddress);
			ps.setString(4,subject);
			ps.setString(5,message);
			ps.executeUpdate();
			con.close();
	           
	       	// Sent only when the insert succeeded; on a database error the client gets no reply
	       	// before its socket is closed.
	       	requestWriter.write("Process Completed");
     	        requestWriter.newLine();
             	requestWriter.flush();
             	requestWriter.close();
             	requestSocket.close();		

           } 
                catch(Exception e) {
                                     System.out.println(e);
                                     }
			
              }
     
      catch(IOException ioe) {}
  } 
          


 public static void main(String args[]) {
        new InsertMailServer().insertMailServerStart();
     }
}
