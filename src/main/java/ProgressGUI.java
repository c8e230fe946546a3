/**
 * Shows a small, non-resizable progress dialog with two rows: a fixed "scanning file: " caption
 * followed by Label1, and Label2 below it. Each constructor stores the new instance in the static
 * field current before building the layout, so current refers to the most recently constructed
 * dialog. Callers write text into the public labels, then pack and show the dialog. goodbye hands
 * the dialog to a GoodByeThread and starts that thread, while main runs a small demo.
 */
public class ProgressGUI extends javax.swing.JDialog {
	
	public javax.swing.JLabel Label1;
    public javax.swing.JLabel Label2;
	public static ProgressGUI current;
	
	/** Creates new form ProgressGUI */
	public ProgressGUI() {
		// Assigned before initComponents, as in the other two constructors, so current is set even
		// while the layout is still being built.
		current=this;
		initComponents();
	}
	/** Creates new form ProgressGUI */
	public ProgressGUI(final java.awt.Dialog parent, final String caption, final boolean modal) {
		super(parent, caption, modal);
		current=this;
		initComponents();
	}
	/** Creates new form ProgressGUI */
	public ProgressGUI(final java.awt.Frame parent, final String caption, final boolean modal) {
		super(parent, caption, modal);
		current=this;
		initComponents();
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{
		// The start position comes from a location shared through Constants, not from the parent
		// window.
		setLocation(Constants.mainWindowCoordinates);
		final javax.swing.JPanel jPanel2 = new javax.swing.JPanel();
		final javax.swing.JPanel jPanel3 = new javax.swing.JPanel();
		Label1= new javax.swing.JLabel();
        Label2= new javax.swing.JLabel();

        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));

        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));

        jPanel2.add(new javax.swing.JLabel("scanning file: "));
        jPanel2.add(Label1);
        jPanel3.add(Label2);

        getContentPane().add(jPanel2);
        getContentPane().add(jPanel3);

        // Both labels are still empty here, so the dialog is sized without their text; callers
        // must pack again after setting it, as main does.
        pack();
    }
	
	/**
	 * @param args the command line arguments
	 */
	public static void main(final String[] args) throws InterruptedException
	{
		System.out.println("Start");
		javax.swing.JFrame frame=new javax.swing.JFrame();
		ProgressGUI gui=new ProgressGUI(frame,"Olle",false);
		gui.Label1.setText("Test2");
		gui.Label2.setText("laaaaaanger Test");
		gui.pack();
		gui.setVisible(true);
		gui.goodbye();
		System.out.println("Stop");
	}
	
	public void goodbye() {
		// Returns at once; the started thread holds the reference to this dialog.
		new GoodByeThread(this).start();
	}
}
