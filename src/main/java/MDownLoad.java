/*
 * Mail window for the signed-in user; it reaches the server named in UserLogin.serverName on three
 * ports. On creation and on Refresh, it fetches the user's list from port 2212 into two parallel
 * lists: selectCmb holds the lines shown, and vec holds, at the same index, the value sent back to
 * the server for that mail. Read sends the selected value to port 6220 on a background thread and
 * shows the returned subject and message. Delete sends it to port 2177 on the event thread, shows
 * the reply and reloads the list. Both requests share the reqSocket, reqReader and reqWriter
 * fields.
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

public class MDownLoad extends JFrame implements Runnable {
    Socket socket=null;
    Socket reqSocket=null;
    String locateMail;
    BufferedReader din=null;  
    /**
     * Mail keys, index-aligned with the entries of selectCmb; every reload clears it together with
     * the combo box.
     */
    public Vector vec=new Vector();
    JDialog dialog=new JDialog();
    
    BufferedReader reqReader=null;
    BufferedWriter reqWriter=null;
    
    /**
     * Key of the mail chosen for the pending Read or Delete, read later by run() or
     * deleteMailFromDataBase().
     */
    String reqItem;
    String subject;
    String message;
    String lineIndicator ="\n";
    String combineMessage;
    /**
     * Combo index of the mail being read; only the Read button sets this field.
     */
    int location;

    public MDownLoad() {
        // Components must exist before getMailList(), which fills selectCmb.
        initComponents();        
        setVisible(true);
        getMailList();
    }
    
    public void getMailList(){
        try{
                socket=new Socket(UserLogin.serverName,2212);
                // The autoflush PrintWriter sends the user name as one line at once. The server
                // answers with list lines ending in a line that starts with Complete.
                new PrintWriter(socket.getOutputStream(),true).println(UserLogin.clientUserName);
                din=new BufferedReader(new InputStreamReader(socket.getInputStream()));
                int cnt=0;  
                // lines alternate: odd ones are shown in the list, even ones are the matching mail keys
                while((locateMail=din.readLine())!=null)
                {   
                    // The terminator is checked before counting, so it lands in neither list.
                    // Example: lines A, k1, B, k2, Complete give selectCmb [A, B] and vec [k1,
                    // k2], so choosing B sends k2.
                    if(locateMail.startsWith("Complete"))
                        break;                  
                    cnt++;
                    if(cnt%2==0)
                        vec.addElement(locateMail);
                    else
                        selectCmb.addItem(locateMail);
                }
                // Also reached when the server closes without a Complete line; whatever was read
                // before that stays in the lists.
                socket.close();
        }
       catch(Exception e){}
    }
    
    public void deleteMailFromDataBase() {
       try{
                // The request is one line holding the key; the server answers with a single line,
                // which is shown as is.
                reqSocket=new Socket(UserLogin.serverName,2177);      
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
                // Pauses half a second on the event thread before reading the answer, so the
                // window does not respond meanwhile.
                try{Thread.sleep(500);}catch(Exception e){}
                String msg=reqReader.readLine().trim();
                JOptionPane.showMessageDialog(dialog,msg);  
                // Both lists are cleared before the reload because getMailList only appends;
                // clearing just one would break the index match.
                selectCmb.removeAllItems();
                vec.removeAllElements();
                getMailList();
                
                reqWriter.close();
                reqReader.close();
         	reqSocket.close();		           
                }
                catch(Exception ioe)
                {
                }
    }
    
   
    public void run()
    {
        try
        {		
                // Runs on its own thread, started by the Read button, so the window stays
                // responsive while the mail is fetched.
                reqSocket=new Socket(UserLogin.serverName,6220);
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
                // The request is one line holding the key; the reply is read as two lines, subject
                // then message.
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
                // Example: subject Hi and message See you show as "Subject : Hi" above "Message :
                // See you". A line that never arrives shows as null.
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
        writeBtd = new JButton();
        deleteBtd = new JButton();
        exitBtd = new JButton();
        refreshBtd = new JButton();
        mlbl=new JLabel("Mail Window");
        // Null layout: every component is placed by setBounds in pixels.
        getContentPane().setLayout(null);
	getContentPane().add(mlbl);
        mlbl.setFont(new Font("Script",Font.BOLD,28));
        mlbl.setForeground(Color.yellow);
        mlbl.setBounds(160,10,200,30);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }

            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        setTitle("NETWORK AUTOMATION IN LAN");
        selectLbl.setFont(new Font("Monospaced", Font.BOLD, 16));
        selectLbl.setText("Select Mail");
        selectLbl.setForeground(Color.yellow);
        getContentPane().add(selectLbl);
        selectLbl.setBounds(50, 65, 110, 19);

        selectCmb.setBackground(Color.gray);
        selectCmb.setForeground(Color.white);
        getContentPane().add(selectCmb);
        selectCmb.setBounds(170, 65, 210, 19);

        readBtd.setText("Read");
        // The mnemonics give Alt-key shortcuts: R, W, D, X and F for the five buttons.
        readBtd.setMnemonic('r');
        readBtd.setBackground(Color.black);
        readBtd.setForeground(Color.white);
        readBtd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                readBtdActionPerformed(evt);
            }
        });

        getContentPane().add(readBtd);
        readBtd.setBounds(10, 190, 80, 23);

        writeBtd.setText("Write");
        writeBtd.setMnemonic('w');
        writeBtd.setBackground(Color.black);
        writeBtd.setForeground(Color.white);
        writeBtd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                writeBtdActionPerformed(evt);
            }
        });

        getContentPane().add(writeBtd);
        writeBtd.setBounds(100, 190, 80, 23);

        deleteBtd.setText("Delete");
        deleteBtd.setMnemonic('d');
        deleteBtd.setBackground(Color.black);
        deleteBtd.setForeground(Color.white);
        deleteBtd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteBtdActionPerformed(evt);
            }
        });

        getContentPane().add(deleteBtd);
        deleteBtd.setBounds(190, 190, 80, 23);

        exitBtd.setText("Exit");
        exitBtd.setMnemonic('x');
        exitBtd.setBackground(Color.black);
        exitBtd.setForeground(Color.white);
        exitBtd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitBtdActionPerformed(evt);
            }
        });

        getContentPane().add(exitBtd);
        exitBtd.setBounds(390, 190, 80, 23);

        refreshBtd.setText("Refresh");
        refreshBtd.setMnemonic('f');
        refreshBtd.setBackground(Color.black);
        refreshBtd.setForeground(Color.white);
        refreshBtd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refreshBtdActionPerformed(evt);
            }
        });

        getContentPane().add(refreshBtd);
        refreshBtd.setBounds(280, 190, 100, 23);

        getContentPane().setBackground(Color.black);
        pack();
    }//GEN-END:initComponents

    private void refreshBtdActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_refreshBtdActionPerformed
        selectCmb.removeAllItems();
        vec.removeAllElements();
        getMailList();
    }//GEN-LAST:event_refreshBtdActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        setLocation(180,30);
        // A fixed size is needed because the null layout gives pack() nothing to size the frame
        // from.
        setSize(500,280);
        setVisible(true);
    }//GEN-LAST:event_formWindowOpened

    private void exitBtdActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitBtdActionPerformed
        // Exit only hides this window. Closing it from the title bar instead ends the JVM through
        // exitForm.
        setVisible(false);
    }//GEN-LAST:event_exitBtdActionPerformed

   private void deleteBtdActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteBtdActionPerformed
        setVisible(true);
        // A local index here; -1 means nothing is selected, and the delete is skipped.
        int location=selectCmb.getSelectedIndex();
        if(location<0)
            return;
        reqItem=(String)vec.elementAt(location);
        deleteMailFromDataBase();
    }//GEN-LAST:event_deleteBtdActionPerformed

    private void writeBtdActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_writeBtdActionPerformed
        setVisible(true);
        // Opens a Compose window while this one stays open.
        new Compose();
    }//GEN-LAST:event_writeBtdActionPerformed

    private void readBtdActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_readBtdActionPerformed
        setVisible(true); 
       
        location=selectCmb.getSelectedIndex();
        if(location<0)
            return;
        reqItem=(String)vec.elementAt(location);
        
        // Each Read starts a fresh thread running run(), which picks up the reqItem set just
        // above.
        new Thread(this).start();  
        
    }//GEN-LAST:event_readBtdActionPerformed

    /** Exit the Application */
    private void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
	// Ends the whole JVM, including every other window of this client.
	System.exit(0);
    }//GEN-LAST:event_exitForm
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
     new MDownLoad().show();
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton deleteBtd;
    private JButton exitBtd;
    private JButton readBtd;
    private JButton refreshBtd;
    private javax.swing.JComboBox selectCmb;
    private javax.swing.JLabel selectLbl;
    private JLabel mlbl;
    private JButton writeBtd;
    // End of variables declaration//GEN-END:variables
}
