/*
 * Runs the main client window: a black frame listing user entries in a static multi-select AWT
 * List, with Download, Chat, Mail, Message and Exit buttons. Construction creates the list, lays
 * out the frame, starts mcr and mcs, and shows the frame. Chat probes the selected entry's host on
 * port 7115; if the first reply line starts with Connected, it starts a thread whose run opens a
 * ClientChat to that host. Exit reports the static string cc to the server the user signed in to
 * (UserLogin.serverName) on port 8000 before ending the JVM, and disposing the frame stops mcs.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class Client1 extends JFrame implements Runnable{

	public static List cUserList; //Accept and Display client access
	public static String checkItem; //retrive Client Ip and username 
	String address; //Ip of Current Machine
	/**
	 * Set from the selected list entry by the Chat handler and read later by run on another
	 * thread.
	 */
	String remoteAddress; // string ipaddress of remote client
	String selectedItem;
	/**
	 * Holds the last trimmed string passed to addClientIntoList, whether or not it was added; the
	 * Exit button sends it.
	 */
	public static String cc;
	Socket chatSocket = null;
	BufferedReader br = null;

	/**
	 * Field initializers run before the constructor body, so ulr is created before this instance
	 * assigns cUserList; mcr and mcs only start when the constructor calls them.
	 */
	MulticastReceiver mcr = new MulticastReceiver(); //Creat MulticastReceiver Object for UserList
	MultiChatServer mcs = new MultiChatServer();
	UserListReceiver ulr = new UserListReceiver();
	private JLabel userStatusLbl, mlbl, plbl;
	private JButton downLoadBtd, chatBtd, mailBtd, messageBtd, exitBtd;

	public Client1() { // client contructor
		// Must come before initComponents, which styles the list and adds it to the pane.
		cUserList = new List(); //create list of users
		initComponents();// call initComponent
		mcr.threadStart();// take user list through Multicast
		mcs.multiChatServerStart();
		setVisible(true);// display all components
	}


	/**
	 * Uses the address stored by the latest Chat probe that got a Connected reply.
	 */
	public void run() {
		ClientChat chat = new ClientChat();
		chat.clientStart(remoteAddress.trim());
	}


	public static synchronized void addClientIntoList(String ss) { //add user into list if not avail in that list

		boolean cAdd = true; //add  the client or not
		ss = ss.trim(); // strip out all white spaces
		cc = ss;
        System.out.println(cc);
		int countItems = cUserList.countItems();
		System.out.println(countItems);
		if (countItems == 0) {
			cUserList.addItem(ss); // list is empty, add the first item
			cAdd = false; // not add
		} else {
			for (int i = 0; i < countItems; i++) { // loop over the items already in the list
				checkItem = cUserList.getItem(i); // get item with respect to ip address and user name
				checkItem = checkItem.trim(); // remove all spaces
				if (ss.startsWith(checkItem)) { // check string start with ip address
					cAdd = false;
				}// end of if
			}// end of for loop

		}// end of else

		if (cAdd == true) {
			cUserList.addItem(ss);//add item
		}// end of if

	}// end of  addClientIntoList 

	private void initComponents() {
		userStatusLbl = new JLabel();
		mlbl = new JLabel("<---- CLIENT WINDOW ---->");
		plbl = new JLabel();
		downLoadBtd = new JButton();
		chatBtd = new JButton();
		mailBtd = new JButton();
		messageBtd = new JButton();
		exitBtd = new JButton();
		getContentPane().setLayout(null);
		setTitle("NETWORK AUTOMATION IN LAN");
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				exitForm(evt);
			}
			public void windowOpened(WindowEvent evt) {
				formWindowOpened(evt);
			}
			public void windowClosed(WindowEvent evt) {
				formWindowClosed(evt);
			}
		});
		mlbl.setForeground(Color.cyan);
		mlbl.setFont(new Font("Comic Sans Ms",Font.BOLD,28));
		plbl.setIcon(new ImageIcon("e:\\Net\\pic04505.gif"));
		getContentPane().add(plbl);
		getContentPane().add(mlbl);
		// Lets several rows be selected at once, which changes what getSelectedItem returns in the
		// Chat handler.
		cUserList.setMultipleMode(true);
		cUserList.setFont(new Font("Times New Roman",Font.BOLD,13));
		cUserList.setForeground(Color.blue);
		getContentPane().add(cUserList, 0); // above plbl, which would hide it
		userStatusLbl.setFont(new Font("Monospaced", Font.BOLD, 18));
		userStatusLbl.setForeground(Color.yellow);
		userStatusLbl.setText("User Lists");
		getContentPane().add(userStatusLbl);
		downLoadBtd.setText("Download");
		downLoadBtd.setFont(new Font("Arial", Font.BOLD, 13));
		downLoadBtd.setMnemonic('d');
		downLoadBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				downLoadBtdActionPerformed(evt);
			}
		});
		getContentPane().add(downLoadBtd);
		chatBtd.setText("Chat");
		chatBtd.setFont(new Font("Arial", Font.BOLD, 14));
		chatBtd.setMnemonic('c');
		chatBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chatBtdActionPerformed(evt);
			}
		});
		getContentPane().add(chatBtd);
		mailBtd.setText("Mail");
		mailBtd.setFont(new Font("Arial", Font.BOLD, 14));
		mailBtd.setMnemonic('a');
		mailBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				mailBtdActionPerformed(evt);
			}
		});
		getContentPane().add(mailBtd);
		messageBtd.setText("Message");
		messageBtd.setFont(new Font("Arial", Font.BOLD, 14));
		messageBtd.setMnemonic('m');
		messageBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				messageBtdActionPerformed(evt);
			}
		});
		getContentPane().add(messageBtd);
		exitBtd.setText("Exit");
		exitBtd.setFont(new Font("Arial", Font.BOLD, 14));
		exitBtd.setMnemonic('x');
		exitBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				exitBtdActionPerformed(evt);
			}
		});
		getContentPane().add(exitBtd);
		plbl.setBounds(30,35,500,300);
		mlbl.setBounds(20,10,480,30);
		userStatusLbl.setBounds(235, 55, 130, 15);
		cUserList.setBounds(210, 80, 160, 204);
		downLoadBtd.setBounds(390, 80, 100, 23);
		chatBtd.setBounds(390, 125, 100, 23);
		mailBtd.setBounds(390, 170, 100, 23);
		messageBtd.setBounds(390, 215, 100, 23);
		exitBtd.setBounds(390, 260, 100, 23);
		getContentPane().setBackground(Color.black);
		
		pack();
	}

	/**
	 * Runs only once the frame is disposed; the close box goes through exitForm, which exits the
	 * JVM instead.
	 */
	private void formWindowClosed(WindowEvent evt){
		mcs.multiChatServerStop();
	}
	private void downLoadBtdActionPerformed(ActionEvent evt) {
		setVisible(true);	
		new DownLoad().show();
	}

	private void exitBtdActionPerformed(ActionEvent evt) {
		// Any failure here is swallowed, including the NullPointerException writeUTF throws for a
		// null cc, so the program still exits.
		try{
		
		Socket s=new Socket(UserLogin.serverName,8000);
		DataOutputStream dos = new DataOutputStream(s.getOutputStream());
		// writeUTF sends a two-byte length followed by modified UTF-8 bytes, so the receiver reads
		// it with readUTF.
		dos.writeUTF(cc);
		dos.close();
		}
		catch(Exception e){} 
		System.exit(0);
	}

	private void messageBtdActionPerformed(ActionEvent evt) {
		setVisible(true);
		new MessageGui().show();
	}

	private void mailBtdActionPerformed(ActionEvent evt) {
		setVisible(true);
		MDownLoad load=new MDownLoad();
		load.show();
		load.setVisible(true);
	}

	private void chatBtdActionPerformed(ActionEvent evt) {
		
		try {
			// In multiple mode getSelectedItem returns null unless exactly one row is selected;
			// the handler below then ends the attempt.
			selectedItem = cUserList.getSelectedItem().trim();
			remoteAddress = selectedItem.substring(0,selectedItem.indexOf(' '));
			chatSocket = new Socket(remoteAddress,7115);
			
			br = new BufferedReader(new InputStreamReader(chatSocket.getInputStream()));
			// readLine returns null if the peer closes without sending a line, and the handler
			// below ends the attempt.
			String con = br.readLine();
			con = con.trim();
			if (con.startsWith("Connected")) {
				new Thread(this).start();
			}
			// The probe connection is closed whatever the reply; the chat itself opens a separate
			// socket on port 1111 in ClientChat.clientStart.
			chatSocket.close();
		}catch(Exception e) {}
	}

	private void formWindowOpened(WindowEvent evt) {
		// Overrides pack, placing the frame at (170, 100) with a size of 530 by 360.
		setLocation(170,100);
		setSize(530,360);
		setVisible(true);
	}


	private void exitForm(WindowEvent evt) {
		System.exit(0);
	}

	public static void main(String[] args) {
		new Client1().show();
	}
  
}
