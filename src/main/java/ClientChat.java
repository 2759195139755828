/*
 * Opens a chat window that exchanges length-prefixed UTF strings with a host on port 1111. The
 * constructor builds and shows the frame. clientStart then connects, wraps the socket in data
 * streams and starts a thread whose run appends each received string to the text area. Send
 * prefixes the typed text with UserLogin.clientUserName and an arrow, echoes it locally and writes
 * it with writeUTF. Exit closes the socket and hides the frame, while the window's close box ends
 * the JVM.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ClientChat extends JFrame implements Runnable{
	
	Socket s = null;
	DataInputStream dis = null;
	DataOutputStream dos = null;
	BufferedReader br = null;
	String serverContend;
	String clientUserName;
	
	public ClientChat()
	{
		initComponents();
		show();
		
		
	}

	/**
	 * If the connection fails, the window says so and no reader thread starts.
	 */
	public void clientStart(String host)
	{
		try{
		s=new Socket(host,1111) ;
		dis = new DataInputStream(s.getInputStream());
		dos = new DataOutputStream(s.getOutputStream());
		br = new BufferedReader(new InputStreamReader(System.in));
		clientUserName = UserLogin.clientUserName;
		clientUserName = clientUserName +"-->";

		}
		catch(IOException e)
		{
			appendTxtArea.append("Host Not Connected\n");
			return;
		}

		Thread t= new Thread(this);
		t.start();
	}

	public void run()
	{
		try{
		// readUTF never returns null; the loop ends when the stream closes and readUTF throws
		// EOFException, which the catch absorbs.
		while((serverContend=dis.readUTF())!=null)
		{
			appendTxtArea.append(serverContend);
			appendTxtArea.append("\n");
		}
		}catch(IOException e){}	
	}


	private JTextField messageTxt; 
	private JLabel mlbl,clbl;
	private JTextArea appendTxtArea;
	private JButton sendBtd, exitBtd;

	private void initComponents() {

		messageTxt = new JTextField();
		mlbl = new JLabel("Message");
		clbl = new JLabel("CHATTING SCREEN");
		appendTxtArea = new JTextArea(50,50);
		sendBtd = new JButton();
		exitBtd = new JButton();
		getContentPane().setLayout(null);
		getContentPane().add(messageTxt);
		messageTxt.setText("");
		clbl.setFont(new Font("Monospaced", Font.BOLD, 24));
		clbl.setForeground(Color.blue);
		clbl.setBounds(120,2,250,40);
		getContentPane().add(clbl);
		setTitle("NETWORK AUTOMATION IN LAN");
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				exitForm(evt);
			}
			public void windowOpened(WindowEvent evt) {
				formWindowOpened(evt);
			}
		});
		messageTxt.setFont(new Font("Arial", Font.BOLD, 14));
		messageTxt.setBounds(90, 410, 342, 20);
		appendTxtArea.setFont(new Font("Times New Roman", Font.BOLD, 16));
		appendTxtArea.setForeground(Color.blue);
		appendTxtArea.setBackground(Color.pink);
		JScrollPane pane = new JScrollPane(appendTxtArea);
		pane.setBounds(20,40,410,350);

		getContentPane().add(pane);

		getContentPane().add(mlbl);
		mlbl.setForeground(Color.red);
		mlbl.setFont(new Font("ArialBlack", Font.BOLD, 14));
		mlbl.setBounds(22, 410, 80, 20);
		sendBtd.setText("Send");
		sendBtd.setBackground(Color.green);
		sendBtd.setMnemonic('s');
		sendBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				sendBtdActionPerformed(evt);
			}
		});
		getContentPane().add(sendBtd);
		sendBtd.setBounds(120, 450, 100, 30);
		exitBtd.setText("Exit");
		exitBtd.setBackground(Color.green);
		exitBtd.setMnemonic('x');
		exitBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				exitBtdActionPerformed(evt);
			}
		});
		getContentPane().add(exitBtd);
		exitBtd.setBounds(240, 450, 100, 30);
		pack();
	}

private void sendBtdActionPerformed(ActionEvent evt) {
		try{
		// The typed text is trimmed and prefixed, so user bob typing " hi " sends "bob-->hi". It
		// is echoed to the area only once writeUTF has sent it.
		String s1=messageTxt.getText().trim();
		clientUserName = UserLogin.clientUserName +"-->" + s1;
		clientUserName = clientUserName.trim();
		dos.writeUTF(clientUserName); 
		appendTxtArea.append(clientUserName);
		appendTxtArea.append("\n");
		messageTxt.setText("");
		}catch(Exception e){
			appendTxtArea.append("Host Not Connected\n");
		};
	}

	private void exitBtdActionPerformed(ActionEvent evt) {
		try{
		// Closing the socket makes the pending readUTF in run throw, which ends the reader thread.
		s.close();
		}catch(Exception e){};
		// The frame is only hidden, not disposed.
		setVisible(false);
	}

	private void formWindowOpened(WindowEvent evt) {
		setLocation(200,10);
		setSize(455,530);
		setVisible(true);
	}

	private void exitForm(WindowEvent evt) {
		// Unlike the Exit button, closing the window stops the whole JVM.
		System.exit(0);
	}

}
