/*
 * Lets a logged-in user write a mail to another user. The constructor builds and shows the window,
 * then asks the user-list service on port 2188 of UserLogin.serverName for names and fills the To
 * box, leaving out the current user. Submit copies the form into the String fields on the event
 * thread, then starts a worker that opens port 2166, writes the to, from, subject and message
 * lines, and shows the server's one-line reply. Closing the window ends the whole process, while
 * Exit only hides it.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Compose extends JFrame implements Runnable
{
/**
 * Snapshot of the form taken by submitBtdActionPerformed and read by the worker in
 * sendMailContend; locateUser holds the last line read while loading the user list.
 */
String toAddress,fromAddress,subject,message,locateUser;
JDialog dialog=new JDialog();
/**
 * Connection and reader used by getUserList for the single user-list request.
 */
Socket socket=null;
BufferedReader din=null;
/**
 * Connection and streams for one mail submission, opened and closed by run on each Submit.
 */
Socket reqSocket=null;
BufferedReader reqReader=null;
BufferedWriter reqWriter=null;

private JComboBox toCmp;
private JTextField fromTxt;
private JTextField subjectTxt;
private JTextArea messageTxtArea;
private JLabel toLbl;
private JLabel fromLbl;
private JLabel messageLbl;
private JLabel subjectLbl;
private JButton submitBtd;
private JButton exitBtd;
private JLabel mlbl;


    public Compose()
		{
		initComponents();
		setVisible(true);
		// The list loads after setVisible, so the window appears with an empty To box, and the
		// constructor waits until the server's reply ends.
		getUserList();
		}
	
		public void getUserList()
		{
		// A failure anywhere in the request is swallowed with no message, and the To box keeps the
		// names added before it.
		try
			{			
			socket=new Socket(UserLogin.serverName,2188);
			din=new BufferedReader(new InputStreamReader(socket.getInputStream()));
			fromTxt.setText(UserLogin.clientUserName);
			// The server ends the user list with a "Complete" line; the current user is left out
			while((locateUser=din.readLine())!=null)
				{
				if(locateUser.startsWith("Complete"))
					break;
				// Matching is by prefix: with current user "ann", a line "anna" is skipped as
				// well.
				if(! locateUser.startsWith(UserLogin.clientUserName.trim()))
					{
					toCmp.addItem(locateUser);
					}
				}
			din.close();
			socket.close();
			}
		catch(Exception e)
			{
			}
		}
	
private void initComponents()
		{
        toLbl = new JLabel();
		fromLbl = new JLabel();
		subjectLbl = new JLabel();
		messageLbl = new JLabel();
		subjectTxt = new JTextField();
		fromTxt = new JTextField();
		toCmp = new JComboBox();
		messageTxtArea = new JTextArea(50,50);
		submitBtd = new JButton();
		exitBtd = new JButton();
		mlbl=new JLabel("Mail Compose Window");

		// With a null layout every component is placed by setBounds, so each one needs its bounds
		// set or it stays zero-sized.
		getContentPane().setLayout(null);
		getContentPane().add(mlbl);
        mlbl.setFont (new Font ("Tahoma", Font.BOLD, 24));
		mlbl.setForeground(new Color(255,128,255));
		mlbl.setBounds(90,20,300,30);
		setTitle("NETWORK AUTOMATION IN LAN");
        addWindowListener(new java.awt.event.WindowAdapter()
			{
            public void windowClosing(WindowEvent evt)
				{
                exitForm(evt);	
				}
            public void windowOpened(WindowEvent evt)
				{
                formWindowOpened(evt);
				}
        	});
		toLbl.setText("To");
		toLbl.setForeground(Color.yellow);
		toLbl.setFont (new Font ("Tahoma", Font.BOLD, 14));
		getContentPane().add(toLbl);
		toLbl.setBounds(30,80,70,15);

		fromLbl.setText("From");
        fromLbl.setForeground(Color.yellow);
		fromLbl.setFont (new Font ("Tahoma", Font.BOLD, 14));
		getContentPane().add(fromLbl);
		fromLbl.setBounds(30,110,70,15);

		subjectLbl.setText("Subject");
		subjectLbl.setForeground(Color.yellow);
		subjectLbl.setFont (new Font ("Tahoma", Font.BOLD, 14));
		getContentPane().add(subjectLbl);
		subjectLbl.setBounds(30,140,70,20);

		messageLbl.setText("Message");
		messageLbl.setForeground(Color.yellow);
		messageLbl.setFont (new Font ("Tahoma", Font.BOLD, 14));
		getContentPane().add(messageLbl);
		messageLbl.setBounds(30,170,70,20);

		subjectTxt.setForeground(Color.magenta);
		getContentPane().add(subjectTxt);
		subjectTxt.setBounds(110,140,260,21);

		fromTxt.setForeground(Color.blue);
		getContentPane().add(fromTxt);
		fromTxt.setBounds(110,110,260,21);

		toCmp.setForeground(Color.red);
		getContentPane().add(toCmp);
		toCmp.setBounds(110,80,260,21);

		messageTxtArea.setForeground(new Color (128,0,0));
		JScrollPane messageSp = new JScrollPane(messageTxtArea);
		messageSp.setBounds(110,170,260,160);
		getContentPane().add(messageSp);

		submitBtd.setText("Submit");
		submitBtd.setMnemonic('s');
        submitBtd.addActionListener(new java.awt.event.ActionListener()
			{
            public void actionPerformed(java.awt.event.ActionEvent evt)
				{
                submitBtdActionPerformed(evt);
				}
        	});
		getContentPane().add(submitBtd);
		submitBtd.setBounds(150,350,80,25);

		exitBtd.setText("Exit");
		exitBtd.setMnemonic('x');
        exitBtd.addActionListener(new java.awt.event.ActionListener()
			{
            public void actionPerformed(java.awt.event.ActionEvent evt)
				{
                exitBtdActionPerformed(evt);
				}
        	});
		getContentPane().add(exitBtd);
		exitBtd.setBounds(250,350,80,25);
		
		getContentPane().setBackground(new Color(0,100,25));
		// pack has little to measure under a null layout; formWindowOpened sets the real location
		// and size once the window opens.
		pack();
		}

private void submitBtdActionPerformed(ActionEvent evt) //GEN-FIRST:event_submitBtdActionPerformed
		{
		// getSelectedItem is null when the To box is empty, which sendMailContend reports as a
		// missing address.
		toAddress=(String)toCmp.getSelectedItem();
		fromAddress=fromTxt.getText();
		subject=subjectTxt.getText();
		// The service reads the message as one line, so its line breaks go as spaces
		message=messageTxtArea.getText().replace('\n',' ');
		// The network exchange runs on its own thread so the event thread is not held while
		// waiting for the server.
		new Thread(this).start();
		}//GEN-LAST:event_submitBtdActionPerformed

private void exitBtdActionPerformed(ActionEvent evt) //GEN-FIRST:event_exitBtdActionPerformed
		{
        // Hides the frame only; unlike closing the window, this leaves the process running.
        setVisible(false);  
		}//GEN-LAST:event_exitBtdActionPerformed

private void formWindowOpened(WindowEvent evt) //GEN-FIRST:event_formWindowOpened
		{
        setLocation(200,30);
		setSize(420,450);
        setVisible(true);
		}//GEN-LAST:event_formWindowOpened

   private void exitForm(WindowEvent evt) //GEN-FIRST:event_exitForm
		{
        System.exit(0);
		}//GEN-LAST:event_exitForm

    public static void main(String args[])
		{
        new Compose().show();
		}
	public void run()
		{
		try
			{
			reqSocket=new Socket(UserLogin.serverName,2166);
			reqReader=new BufferedReader(new InputStreamReader(reqSocket.getInputStream()));
			reqWriter=new BufferedWriter(new OutputStreamWriter(reqSocket.getOutputStream()));
			// sendMailContend writes and reads through both streams, so they are created before
			// the call and closed only after it returns.
			sendMailContend();	
			reqWriter.close();
			reqReader.close();
			reqSocket.close();
			} 
       	catch(IOException ie)
			{
			// Reached when the connection to port 2166 cannot be opened or a close fails.
			JOptionPane.showMessageDialog(dialog, "Mail Not Sent");
			}
		}
public void sendMailContend()
		{
		try
			{	
					
			// Nothing is written unless both checks pass: a missing address stops the send, and so
			// do subject and message when both are empty, though either one alone is enough. The
			// second check reads the text fields directly, not the copies.
			if(toAddress==null)
				{
				JOptionPane.showMessageDialog(dialog, "Select the To Address");
				}
			else if(subjectTxt.getText().equals("") && messageTxtArea.getText().equals("") )
				{
				
				JOptionPane.showMessageDialog(dialog, "Enter the Value of Subject & Message");
				}
                       
			else
				{
				// Sends to, from, subject and message one per line, then shows the server's reply
				reqWriter.write(toAddress);
				reqWriter.newLine();
				reqWriter.flush();

				reqWriter.write(fromAddress);
				reqWriter.newLine();
				reqWriter.flush();

				reqWriter.write(subject);
				reqWriter.newLine();
				reqWriter.flush();

				reqWriter.write(message);
				reqWriter.newLine();
				reqWriter.flush();
				// If the server closes without replying, readLine returns null, trim throws, and
				// the catch below shows "Mail Not Sent".
				String dispMsg=(reqReader.readLine()).trim();
				JOptionPane.showMessageDialog(dialog,dispMsg);
				// The fields are cleared only after a reply arrives, so a failed send keeps the
				// text for another try.
				subjectTxt.setText("");
				messageTxtArea.setText("");

				}
			}
		catch (Exception ie)
			{
			JOptionPane.showMessageDialog(dialog, "Mail Not Sent");
			}  
		}    
   	}
