/*
 * A dialog that edits the text fields and the first slide of a talk wrapper. The first slide is
 * kept in a field of this dialog and can be replaced by the working collection's selection. save
 * copies every value into the wrapper, flushes it and disposes the dialog.
 */
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Edits what TalkWrapper.flush writes. Nothing reaches the wrapper before save.
 */
public class TalkEditGUI extends JDialog {

    TalkWrapper talk;
    // what save stores as the first slide
    int firstSlide;

    public TalkEditGUI(TalkWrapper talk) {
	this.talk=talk;
	// A copy of the id, so picking a slide leaves the wrapper unchanged until save.
	firstSlide=talk.getFirstSlide();
	initComponents();
    }

    private void initComponents() {
	titleField = new JTextField(talk.getTitle());
	subjectField = new JTextField(talk.getSubject());
	sourceFileNameField = new JTextField(talk.getSourceFileName());
	originalFileNameField = new JTextField(talk.getOriginalFileName());
	firstSlideLabel = new JLabel("first slide: "+firstSlide);

	getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	setTitle("edit talk "+talk.getTalkId());

	getContentPane().add(SlideEditGUI.row("title:", titleField));
	getContentPane().add(SlideEditGUI.row("subject:", subjectField));
	getContentPane().add(SlideEditGUI.row("source file name:", sourceFileNameField));
	getContentPane().add(SlideEditGUI.row("original file name:", originalFileNameField));
	getContentPane().add(SlideEditGUI.row(firstSlideLabel, SlideEditGUI.button("selected slide of the working collection", new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    SlideRecord selected = WorkingPool.getSelected();
		    // Without a selection the current id stays; the label is refreshed either way.
		    if (null != selected) firstSlide = selected.getSlideId();
		    firstSlideLabel.setText("first slide: "+firstSlide);
		}
	    })));
	getContentPane().add(SlideEditGUI.saveAndCancel(this, new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    save();
		}
	    }));
	pack();
    }

    private void save() {
	talk.setTitle(titleField.getText());
	talk.setSubject(subjectField.getText());
	talk.setSourceFileName(sourceFileNameField.getText());
	talk.setOriginalFileName(originalFileNameField.getText());
	// Set before flush so that flush writes the chosen slide.
	talk.setFirstSlide(firstSlide);
	talk.flush();
	dispose();
    }

    private JTextField titleField;
    private JTextField subjectField;
    private JTextField sourceFileNameField;
    private JTextField originalFileNameField;
    private JLabel firstSlideLabel;
}
