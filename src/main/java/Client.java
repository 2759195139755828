/*
 * Shows a user-list window with several buttons and keeps a list of user entries without
 * duplicates in a static AWT List. The constructor creates that list, lays out the frame and
 * starts mcr through threadStart. It then launches a thread whose run creates a UserListReceiver
 * and shows the frame. addUserIntoList is static, so it needs no Client reference, and it writes
 * into whichever list the latest constructor created. The Download and Message buttons open new
 * DownLoad and MessageGui frames, and closing the window exits the JVM.
 */
import java.awt.Font;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

class Client extends JFrame implements Runnable{
	/**
	 * Static, so every Client shares one list; each constructor replaces it with a fresh, empty
	 * one.
	 */
	public static List cUserList; 
	/**
	 * Static holder for the list item that addUserIntoList examined last.
	 */
	public static String checkItem; 
	String address;      
	MulticastReceiver mcr = new MulticastReceiver(); 

	/**
	 * The list must exist before initComponents, which adds it to the content pane.
	 */
	Client(){
		cUserList = new List(); 
		try {
			// If the local host lookup fails, the exception is swallowed and address stays null.
			address = InetAddress.getLocalHost().getHostAddress(); 
		}
		catch (Exception e)
		{

		}
		initComponents(); 
		mcr.threadStart(); 
		// run executes on this separate thread, so the frame is made visible from there as well as
		// by main.
		new Thread(this).start();
	}
	
	public void run() { 
		new UserListReceiver();
		setVisible(true); 
	}


	public static synchronized void addUserIntoList(String s) {
		boolean uAdd = true; 
		s = s.trim(); 
		int countItems = cUserList.countItems();
		if (countItems == 0) {
			cUserList.addItem(s);
			// Clearing the flag keeps the final check from adding the first entry a second time.
			uAdd = false;
		}
		else {
			// The loop never breaks early, and a single matching item is enough to block the add.
			for (int i = 0; i < countItems; i++) {
				checkItem = cUserList.getItem(i);
				checkItem = checkItem.trim();
				if (s.startsWith(checkItem)) {
					uAdd = false;
				}
			}
		}
		if (uAdd == true) {
			cUserList.addItem(s);
		}
	}

	private JButton downloadBtd;
	private JLabel userLbl;
	private JButton chatBtd;
	private JButton exitBtd;
	private JButton mailBtd;
	private JButton messageBtd;
    
	
		private void initComponents() {
		downloadBtd = new JButton();
		chatBtd = new JButton();
		mailBtd = new JButton();
		exitBtd = new JButton();
		messageBtd = new JButton();
		userLbl = new JLabel();
		getContentPane().setLayout(null);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				exitForm(evt);
			}
			public void windowOpened(WindowEvent evt) {
				formWindowOpened(evt);
			}
		});
		downloadBtd.setText("DownLoad");
		downloadBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				downloadBtdActionPerformed(evt);
			}
		});
		getContentPane().add(downloadBtd);
		downloadBtd.setBounds(250, 80, 110, 23);
		chatBtd.setText("Chat");
		chatBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chatBtdActionPerformed(evt);
			}
		});
		getContentPane().add(chatBtd);
		chatBtd.setBounds(250, 200, 110, 23);
		mailBtd.setText("Mail");
		mailBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				mailBtdActionPerformed(evt);
			}
		});
		getContentPane().add(mailBtd);
		mailBtd.setBounds(250, 140, 110, 23);
		exitBtd.setText("Exit");
		exitBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				exitBtdActionPerformed(evt);
			}
		});
		getContentPane().add(exitBtd);
		exitBtd.setBounds(250, 110, 110, 23);
		messageBtd.setText("Message");
		messageBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				messageBtdActionPerformed(evt);
			}
		});
		getContentPane().add(messageBtd);
		messageBtd.setBounds(250, 170, 110, 23);
		userLbl.setFont(new Font("MS Sans Serif", Font.BOLD, 14));
		userLbl.setText("USER LIST");
		getContentPane().add(userLbl);
		userLbl.setBounds(80, 30, 100, 19);
		getContentPane().add(cUserList);
		cUserList.setBounds(40, 60, 170, 190);
		pack();
	}


	private void mailBtdActionPerformed(ActionEvent evt) {
		setVisible(true);
		MDownLoad load=new MDownLoad();
		load.show();
		load.setVisible(true);
		
	}

	private void downloadBtdActionPerformed(ActionEvent evt) {
		setVisible(true);
		new DownLoad().show();
		
	}

	private void chatBtdActionPerformed(ActionEvent evt) {
		
	}

	private void exitBtdActionPerformed(ActionEvent evt) {
		System.exit(0);
	}


	private void messageBtdActionPerformed(ActionEvent evt) {
		setVisible(true);
		new MessageGui().show();
	}

	private void formWindowOpened(WindowEvent evt) {
		// Overrides the size pack computed, fixing the frame at 400 by 350.
		setSize(400,350);
		setVisible(true);
	}


	private void exitForm(WindowEvent evt) {
		System.exit(0);
	}

	public static void main(String[] args) {
		new Client().show();
	}
  
}
