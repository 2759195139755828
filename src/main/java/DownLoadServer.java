/*
 * Serves one file per connection on port 6630. run accepts clients one at a time on its own
 * thread, and fileSend streams the requested file from FileServer.locateFile as text lines,
 * keeping only the last part of the requested path. The socket, reader and writer fields hold only
 * the current client and are replaced on each accept. downLoadServerStop closes the listening
 * socket, so the waiting accept throws and the loop ends.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;

class DownLoadServer implements Runnable
{
ServerSocket requestServerSocket=null;
Socket requestSocket=null;
BufferedWriter requestWriter=null;
BufferedReader bufReader=null;

public void downLoadServerStart()
		{
		new Thread(this).start();
		}

public void downLoadServerStop()
		{
		try
			{
			requestServerSocket.close();
			}
		catch(Exception e)
			{
			}
		}

public void run()
		{
		try
			{
			requestServerSocket=new ServerSocket(6630);
			}
		catch(IOException io)
			{
			}

		while(!requestServerSocket.isClosed())
			{
			try
				{
				requestSocket=requestServerSocket.accept();
				requestWriter=new BufferedWriter(new OutputStreamWriter(requestSocket.getOutputStream()));
				bufReader=new BufferedReader(new InputStreamReader(requestSocket.getInputStream()));
				fileSend();
				requestSocket.close();
				}
			catch(IOException io)
				{
				}
			}
		}

	public void fileSend()
		{
		try
			{
			// The client sends a file name from FileServer's list; the answer is its size line, its lines, then "Complete"
			File file=new File(FileServer.locateFile+new File(bufReader.readLine().trim()).getName());
			// The size counts bytes on disk, not what is sent: a file holding "ab" with no final
			// line break has length 2, yet "ab" plus a line separator goes out.
			requestWriter.write(""+file.length());
			requestWriter.newLine();
			BufferedReader fileReader=new BufferedReader(new FileReader(file));
			String line;
			while((line=fileReader.readLine())!=null)
				{
				requestWriter.write(line);
				requestWriter.newLine();
				}
			fileReader.close();
			requestWriter.write("Complete");
			requestWriter.newLine();
			// A missing file throws before this flush, so the client never gets Complete.
			requestWriter.flush();
			}
		catch(Exception e)
			{
			}
		}
}
