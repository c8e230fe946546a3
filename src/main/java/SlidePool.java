/*
 * The main frame: its middle panel holds one centred button for each job, between an upper and a
 * lower panel that this class leaves empty. The talk list window is built on first use and is then
 * kept. The overridden setVisible stores the window position in Constants when the frame is hidden
 * and uses it when the frame is shown.
 */
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The main window: a top panel, a button for each job, a bottom panel. Closing it ends the
 * program.
 */
class SlidePool extends JFrame {

    protected JPanel jPanel1;
    private JPanel jPanel2;
    protected JPanel jPanel3;
    // built on first use and shown again after, since only the first TalkListGUI gets components
    private TalkListGUI talkListGUI;

    SlidePool() {
	super("cms4talks");
	initComponents();
    }

    protected void initComponents() {
	jPanel1 = new JPanel();
	jPanel2 = new JPanel();
	jPanel3 = new JPanel();
	getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));
	setDefaultCloseOperation(EXIT_ON_CLOSE);
	// runs before the exit, so the position is stored
	addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(java.awt.event.WindowEvent evt) {
		    // This goes through the overridden setVisible, so closing stores the position and
		    // saves all preferences.
		    setVisible(false);
		}
	    });
	jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.Y_AXIS));

	addButton("add talk...", new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    new TalkLoader(SlidePool.this);
		}
	    });
	addButton("add all talks of a folder...", new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    new TalkLoader(SlidePool.this, Constants.prefLastOpenDir);
		}
	    });
	addButton("search slides...", new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    FoundGUI gui = new FoundGUI(SlidePool.this, new int[0], false, true);
		    gui.setVisible(true);
		    gui.addButton();
		}
	    });
	addButton("working collection", new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    WorkingPool.setVisible(true);
		}
	    });
	addButton("talks", new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    if (null == talkListGUI) {
			talkListGUI = new TalkListGUI(SlidePool.this, false);
			// Connects TalkWrapper.talkList to the list model of the one TalkListGUI. This is
			// assigned only when that window is built.
			TalkWrapper.talkList = talkListGUI.myListModel;
		    }
		    talkListGUI.setVisible(true);
		}
	    });
	addButton("preferred slide commands...", new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    new PrefSlideCommandsGUI(SlidePool.this, true).setVisible(true);
		}
	    });

	getContentPane().add(jPanel1);
	getContentPane().add(jPanel2);
	getContentPane().add(jPanel3);
	pack();
    }

    private void addButton(String text, java.awt.event.ActionListener job) {
	JButton b = SlideEditGUI.button(text, job);
	// Centres the button within the vertical box of jPanel2.
	b.setAlignmentX(CENTER_ALIGNMENT);
	jPanel2.add(b);
    }

    /**
     * Hiding stores the position, showing takes it.
     */
    public void setVisible(boolean b) {
	if (!b) {
	    // Fills the shared Point in place, so the object that Constants.POSITIONS holds is the one
	    // that gets saved.
	    getLocation(Constants.mainWindowCoordinates);
	    // Each time the frame is hidden, every preference is written, not only the position.
	    Constants.savePreferences();
	} else {
	    // The location is set before super.setVisible, so the window appears at once where it was.
	    setLocation(Constants.mainWindowCoordinates);
	}
	super.setVisible(b);
    }
}
