/*
 * Small window that broadcasts a line of text on the LAN. The Send button prefixes the signed-in
 * name and sends the text as one UDP datagram to MulticastReceiver's group and port, where each
 * joined receiver shows it. Components sit at fixed positions because the content pane has no
 * layout manager.
 */
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

import javax.swing.JFrame;

public class MessageGui extends JFrame
{
    private javax.swing.JButton exitBtd;
    private javax.swing.JLabel messageLbl;
    private javax.swing.JTextField messageTxt;
    private javax.swing.JButton sendBtd;

    MessageGui()
    {
        initComponents();
    }

    private void initComponents()
    {
        messageLbl = new javax.swing.JLabel();
        messageTxt = new javax.swing.JTextField();
        sendBtd = new javax.swing.JButton();
        exitBtd = new javax.swing.JButton();

        // With a null layout each component needs setBounds, or it stays zero-sized and invisible.
        getContentPane().setLayout(null);
        setTitle("NETWORK AUTOMATION IN LAN");
        messageLbl.setText("Message");
        getContentPane().add(messageLbl);
        messageLbl.setBounds(20, 30, 70, 15);
        getContentPane().add(messageTxt);
        messageTxt.setBounds(90, 28, 260, 20);
        sendBtd.setText("Send");
        sendBtd.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                sendBtdActionPerformed(evt);
            }
        });
        getContentPane().add(sendBtd);
        sendBtd.setBounds(110, 70, 90, 23);
        exitBtd.setText("Exit");
        exitBtd.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                exitBtdActionPerformed(evt);
            }
        });
        getContentPane().add(exitBtd);
        exitBtd.setBounds(220, 70, 90, 23);
        setLocation(200, 150);
        setSize(390, 150);
    }

    private void sendBtdActionPerformed(java.awt.event.ActionEvent evt)
    {
        String message=messageTxt.getText().trim();
        // Without a signed-in name the bare text is sent, while " hi " from msg-user becomes
        // "msg-user-->hi".
        if(UserLogin.clientUserName!=null)
        {
            message=UserLogin.clientUserName+"-->"+message;
        }
        try
        {
            byte[] bt=message.getBytes();
            // Sending needs no fixed port and no group membership, and the socket is closed after
            // each message.
            MulticastSocket ms=new MulticastSocket();
            ms.send(new DatagramPacket(bt, bt.length, InetAddress.getByName(MulticastReceiver.GROUP), MulticastReceiver.PORT));
            ms.close();
            // The field is cleared only after a successful send, so on an IOException the text
            // stays for another try.
            messageTxt.setText("");
        }
        catch(IOException ie)
        {
        }
    }

    private void exitBtdActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Hiding rather than disposing keeps the frame and its text for a later setVisible(true).
        setVisible(false);
    }
}
