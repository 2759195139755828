/*
 * Dialog that takes a name and, on Check, passes it to calroro.fire().virus, reporting 1 as "Virus
 * Found", 2 as "No Virus Found" and any other value as a failed check.
 */
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

class login extends JDialog implements ActionListener {
	Container cs;

	public JTextField nameTxt;
	public JButton checkBtd;

	public login(JFrame owner, String title, boolean modal) {
		super(owner, title, modal);

		cs = getContentPane();
		cs.setLayout(null);

		JLabel nameLbl = new JLabel("Name");
		nameTxt = new JTextField();
		checkBtd = new JButton("Check");

		nameLbl.setBounds(10, 20, 50, 20);
		nameTxt.setBounds(60, 20, 140, 20);
		checkBtd.setBounds(60, 60, 80, 25);

		cs.add(nameLbl);
		cs.add(nameTxt);
		cs.add(checkBtd);

		checkBtd.addActionListener(this);

		setSize(225, 140);
		setLocationRelativeTo(owner);
		// For a modal dialog show blocks, so the constructor returns only after the dialog closes.
		show();
	}

	public void actionPerformed(ActionEvent ae) {

		if (ae.getSource() == checkBtd) {
			// Surrounding spaces are trimmed, so " worm " is checked as "worm".
			int flag = new calroro.fire().virus(nameTxt.getText().trim());
			if (flag == 1)
				JOptionPane.showMessageDialog(this, "Virus Found");
			else if (flag == 2)
				JOptionPane.showMessageDialog(this, "No Virus Found");
			else
				JOptionPane.showMessageDialog(this, "Virus Check Failed");
		}
	}

}
