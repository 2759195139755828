import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

import javax.swing.JDialog;

class UserListReceiver implements Runnable
{
    MulticastSocket ms;
    JDialog dialog=new JDialog();
    UserListReceiver()
    {
       new Thread(this).start();
    }
    /**
     * Reused for every packet. A datagram longer than 8192 bytes is cut to that size.
     */
    byte buffer[] = new byte[8192];
    InetAddress group=null;
    int port = 3000;
    public void run()
    {
        try
        {
            group = InetAddress.getByName("224.2.2.1");
        }
        catch (Exception e)
        {
            System.err.println(e);
        }
        try
        {   ms = new MulticastSocket(port);
            ms.joinGroup(group);
            while (true)
            {
                    DatagramPacket dp = new DatagramPacket(buffer, buffer.length);
                    ms.receive(dp);   
                    String entry=new String(dp.getData(), 0, dp.getLength());
                    if(Client1.cUserList!=null) Client1.addClientIntoList(entry);
                    if(ClientGui.cUserList!=null) ClientGui.addUserIntoList(entry);
                    if(Client.cUserList!=null) Client.addUserIntoList(entry);
            }
        }
        catch (Exception e)
        {
        }
        finally
        {
            try
            {
                ms.leaveGroup(group);
                ms.close();
            }
            catch(IOException iOException)
            {
            }
        }
    }
    public static void main(String[] args)
    {
        new UserListReceiver();
    }
}
