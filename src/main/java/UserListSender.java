import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

class UserListSender
{
    public static MulticastSocket ms;
    UserListSender()
    {
    }

    public UserListSender(String message)
    {
        InetAddress group = null;
        int port = 3000; int ttl = 1;
        try
        {
            group = InetAddress.getByName("224.2.2.1");
        }
        catch (Exception e)
        {
            System.err.println(e);
        }
        // Uses the platform default charset, the same one the receiver's new String(bytes, 0, len)
        // decodes with.
        byte[] bt=message.getBytes();
        DatagramPacket dp = new DatagramPacket(bt, bt.length, group, port);
        try
        {   ms = new MulticastSocket();
            ms.joinGroup(group);
            ms.send(dp, (byte) ttl);
        }
        catch (SocketException se)
        {
            System.out.println(se);
        }
        catch (IOException ie)
        {
            System.out.println(ie);
        }
        finally
        {
            try
            {
                ms.leaveGroup(group);
                ms.close();
            }
            catch (IOException ie)
            {
            }
        }
    }
    public static void main(String[] args)
    {
        new UserListSender();
    }
}
