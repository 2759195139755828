/*
 * Shows a Swing sign-up window with user-name and password fields. Pressing SUBMIT reads both
 * fields and trims them, then scans every row of the userlogin table through the Mylogin ODBC
 * source. The pair is inserted only when no stored name, also trimmed, equals the entered one. The
 * check field carries the duplicate result from dataBaseCheck back to actionPerformed, which
 * resets it after each submit.
 */
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class signup extends JFrame implements ActionListener {

    JLabel usernameLbl, passwordLbl;
    JTextField usernameTxt;
    JPasswordField passwordPf;
    JButton submitBtd, exitBtd;
    JDialog dialog;
    String userName, passWord;
    /**
     * dataBaseCheck sets this to 1 when it finds a duplicate name. It must be back at 0 before the
     * next submit, or the insert is skipped.
     */
    int check = 0;

    public signup() {
        initComponents();
        setVisible(true);
        setLocation(250, 150);
        setSize(320, 150);
    }

    // Initializations
    public void initComponents() {
        setTitle("Sign Up Window");
        Container c1 = getContentPane();
        // With a null layout, each component is placed only by its own setBounds call below.
        c1.setLayout(null);
        usernameLbl = new JLabel("User Name");
        passwordLbl = new JLabel(" Password");
        usernameTxt = new JTextField(15);
        passwordPf = new JPasswordField(15);
        submitBtd = new JButton("SUBMIT");
        exitBtd = new JButton("EXIT");
        submitBtd.setMnemonic('s');
        exitBtd.setMnemonic('x');
        usernameLbl.setBounds(20, 15, 100, 20);
        passwordLbl.setBounds(20, 40, 100, 20);
        usernameTxt.setBounds(100, 15, 200, 20);
        passwordPf.setBounds(100, 40, 200, 20);
        submitBtd.setBounds(100, 80, 80, 20);
        exitBtd.setBounds(200, 80, 80, 20);
        c1.add(usernameTxt);
        c1.add(passwordPf);
        c1.add(usernameLbl);
        c1.add(passwordLbl);
        c1.add(submitBtd);
        c1.add(exitBtd);
        submitBtd.addActionListener(this);
        exitBtd.addActionListener(this);
        pack();
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == submitBtd) {
            dataBaseCheck();
            // Cleared so that a later submit with a new name is not blocked by an earlier
            // duplicate.
            check = 0;
        }
        if (e.getSource() == exitBtd) {
            setVisible(false);
        }

    }

    public void dataBaseCheck() {
        try {
            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
            Connection co = DriverManager.getConnection("Jdbc:Odbc:Mylogin");
            // The insert is prepared before the scan but runs only when the scan leaves check at
            // 0.
            PreparedStatement ps = co.prepareStatement("insert into userlogin values(?,?)");
            userName = usernameTxt.getText();
            passWord = passwordPf.getText();
            userName = userName.trim();
            passWord = passWord.trim();
            Statement st = co.createStatement();
            ResultSet rs = st.executeQuery("Select * from userlogin");
            while (rs.next()) {
                String uName = rs.getString(1);
                String pWord = rs.getString(2);
                uName = uName.trim();
                pWord = pWord.trim();
                // The match is case-sensitive on trimmed values, so " bob" clashes with "bob" but
                // "Bob" does not.
                if (uName.equals(userName)) {
                    JOptionPane.showMessageDialog(dialog, "User Name already exists");
                    usernameTxt.setText("");
                    passwordPf.setText("");
                    check = 1;
                    break;
                }
            }
            // On a duplicate, both fields were already cleared and the loop stopped at the first
            // matching row.
            if (check == 0) {
                ps.setString(1, userName);
                ps.setString(2, passWord);
                ps.executeUpdate();
                JOptionPane.showMessageDialog(dialog, "Registered");
                usernameTxt.setText("");
                passwordPf.setText("");
            }
            co.close();

        } catch (Exception e) {
            // Any failure, from driver loading through the insert, is only printed to standard
            // output, and the form keeps its text.
            System.out.println(e);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws Exception {
        new signup().show();
    }
}
