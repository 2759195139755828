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
			int port=MulticastReceiver.PORT;
			DatagramPacket dp=null;
			byte[] buffer=new byte[1024];
			String temp="Connected...".trim();
			
			byte[] b=temp.getBytes();
			dp=new DatagramPacket(b,b.length,InetAddress.getLocalHost(),port);
			dds.send(dp);
			
		}
		catch(IOException e)
		{
			System.out.println(e);
		}
		
	}
}
