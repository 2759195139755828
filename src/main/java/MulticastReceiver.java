/*
 * Joins the multicast group that MessageGui sends to and shows each received datagram's text in a
 * message dialog. It runs on a thread started by threadStart and ends when threadStop closes the
 * socket.
 */
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

class MulticastReceiver implements Runnable
{
    static final String GROUP="224.2.2.2";
    static final int PORT=5000;
    MulticastSocket ms=null;
    InetAddress group=null;
    JDialog dialog=new JDialog();
    /**
     * A datagram longer than 8192 bytes is cut to this size on receive.
     */
    byte buffer[] = new byte[8192];

    public void threadStart()
    {
        new Thread(this).start();
    }

    public void threadStop()
    {
        try
        {
            ms.leaveGroup(group);
        }
        catch(Exception e)
        {
        }
        try
        {
            ms.close();
        }
        catch(Exception e)
        {
        }
    }

    public void run()
    {
        try
        {
            group = InetAddress.getByName(GROUP);
            ms = new MulticastSocket(PORT);
            ms.joinGroup(group);
            while (true)
            {
                DatagramPacket dp = new DatagramPacket(buffer, buffer.length);
                ms.receive(dp);
                // The dialog is modal and blocks this thread, so further messages wait in the
                // socket until it is dismissed.
                JOptionPane.showMessageDialog(dialog,new String(dp.getData(), 0, dp.getLength()));
            }
        }
        catch (IOException e)
        {
        }
    }
}
