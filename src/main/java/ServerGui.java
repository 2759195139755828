/*
 * Server control panel. Start calls, on a background thread, the start method of each of nine
 * component objects held as fields; Stop calls each one's stop method; Exit ends the process. It
 * also keeps an on-screen list of users as "address name" entries. addUserIntoList adds an entry
 * once and then re-sends the whole list over multicast through UserListSender. The list widget is
 * static and only created in initComponents, so addUserIntoList works only after a ServerGui has
 * been built.
 */
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class ServerGui extends JFrame implements Runnable
{
    /**
     * Each component is created together with the frame, so Start and Stop act on the same
     * instances. Pressing Start again calls the start methods again on those instances.
     */
    MulticastReceiver mcr=new MulticastReceiver();
    FileServer fs=new FileServer();
    userLoginServer uls=new userLoginServer();
    ComposeServer cs=new ComposeServer();
    InsertMailServer ims=new InsertMailServer();
    DeleteMailServer dms=new DeleteMailServer();
    MailListServer mls=new MailListServer();
    ReadMailServer rms=new ReadMailServer();
    DownLoadServer dls=new DownLoadServer();
    String[] vecList=new String[25];
    JScrollPane scrPanel;
    private javax.swing.JButton exitBtd;
    private javax.swing.JButton messageBtd;
    private javax.swing.JLabel messageLbl;
    private javax.swing.JButton startBtd;
    private javax.swing.JButton stopBtd;
    /**
     * Static so the static addUserIntoList can reach it. It is null until the first ServerGui runs
     * initComponents.
     */
    private static java.awt.List uList;
    private javax.swing.JLabel userL;

    ServerGui()
    {
        initComponents();
    }

    /**
     * Adds "address name" only if no identical entry exists, then sends every entry, not just the
     * new one, so receivers get the full list each time. For example, with two entries present, a
     * duplicate call adds nothing but still sends two datagrams and sleeps about one second on the
     * caller's thread.
     */
    static void addUserIntoList(String address,String name)
    {
        String entry=address+" "+name;
        boolean found=false;
        for(int i=0;i<uList.getItemCount();i++)
        {
            if(uList.getItem(i).equals(entry))
                found=true;
        }
        if(!found)
            uList.addItem(entry);
        // Each entry goes out in a datagram of its own, half a second apart
        for(int i=0;i<uList.getItemCount();i++)
        {
            // The constructor performs the send itself; the object is not kept.
            new UserListSender(uList.getItem(i));
            // An interrupted sleep is ignored, and the next entry is still sent.
            try
            {
                Thread.sleep(500);
            }
            catch(Exception e)
            {
            }
        }
    }
    
    /**
     * No layout manager is used, so each widget gets fixed bounds. Size and visibility are set
     * when the window opens.
     */
    private void initComponents()
    {
        startBtd = new javax.swing.JButton();
        messageBtd = new javax.swing.JButton();
        stopBtd = new javax.swing.JButton();
        userL = new javax.swing.JLabel();
        exitBtd = new javax.swing.JButton();
        messageLbl = new javax.swing.JLabel();
        uList=new java.awt.List();

        getContentPane().setLayout(null);
        setTitle("NETWORK AUTOMATION IN LAN");

        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent evt)
            {
                exitForm(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt)
            {
                formWindowOpened(evt);
            }
        });
        startBtd.setText(" Start");
        startBtd.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                startBtdActionPerformed(evt);
            }
        });
        getContentPane().add(startBtd);
        startBtd.setBounds(240, 80, 90, 23);
        messageBtd.setText("Message");
        messageBtd.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                messageBtdActionPerformed(evt);
            }
        });
        getContentPane().add(messageBtd);
        messageBtd.setBounds(240, 160, 90, 23);
        stopBtd.setText("Stop");
        stopBtd.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                stopBtdActionPerformed(evt);
            }
        });
        getContentPane().add(stopBtd);
        stopBtd.setBounds(240, 120, 90, 23);
        userL.setText("USER  LIST");
        getContentPane().add(userL);
        userL.setBounds(70, 40, 70, 15);
        exitBtd.setText("Exit");
        exitBtd.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                exitBtdActionPerformed(evt);
            }
        });
        getContentPane().add(exitBtd);
        exitBtd.setBounds(240, 200, 90, 23);
        getContentPane().add(messageLbl);
        messageLbl.setBounds(60, 270, 210,15);

        // Lets several user entries be selected at once.
        uList.setMultipleMode(true);
        getContentPane().add(uList);
        uList.setBounds(30, 60, 180, 200);
        this.pack();
    }
    /**
     * Stops the components in the same order run starts them, directly on the event thread.
     */
    private void stopBtdActionPerformed(java.awt.event.ActionEvent evt)
    {
        messageLbl.setText("Server Stopped");
        mcr.threadStop();
        fs.fileServerStop();
        uls.userLoginServerStop();
        cs.composeServerStop();
        ims.insertMailServerStop();
        dms.deleteMailServerStop();
        mls.mailListServerStop();
        rms.readMailServerStop();
        dls.downLoadServerStop();
    }
    private void formWindowOpened(java.awt.event.WindowEvent evt)
    {
        setSize(400,350);
        setVisible(true);
        messageLbl.setText("Server Stopped");
    }
    /**
     * run goes on a new thread so the start calls stay off the Swing event thread. Each press
     * creates another thread.
     */
    private void startBtdActionPerformed(java.awt.event.ActionEvent evt)
    {
        messageLbl.setText("Server Started");
        new Thread(this).start();
    }
    private void exitBtdActionPerformed(java.awt.event.ActionEvent evt)
    {
        System.exit(0);
    }

    /**
     * Opens a new MessageGui window on every press.
     */
    private void messageBtdActionPerformed(java.awt.event.ActionEvent evt)
    {
        setVisible(true);
        new MessageGui().show();
    }

    private void exitForm(java.awt.event.WindowEvent evt)
    {
        System.exit(0);
    }

    public static void main(String[] args)
    {
        new ServerGui().show();
    }
    /**
     * The start calls run one after another, so if one does not return, the ones after it are
     * never started.
     */
    public void run()
    {
        mcr.threadStart();
        fs.fileServerStart();
        uls.userLoginServerStart();
        cs.composeServerStart();
        ims.insertMailServerStart();
        dms.deleteMailServerStart();
        mls.mailListServerStart();
        rms.readMailServerStart();
        dls.downLoadServerStart();
    }
}
