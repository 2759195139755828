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

	public JButton logi, use, exit;
	Icon metalIcon3 = null, metalIcon4 = null, metalIcon5 = null;
	public JFrame ff;
	public int x = 0;
	login ll = null;

	public Enter(JFrame owner, String title, boolean modal) {
		super(owner, title, modal);

		cs = getContentPane();
		cs.setLayout(null);
		ff = owner;

		metalIcon3 = new ImageIcon("copy.gif");
		metalIcon4 = new ImageIcon("open.gif");
		metalIcon5 = new ImageIcon("paste.gif");
		logi = new JButton("Montior", metalIcon3);
		logi.setVerticalTextPosition(SwingConstants.BOTTOM);
		logi.setHorizontalTextPosition(SwingConstants.CENTER);
		use = new JButton("Virus", metalIcon4);
		use.setVerticalTextPosition(SwingConstants.BOTTOM);
		use.setHorizontalTextPosition(SwingConstants.CENTER);
		exit = new JButton("Exit", metalIcon5);
		exit.setVerticalTextPosition(SwingConstants.BOTTOM);
		exit.setHorizontalTextPosition(SwingConstants.CENTER);

		logi.setBounds(10, 100, 65, 50);
		use.setBounds(75, 100, 65, 50);
		exit.setBounds(140, 100, 65, 50);

		cs.add(logi);
		cs.add(use);
		cs.add(exit);

		logi.addActionListener(this);
		use.addActionListener(this);
		exit.addActionListener(this);

		cs.setBackground(new Color(135, 145, 135));

		setSize(225, 190);
		Dimension sz = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((int) sz.getWidth() / 2 - 200,
				(int) sz.getHeight() / 2 - 80);
		show();
	}

	public void actionPerformed(ActionEvent ae) {

		if (ae.getSource() == logi) {
			try {
				Runtime r = Runtime.getRuntime();
				r.exec("ESPfSdkDemo");
			}

			catch (IOException ex) {
			}

		}
		if (ae.getSource() == use) {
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
