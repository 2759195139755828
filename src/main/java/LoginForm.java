/*
 * Swing sign-in window that checks a user name and password with a server over TCP port 4565.
 * Clicking Sign in copies the three trimmed fields into userName, passWord and serverName, then
 * calls loginStart(), which does the whole exchange on the event thread. On a valid reply it
 * stores the name and server in UserLogin's static fields, hides the form, creates a ClientGui
 * and, half a second later, a UserListReceiver. A rejected login or a connection error keeps the
 * form visible and shows a message.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class LoginForm extends JFrame {
         String userName=null;
	  String passWord=null;
	  String serverName=null;
	  /**
	   * Owner of every message dialog this form shows.
	   */
	  JDialog dialog=new JDialog();
	 
     	   /** Creates new form LoginForm */
     public LoginForm() {
        initComponents();
     }
	 
	 public void loginStart() 
	 {
		 try{
		 	// The protocol is two writeUTF strings (name, then password) and one readUTF reply;
		 	// the socket is closed before the reply is acted on.
		 	Socket soc=new Socket(serverName,4565);
	                 DataInputStream din=new DataInputStream(soc.getInputStream());
	                 DataOutputStream dout=new DataOutputStream(soc.getOutputStream());
	                 dout.writeUTF(userName);
	                 dout.writeUTF(passWord);
	                 String flag=din.readUTF();
	                 soc.close();
	                 
	                 // Only the prefix counts: any reply that starts with VALID after trimming is
	                 // accepted, whatever text follows it.
	                 if(flag.trim().startsWith("VALID")) 
					{
					    // These are set before ClientGui is created, so code that reads UserLogin,
					    // such as MDownLoad, sees this user and server.
					    UserLogin.clientUserName=userName;
					    UserLogin.serverName=serverName;
					    setVisible(false);
							JOptionPane.showMessageDialog(dialog,"Connected");
							
                new ClientGui();
                
                try{	Thread.sleep(500);	}
								catch(Exception e){}
                
            							
			new UserListReceiver();
					}
					else 
						{ 
							setVisible(true);							
							JOptionPane.showMessageDialog(dialog,"UserName and Password is Wrong");
						}
					}
					catch(IOException ioe) {
							setVisible(true);							
							JOptionPane.showMessageDialog(dialog,"Host Not Connected & ServerName is Wrong");
						}
	}	
	 
     private void initComponents() {//GEN-BEGIN:initComponents
        usernameLbl = new JLabel();
        usernameTxt = new JTextField();
        servernameTxt = new JTextField();
        passwordLbl = new JLabel();
        servernameLbl = new JLabel();
        signinBtd = new JButton();
        passwordPf = new JPasswordField();

        // With a null layout, every component is placed by setBounds in fixed pixel coordinates.
        getContentPane().setLayout(null);

        setTitle("USER LOGIN FORM");
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        usernameLbl.setText("User Name");
        getContentPane().add(usernameLbl);
        usernameLbl.setBounds(50, 60, 110, 15);

        getContentPane().add(usernameTxt);
        usernameTxt.setBounds(210, 60, 130, 20);

        servernameTxt.setText(" ");
        getContentPane().add(servernameTxt);
        servernameTxt.setBounds(210, 140, 130, 21);

        passwordLbl.setText("PassWord");
        getContentPane().add(passwordLbl);
        passwordLbl.setBounds(50, 100, 110, 15);

        servernameLbl.setText("Server Name");
        getContentPane().add(servernameLbl);
        servernameLbl.setBounds(50, 140, 130, 15);

        signinBtd.setText("Sign in");
        signinBtd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                signinBtdActionPerformed(evt);
            }
        });

        getContentPane().add(signinBtd);
        signinBtd.setBounds(130, 200, 90, 25);

        getContentPane().add(passwordPf);
        passwordPf.setBounds(210, 100, 130, 20);

        pack();
    }//GEN-END:initComponents

    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // With the null layout, pack() has no child sizes to work from, so the frame gets a fixed
        // 360x260 size once it opens.
        this.setSize(360,260);
	this.setVisible(true);
    }//GEN-LAST:event_formWindowOpened

    private void signinBtdActionPerformed(ActionEvent evt) {//GEN-FIRST:event_signinBtdActionPerformed
        userName=this.usernameTxt.getText().trim();
        passWord=this.passwordPf.getText().trim();
        serverName=this.servernameTxt.getText().trim();
        
        loginStart();
    }//GEN-LAST:event_signinBtdActionPerformed

    /** Exit the Application */
    private void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
	// Closing this window ends the whole JVM, including any windows opened after login.
	System.exit(0);
    }//GEN-LAST:event_exitForm
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
     new LoginForm().show();
    }
     
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel servernameLbl;
    private JLabel passwordLbl;
    private JPasswordField passwordPf;
    private JTextField servernameTxt;
    private JButton signinBtd;
    private JLabel usernameLbl;
    private JTextField usernameTxt;
    // End of variables declaration//GEN-END:variables
   
}
