/*
 * Helpers shared by the tests: a depth-first component search, clicks, reflective field reads,
 * capture of the next message dialog, polling waits with about a 20 second limit, and one-shot SQL
 * through the MyDsn ODBC source, with each call opening and closing its own connection.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Test helpers: find components, read and close message dialogs, wait, and reach the database. */
class Ui
{
    static <T extends Component> T find(Container root, Class<T> type, String text)
    {
        for(Component c : root.getComponents())
        {
            // With a text, the match is cast to AbstractButton and its trimmed label compared, so
            // text works only for button types; the first match in depth-first order wins, and
            // null means none.
            if(type.isInstance(c) && (text==null || text.equals(((AbstractButton)c).getText().trim())))
                return type.cast(c);
            if(c instanceof Container)
            {
                T found=find((Container)c, type, text);
                if(found!=null)
                    return found;
            }
        }
        return null;
    }

    static void click(Container root, String text)
    {
        // If no button has that label, find returns null and this throws NullPointerException.
        find(root, AbstractButton.class, text).doClick();
    }

    static Object field(Object owner, String name) throws Exception
    {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there, not in a superclass.
        java.lang.reflect.Field f=owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Runs the action on its own thread and returns the text of the message dialog it shows, closing it. */
    static String dialogText(Runnable action) throws Exception
    {
        Thread t=new Thread(action);
        t.start();
        for(int i=0;i<400;i++)
        {
            for(Window w : Window.getWindows())
            {
                JOptionPane pane=w instanceof JDialog && w.isShowing() ? find((JDialog)w, JOptionPane.class, null) : null;
                if(pane!=null)
                {
                    // Disposing the dialog lets showMessageDialog return, so the action thread can
                    // finish and is joined for up to 20 seconds.
                    SwingUtilities.invokeAndWait(w::dispose);
                    t.join(20000);
                    return String.valueOf(pane.getMessage());
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no message dialog");
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException
    {
        for(int i=0;i<400 && !condition.getAsBoolean();i++)
            Thread.sleep(50);
        // The condition is checked once more, so a true reached at the last moment counts.
        return condition.getAsBoolean();
    }

    /** Connects once the port is open, waiting up to 20 seconds for it. */
    static Socket connect(int port) throws Exception
    {
        for(int i=0;;i++)
        {
            try
            {
                Socket s=new Socket("localhost", port);
                s.setSoTimeout(20000);
                return s;
            }
            catch(java.net.ConnectException e)
            {
                // Refused connections are retried up to 400 times, 50 ms apart; other IOExceptions
                // pass straight out.
                if(i==400)
                    throw e;
                Thread.sleep(50);
            }
        }
    }

    static Connection db() throws Exception
    {
        Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
        return DriverManager.getConnection("jdbc:odbc:MyDsn");
    }

    static PreparedStatement prepare(Connection con, String sql, Object... args) throws Exception
    {
        PreparedStatement ps=con.prepareStatement(sql);
        for(int i=0;i<args.length;i++)
            ps.setObject(i+1, args[i]);
        return ps;
    }

    static int sql(String sql, Object... args) throws Exception
    {
        try(Connection con=db())
        {
            return prepare(con, sql, args).executeUpdate();
        }
    }

    static int connections() throws Exception
    {
        // pg_stat_activity is PostgreSQL's session view, and the count includes the session this
        // query opens.
        return Integer.parseInt(first("select count(*) from pg_stat_activity where datname=current_database()"));
    }

    static String first(String sql, Object... args) throws Exception
    {
        try(Connection con=db())
        {
            ResultSet rs=prepare(con, sql, args).executeQuery();
            // Returns the first column of the first row as text, so a count or id comes back as a
            // string, or null when no row matches.
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
