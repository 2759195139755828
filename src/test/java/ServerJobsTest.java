/*
 * JUnit tests for the services ServerGui runs. One ServerGui is created and started before all
 * tests and stopped after them. Each test reaches a service through a raw socket or through the
 * client window that uses it, then checks replies, dialog texts and database rows. Users and mails
 * a test inserts are removed in finally blocks, so tests do not see each other's rows, and Ui
 * supplies the clicking, dialog reading, waiting and SQL.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** The jobs served by ServerGui, started with its Start button as a user does. */
@Timeout(90)
class ServerJobsTest
{
    static ServerGui server;

    @BeforeAll
    static void start() throws Exception
    {
        server=new ServerGui();
        // Start is pressed as a user would press it; connecting to 4565 and 4430 then waits until
        // the sign-in and file list services accept.
        server.show();
        Ui.click(server, "Start");
        Ui.connect(4565).close();
        Ui.connect(4430).close();
        // Client windows opened by the tests reach the server by this static name.
        UserLogin.serverName="localhost";
    }

    @AfterAll
    static void stop()
    {
        // Stop frees the service ports once all tests have run.
        Ui.click(server, "Stop");
        for(Window w : Window.getWindows())
            w.dispose();
    }

    static void addUser(String name, String password) throws Exception
    {
        Ui.sql("insert into userlogin values(?,?)", name, password);
    }

    static void removeUser(String name) throws Exception
    {
        Ui.sql("delete from userlogin where name=?", name);
    }

    static String logIn(String user, String password) throws Exception
    {
        try(Socket s=Ui.connect(4565))
        {
            // Sign-in uses DataOutputStream strings: the name, then the password, each sent with
            // writeUTF, and a single readUTF answer such as VALID or INVALID.
            DataOutputStream out=new DataOutputStream(s.getOutputStream());
            out.writeUTF(user);
            out.writeUTF(password);
            return new DataInputStream(s.getInputStream()).readUTF();
        }
    }

    /** Sends the lines to the port and returns every line of the reply, up to the server's close. */
    static List<String> exchange(int port, String... lines) throws Exception
    {
        try(Socket s=Ui.connect(port))
        {
            // Output is never shut down, so the reply ends only when the service itself closes the
            // socket; a service that waits for more input hits the 20 second read timeout.
            PrintWriter out=new PrintWriter(s.getOutputStream(), true);
            for(String line : lines)
                out.println(line);
            List<String> reply=new ArrayList<>();
            BufferedReader in=new BufferedReader(new InputStreamReader(s.getInputStream()));
            for(String line; (line=in.readLine())!=null; )
                reply.add(line);
            return reply;
        }
    }

    /** Signs in through UserLogin's own loginStart and returns the message it shows. */
    static String userLoginAnswer(String user, String password) throws Exception
    {
        UserLogin login=new UserLogin();
        // loginStart reads the user and server from UserLogin's static fields and the password
        // from the instance, so all three are set before it runs.
        UserLogin.clientUserName=user;
        UserLogin.serverName="localhost";
        login.passWord=password;
        String answer=Ui.dialogText(login::loginStart);
        login.dispose();
        return answer;
    }

    @Test
    void signInAnswersValidOnlyForTheRightPassword() throws Exception
    {
        addUser("si-user", "si-pass");
        try
        {
            assertEquals("VALID", logIn("si-user", "si-pass"));
            // A wrong password gets the refusal message from UserLogin, not from the raw protocol.
            assertEquals("UserName and Password is Wrong", userLoginAnswer("si-user", "wrong"));
        }
        finally
        {
            removeUser("si-user");
        }
    }

    /**
     * The check below counts a refused connection as closed and any accepted one as still open.
     */
    @Test
    void stopClosesTheServicesAndStartOpensThemAgain() throws Exception
    {
        Ui.click(server, "Stop");
        // the port closes once the accepting thread has left accept, a moment after Stop
        assertTrue(Ui.waitFor(() -> {
            try(Socket s=new Socket("localhost", 4430))
            {
                return false;
            }
            catch(java.io.IOException e)
            {
                return e instanceof ConnectException;
            }
        }));
        // With the services stopped, sign-in cannot connect and reports that instead.
        assertEquals("Host Not Connected & ServerName is Wrong", userLoginAnswer("nobody", "x"));
        Ui.click(server, "Start");
        // Restarting and waiting for both ports again leaves the services up for tests that run
        // after this one.
        Ui.connect(4565).close();
        Ui.connect(4430).close();
    }

    @Test
    void userListReachesTheClientWindowOnce() throws Exception
    {
        Client1 client=new Client1();
        try
        {
            ServerGui.addUserIntoList("localhost", "ul-user");
            // The same user is added twice to check that the client list keeps one entry.
            ServerGui.addUserIntoList("localhost", "ul-user");
            assertTrue(Ui.waitFor(() -> Arrays.asList(Client1.cUserList.getItems()).contains("localhost ul-user")));
            // This wait gives a late duplicate time to arrive before the count is taken.
            Thread.sleep(1000);
            assertEquals(1, Arrays.stream(Client1.cUserList.getItems()).filter("localhost ul-user"::equals).count());
        }
        finally
        {
            // Client1 starts its own chat server and multicast receiver; stopping them frees port
            // 7115 and the group socket.
            client.mcs.multiChatServerStop();
            client.mcr.threadStop();
            client.dispose();
        }
    }

    @Test
    void fileDownloadListsTheSharedFilesAndSavesTheChosenOne(@TempDir Path folder) throws Exception
    {
        // An empty line and leading spaces check that lines come back unchanged.
        List<String> lines=Arrays.asList("first line", "", "  third line");
        Path shared=Path.of(FileServer.locateFile, "dl-test.txt");
        Files.write(shared, lines);
        for(int i=0;i<50;i++)
            Files.write(Path.of(FileServer.locateFile, "dl-many-"+i), lines);
        Path gone=Files.write(Path.of(FileServer.locateFile, "dl-gone.txt"), lines);
        try
        {
            List<String> listed=exchange(4430);
            assertTrue(listed.contains("dl-test.txt"));
            // The list ends with the Complete marker, so the name count is one less than the line
            // count.
            assertEquals("Complete", listed.get(listed.size()-1));
            // the older file window lists more than fifty names too
            JComboBox<?> older=Ui.find(new FileClient(), JComboBox.class, null);
            // FileClient fills its combo box on its own, so the count is awaited rather than read
            // at once.
            assertTrue(Ui.waitFor(() -> older.getItemCount()==listed.size()-1));

            DownLoad download=new DownLoad();
            Ui.find(download, JComboBox.class, null).setSelectedItem("dl-test.txt");
            download.location=folder+File.separator;
            // run is called on a helper thread so that its outcome dialog can be read.
            assertEquals("File Down Load Completed", Ui.dialogText(download::run));
            assertEquals(lines, Files.readAllLines(folder.resolve("dl-test.txt")));
            // a file that left the shared folder after the list came is not reported as downloaded
            Files.delete(gone);
            Ui.find(download, JComboBox.class, null).setSelectedItem("dl-gone.txt");
            assertEquals("File Down Load Failed", Ui.dialogText(download::run));
            download.dispose();
        }
        finally
        {
            Files.delete(shared);
            for(int i=0;i<50;i++)
                Files.delete(Path.of(FileServer.locateFile, "dl-many-"+i));
            Files.deleteIfExists(gone);
        }
    }

    @Test
    void mailIsComposedListedReadAndDeleted() throws Exception
    {
        addUser("mail-to", "a");
        addUser("mail-from", "b");
        try
        {
            UserLogin.clientUserName="mail-from";
            Compose compose=new Compose();
            JComboBox<?> to=Ui.find(compose, JComboBox.class, null);
            List<Object> names=new ArrayList<>();
            for(int i=0;i<to.getItemCount();i++)
                names.add(to.getItemAt(i));
            // The To list offers other users but not the signed-in sender.
            assertTrue(names.contains("mail-to"));
            assertFalse(names.contains("mail-from"));
            to.setSelectedItem("mail-to");
            ((JTextField)Ui.field(compose, "subjectTxt")).setText("Lunch");
            ((JTextArea)Ui.field(compose, "messageTxtArea")).setText("At noon\nsharp");
            assertEquals("Process Completed", Ui.dialogText(() -> Ui.click(compose, "Submit")));
            compose.dispose();

            UserLogin.clientUserName="mail-to";
            MDownLoad mails=new MDownLoad();
            JComboBox<?> list=Ui.find(mails, JComboBox.class, null);
            assertEquals(1, list.getItemCount());
            // The item has MailListServer's "from : subject" form.
            assertEquals("mail-from : Lunch", list.getItemAt(0));
            list.setSelectedIndex(0);
            // The two message lines come back joined by a space.
            assertEquals("Subject : Lunch\nMessage : At noon sharp", Ui.dialogText(() -> Ui.click(mails, "Read")));
            assertEquals("Mail Deleted", Ui.dialogText(() -> Ui.click(mails, "Delete")));
            assertEquals(0, list.getItemCount());
            // Delete empties the list and removes the row.
            assertNull(Ui.first("select mailid from Mail where FromAddr=?", "mail-from"));
            mails.dispose();
        }
        finally
        {
            Ui.sql("delete from Mail where FromAddr=?", "mail-from");
            removeUser("mail-to");
            removeUser("mail-from");
        }
    }

    @Test
    void mailServicesAnswerEachRequestAndReleaseTheDatabase() throws Exception
    {
        int before=Ui.connections();
        try
        {
            for(int i=0;i<3;i++)
            {
                // Each service is called three times, so a connection left open per request would
                // raise the session count checked after the loop.
                assertEquals("INVALID", logIn("nobody", "x"));
                assertTrue(exchange(2188).contains("Complete"));
                // 2177 answers the request "0" with no lines, and 2166 stores a four-line mail and
                // answers Process Completed.
                assertEquals(Arrays.asList(), exchange(2177, "0"));
                assertEquals(Arrays.asList("Process Completed"), exchange(2166, "leak-to", "leak-from", "s", "m"));
            }
            Thread.sleep(1000);
            assertTrue(Ui.connections()<=before);
            // a mail that the database refuses closes the connection instead of leaving the client waiting
            assertEquals(Arrays.asList(), exchange(2166, "leak-to", "leak-from", "s".repeat(300), "m"));
        }
        finally
        {
            Ui.sql("delete from Mail where FromAddr=?", "leak-from");
        }
    }

    @Test
    void composeRefusesAMailItCannotSendAndSaysSo() throws Exception
    {
        UserLogin.clientUserName="empty-sender";
        Compose compose=new Compose();
        JComboBox<Object> to=Ui.find(compose, JComboBox.class, null);
        // Emptying the To list makes Submit refuse before anything is sent.
        to.removeAllItems();
        ((JTextField)Ui.field(compose, "subjectTxt")).setText("Lunch");
        assertEquals("Select the To Address", Ui.dialogText(() -> Ui.click(compose, "Submit")));
        to.addItem("empty-to");
        ((JTextField)Ui.field(compose, "subjectTxt")).setText("s".repeat(300));
        // A 300-character subject is refused by the database, and Compose reports the failure.
        assertEquals("Mail Not Sent", Ui.dialogText(() -> Ui.click(compose, "Submit")));
        ((JTextField)Ui.field(compose, "subjectTxt")).setText("");
        assertEquals("Enter the Value of Subject & Message", Ui.dialogText(() -> Ui.click(compose, "Submit")));
        // None of the three attempts stored a mail.
        assertNull(Ui.first("select mailid from Mail where FromAddr=?", "empty-sender"));
        compose.dispose();
    }

    @Test
    void loginFormSignsInForTheOlderClientWindow() throws Exception
    {
        addUser("lf-user", "lf-pass");
        try
        {
            // The statics are cleared first, so the asserts below show that LoginForm set them.
            UserLogin.clientUserName=null;
            UserLogin.serverName=null;
            LoginForm form=new LoginForm();
            form.userName="lf-user";
            form.passWord="lf-pass";
            form.serverName="localhost";
            // Connected comes from LoginForm once the server accepted lf-user.
            assertEquals("Connected", Ui.dialogText(form::loginStart));
            assertEquals("lf-user", UserLogin.clientUserName);
            assertEquals("localhost", UserLogin.serverName);
            // ClientGui's static user list fills on its own, so the test waits for the signed-in
            // entry.
            assertTrue(Ui.waitFor(() -> ClientGui.cUserList!=null
                    && Arrays.asList(ClientGui.cUserList.getItems()).contains("localhost lf-user")));
            for(Window w : Window.getWindows())
                if(w instanceof ClientGui)
                    ((ClientGui)w).mcr.threadStop();
            form.dispose();
        }
        finally
        {
            removeUser("lf-user");
        }
    }
}
