/*
 * Dialog for editing the preferred slide command list: the JList shows a DefaultListModel that the
 * add, move up and delete buttons change in place, and a double click also moves the clicked entry
 * up. Save hands the model to PrefSlideCommands.update, which stores and writes it, and sets the
 * flag that hasChanged reports; discard only hides the dialog. setVisible keeps the dialog's
 * position in Constants.prefSlideCommandsGUICoordinates from one showing to the next.
 */
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PrefSlideCommandsGUI extends JDialog 
{

/**
 * Becomes true only through the save button; initComponents sets it back to false.
 */
private boolean approved = false;
public boolean hasChanged()
{return approved;
}

DefaultListModel myListModel;

/** Creates new form PrefSlideCommandsGUI */
public PrefSlideCommandsGUI(Frame parent, boolean modal, DefaultListModel dlm)
  {super(parent, modal);
   this.myListModel=dlm;
   initComponents();
  }
   
/**
 * This form edits PrefSlideCommands' own model, so add, move and delete change the shared list at
 * once; discard writes nothing to the file but does not undo those edits.
 */
public PrefSlideCommandsGUI(Frame parent, boolean modal)
  {super(parent, modal);
   myListModel=PrefSlideCommands.getThem();
   initComponents();
  }

public void PSCGcomponentHidden(ComponentEvent componentEvent) 
{System.out.println(getLocation());
}

/** This method is called from within the constructor to
 * initialize the form.
 */
 private void initComponents()
        {
        // Every hide, whether through either button or a direct setVisible(false), prints the
        // dialog's location.
        this.addComponentListener(
		                 new ComponentAdapter() 
                         {public void componentHidden(ComponentEvent componentEvent) 
	                        {PSCGcomponentHidden(componentEvent);
                        	}
                         }
        );
        
        approved=false;
        
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        // The list shows the model directly, so changes made by the buttons appear without any
        // extra refresh.
        jList1 = new JList(myListModel);
        jPanel2 = new JPanel();
        addButton = new JButton();
        moveUpButton = new JButton();
        deleteButton = new JButton();
        discardButton = new JButton();
        saveButton = new JButton();

        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        jLabel1.setText("Edit preferred slide defining commands");
        getContentPane().add(jLabel1);

        getContentPane().add(new JLabel("ordered by preference - highest first:"));

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.X_AXIS));

        // The scroll pane's preferred size is 260 by 32; pack sizes the dialog around it.
        jScrollPane1.setPreferredSize(new Dimension(260, 32));

        jList1.addMouseListener(
        		                new MouseAdapter() 
        		                {

					                 public void mouseClicked(MouseEvent evt) 
					                 {jListMouseClicked(evt);
					                 }
                		        }
                               );
        
        jScrollPane1.setViewportView(jList1);

        jPanel1.add(jScrollPane1);

        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.Y_AXIS));

        addButton.setText("add");
        addButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        jPanel2.add(addButton);

        moveUpButton.setText("move up");
        moveUpButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                moveUpButtonActionPerformed(evt);
            }
        });

        jPanel2.add(moveUpButton);

        deleteButton.setText("delete");
        deleteButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        jPanel2.add(deleteButton);

        jPanel1.add(jPanel2);

        getContentPane().add(jPanel1);

        discardButton.setText("discard & quit");
        discardButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                discardButtonActionPerformed(evt);
            }
        });

        getContentPane().add(discardButton);

        saveButton.setText("save changes & quit");
        saveButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        getContentPane().add(saveButton);

        pack();
    }

    public void jListMouseClicked(MouseEvent evt) {
        // The first click of a double click selects the entry, so a double click moves the clicked
        // entry up one place.
        if (2 == evt.getClickCount()) doMoveUp();
    }

    /**
     * Stores the position when hiding, restores it when showing
     */
    public void setVisible(boolean visible)
    {
     if (visible==false)
     {getLocation(Constants.prefSlideCommandsGUICoordinates);
      Constants.savePreferences();
      Logger.log("saved position");    
     }
     else setLocation(Constants.prefSlideCommandsGUICoordinates);
     super.setVisible(visible);
    }

    private void ChooseButtonActionPerformed(ActionEvent evt) 
    {}

    private void saveButtonActionPerformed(ActionEvent evt) {
       PrefSlideCommands.update(myListModel);
       // approved is set before hiding, so a caller that reads hasChanged after the dialog closes
       // sees true.
       approved = true;
       setVisible(false);

    }

    private void discardButtonActionPerformed(ActionEvent evt) {
       setVisible(false);
    }

    private void addButtonActionPerformed(ActionEvent evt) {
       AddTalkGUI addfr=new AddTalkGUI(this,true,true); 
       addfr.setScanButtontext("OK");
       addfr.setLocationRelativeTo(this);
       int i;
       // The selected entry, if there is one, prefills the new command's syntax; otherwise frame
       // is used.
       if ((i=jList1.getSelectedIndex())>=0)
    	   addfr.setFrameSyntax((CommandRepresentation)myListModel.get(i));
       else addfr.setFrameSyntax("frame");
       addfr.setVisible(true);
       // approved is read as soon as setVisible(true) returns; an approved command is appended at
       // the end, and the pane then scrolls to its maximum to show it.
       if (addfr.approved)
       	{myListModel.addElement(addfr.getCommandRepresentation());
       	 this.pack();
       	jScrollPane1.getVerticalScrollBar()
       	             .setValue
       	             (jScrollPane1.getVerticalScrollBar()
       	                   .getMaximum());
       	}
    }

    private void moveUpButtonActionPerformed(ActionEvent evt) {
       doMoveUp();
    }
    
    private void doMoveUp() 
    {
 	   int i = jList1.getSelectedIndex();
       Object o;
 	   // Swaps with the entry above: with A, B, C and C selected (index 2) the list becomes A, C,
 	   // B and the selection follows to index 1; the top entry or no selection leaves the list
 	   // unchanged.
 	   if (i>0)
 	   {o=myListModel.get(i-1);
 	   myListModel.set(i-1,myListModel.get(i));
 	   myListModel.set(i,o);
 	   jList1.setSelectedIndex(i-1);
 	   } 
    }
   
    private void deleteButtonActionPerformed(ActionEvent evt) {
       // getSelectedIndex is -1 when nothing is selected.
       if (jList1.getSelectedIndex()>-1)     
             myListModel.remove(jList1.getSelectedIndex());     
    }

 
    private JButton addButton;
    private JButton deleteButton;
    private JButton discardButton;
    private JLabel jLabel1;
    private JList    jList1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JButton moveUpButton;
    private JButton saveButton;
    
    public static void main(String args[]) 
    {final PrefSlideCommandsGUI dialog
               = new PrefSlideCommandsGUI 
    	            (new JFrame(),true);
      // The dialog is modal, so setVisible(true) blocks the event thread's run call until the
      // dialog is hidden.
      EventQueue.invokeLater(
    		             new Runnable()
                         {public void run() 
                         	{dialog.setVisible(true);
                         	}
                         }
    		          );
    }

    
   
   
}
