/*
 * Login form that sends the typed user name and password to the given server on port 4565 and
 * opens the client window on success. Sign-in copies the trimmed fields into fields, two of them
 * public static (ServerChat reads clientUserName). loginStart then makes one short exchange: two
 * writeUTF strings out, one readUTF reply back. A reply starting with "VALID" hides the form and
 * builds Client1; any other reply, or any I/O failure, keeps the form visible with an error
 * dialog. Everything runs on the Swing event thread, so the form does not respond during the
 * exchange.
 */
import java.awt.event.ActionEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class UserLogin extends JFrame
{
    private javax.swing.JLabel servernameLbl;
    private javax.swing.JLabel mlbl;
    private javax.swing.JLabel passwordLbl;
    private javax.swing.JPasswordField passwordPf;
    private javax.swing.JTextField servernameTxt;
    private javax.swing.JButton signinBtd;
    private javax.swing.JButton exitBtd;
    private javax.swing.JLabel usernameLbl;
    private javax.swing.JTextField usernameTxt;
    /**
     * Set at each sign-in. ServerChat builds its message prefix from it, so it must be set before
     * a chat starts.
     */
    public static String clientUserName=null;
    String passWord=null;
    public static String serverName=null;
    String combineName=null;
    /**
     * Only used as the parent of the message dialogs; it is never shown itself.
     */
    JDialog dialog=new JDialog();
    public UserLogin()
    {
        initComponents();
    }
    /**
     * Needs serverName, clientUserName and passWord set, as signinBtdActionPerformed does. The
     * socket is closed right after the reply, before the reply is checked. Only the prefix counts,
     * so any trimmed reply beginning with "VALID" is a success.
     */
    public void loginStart()
    {
        try 
        {
            // Unknown host and refused connection both throw IOException subtypes, which land in
            // the catch below.
            Socket s=new Socket(serverName,4565);
            DataInputStream dis=new DataInputStream(s.getInputStream());
            DataOutputStream dos=new DataOutputStream(s.getOutputStream());
            // Sends the name and then the password, and waits for exactly one UTF reply, so the
            // other side has to read and answer in that order.
            dos.writeUTF(clientUserName);
            dos.writeUTF(passWord);
            String readContend=dis.readUTF();
            s.close();
            readContend=readContend.trim();
            if(readContend.startsWith("VALID"))
            {
                try 
                {
                    // Half-second pause before the Connected dialog. An interruption is ignored.
                    Thread.sleep(500);
                } 
                catch (Exception ex) 
                {
                }
                JOptionPane.showMessageDialog(dialog,"Connected");
                setVisible(false);
                new Client1();
            }
            else
            {
                // The form stays up for another try, and the fields keep their values.
                setVisible(true);
                JOptionPane.showMessageDialog(dialog,"UserName and Password is Wrong");
            }
        } 
        catch (IOException ex)
        {
            // Covers a failed connection and a reply that never arrives, such as the server
            // closing early.
            setVisible(true);
            JOptionPane.showMessageDialog(dialog,"Host Not Connected & ServerName is Wrong");
        }
    }
    /**
     * No layout manager is used, so each widget gets fixed bounds. servernameTxt starts as a
     * single space, which sign-in trims away.
     */
    private void initComponents()
    {
        usernameLbl = new javax.swing.JLabel();
        usernameTxt = new javax.swing.JTextField();
        servernameTxt = new javax.swing.JTextField();
        passwordLbl = new javax.swing.JLabel();
        servernameLbl = new javax.swing.JLabel();
        signinBtd = new javax.swing.JButton();
        exitBtd = new javax.swing.JButton();
        passwordPf = new javax.swing.JPasswordField();
        mlbl = new javax.swing.JLabel("USER LOGIN FORM");
        getContentPane().setLayout(null);
        setTitle("NETWORK AUTOMATION IN LAN");
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent evt)
            {
                exitForm(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt)
            {
                formWindowOpened(evt);
            }
        });
        usernameLbl.setText("User Name");
        usernameLbl.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 16));
        usernameLbl.setForeground(java.awt.Color.red);
        getContentPane().add(usernameLbl);
        usernameTxt.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        usernameTxt.setForeground(java.awt.Color.blue);
        getContentPane().add(usernameTxt);
        servernameTxt.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        servernameTxt.setForeground(java.awt.Color.blue);
        servernameTxt.setText(" ");
        getContentPane().add(servernameTxt);
        passwordLbl.setText("PassWord");
        passwordLbl.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 16));
        passwordLbl.setForeground(java.awt.Color.red);
        getContentPane().add(passwordLbl);
        servernameLbl.setText("Server Name");
        servernameLbl.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 16));
        servernameLbl.setForeground(java.awt.Color.red);
        getContentPane().add(servernameLbl);
        signinBtd.setText("Sign in");
        signinBtd.setBackground(java.awt.Color.green);
        signinBtd.setMnemonic('s');
        signinBtd.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                signinBtdActionPerformed(evt);
            }
        });
        exitBtd.setText("Exit");
        exitBtd.setMnemonic('e');
        exitBtd.setBackground(java.awt.Color.green);
        exitBtd.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                exitBtdActionPerformed(evt);
            }
        });
        getContentPane().add(signinBtd);
        signinBtd.setBounds(110, 190, 80, 25);
        getContentPane().add(exitBtd);
        exitBtd.setBounds(210, 190, 70, 25);
        passwordPf.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        passwordPf.setForeground(java.awt.Color.blue);
        getContentPane().add(passwordPf);
        mlbl.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 20));
        mlbl.setForeground(new java.awt.Color(200, 0, 200));
        mlbl.setBounds(70, 20, 200, 20);
        usernameLbl.setBounds(30, 60, 110, 15);
        usernameTxt.setBounds(150, 60, 140, 20);
        passwordLbl.setBounds(30, 100, 110, 15);
        passwordPf.setBounds(150, 100, 140, 20);
        servernameTxt.setBounds(150, 140, 140, 21);
        servernameLbl.setBounds(30, 140, 130, 15);
        getContentPane().add(mlbl);
        this.pack();
    }
    private void formWindowOpened(java.awt.event.WindowEvent evt)
    {
        setLocation(250, 150);
        setSize(340, 260);
        setVisible(true);
    }

    /**
     * Trims all three fields, so " alice " becomes "alice", then logs in at once. Empty fields are
     * still sent.
     */
    private void signinBtdActionPerformed(java.awt.event.ActionEvent evt)
    {
        clientUserName=usernameTxt.getText();
        clientUserName=clientUserName.trim();
        passWord=passwordPf.getText().trim();
        serverName=servernameTxt.getText();
        serverName=serverName.trim();
        this.loginStart();
    }
    private void exitBtdActionPerformed(ActionEvent evt)
    {
        System.exit(0);
    }
    private void exitForm(java.awt.event.WindowEvent evt)
    {
        System.exit(0);
    }
    public static void main(String args[])
    {
        new UserLogin().show();
    }
}
