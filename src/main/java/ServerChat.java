/*
 * Runs a one-to-one chat window on the server side. serverStart listens on port 1111, blocks until
 * one peer connects, then hands the connection to a background thread (run) that appends every UTF
 * string it reads to the text area. The Send button writes the typed line, prefixed with the login
 * name from UserLogin.clientUserName, to the same connection and echoes it locally. The stream dos
 * is created only inside run, so a send before that thread has started fails and shows the
 * not-connected notice.
 */
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

class ServerChat extends JFrame implements Runnable
{
    ServerSocket ss=null;
    /**
     * The single accepted connection. serverStart sets it and the Exit button closes it.
     */
    Socket s=null;
    /**
     * Both streams wrap s and are created by the reader thread. The Send handler on the event
     * thread also uses dos.
     */
    DataInputStream dis=null;
    DataOutputStream dos=null;
    BufferedReader br=null;
    String userContend;
    String clientUserName;
    private javax.swing.JTextArea appendTxtArea;
    private javax.swing.JButton exitBtd;
    private javax.swing.JTextField messageTxt;
    private javax.swing.JButton sendBtd;
    private javax.swing.JLabel mlbl;
    private javax.swing.JLabel clbl;

    /**
     * Widgets are built and the frame shown before any socket work, so the window is already
     * visible while serverStart blocks in accept.
     */
    ServerChat()
    {
        initComponents();
        show();
    }
    public void serverStart()
    {
        try 
        {
            // accept blocks the caller until a peer connects. Only one connection is ever taken,
            // since accept is not called again.
            ss=new ServerSocket(1111);
            s=ss.accept();
            // Needs a prior sign-in in UserLogin to have set the static name. The trimmed name
            // gets "-->" appended, so " bob " becomes "bob-->".
            clientUserName=UserLogin.clientUserName;
            clientUserName=clientUserName.trim();
            clientUserName=clientUserName+"-->";
            // Reading moves to its own thread so serverStart returns and the Swing event thread
            // stays free.
            new Thread(this).start();
        } catch (IOException ex) {
            // Bind or accept failures, such as the port already being in use, are shown in the
            // chat area instead of being thrown.
            appendTxtArea.append(ex+"\n");
        }
    }
    public void run()
    {
        try 
        {
            dis=new DataInputStream(s.getInputStream());
            dos=new DataOutputStream(s.getOutputStream());
            // Each readUTF returns one whole message written by writeUTF. The loop ends only when
            // readUTF throws, for example once the peer closes, and that exception is dropped.
            while((userContend=dis.readUTF())!=null)
            { 
                appendTxtArea.append(userContend);
                appendTxtArea.append("\n");
            }
        } catch (IOException ex) {
        }
    }
    /**
     * The content pane has no layout manager, so every widget gets fixed bounds. The final size
     * and position come later from formWindowOpened.
     */
    private void initComponents() 
    {
        mlbl = new javax.swing.JLabel("Message");
        clbl = new javax.swing.JLabel("CHATTING SCREEN");
        messageTxt = new javax.swing.JTextField();
        sendBtd = new javax.swing.JButton();
        exitBtd = new javax.swing.JButton();
        appendTxtArea = new javax.swing.JTextArea(50,50);
        getContentPane().setLayout(null);
        messageTxt.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        getContentPane().add(messageTxt);
        messageTxt.setBounds ( 90, 410, 342,20);
        clbl.setFont(new java.awt.Font("Monospaced", java.awt.Font.BOLD, 24));
        clbl.setForeground(java.awt.Color.blue);
        getContentPane().add(clbl);
        clbl.setBounds(120, 2, 250, 40);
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
        appendTxtArea.setFont(new java.awt.Font("Times New Roman", java.awt.Font.BOLD, 16));
        appendTxtArea.setForeground(java.awt.Color.blue);
        appendTxtArea.setBackground(java.awt.Color.pink);
        // The text area scrolls inside this pane, so the pane, not the area, gets bounds and is
        // added to the frame.
        JScrollPane js=new JScrollPane(appendTxtArea);
        getContentPane().add(mlbl);
        mlbl.setForeground(java.awt.Color.red);
        mlbl.setFont(new java.awt.Font("ArialBlack", java.awt.Font.BOLD, 14));
        mlbl.setBounds(22, 410, 80, 20);
        sendBtd.setText("Send");
        sendBtd.setBackground(java.awt.Color.green);
        sendBtd.setMnemonic('s');
        sendBtd.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                sendBtdActionPerformed(evt);
            }
        });
        getContentPane().add(sendBtd);
        sendBtd.setBounds(120, 450, 100, 30);
        exitBtd.setText("Exit");
        exitBtd.setBackground(java.awt.Color.green);
        exitBtd.setMnemonic('x');
        exitBtd.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                exitBtdActionPerformed(evt);
            }
        });
        getContentPane().add(exitBtd);
        exitBtd.setBounds(240, 450, 100, 30);
        js.setBounds(20, 40, 410,350);
        getContentPane().add(js);
        this.pack();
    }
    private void sendBtdActionPerformed(java.awt.event.ActionEvent evt) 
    {
        try 
        {
            // Builds the outgoing line as login name, "-->", then the trimmed text. For example,
            // name "bob" and text " hi " give "bob-->hi", which is sent, echoed locally, and then
            // the field is cleared.
            String s=messageTxt.getText().trim();
            clientUserName=UserLogin.clientUserName+"-->"+s;
            clientUserName=clientUserName.trim();
            dos.writeUTF(clientUserName);
            appendTxtArea.append(clientUserName);
            appendTxtArea.append("\n");
            messageTxt.setText("");
        }
        catch (Exception ex) 
        {
            // Any failure, including dos still unset because no peer has connected, is reported
            // this way, and the typed text is kept.
            appendTxtArea.append("Host Not Connected\n");
        }
    }
    /**
     * Closing the sockets makes the blocked readUTF in run fail, which ends that thread. Errors
     * are ignored, and the frame is only hidden while the process keeps running.
     */
    private void exitBtdActionPerformed(ActionEvent evt)
    {
        try
        {
            ss.close();
            s.close();
        } 
        catch (Exception ex) 
        {
        }
        setVisible(false);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) 
    {
        setLocation(200,10);
        setSize(455, 530);
        setVisible(true);
    }

    /**
     * Closing the window ends the whole process, unlike the Exit button.
     */
    private void exitForm(java.awt.event.WindowEvent evt) 
    {
        System.exit(0);
    }
    public static void main(String args[])
    {
        new ServerChat().serverStart();
    }
}
