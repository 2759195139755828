/*
 * Shows a client window with a multi-select user list and Down Load, Chat, Mail, Message and Exit
 * buttons. The constructor lays out the frame and starts mcr through threadStart. It then launches
 * a thread whose run creates a UserListReceiver and shows the frame. The list lives in a static
 * field that addUserIntoList fills, skipping any entry that starts with one already listed. Down
 * Load, Message and Mail open new DownLoad, MessageGui and MDownLoad frames, and both Exit and the
 * close box end the JVM.
 */
import java.awt.Font;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class ClientGui extends JFrame implements Runnable{

	/**
	 * Static and shared by every instance; addUserIntoList always writes to the list most recently
	 * assigned to this field.
	 */
	public static List cUserList; //Accept and Display client access
	public static String checkItem; //retrive Client Ip and username 
	String address;      //Ip of Current Machine

	MulticastReceiver mcr = new MulticastReceiver(); //Creat MulticastReceiver Object for UserList
	
	public ClientGui() { // client contructor
		cUserList = new List(); //create list of users
		initComponents();// call initComponent
		mcr.threadStart();// take user list through Multicast
		// run executes on this new thread, so the frame becomes visible from there as well as from
		// main.
		new Thread(this).start();// start thread
	}
	
	public void run() { //thread
		new UserListReceiver(); // to get the user list
		setVisible(true);// display all components
	}


	public static synchronized void addUserIntoList(String s) { //add user into list if not avail in that list

		boolean uAdd = true; //add  the client or not
		s = s.trim(); // strip out all white spaces
		int countItems = cUserList.countItems();
		if (countItems == 0) {
			cUserList.addItem(s); // list is empty, add the first item
			// Clearing the flag stops the check below from adding the first entry a second time.
			uAdd = false; // not add
		} else {
			// The scan covers every item without breaking, and a single match is enough to block
			// the add.
			for (int i = 0; i < countItems; i++) { // loop over the items already in the list
				checkItem = cUserList.getItem(i); // get item with respect to ip address and user name
				checkItem = checkItem.trim(); // remove all spaces
				if (s.startsWith(checkItem)) { // check string start with ip address
					uAdd = false;
				}// end of if
			}// end of for loop

		}// end of else

		if (uAdd == true) {
			cUserList.addItem(s);//add item
		}// end of if

	}// end of  addUserIntoList 

	private JLabel userStatusLbl; 
	private JButton downLoadBtd,chatBtd,mailBtd,messageBtd,exitBtd;
	
    
	private void initComponents() {
		// Replaces the list created in the constructor; this second list is the one placed on the
		// pane and the one addUserIntoList fills from then on.
		cUserList = new java.awt.List();
		userStatusLbl = new JLabel();
		downLoadBtd = new JButton();
		chatBtd = new JButton();
		mailBtd = new JButton();
		messageBtd = new JButton();
		exitBtd = new JButton();
		getContentPane().setLayout(null);
		setTitle("Client Window");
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
		// Several rows may be selected at once.
		cUserList.setMultipleMode(true);
		getContentPane().add(cUserList);
		cUserList.setBounds(50, 70, 160, 210);
		userStatusLbl.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 12));
		userStatusLbl.setText("User List");
		getContentPane().add(userStatusLbl);
		userStatusLbl.setBounds(100, 50, 130, 15);
		downLoadBtd.setText("Down Load");
		downLoadBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				downLoadBtdActionPerformed(evt);
			}
		});
		getContentPane().add(downLoadBtd);
		downLoadBtd.setBounds(280, 100, 110, 23);
		chatBtd.setText("Chat");
		chatBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chatBtdActionPerformed(evt);
			}
		});
		getContentPane().add(chatBtd);
		chatBtd.setBounds(280, 130, 110, 23);
		mailBtd.setText("Mail");
		mailBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				mailBtdActionPerformed(evt);
			}
		});
		getContentPane().add(mailBtd);
		mailBtd.setBounds(280, 160, 110, 23);
		messageBtd.setText("Message");
		messageBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				messageBtdActionPerformed(evt);
			}
		});
		getContentPane().add(messageBtd);
		messageBtd.setBounds(280, 190, 110, 23);
		exitBtd.setText("Exit");
		exitBtd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				exitBtdActionPerformed(evt);
			}
		});
		getContentPane().add(exitBtd);
		exitBtd.setBounds(280, 220, 110, 23);
		pack();
	}

	private void formWindowClosed(WindowEvent evt) {
	}

	private void downLoadBtdActionPerformed(ActionEvent evt) {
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

	private void mailBtdActionPerformed(ActionEvent evt) {
		setVisible(true);
		// show is followed by setVisible(true), its non-deprecated equivalent.
		MDownLoad load=new MDownLoad();
		load.show();
		load.setVisible(true);
	}

	private void formWindowOpened(WindowEvent evt) {
		// Replaces the size computed by pack with a fixed 400 by 400.
		setSize(400,400);
		setVisible(true);
	}


	private void exitForm(WindowEvent evt) {
		System.exit(0);
	}

	public static void main(String[] args) {
		new ClientGui().show();//display whole frame
	}
  
}
