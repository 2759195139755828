/*
 * Shows a small modal launcher dialog whose three icon buttons all report to this one listener:
 * one runs an external command, one opens a modal login dialog on the same owner frame, and one
 * ends the program. The constructor builds and shows the dialog itself.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

class Enter extends JDialog implements ActionListener {
	Container cs;

	public JButton monitor, virus, exit;
	Icon monitorIcon = null, virusIcon = null, exitIcon = null;
	public JFrame ff;
	public int x = 0;
	login ll = null;

	public Enter(JFrame owner, String title, boolean modal) {
		super(owner, title, modal);

		cs = getContentPane();
		// With no layout manager, the buttons appear only because each gets explicit bounds; the
		// three 65-pixel buttons sit side by side at x 10, 75 and 140.
		cs.setLayout(null);
		ff = owner;

		monitorIcon = new ImageIcon("copy.gif");
		virusIcon = new ImageIcon("open.gif");
		exitIcon = new ImageIcon("paste.gif");
		monitor = new JButton("Montior", monitorIcon);
		monitor.setVerticalTextPosition(SwingConstants.BOTTOM);
		monitor.setHorizontalTextPosition(SwingConstants.CENTER);
		virus = new JButton("Virus", virusIcon);
		virus.setVerticalTextPosition(SwingConstants.BOTTOM);
		virus.setHorizontalTextPosition(SwingConstants.CENTER);
		exit = new JButton("Exit", exitIcon);
		exit.setVerticalTextPosition(SwingConstants.BOTTOM);
		exit.setHorizontalTextPosition(SwingConstants.CENTER);

		monitor.setBounds(10, 100, 65, 50);
		virus.setBounds(75, 100, 65, 50);
		exit.setBounds(140, 100, 65, 50);

		cs.add(monitor);
		cs.add(virus);
		cs.add(exit);

		monitor.addActionListener(this);
		virus.addActionListener(this);
		exit.addActionListener(this);

		cs.setBackground(new Color(135, 145, 135));

		setSize(225, 190);
		Dimension sz = Toolkit.getDefaultToolkit().getScreenSize();
		// Offsets from the screen centre; on a 1920x1080 screen the top-left corner lands at 760,
		// 460.
		setLocation((int) sz.getWidth() / 2 - 200,
				(int) sz.getHeight() / 2 - 80);
		// For a modal dialog this blocks until it closes, so all setup must come first.
		show();
	}

	public void actionPerformed(ActionEvent ae) {

		if (ae.getSource() == monitor) {
			try {
				Runtime r = Runtime.getRuntime();
				r.exec("ESPfSdkDemo");
			}

			catch (IOException ex) {
			}

		}
		if (ae.getSource() == virus) {
			// ll holds only the newest login dialog.
			ll = new login(ff, "VIRUS", true);
		}

		if (ae.getSource() == exit) {
			System.exit(0);
		}
	}

	public static void main(String args[]) {
		new Enter(new JFrame(), "NETWORK AUTOMATION IN LAN", true);
	}

}
