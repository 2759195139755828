/*
 * A simpler download window that talks to services on this machine. The constructor builds and
 * shows the window, then starts a thread that reads file names from port 4430 until "Complete",
 * adding each to the combo box and to fileList. The Download button does the whole transfer on the
 * event thread: it sends the chosen name to port 6630, skips the size line, and copies each line
 * into the shared folder until "Complete". Exit and closing the window both end the process.
 */
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class FileClient extends JFrame implements Runnable
{
	Socket socket=null;
	public JComboBox selectFileCmp;
	public JButton downLoadBtd;
	public JButton exitBtd;
	public JLabel selectFileLbl;
	public String locateFile;
	public String strReceive=new String();
	BufferedReader din=null;
	FileWriter fileWriter;
	/**
	 * Relative to the working directory, with a trailing separator so a file name can be appended.
	 */
	String location="shared"+File.separator;
	PrintStream ps;
	/**
	 * Grows by doubling as names arrive: 50, then 100, then 200.
	 */
	String[] fileList=new String[50];

	public FileClient()
	{
		initComponents();	
		setVisible(true);
		new Thread(this).start();
	}
	
	public static void main(String args[])
	{
		new FileClient().show();
	}

	public void run()
	{
	try
		{
		socket=new Socket("localhost",4430);
		din=new BufferedReader(new InputStreamReader(socket.getInputStream()));
		int i=0;
		// The server ends the file list with a "Complete" line
		while((locateFile=din.readLine())!=null)
			{
				if(locateFile.startsWith("Complete"))
				break;
				
				selectFileCmp.addItem(locateFile);
				// When i reaches the length the array doubles, e.g. the 51st name copies 50 slots
				// into 100; i is 50 or more here, never 0.
				if(i==fileList.length)
					fileList=java.util.Arrays.copyOf(fileList, i*2);
				fileList[i]=locateFile;
				System.out.println(locateFile);
				i++;
			}
		}
		catch(Exception e)
		{
		}
	}

	public void fileWrite(String temp)
		{
		try
			{
			ps.println(temp);
			System.out.println(temp);
			}
		catch(Exception e)
			{
			}
		}
	public void initComponents()
	{
		selectFileLbl = new JLabel();
        selectFileCmp = new JComboBox();
		downLoadBtd = new JButton();
		exitBtd = new JButton();

		getContentPane().setLayout(null);
		setTitle("Down Load File");		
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
		selectFileLbl.setFont(new Font("MS Sans Serif", Font.PLAIN, 14));
		selectFileLbl.setText("Select File");
		getContentPane().add(selectFileLbl);
		selectFileLbl.setBounds(20, 50, 140, 19);

		getContentPane().add(selectFileCmp);
		selectFileCmp.setBounds(150, 50, 220, 20);

		downLoadBtd.setText("Down Load");
		downLoadBtd.addActionListener(new java.awt.event.ActionListener()
		{
            public void actionPerformed(ActionEvent evt)
			{
                downLoadBtdActionPerformed(evt);
			}
        });
		getContentPane().add(downLoadBtd);
		downLoadBtd.setBounds(150, 180, 110, 23);

		exitBtd.setText("Exit");
		exitBtd.addActionListener(new java.awt.event.ActionListener()
		{
            public void actionPerformed(ActionEvent evt)
			{
                exitBtdActionPerformed(evt);
			}
        });
		getContentPane().add(exitBtd);
		exitBtd.setBounds(270, 180, 100, 23);
		pack();
	}

public void exitBtdActionPerformed(ActionEvent evt)
	{
     		// Unlike the other download window, Exit here ends the process.
     		System.exit(0);
	}

public void downLoadBtdActionPerformed(ActionEvent evt) //GEN-FIRST:event_downLoadBtdActionPerformed
	{
		System.out.println("Button Pressed");
		try
		{
		// The file service answers the name with a size line, the file's lines, then "Complete"
		String selectedItem=((String)selectFileCmp.getSelectedItem()).trim();
		Socket reqSocket=new Socket("localhost",6630);
		BufferedReader reqReader=new BufferedReader(new InputStreamReader(reqSocket.getInputStream()));
		// Autoflush on println sends the name at once, before readLine waits for the reply.
		PrintStream reqWriter=new PrintStream(reqSocket.getOutputStream(),true);
		reqWriter.println(selectedItem);
		// The size line is read only to skip it; this window shows no progress.
		reqReader.readLine();
		// Creates the folder if it is missing so the FileOutputStream below can open.
		new File(location).mkdirs();
		// Only the last part of the name is kept: "a/b.txt" is saved as shared/b.txt.
		ps=new PrintStream(new FileOutputStream(location+new File(selectedItem).getName()));
		while((strReceive=reqReader.readLine())!=null)
			{
			if(strReceive.startsWith("Complete"))
				break;
			fileWrite(strReceive);
			}
		ps.close();
		reqSocket.close();
		}
		catch(Exception e)
		{
		}
   	} //GEN-LAST:event_downLoadBtdActionPerformed

public void formWindowOpened(WindowEvent evt) //GEN-FIRST:event_formWindowOpened
	{
		setSize(390,250);
	} //GEN-LAST:event_formWindowOpened

public void exitForm(WindowEvent evt) //GEN-FIRST:event_exitForm
	{
		System.exit(0);
	} //GEN-LAST:event_exitForm
}
