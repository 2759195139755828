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
                 worker.join();
               }
              catch(IOException | InterruptedException ioe){}
             }
         }
         
  public void downloadContend() {
       try {
         String frmName=bufReader.readLine().trim();
         String frmMail=bufReader.readLine().trim();
         String msub=bufReader.readLine().trim();
         String msg=bufReader.readLine().trim();
         try {
            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
            Connection con=DriverManager.getConnection("Jdbc:Odbc:MyDsn");
            Statement st=con.createStatement();
            PreparedStatement ps=con.prepareStatement("insert into mailserver values(?,?,?,?,?)");
             ResultSet result2=st.executeQuery("select * from mailserver");
		// new id is one past the highest stored id, or 1 for an empty table
		if(result2.next()==false)
		ps.setInt(1,1);
		else
		{
			result2=st.executeQuery("select * from mailserver");
			int te=0;
			while(result2.next())
			{
				te=Math.max(te,result2.getInt(1));
			}
			te++;
			ps.setInt(1,te);
		}
		ps.setString(2,frmName);
		ps.setString(3,frmMail);
		ps.setString(4,msub);
		ps.setString(5,msg);
		ps.executeUpdate();
		con.close();
      	       requestWriter.write("Complete".trim());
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
     downloadContend();
 	requestSocket.close();	     
     }
    catch(Exception ioe) {}
  }



 public static void main(String args[]) {
        InsertMail dlm=new InsertMail();
     }
}
