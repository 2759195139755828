/*
 * Listens on port 2000 forever and hands each accepted socket to a new service1.
 */
import java.net.ServerSocket;
import java.net.Socket;

public class thserver {

    public static void main(String args[]) throws Exception {
        ServerSocket ss = new ServerSocket(2000);
        System.out.println("Server Start ");
        while (true) {
            Socket s = ss.accept();
            new service1(s);
        }
    }
}
