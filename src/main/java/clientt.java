/*
 * Console client. It connects to localhost port 4000, reads a menu number from standard input,
 * sends "option1" or "option2" as one line, then prints every line the server sends until the
 * server closes the stream.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

public class clientt {
  public static void main(String args[]) throws Exception 
  {
	 BufferedWriter bf;
    try {
      Socket s = new Socket("localhost",4000);
       bf=new BufferedWriter(new OutputStreamWriter(s.getOutputStream()));
       BufferedReader bf2=new BufferedReader(new InputStreamReader(System.in));
       BufferedReader ip=new BufferedReader(new InputStreamReader(s.getInputStream()));
        System.out.println("Enter your Options");
        System.out.println("1.Print N Numbers");
        System.out.println("2.Checking Prime Numbers");
        // Non-numeric input throws NumberFormatException, which the IOException catch does not
        // handle, so it leaves main. Any number other than 1 or 2 sends nothing but still waits
        // for replies.
        int chs=Integer.parseInt(bf2.readLine());
        String str;
        switch(chs)
        {
        case 1:
        	str="option1";
        	bf.write(str);
            bf.newLine();
            bf.flush();
        	System.out.println("str"+str);
        	break;
        case 2:
        	str="option2";
        	bf.write(str);
            bf.newLine();
            bf.flush();
        	break;
        }
       
        String reply;
        while((reply=ip.readLine())!=null)
        {
        	 System.out.println(reply);
        }
   
        s.close();
        bf.close();
      } catch(IOException e){ System.out.println(e); }
     } 
  }
