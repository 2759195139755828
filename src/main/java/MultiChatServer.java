/*
 * Accepts chat requests on port 7115. For each caller it opens a ServerChat window, answers
 * "Connected", closes that request socket and starts the window's own chat server, then waits for
 * the next caller.
 */
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;

class MultiChatServer implements Runnable
{
    ServerSocket serverSocket=null;

    public void multiChatServerStart()
    {
        new Thread(this).start();
    }

    public void multiChatServerStop()
    {
        try
        {
            serverSocket.close();
        }
        catch(Exception e)
        {
        }
    }

    public void run()
    {
        try
        {
            // Binding and the accept loop share one try, so a failed bind or the exception caused
            // by multiChatServerStop ends the thread.
            serverSocket=new ServerSocket(7115);
            while(true)
            {
                Socket socket=serverSocket.accept();
                // The chat window is open before the reply, so it listens on 1111 when the caller's ClientChat comes
                ServerChat serverChat=new ServerChat();
                BufferedWriter bw=new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
                bw.write("Connected");
                bw.newLine();
                bw.flush();
                socket.close();
                serverChat.serverStart();
            }
        }
        catch(IOException io)
        {
        }
    }
}
