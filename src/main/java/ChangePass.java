/*
 * Builds a password-change form with captioned password fields for the old password, the new one and
 * its repeat, plus a Save button. All of them go into a null-layout content pane at fixed bounds,
 * and closing the window ends the whole program.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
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
        typeOldpassText = new JPasswordField();
        typeNewPassText = new JPasswordField();
        retypeNewPassText = new JPasswordField();
        saveChangepass = new JButton();
        getContentPane().setLayout(null);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				exitForm(evt);
			}
		});
        
		typeOldPassLbl.setText("Type Old Password");
		getContentPane().add(typeOldPassLbl);
		typeOldPassLbl.setBounds(20, 20, 160, 20);
        
		typeNewPassLbl.setText("Type New Passoword");
		getContentPane().add(typeNewPassLbl);
		typeNewPassLbl.setBounds(20, 50, 160, 20);
  		
		retypePassLbl.setText("RrType New Password");
		getContentPane().add(retypePassLbl);
		retypePassLbl.setBounds(20, 80, 160, 20);
        
		// Each field starts out holding one space, so text read from a field the user never
		// touched is " " rather than an empty string.
		typeOldpassText.setText(" ");
		getContentPane().add(typeOldpassText);
		typeOldpassText.setBounds(190, 20, 150, 20);

		typeNewPassText.setText(" ");
		getContentPane().add(typeNewPassText);
		typeNewPassText.setBounds(190, 50, 150, 20);

        retypeNewPassText.setText(" ");
		getContentPane().add(retypeNewPassText);
		retypeNewPassText.setBounds(190, 80, 150, 20);
        
		saveChangepass.setText("Save");
		getContentPane().add(saveChangepass);
		saveChangepass.setBounds(190, 120, 80, 23);

		pack();
		setSize(380, 200);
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
