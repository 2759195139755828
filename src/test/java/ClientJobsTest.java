/*
 * JUnit tests that drive client windows and stand-alone programs without ServerGui. Each test
 * builds the window or starts the program, presses its buttons through Ui, and checks the message
 * dialog, window text, socket reply or database rows. Programs run in separate JVMs with the same
 * classpath and are destroyed in finally blocks, where added rows are deleted too. After each test
 * every window is disposed.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The jobs that run without ServerGui's services: sign-up, messages, chat, virus check and InsertMail. */
@Timeout(90)
class ClientJobsTest
{
    @AfterEach
    void closeWindows()
    {
        // Disposing every window keeps a leftover dialog or frame from being picked up by the next
        // test's Ui.dialogText or Ui.find.
        for(Window w : Window.getWindows())
            w.dispose();
    }

    @Test
    void signUpRegistersANewUserOnce() throws Exception
    {
        try
        {
            signup form=new signup();
            form.usernameTxt.setText("su-user");
            form.passwordPf.setText("su-pass");
            assertEquals("Registered", Ui.dialogText(form.submitBtd::doClick));
            form.usernameTxt.setText("su-user");
            form.passwordPf.setText("su-pass");
            // A second sign-up with the same name is refused whether or not the password matches,
            // and the stored password stays the first one.
            assertEquals("User Name already exists", Ui.dialogText(form.submitBtd::doClick));
            form.usernameTxt.setText("su-user");
            form.passwordPf.setText("other-pass");
            assertEquals("User Name already exists", Ui.dialogText(form.submitBtd::doClick));
            assertEquals("su-pass", Ui.first("select password from userlogin where name=?", "su-user"));
            // A delete count of 1 shows the name was stored exactly once; the finally block
            // repeats the delete in case an assertion failed earlier.
            assertEquals(1, Ui.sql("delete from userlogin where name=?", "su-user"));
        }
        finally
        {
            Ui.sql("delete from userlogin where name=?", "su-user");
        }
    }

    @Test
    void changePassAndCreateUserFormsShowEveryFieldAndMaskPasswords()
    {
        for(JFrame form : new JFrame[] {new ChangePass(), new CreateUser()})
            for(Component c : form.getContentPane().getComponents())
                assertTrue(c.getWidth()>0 && c.getHeight()>0, c.toString());
        assertEquals(3, Arrays.stream(new ChangePass().getContentPane().getComponents()).filter(c -> c instanceof JPasswordField).count());
    }

    @Test
    void messageReachesTheReceiverWithTheSendersName() throws Exception
    {
        MulticastReceiver receiver=new MulticastReceiver();
        receiver.threadStart();
        try
        {
            // ms is assigned before joinGroup runs, so the short sleep after it gives the join
            // time to finish before the message is sent.
            assertTrue(Ui.waitFor(() -> receiver.ms!=null));
            Thread.sleep(300);
            UserLogin.clientUserName="msg-user";
            MessageGui gui=new MessageGui();
            ((JTextField)Ui.field(gui, "messageTxt")).setText(" hello all ");
            // The receiver shows the trimmed, name-prefixed text in a message dialog, which
            // Ui.dialogText reads and closes.
            assertEquals("msg-user-->hello all", Ui.dialogText(() -> Ui.click(gui, "Send")));
        }
        finally
        {
            receiver.threadStop();
        }
    }

    @Test
    void chatLineReachesTheOtherEnd() throws Exception
    {
        UserLogin.clientUserName="chat-user";
        // with nobody at the other end, the window says so instead of failing on Send
        ClientChat lone=new ClientChat();
        lone.clientStart("localhost");
        Ui.click(lone, "Send");
        assertTrue(((JTextArea)Ui.field(lone, "appendTxtArea")).getText().contains("Host Not Connected"));
        MultiChatServer chatServer=new MultiChatServer();
        chatServer.multiChatServerStart();
        ClientChat client=null;
        ServerChat[] other=new ServerChat[1];
        try
        {
            // Connecting to 7115 makes MultiChatServer open a ServerChat, and the wait below looks
            // for that window once its ss field is set.
            try(Socket probe=Ui.connect(7115))
            {
                assertEquals("Connected", new BufferedReader(new InputStreamReader(probe.getInputStream())).readLine());
            }
            assertTrue(Ui.waitFor(() -> {
                for(Window w : Window.getWindows())
                    if(w instanceof ServerChat && ((ServerChat)w).ss!=null)
                        other[0]=(ServerChat)w;
                return other[0]!=null;
            }));
            client=new ClientChat();
            client.clientStart("localhost");
            ((JTextField)Ui.field(client, "messageTxt")).setText("hi there");
            Ui.click(client, "Send");
            JTextArea area=(JTextArea)Ui.field(other[0], "appendTxtArea");
            assertTrue(Ui.waitFor(() -> area.getText().contains("chat-user-->hi there")));
        }
        finally
        {
            // Closing the listening sockets frees the chat ports for later tests.
            chatServer.multiChatServerStop();
            if(other[0]!=null)
                other[0].ss.close();
            if(client!=null && client.s!=null)
                client.s.close();
        }
    }

    @Test
    void virusCheckFindsOnlyListedNames() throws Exception
    {
        Ui.sql("insert into virus values(?)", "vc-worm");
        try
        {
            // The session count is taken first and checked again after a second, so each virus
            // call must release its database connection.
            int before=Ui.connections();
            assertEquals(1, new calroro.fire().virus("vc-worm"));
            assertEquals(2, new calroro.fire().virus("vc-clean"));
            Thread.sleep(1000);
            assertTrue(Ui.connections()<=before);
        }
        finally
        {
            Ui.sql("delete from virus where virus=?", "vc-worm");
        }
    }

    static Process program(String name) throws Exception
    {
        String java=System.getProperty("java.home")+File.separator+"bin"+File.separator+"java";
        // The class's main runs in a separate JVM found under java.home, with this JVM's
        // classpath.
        return new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), name).start();
    }

    @Test
    void clienttShowsTheOptionServersAnswer() throws Exception
    {
        Process server=program("OptionServer");
        try
        {
            // Waits until OptionServer accepts on 4000 before starting the client.
            Ui.connect(4000).close();
            Process client=program("clientt");
            client.getOutputStream().write("2\n".getBytes());
            client.getOutputStream().flush();
            // readAllBytes returns only when clientt exits, so the whole output is checked after
            // choice 2 was sent.
            assertTrue(new String(client.getInputStream().readAllBytes()).contains("7 is Prime"));
        }
        finally
        {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    void thserverClosesEachConnection() throws Exception
    {
        Process server=program("thserver");
        try(Socket s=Ui.connect(2000))
        {
            // read returning -1 shows that thserver closed the connection without sending
            // anything.
            assertEquals(-1, s.getInputStream().read());
        }
        finally
        {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    void insertMailStoresTheMailUnderTheNextId() throws Exception
    {
        String before=Ui.first("select max(mailid) from mailserver");
        // The new mail should take max(mailid)+1, or 1 on an empty table: with a largest id of 41
        // it gets 42.
        int next=before==null ? 1 : Integer.parseInt(before)+1;
        Process program=program("InsertMail");
        try(Socket s=Ui.connect(2166); Socket later=Ui.connect(2166))
        {
            // two clients at once: each gets its own answer
            PrintWriter laterOut=new PrintWriter(later.getOutputStream(), true);
            laterOut.println("im-to\nim-from\nLater\nSecond");
            PrintWriter out=new PrintWriter(s.getOutputStream(), true);
            out.println("im-to");
            out.println("im-from");
            out.println("Report");
            out.println("Due friday");
            // Both clients read Complete, even though the second connection sent all four lines
            // before the first one sent any.
            assertEquals("Complete", new BufferedReader(new InputStreamReader(s.getInputStream())).readLine());
            assertEquals("Complete", new BufferedReader(new InputStreamReader(later.getInputStream())).readLine());
            assertEquals(""+next, Ui.first("select mailid from mailserver where FromAddr=? and ToAddr=? and Subject=? and Message=?",
                    "im-from", "im-to", "Report", "Due friday"));
        }
        finally
        {
            program.destroy();
            program.waitFor();
            // Removes the test mail even when an assertion failed.
            Ui.sql("delete from mailserver where FromAddr=?", "im-from");
        }
    }
}
