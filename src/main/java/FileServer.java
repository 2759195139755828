/*
 * Serves the list of shared files on port 4430: a worker thread creates the share folder if
 * needed, then accepts connections one at a time and writes each name in the folder as a line,
 * ending with "Complete".
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;

class FileServer implements Runnable
{
	ServerSocket serverSocket=null;
	Socket socket = null ;
	BufferedWriter bw = null;
	Thread th=null;
	static String locateFile="share"+File.separator;
	
	public void fileServerStart()
			{
			new Thread(this).start();
			}

	public void fileServerStop()
			{
			try
				{
				// Closing the socket makes accept throw, which ends the loop in startingPlace.
				serverSocket.close();
				}
			catch(Exception e)
				{
				}
			}

	public void fileRead()
			{
			try 
				{
				// Sends every name in the shared folder, then a closing "Complete" line
				String fileName[]= new File(locateFile).list();
				for(int i=0;i<fileName.length;i++) 
					{
					bw.write(fileName[i]);
					bw.newLine();
					bw.flush();
					}
				bw.write("Complete");
				bw.newLine();
				bw.flush();
				} 
			catch (Exception e) 
				{
				System.out.println(e);
				}
			}

	public void startingPlace()
			{
			try
				{
				// Creating the folder first means list() finds a directory; for a path that is not
				// one, list() returns null.
				new File(locateFile).mkdirs();
				serverSocket=new ServerSocket(4430);
				while(true)
					{
					socket=serverSocket.accept();
					bw=new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));	
					fileRead();
					socket.close();
					}
				}
			catch(Exception io)
				{
				}					
			}

	
		public void run()
				{
				startingPlace();
				}

}
