/*
 * Stand-in for the option server that clientt talks to on port 4000, which no class of the program
 * holds. It reads one option line, answers "option1" (Print N Numbers) with the numbers 1 to 10 and
 * "option2" (Checking Prime Numbers) with a prime check of each of them, one line each, echoes the
 * lines to its own console and closes the connection.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;

public class OptionServer
{
	public static void main(String args[]) throws Exception
	{
		ServerSocket ss=new ServerSocket(4000);
		while(true)
		{
			Socket s=ss.accept();
			try
			{
				BufferedReader br=new BufferedReader(new InputStreamReader(s.getInputStream()));
				PrintStream ps=new PrintStream(s.getOutputStream(),true);
				String option=br.readLine();
				System.out.println("option : "+option);
				for(int n=1;n<=10;n++)
				{
					String line=null;
					if("option1".equals(option))
						line=""+n;
					else if("option2".equals(option))
						line=n+(isPrime(n)?" is Prime":" is not Prime");
					if(line==null)
						break;
					ps.println(line);
					System.out.println(line);
				}
				s.close();
			}
			catch(Exception e)
			{
			}
		}
	}

	static boolean isPrime(int n)
	{
		if(n<2)
			return false;
		for(int i=2;i*i<=n;i++)
			if(n%i==0)
				return false;
		return true;
	}
}
