/*
 * Builds a password-change form with captioned text fields for the old password, the new one and
 * its repeat, plus a Save button. All of them go into a null-layout content pane that pack sizes,
 * and closing the window ends the whole program.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class ChangePass extends JFrame{
	private JLabel  retypePassLbl, typeNewPassLbl, typeOldPassLbl;
	private JTextField retypeNewPassText,typeNewPassText, typeOldpassText;
	private JButton saveChangepass;
    public ChangePass() {
        initComponents();
    }
    
    private void initComponents() {
        typeOldPassLbl = new JLabel();
		typeNewPassLbl = new JLabel();
		retypePassLbl = new JLabel();
        typeOldpassText = new JTextField();
        typeNewPassText = new JTextField();
        retypeNewPassText = new JTextField();
        saveChangepass = new JButton();
        getContentPane().setLayout(null);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				exitForm(evt);
			}
		});
        
		typeOldPassLbl.setText("Type Old Password");
		getContentPane().add(typeOldPassLbl);
        
		typeNewPassLbl.setText("Type New Passoword");
		getContentPane().add(typeNewPassLbl);
  		
		retypePassLbl.setText("RrType New Password");
		getContentPane().add(retypePassLbl);
        
		// Each field starts out holding one space, so text read from a field the user never
		// touched is " " rather than an empty string.
		typeOldpassText.setText(" ");
		getContentPane().add(typeOldpassText);

		typeNewPassText.setText(" ");
		getContentPane().add(typeNewPassText);

        retypeNewPassText.setText(" ");
		getContentPane().add(retypeNewPassText);
        
		saveChangepass.setText("Save");
		getContentPane().add(saveChangepass);

		pack();
    }

	/**
	 * System.exit stops the JVM, so every other window of the process closes too.
	 */
	private void exitForm(WindowEvent evt) {
		System.exit(0);
	}

    public static void main(String args[]) {
            // show() is the deprecated equivalent of setVisible(true).
            new ChangePass().show();
	    }
}
