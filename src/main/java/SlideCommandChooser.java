/*
 * A dialog that shows commands in a single-selection list backed by the model it is given. The
 * caller shows the dialog and, once it is hidden, reads approved and result.
 */
import javax.swing.DefaultListModel;

/**
 * Asks which of the listed commands holds the slides. Choosing one sets result and approved and
 * hides the dialog; cancelling or closing leaves approved false.
 */
public class SlideCommandChooser extends javax.swing.JDialog {

    /**
     * Only choose sets these; without a selection result stays null.
     */
    public boolean approved=false;
    public CommandRepresentation result;
    DefaultListModel myListModel;

    public SlideCommandChooser(java.awt.Frame parent, boolean modal, DefaultListModel commands) {
	super(parent, modal);
	// Assigned before initComponents, because the JList is built on this model; the list uses it
	// directly, so later changes to it show up in the dialog.
	myListModel=commands;
	initComponents();
    }

    public SlideCommandChooser(java.awt.Frame parent, boolean modal, OLL commands) {
	this(parent, modal, OLL.getAsDefaultListModel(commands));
    }

    private void initComponents() {
	jLabel1 = new javax.swing.JLabel();
	jList1 = new javax.swing.JList(myListModel);
	jPanel1 = new javax.swing.JPanel();

	getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

	jLabel1.setText("Which command holds the slides?");
	getContentPane().add(jLabel1);

	jList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
	// Preselects the first command so that "choose" works without a click; on an empty model this
	// index is out of range, JList leaves no selection, and choose returns doing nothing.
	jList1.setSelectedIndex(0);
	getContentPane().add(new javax.swing.JScrollPane(jList1));

	jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.X_AXIS));
	jPanel1.add(SlideEditGUI.button("choose", new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    choose();
		}
	    }));
	jPanel1.add(SlideEditGUI.button("cancel", new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    // Cancel only hides the dialog, while closing the window disposes it.
		    setVisible(false);
		}
	    }));
	getContentPane().add(jPanel1);

	pack();
    }

    // does nothing without a selection
    private void choose() {
	if (-1 == jList1.getSelectedIndex())
	    return;
	// The cast requires every entry of the model to be a CommandRepresentation.
	result = (CommandRepresentation) jList1.getSelectedValue();
	approved = true;
	setVisible(false);
    }

    private javax.swing.JLabel jLabel1;
    private javax.swing.JList jList1;
    private javax.swing.JPanel jPanel1;
}
