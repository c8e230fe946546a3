/*
 * A dialog that edits the text fields, predecessors and owning talk of one slide wrapper. The
 * predecessors and talk are copied into this dialog's own fields, and the two buttons replace them
 * with the current selections of the working collection and the talk list. save copies everything
 * into the wrapper, then flushes it and disposes the dialog. The static helpers row, button and
 * saveAndCancel build the widgets that the other dialogs use as well.
 */
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Edits what SlideWrapper.flush writes. Nothing reaches the wrapper before save, so closing
 * without saving changes nothing.
 */
public class SlideEditGUI extends JDialog {

    SlideWrapper slide;
    // what save stores as predecessors and owning talk
    int[] pred;
    int owningTalkId;

    public SlideEditGUI(SlideWrapper slide) {
	this.slide=slide;
	// This refers to the wrapper's own array; the button assigns a new array instead of changing
	// entries, so the wrapper stays untouched until save.
	pred=slide.slideOrder.pred;
	owningTalkId=slide.owningTalkId;
	initComponents();
    }

    private void initComponents() {
	titleField = new JTextField(slide.getTitle());
	subjectField = new JTextField(slide.getSubject());
	annotationField = new JTextField(slide.getAnnotation());
	aAnnotationField = new JTextField(slide.getAAnnotation());
	sourceTextArea = new JTextArea(slide.getSource(), 15, 60);
	predLabel = new JLabel();
	// Successors can only be viewed; this text is set once and is not refreshed.
	succLabel = new JLabel("successors:"+Help.intArrayToString(slide.slideOrder.succ));
	talkLabel = new JLabel();
	// Must come after the two labels are created, since it sets their text.
	showOrderAndTalk();

	getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	setTitle("edit slide "+slide.getSlideId());

	getContentPane().add(row("title:", titleField));
	getContentPane().add(row("subject:", subjectField));
	getContentPane().add(row("annotation:", annotationField));
	getContentPane().add(row("automatic annotation:", aAnnotationField));
	getContentPane().add(row("source:", new JScrollPane(sourceTextArea)));
	getContentPane().add(row(predLabel, button("selected slide of the working collection", new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    SlideRecord selected = WorkingPool.getSelected();
		    // A pick replaces every predecessor with one slide: pred {3,5} and selected slide 8
		    // give {8}. Without a selection the current value stays.
		    if (null != selected) pred = new int[] {selected.getSlideId()};
		    showOrderAndTalk();
		}
	    })));
	getContentPane().add(succLabel);
	getContentPane().add(row(talkLabel, button("selected talk of the talk list", new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    TalkRecord selected = TalkListGUI.getSelected();
		    if (null != selected) owningTalkId = selected.getTalkId();
		    showOrderAndTalk();
		}
	    })));
	getContentPane().add(saveAndCancel(this, new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    save();
		}
	    }));
	pack();
    }

    private void showOrderAndTalk() {
	predLabel.setText("predecessors:"+Help.intArrayToString(pred));
	// -1 stands for no talk; any other id is shown as the text of the record that TalkCache
	// returns.
	talkLabel.setText("talk: "+(-1 == owningTalkId ? "none" : TalkCache.getTalk(owningTalkId)));
    }

    private void save() {
	slide.setTitle(titleField.getText());
	slide.setSubject(subjectField.getText());
	slide.setAnnotation(annotationField.getText());
	slide.setAAnnotation(aAnnotationField.getText());
	slide.setSource(sourceTextArea.getText());
	// Every value must be in the wrapper before flush, since flush writes what the wrapper holds.
	slide.slideOrder.pred = pred;
	slide.owningTalkId = owningTalkId;
	slide.flush();
	dispose();
    }

    static JPanel row(String label, JComponent c) {
	return row(new JLabel(label), c);
    }

    /**
     * Lays the label and the component out left to right in a panel of their own.
     */
    static JPanel row(JLabel label, JComponent c) {
	JPanel p = new JPanel();
	p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
	p.add(label);
	p.add(c);
	return p;
    }

    static JButton button(String text, java.awt.event.ActionListener l) {
	JButton b = new JButton(text);
	b.addActionListener(l);
	return b;
    }

    // the save button runs save; cancel disposes the dialog
    static JPanel saveAndCancel(final JDialog dialog, java.awt.event.ActionListener save) {
	// Unlike row, this panel keeps JPanel's default FlowLayout.
	JPanel p = new JPanel();
	p.add(button("save", save));
	p.add(button("cancel", new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    dialog.dispose();
		}
	    }));
	return p;
    }

    private JTextField titleField;
    private JTextField subjectField;
    private JTextField annotationField;
    private JTextField aAnnotationField;
    private JTextArea sourceTextArea;
    private JLabel predLabel;
    private JLabel succLabel;
    private JLabel talkLabel;
}
