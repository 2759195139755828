/*
 * Simpler mail window that talks to a server on localhost rather than the signed-in server. It
 * fetches the mail list from port 2212 into selectCmb for display and into vec for the per-mail
 * keys at the same index. It reads a mail over port 6220 on a background thread and deletes one
 * over port 2177 on the event thread. Unlike MDownLoad, it sends an empty line in place of a user
 * name, has no Refresh button and leaves both lists unchanged after a delete.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class MailDownLoad extends JFrame implements Runnable {
    Socket socket=null;
    Socket reqSocket=null;
    String locateMail;
    BufferedReader din=null;  
    /**
     * Keys in the same order as the entries of selectCmb; index i of one matches index i of the
     * other.
     */
    public Vector vec=new Vector();
    JDialog dialog=new JDialog();
    
    BufferedReader reqReader=null;
    BufferedWriter reqWriter=null;
    
    /**
     * Key of the selected mail, set by the Read and Delete handlers just before each request.
     */
    String reqItem;
    String subject;
    String message;
    String lineIndicator ="\n";
    String combineMessage;
    
    public MailDownLoad() {
        initComponents();        
        setVisible(true);
        // Must follow initComponents(), which creates the selectCmb that getMailList fills.
        getMailList();
    }
    
    public void getMailList(){
        try{
                System.out.println("Mail Part Enabled");
                socket=new Socket("localhost",2212);
                new PrintWriter(socket.getOutputStream(),true).println(); // no name: the user who signed in last
                din=new BufferedReader(new InputStreamReader(socket.getInputStream()));
                int cnt=0;  
                // lines alternate: odd ones are shown in the list, even ones are the matching mail keys
                while((locateMail=din.readLine())!=null)
                {   
                    // The terminator is checked before counting, so it is never listed. Example:
                    // lines X, k9, Complete give selectCmb [X] and vec [k9].
                    if(locateMail.startsWith("Complete"))
                        break;                  
                    cnt++;
                    if(cnt%2==0)
                        vec.addElement(locateMail);
                    else
                        selectCmb.addItem(locateMail);
                }
                // Reached either on the Complete line or when the server closes the stream.
                din.close();
         	socket.close();
        }
       catch(Exception e){}
    }
    
    public void deleteMailFromDataBase() {
       try{
                reqSocket=new Socket("localhost",2177);                  
                reqReader=new BufferedReader(new InputStreamReader(reqSocket.getInputStream()));
                reqWriter=new BufferedWriter(new OutputStreamWriter(reqSocket.getOutputStream())); 
                try
                {
                    reqWriter.write(reqItem);
                    reqWriter.newLine();
                    reqWriter.flush();                
                }
                catch(IOException ioe)
                {
                }
                // A half-second pause on the event thread before the one-line reply is read and
                // shown.
                try{Thread.sleep(500);}catch(Exception e){}
                String msg=reqReader.readLine().trim();
                JOptionPane.showMessageDialog(dialog,msg);   
                reqWriter.close();
                reqReader.close();
         	reqSocket.close();		           
                }
                catch(IOException ioe)
                {
                }
    }
    
   
    public void run()
    {
        try
        {		
                // Runs on the thread started by the Read button, so the window is not blocked
                // during the fetch.
                reqSocket=new Socket("localhost",6220);
                reqReader=new BufferedReader(new InputStreamReader(reqSocket.getInputStream()));
                reqWriter=new BufferedWriter(new OutputStreamWriter(reqSocket.getOutputStream())); 
                sendMailRequest();
                reqWriter.close();
                reqReader.close();
         	reqSocket.close();		
        }
        catch(IOException ioe)
        {
        }
    }
    
    public void sendMailRequest()
    {
        try
        {
                // One request line holding the key; the answer is read as two lines, subject then
                // message.
                reqWriter.write(reqItem);
                reqWriter.newLine();
                reqWriter.flush();                
         }
         catch(IOException ioe)
         {
         }
         try{Thread.sleep(100);}catch(Exception e){}	 
         try
         {
                subject=reqReader.readLine();
                message=reqReader.readLine();
                subject=("Subject : "+subject);
                message=("Message : "+message);
                // Example: subject Hi and message Bye show as "Subject : Hi", a newline, then
                // "Message : Bye".
                combineMessage=subject+lineIndicator+message;
                JOptionPane.showMessageDialog(dialog,combineMessage);
         }
         catch(IOException ioe)
         {
         }
    }

   private void initComponents() {//GEN-BEGIN:initComponents
        selectLbl = new JLabel();
        selectCmb = new JComboBox();
        readBtd = new JButton();
        exitBtd = new JButton();
        deleteBtd = new JButton();
        writeBtd = new JButton();
        // Null layout: each component gets fixed pixel bounds.
        getContentPane().setLayout(null);

        setTitle("Down Load Mail");
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }

            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        selectLbl.setFont(new Font("MS Sans Serif", Font.BOLD, 14));
        selectLbl.setForeground(Color.cyan);
        selectLbl.setText("Select Mail");
        getContentPane().add(selectLbl);
        selectLbl.setBounds(50, 70, 80, 19);

        getContentPane().add(selectCmb);
        selectCmb.setBounds(150, 70, 210, 20);

        readBtd.setText("Read");
        readBtd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                readBtdActionPerformed(evt);
            }
        });

        getContentPane().add(readBtd);
        readBtd.setBounds(40, 160, 80, 23);

        exitBtd.setText("Exit");
        exitBtd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitBtdActionPerformed(evt);
            }
        });

        getContentPane().add(exitBtd);
        exitBtd.setBounds(310, 160, 80, 23);

        deleteBtd.setText("Delete");
        deleteBtd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteBtdActionPerformed(evt);
            }
        });

        getContentPane().add(deleteBtd);
        deleteBtd.setBounds(220, 160, 80, 23);

        writeBtd.setText("Write");
        writeBtd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                writeBtdActionPerformed(evt);
            }
        });

        getContentPane().add(writeBtd);
        writeBtd.setBounds(129, 160, 80, 23);

        // Dark green background given as RGB 0, 100, 25.
        getContentPane().setBackground(new Color (0,100,25));
        pack();
    }//GEN-END:initComponents

    private void exitBtdActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitBtdActionPerformed
        // Only hides the window; the JVM keeps running.
        setVisible(false);
    }//GEN-LAST:event_exitBtdActionPerformed

    private void readBtdActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_readBtdActionPerformed
        setVisible(true); 
        int location=selectCmb.getSelectedIndex();
        reqItem=(String)vec.elementAt(location);
        // A new thread for each Read; it reads reqItem when it runs.
        new Thread(this).start();        
    }//GEN-LAST:event_readBtdActionPerformed

   private void deleteBtdActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteBtdActionPerformed
        System.out.println("Delete Part Called");
        setVisible(true);
        int location=selectCmb.getSelectedIndex();
        reqItem=(String)vec.elementAt(location);
        System.out.println(reqItem);
        // Runs the whole delete exchange on the event thread.
        deleteMailFromDataBase();
    }//GEN-LAST:event_deleteBtdActionPerformed

    private void writeBtdActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_writeBtdActionPerformed
        setVisible(true);
        new Compose();
    }//GEN-LAST:event_writeBtdActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // The null layout leaves pack() nothing to size from, so the frame size is set when the
        // window opens.
        this.setSize(410,250);
    }//GEN-LAST:event_formWindowOpened

    /** Exit the Application */
    private void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
	// Closing this window ends the JVM.
	System.exit(0);
    }//GEN-LAST:event_exitForm
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
     new MailDownLoad().show();
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton deleteBtd;
    private JButton exitBtd;
    private JButton readBtd;
    private JComboBox selectCmb;
    private JLabel selectLbl;
    private JButton writeBtd;
    // End of variables declaration//GEN-END:variables
}
