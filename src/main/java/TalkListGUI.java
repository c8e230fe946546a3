/*
 * A dialog lists every talk from the database, fetched through TalkCache, and opens a TalkEditGUI
 * for the selected talk on an edit click or a double click. The first instance stores itself in
 * the static tg, so getSelected can report the current choice to other code. update refills the
 * list from SlideConnection.getTalks. Showing and hiding the dialog restore and save its window
 * position through the Constants preferences.
 */
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TalkListGUI  extends JDialog {


    public DefaultListModel myListModel;
    private JButton EditButton;
    private JScrollPane jScrollPane1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JList jList1;

    /**
     * Only the first dialog built creates its components and loads the list; tg points at that
     * one.
     */
    public TalkListGUI(Frame parent, boolean modal) {
	super(parent, modal);
	// A later instance skips this block, which leaves its myListModel and components unset and tg
	// unchanged.
	if (tg==null) {
	    myListModel=new DefaultListModel();
	    initComponents();
	    update();
	    tg=this;
        }
    }

    public void update() {
	// Clears the list first so that repeated calls don't duplicate entries. Each element is a
	// TalkRecord copy, whose toString shows the title and the source file.
	myListModel.removeAllElements();
	int[] talks=SlideConnection.getTalks();
	int max=talks.length;
	for (int i=0; i<max; i++) {
	    myListModel.addElement(TalkCache.getTalk(talks[i]));
	}
	pack();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
	jPanel1 = new JPanel();
	jPanel2 = new JPanel();
	jScrollPane1 = new JScrollPane();
	jList1 = new JList(myListModel);
	EditButton = new JButton();
	getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.X_AXIS));
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	jList1.addMouseListener(new MouseAdapter() {
		public void mouseClicked(MouseEvent evt) {
		    jListMouseClicked(evt);
		}
	    });
	jScrollPane1.setPreferredSize(new Dimension(260, 480));
	jScrollPane1.setViewportView(jList1);
	getContentPane().add(jScrollPane1);
	EditButton.setText("edit");
	EditButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    EditButtonActionPerformed(evt);
		}
	    });
	getContentPane().add(EditButton);
	pack();
    }//GEN-END:initComponents

    public void setVisible(boolean b) {
	if (!b) {
	    // On hide, the current location is copied into the shared preference point before saving,
	    // so the next show reopens at the same spot.
	    this.getLocation(Constants.prefTalkListGUICoordinates);
	    Constants.savePreferences();
	} else {
	    this.setLocation(Constants.prefTalkListGUICoordinates);
	}
	super.setVisible(b);
    }

    private void EditButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_EditButtonActionPerformed
	doEdit();
    }//GEN-LAST:event_EditButtonActionPerformed


    private void doEdit() {
	if (-1==jList1.getSelectedIndex())
	    return;
	// The selection is a TalkRecord copy from TalkCache. Only its id is passed on, and TalkWrapper
	// reloads the talk by that id.
	final int talkId=((TalkRecord)jList1.getSelectedValue()).getTalkId();
	final TalkEditGUI editor=new TalkEditGUI(new TalkWrapper(talkId));
	// Showing is deferred to the event queue, so doEdit returns before the editor appears.
	EventQueue.invokeLater(new Runnable() {
		public void run() {
		    editor.setVisible(true);
		}
	    });
    }
    static TalkListGUI tg;

    static TalkRecord getSelected() {
	// Returns null when no dialog has been built yet or nothing is selected.
	if (null!=tg) {
	    if (-1==tg.jList1.getSelectedIndex()) {
		return(null);
	    } else {
		return ((TalkRecord)tg.jList1.getSelectedValue());
	    }
	}
	return(null);
    }

    private void jListMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jListMouseClicked
	if (2==evt.getClickCount()) {
	    doEdit();
	}
    }//GEN-LAST:event_jListMouseClicked

    public static void main(final String args[]) {
	java.awt.EventQueue.invokeLater(new Runnable() {
		public void run() {
		    new TalkListGUI(new JFrame(), false).setVisible(true);
		}
	    });
    }
}
