/*
 * Shows a small window asking for a user name, with a text field and a Save button placed at fixed
 * bounds; closing the window ends the process.
 */
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class CreateUser extends JFrame
    {
    private JButton createUserSaveBtd;
	private JLabel createUserLbl;
	private JTextField createUserText;
    
public CreateUser()
		{
		initComponents();
		}
			
private void initComponents()
		{
        createUserLbl = new JLabel();
		createUserText = new JTextField();
		createUserSaveBtd = new JButton();

		// With no layout manager each component appears only at the bounds given below.
		getContentPane().setLayout(null);
   	    addWindowListener(new java.awt.event.WindowAdapter()
			{
            public void windowClosing(WindowEvent evt)
				{
                exitForm(evt);
				}
        	});
		createUserLbl.setText("Enter user name");
		getContentPane().add(createUserLbl);
		createUserLbl.setBounds(20, 20, 120, 20);

		createUserText.setText(" ");
		getContentPane().add(createUserText);
		createUserText.setBounds(145, 20, 150, 20);

		createUserSaveBtd.setText("Save");

		getContentPane().add(createUserSaveBtd);
		createUserSaveBtd.setBounds(145, 60, 80, 23);
		// pack is followed by a fixed size because the null layout gives pack nothing to measure.
		pack();
		setSize(330, 140);
		}

private void exitForm(WindowEvent evt) //GEN-FIRST:event_exitForm
		{
        System.exit(0); 
		}//GEN-LAST:event_exitForm

    public static void main(String args[])
		{
        new CreateUser().show();
		}
	}
