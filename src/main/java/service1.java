/*
 * One thread per accepted socket. The constructor starts it, and run prints "1 Connected" (clients
 * is always 1), then closes the socket.
 */
import java.net.Socket;

class service1 extends Thread
{
    private Socket s=null;
    int clients=1;
    public service1(Socket s)
    {
        this.s=s;
        start();
    }
    public void run()
    {
        try
        {
            System.out.println(clients+" Connected");
            s.close();
            
        }
        catch(Exception e)
        {
        	System.out.println("Exception");
           
        }
    }
}
