/*
 * Runs a TCP listener on port 2166 that stores one mail per connection in the mailserver table.
 * The constructor never returns: it accepts a connection into the shared requestSocket field, runs
 * run() on a new thread and joins it at once. Connections are therefore handled one after another,
 * and the shared socket, reader and writer fields are never reused while a connection is still
 * using them. run() wraps the socket streams and hands off to storeIntoDataBase(), which reads
 * four lines, inserts a row with the next id and answers "Complete".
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

class InsertMail implements Runnable{
      ServerSocket requestServerSocket=null;
      Socket requestSocket=null;

      String strAppend=new String();
      BufferedWriter requestWriter=null;
      BufferedReader bufReader=null;
      String location;
      
	InsertMail() {
              try{
                       requestServerSocket=new ServerSocket(2166);
               }
             catch(IOException ioe){}
             
             while(true) {
               try {
                 requestSocket=requestServerSocket.accept();
                 Thread worker=new Thread(this);
                 worker.start();
                 // join() holds the accept loop until this connection is finished, which is what
                 // keeps the shared fields tied to a single client.
                 worker.join();
               }
              catch(IOException | InterruptedException ioe){}
             }
         }
         
  public void storeIntoDataBase() {
       try {
         // The client must send four lines in this order: recipient, sender, subject, message. If
         // the stream ends early, readLine gives null, trim() throws, and run()'s catch absorbs
         // it.
         String toAddress=bufReader.readLine().trim();
         String fromAddress=bufReader.readLine().trim();
         String subject=bufReader.readLine().trim();
         String message=bufReader.readLine().trim();
         try {
            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
            Connection con=DriverManager.getConnection("Jdbc:Odbc:MyDsn");
            Statement st=con.createStatement();
            // Values bind in column order: id, recipient, sender, subject, message.
            PreparedStatement ps=con.prepareStatement("insert into mailserver values(?,?,?,?,?)");
             ResultSet result=st.executeQuery("select * from mailserver");
		// new id is one past the highest stored id, or 1 for an empty table
		if(result.next()==false)
		ps.setInt(1,1);
		else
		{
			// The emptiness check already moved the cursor past the first row, so the table is
			// queried again to scan every id. Example: stored ids 3, 7, 5 give a max of 7, so the
			// new mail gets 8.
			result=st.executeQuery("select * from mailserver");
			int mailId=0;
			while(result.next())
			{
				mailId=Math.max(mailId,result.getInt(1));
			}
			mailId++;
			ps.setInt(1,mailId);
		}
		ps.setString(2,toAddress);
		ps.setString(3,fromAddress);
		ps.setString(4,subject);
		ps.setString(5,message);
		ps.executeUpdate();
		con.close();
      	       // The reply is written only after the insert succeeds; a database error skips it
      	       // and is printed instead.
      	       requestWriter.write("Complete");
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
          
public void run() {
  try {        
     requestWriter=new BufferedWriter(new OutputStreamWriter(requestSocket.getOutputStream()));      
     bufReader=new BufferedReader(new InputStreamReader(requestSocket.getInputStream()));
     storeIntoDataBase();
 	requestSocket.close();	     
     }
    catch(Exception ioe) {}
  }



 public static void main(String args[]) {
        // Blocks for the life of the process in the constructor's accept loop.
        new InsertMail();
     }
}
