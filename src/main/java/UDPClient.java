/*
 * Sends a single "Connected..." datagram to this host on MulticastReceiver.PORT from an unbound
 * socket, printing any I/O error.
 */
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UDPClient
{
	public static void main(String[] args)
	{
		try
		{
			DatagramSocket dds=new DatagramSocket();
			byte[] b="Connected...".getBytes();
			DatagramPacket dp=new DatagramPacket(b,b.length,InetAddress.getLocalHost(),MulticastReceiver.PORT);
			dds.send(dp);
			
		}
		catch(IOException e)
		{
			System.out.println(e);
		}
		
	}
}
