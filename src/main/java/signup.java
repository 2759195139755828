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

    JLabel l1, l2;
    JTextField t1;
    JPasswordField t2;
    JButton b1, b2;
    JDialog d;
    String s1, s2;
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
        c1.setLayout(null);
        l1 = new JLabel("User Name");
        l2 = new JLabel(" Password");
        t1 = new JTextField(15);
        t2 = new JPasswordField(15);
        b1 = new JButton("SUBMIT");
        b2 = new JButton("EXIT");
        b1.setMnemonic('s');
        b2.setMnemonic('x');
        l1.setBounds(20, 15, 100, 20);
        l2.setBounds(20, 40, 100, 20);
        t1.setBounds(100, 15, 200, 20);
        t2.setBounds(100, 40, 200, 20);
        b1.setBounds(100, 80, 80, 20);
        b2.setBounds(200, 80, 80, 20);
        c1.add(t1);
        c1.add(t2);
        c1.add(l1);
        c1.add(l2);
        c1.add(b1);
        c1.add(b2);
        b1.addActionListener(this);
        b2.addActionListener(this);
        pack();
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == b1) {
            dataBaseCheck();
            check = 0;
        }
        if (e.getSource() == b2) {
            setVisible(false);
        }

    }

    public void dataBaseCheck() {
        try {
            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
            Connection co = DriverManager.getConnection("Jdbc:Odbc:Mylogin");
            PreparedStatement ps = co.prepareStatement("insert into userlogin values(?,?)");
            s1 = t1.getText();
            s2 = t2.getText();
            s1 = s1.trim();
            s2 = s2.trim();
            Statement st = co.createStatement();
            ResultSet rs = st.executeQuery("Select * from userlogin");
            while (rs.next()) {
                String uName = rs.getString(1);
                String pWord = rs.getString(2);
                uName = uName.trim();
                pWord = pWord.trim();
                if (uName.equals(s1)) {
                    JOptionPane.showMessageDialog(d, "User Name already exists");
                    t1.setText("");
                    t2.setText("");
                    check = 1;
                    break;
                }
            }
            if (check == 0) {
                ps.setString(1, s1);
                ps.setString(2, s2);
                ps.executeUpdate();
                JOptionPane.showMessageDialog(d, "Registered");
                t1.setText("");
                t2.setText("");
            }
            co.close();

        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws Exception {
        signup sn1 = new signup();
        sn1.show();
    }
}
