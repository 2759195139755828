/*
 * Runs a login check on a background thread. userLoginServerStart spawns it, and run listens on
 * port 4565 and handles one connection at a time. dataBaseCheck reads a name and then a password
 * as UTF strings and compares them, trimmed, against each userlogin row. It then replies VALID or
 * INVALID. The static address and userName fields keep the latest client's host name and user
 * name.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class userLoginServer implements Runnable {

    ServerSocket ss = null;
    Socket s = null;
    DataInputStream dis = null;
    DataOutputStream dos = null;
    static String address = null;
    public static String userName = null;

    userLoginServer() {
    }

    public void userLoginServerStart() {
        new Thread(this).start();
    }

    /**
     * Closing the socket makes the blocked accept in run throw, which ends its loop.
     */
    public void userLoginServerStop() {
        try {
            ss.close();
        } catch (Exception e) {
        }
    }

    public void run() {
        try {
            ss = new ServerSocket(4565);
            while (true) {
                s = ss.accept();
                address = s.getInetAddress().getHostName();
                address = address.trim();
                dataBaseCheck();
            }
        } catch (IOException ee) {
            // The message is printed unless the socket was closed by userLoginServerStop. ss is
            // still null if binding the port failed.
            if (ss == null || !ss.isClosed()) {
                System.out.println(ee);
            }
        }
    }

    public void dataBaseCheck() {
        try {
            dis = new DataInputStream(s.getInputStream());
            dos = new DataOutputStream(s.getOutputStream());
            // The client must send the name first and the password second, each written with
            // writeUTF.
            String uName = dis.readUTF();
            String pWord = dis.readUTF();
            uName = uName.trim();
            userName = uName.trim();
            pWord = pWord.trim();
            boolean trueOrFalse = false;
            try {
                try {
                    Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
                } catch (Exception e66) {
                }
                Connection con = DriverManager.
                        getConnection("jdbc:odbc:Mylogin");
                Statement st = con.createStatement();
                ResultSet rs = st.executeQuery("Select * from userlogin");
                while (rs.next()) {
                    String u = rs.getString(1);
                    String p = rs.getString(2);
                    u = u.trim();
                    p = p.trim();
                    // On a match, the server writes VALID, waits five seconds, and then passes the
                    // address and name to UserListVector. The scan continues, so every matching
                    // row repeats this.
                    if (u.equals(uName) && p.equals(pWord)) {
                        trueOrFalse = true;
                        dos.writeUTF("VALID");
                        try {
                            Thread.sleep(5000);
                        } catch (Exception e66) {
                        }
                        new UserListVector(address, uName);
                    }
                }
                if (trueOrFalse == false) {
                    dos.writeUTF("INVALID");
                }
                con.close();
            } catch (SQLException ee) {
                System.out.println(ee);
            }
            // The client gets exactly one reply before its socket is closed here.
            s.close();

        } catch (IOException ioe) {
        }
    }
}
