/*
 * Opens one TCP connection to port 2000 on the local host and prints a line on success. It sends
 * no data.
 */
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

class thclient {

    public static void main(String args[]) throws UnknownHostException {
        Socket s = null;
        InetAddress localHost = InetAddress.getLocalHost();
        try {
            s = new Socket(localHost, 2000);
            System.out.println("Client connected");
        } catch (Exception e) {
            System.out.println("Exception");
        }
    }
}
