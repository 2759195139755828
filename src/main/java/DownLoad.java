/*
 * Downloads a shared text file into a folder the user picks. The constructor builds and shows the
 * window, then reads the file list from port 4430 into the combo box. Download asks for a folder
 * and starts a worker: run opens port 6630, sendRequest sends the chosen name and reads a size
 * line, and downloadContend writes each following line to disk until "Complete", with fileWrite
 * moving the progress bar. The size and progress counters are fields shared across these calls and
 * reset after each download.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

class DownLoad extends JFrame implements Runnable
{
String locateFile;
Socket socket=null;
/**
 * Last line read from the download; sendRequest checks it afterwards to tell success from failure.
 */
String strReceive=new String();
BufferedReader din=null;
/**
 * Target folder, ending in a path separator, set by the Download button.
 */
String location;
PrintStream ps;
String selectedItem=new String();
BufferedWriter bw;
JDialog dialog;
String path;
/**
 * Expected size after scaling, the divisor for progress; normalFileSize counts the characters
 * written so far.
 */
int totalFileSize;
int normalFileSize=0;
int progressValue;
BufferedReader reqReader=null;
BufferedWriter reqWriter=null;
public JFileChooser fileChooser;
JDialog fileDialog=new JDialog();
private JLabel pbLbl;
private JComboBox selectFileCmp;
private JLabel selectFileLbl;
private JButton downLoadBtd;
private JButton exitBtd;
private JProgressBar fileloadPb;
private JLabel mlbl;

DownLoad()
		{
		initComponents();	
		setVisible(true);
		// Loads the list after the window is shown; a failure leaves the box with the names read
		// so far.
		startingPlace();
		}

	public void startingPlace()
		{
		try
			{
			socket=new Socket(UserLogin.serverName,4430);
			din=new BufferedReader(new InputStreamReader(socket.getInputStream()));
			bw=new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
			// The server ends the file list with a "Complete" line
			while((locateFile=din.readLine())!=null)
				{
				if(locateFile.startsWith("Complete"))
					break;
				selectFileCmp.addItem(locateFile);
				}
			
			bw.close();
			din.close();
			socket.close();
			}
		catch(Exception e)
			{
			}
		}

public void run()
		{
		try
			{
			// A local socket for this download, separate from the socket field used for the list.
			Socket socket=new Socket(UserLogin.serverName,6630);
			reqReader=new BufferedReader(new InputStreamReader(socket.getInputStream()));
			reqWriter=new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
			sendRequest();
			reqWriter.close();
			reqReader.close();
			socket.close();
			}
		catch(IOException ioe)
		{
		}
		}

public void sendRequest()
		{
		selectedItem=(String)selectFileCmp.getSelectedItem();
		selectedItem=selectedItem.trim();
		try
			{
			reqWriter.write(selectedItem);
			reqWriter.newLine();
			reqWriter.flush();
			}
		catch(IOException ioe)
			{
			}
		try
			{
			// The server's first reply line is the file size; if it is missing or not a number,
			// totalFileSize keeps its current value, 0 after the reset below.
			String totalFileSizeStr= reqReader.readLine();
			totalFileSize=Integer.parseInt(totalFileSizeStr);
			// The reported size is scaled down by a third for the progress bar
			totalFileSize=totalFileSize-((totalFileSize/6)*2);
			}
		catch(Exception ioe)
			{
			}
		
		downloadContend();
		// Resetting the counters lets the next download start its progress from zero.
		normalFileSize=0;
		totalFileSize=0;
		// The server's closing "Complete" line is the proof that the whole file came
		String dispMsg=strReceive!=null && strReceive.startsWith("Complete") ? "File Down Load Completed" : "File Down Load Failed";
		JOptionPane.showMessageDialog(dialog,dispMsg);		
		fileloadPb.setValue(0);
		}
		
public void downloadContend()
	{
	try
		{
		// Cleared first so an early failure is reported as failed rather than reusing the
		// "Complete" left by the previous download.
		strReceive=null;
		FileOutputStream fileOutputStream;
		File file;
		String fileName=new File(selectedItem).getName();
		// Names with any directory part, or "." or "..", are refused before a file is opened, so
		// the name joins location as a single entry.
		if(!fileName.equals(selectedItem) || fileName.equals("..") || fileName.equals("."))
			throw new IOException("Invalid file name: "+selectedItem);
		path=location+selectedItem;
		path=path.trim();
		file=new File(path);
		fileOutputStream=new FileOutputStream(file);
		ps=new PrintStream(fileOutputStream);
		// readLine drops each line ending and println adds this machine's separator, so the saved
		// line endings follow the local platform.
		while((strReceive=reqReader.readLine())!=null)
			{
			if(strReceive.startsWith("Complete"))
				break;
			fileWrite(strReceive);		
			}		
		ps.close();
		fileOutputStream.close();
		}
	catch(Exception e)
		{
		}
	}
	
public void fileWrite(String temp)
		{
		try
			{
			// The line is written before the progress math, so it is saved even if that math
			// throws, as when totalFileSize is 0.
			ps.println(temp);
			// strReceive holds the same line as temp, since downloadContend passes it in.
			normalFileSize=normalFileSize+strReceive.length();
			// The long multiply keeps large counts from overflowing: 30,000,000 characters times
			// 100 exceeds int range. Example: 100 characters against a total of 400 gives 25.
			progressValue=(int)(normalFileSize*100L/totalFileSize);
			fileloadPb.setValue(progressValue);
			}
		catch(Exception e)
			{
			}
		}

 private void initComponents()
		{
        pbLbl = new JLabel("Progress Bar");
        selectFileLbl = new JLabel();
        selectFileCmp = new JComboBox();
		downLoadBtd = new JButton();
		exitBtd = new JButton();
		fileloadPb = new JProgressBar();
		mlbl=new JLabel("File Download Window");

    	getContentPane().setLayout(null);
		mlbl.setFont (new Font ("Impact", Font.BOLD, 24));
		mlbl.setForeground(new Color(0,254,0));
        mlbl.setBounds(80,5,250,30);
		getContentPane().add(mlbl);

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
     setTitle("NETWORK AUTOMATION IN LAN");
		 selectFileLbl.setFont(new java.awt.Font("Monospaced", java.awt.Font.BOLD, 16));
        selectFileLbl.setForeground(new java.awt.Color(0, 254, 0));
        selectFileLbl.setText("Select File");
        getContentPane().add(selectFileLbl);
        selectFileLbl.setBounds(20, 50, 140, 19);

        getContentPane().add(selectFileCmp);
        selectFileCmp.setBounds(150, 50, 220, 20);

        pbLbl.setFont(new java.awt.Font("Monospaced", java.awt.Font.BOLD, 16));
        pbLbl.setForeground(new java.awt.Color(0, 254, 0));
        getContentPane().add(pbLbl);
        pbLbl.setBounds(20, 140, 140, 19);

       getContentPane().add(fileloadPb);
        fileloadPb.setBounds(150, 140, 220, 18);

        downLoadBtd.setText("Down Load");
        downLoadBtd.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 13));
		downLoadBtd.setMnemonic('d');
        downLoadBtd.addActionListener(new java.awt.event.ActionListener()
			{
            public void actionPerformed(java.awt.event.ActionEvent evt)
				{
                downLoadBtdActionPerformed(evt);
				}
        	});
		getContentPane().add(downLoadBtd);
        downLoadBtd.setBounds(150, 180, 110, 23);

        exitBtd.setText("Exit");
        exitBtd.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 13));
		exitBtd.setMnemonic('x');
        exitBtd.addActionListener(new java.awt.event.ActionListener()
			{
            public void actionPerformed(java.awt.event.ActionEvent evt)
				{
                exitBtdActionPerformed(evt);
				}
        	});
      getContentPane().add(exitBtd);
        exitBtd.setBounds(270, 180, 100, 23);

        getContentPane().setBackground(new java.awt.Color(99, 18, 55));
        pack();
		}

private void exitBtdActionPerformed(ActionEvent evt)
		{
        setVisible(false);
		}

private void downLoadBtdActionPerformed(ActionEvent evt) //GEN-FIRST:event_downLoadBtdActionPerformed
		{
		setVisible(true);
		fileChooser=new JFileChooser();
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Only directories can be picked; the selection becomes the target folder.
		fileChooser.showSaveDialog(fileDialog);
		File fo=fileChooser.getSelectedFile();
		if(fo==null)
			return;
		location=fo.getAbsolutePath();
		location=location+File.separator;
		// The transfer runs on a worker thread, off the Swing event thread.
		new Thread(this).start();	
	   }//GEN-LAST:event_downLoadBtdActionPerformed


private void formWindowOpened(WindowEvent evt) //GEN-FIRST:event_formWindowOpened
		{
        setLocation(200,10);
		setSize(390,250);
		}//GEN-LAST:event_formWindowOpened

   private void exitForm(WindowEvent evt) //GEN-FIRST:event_exitForm
		{
        System.exit(0);
		}//GEN-LAST:event_exitForm

    public static void main(String args[])
		{
        new DownLoad().show();
		}
}
