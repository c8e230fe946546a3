/*
 * Shows a dialog listing the headers of the slides whose integer IDs are kept in idList.
 * myListModel holds one header per ID at the same index, so a list selection maps straight back to
 * an ID. The refine, exclude and add buttons open a SearchGUI, merge its result into idList with
 * Help's sorted-list operations, and then rebuild the list. Selecting an entry loads a source
 * preview, double-click or edit opens a SlideEditGUI, and choose passes the ID to WorkingPool.
 * Every constructor must set its flags and entries before initComponents, which reads them, and
 * the dialog position is saved to Constants whenever the dialog is hidden.
 */
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class FoundGUI extends JDialog {

    /**
     * After initComponents this is the same Point object as Constants.prefFoundGUICoordinates, so
     * getLocation writes the position straight into the stored preference.
     */
    Point myCoordinates;

    
    
    /**
     * Hiding copies the current location into myCoordinates and saves the preferences. Showing a
     * dialog that is not yet visible moves it back to that point, so reopening restores the last
     * position. Calling setVisible(true) on a dialog that is already visible leaves its location
     * alone.
     */
    public void setVisible(boolean b) {
	if(false == b) {
	  this.getLocation(myCoordinates);
          Constants.savePreferences();
	}
	else if(false == isVisible()) {
	      setLocation(myCoordinates);
	}
	super.setVisible(b);
    }   
    
    
    /**
     * Demo constructor with fixed words instead of slide headers and no IDs. idList stays null, so
     * the ID-based actions return early.
     */
    public FoundGUI() {
        myListModel = new DefaultListModel();
        myListModel.addElement("This");
        myListModel.addElement("is");
	myListModel.addElement("only");
        myListModel.addElement("a");
        myListModel.addElement("test");
        standsalone = true;
        initComponents();
    }
    /**
     * Field initializers run before the constructor body, so the demo constructor's assignment of
     * true is not overwritten here.
     */
    boolean standsalone = false;


    /**
     * Has no parent window. withChooseButton must be stored before initComponents decides whether
     * to add the choose button.
     */
    public FoundGUI(int[] found, boolean modal, boolean withChooseButton) {
        this.withChooseButton = withChooseButton;
        fillFoundEntries(found);
        initComponents();
    }

    public FoundGUI(java.awt.Dialog parent, int[] found, boolean modal, boolean withChooseButton) {
        super(parent, modal);
        this.withChooseButton = withChooseButton;
        fillFoundEntries(found);
        initComponents();
    }
    
    public FoundGUI(java.awt.Frame parent, int[] found, boolean modal, boolean withChooseButton) {
	super(parent, modal);
        this.withChooseButton = withChooseButton;
        fillFoundEntries(found);
        initComponents();
    }
    
      /**
       * Leaves withChooseButton false, so no choose button is shown.
       */
      public FoundGUI(int[] found) {
        fillFoundEntries(found);
        initComponents();
    }
    

    boolean withChooseButton = false;
    SearchGUI SG;

    /**
     * Clears the model and refills it in idList order. On the first call from a constructor,
     * myListModel is still null and is created here.
     */
    private void fillFoundEntries(int[] found) {
//	Compose a list of slide headers for the given IDs and fill it into the list
	this.idList = found;
	if(null == myListModel) myListModel = new DefaultListModel();
	else myListModel.clear();
	if(null == idList) {/*the list has not been set up, yet*/
	    if(null != jButton1) {/*else initComponents has yet to build them, and disables them then*/
   	    jButton1.setEnabled(false);
	    jButton2.setEnabled(false);
	    }
	}
	else {
	    // Each ID is looked up through SlideCache, so entry i of the model is the header of
	    // idList[i].
	    for(int i: idList) {
	SlideRecord sr = SlideCache.getSlide(i);
	String header = sr.getHeader();  
	myListModel.addElement(header);
	    }
	}
    }

   protected void initComponents() {
        // This refers to the shared preference Point rather than a copy; see setVisible.
        myCoordinates = Constants.prefFoundGUICoordinates;
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
	jButton3 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        
        jList1 = new javax.swing.JList(myListModel);
        jList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Preselects the first entry; an empty model has nothing to select.
        jList1.setSelectedIndex(0);
        
	jList1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jListMouseClicked(evt);
            }
        });
	
	jList1.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
	    public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
		jList1valueChanged(evt);
	    }
	});

        JScrollPane jScrollPane1 = new JScrollPane(jList1);

        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

        // Only the demo constructor exits the program on close, which a dialog does through a
        // listener. Dialogs opened with IDs are just disposed.
        if (standsalone)
           addWindowListener(new java.awt.event.WindowAdapter() {
               public void windowClosing(java.awt.event.WindowEvent evt) {
                   System.exit(0);
               }
           });
        else
           setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        
        jLabel2.setText("search results");
        jPanel1.add(jLabel2);

        jLabel1.setText("");
        jPanel1.add(jLabel1);

        jButton1.setText("refine...");

        jButton2.setText("exclude...");

        // Refine and exclude need an existing ID list to narrow, so they start disabled when
        // idList is null.
        jButton1.setEnabled(null != idList);
        jButton2.setEnabled(null != idList);
	
	jButton3.setText("add...");
        
	jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
	
	jButton3.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });


        jPanel1.add(jButton1);

        jPanel1.add(jButton2);
	
	jPanel1.add(jButton3);

        getContentPane().add(jPanel1);

        
        
	jPanel2.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        editButton = new javax.swing.JButton();
        editButton.setText("edit");
        editButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editButtonActionPerformed(evt);
            }
        });
        jPanel2.add(editButton);

        chooseButton = new javax.swing.JButton();
        chooseButton.setText("choose");
        chooseButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseButtonActionPerformed(evt);
            }
        });
        // The button is always created, but it is only added to the panel, and so only reachable,
        // when withChooseButton is set.
        if (withChooseButton)
           jPanel2.add(chooseButton);
	
	previewLabel = new JLabel();
	previewTextArea = new JTextArea();

	previewLabel.setText("preview:");
	previewTextArea.setText("select entry to get a preview of slide");
	previewTextArea.setFont(previewLabel.getFont().deriveFont(9.0f));
	previewTextArea.setEditable(false);//so that editing is impossible
	// Matching the dialog background makes the read-only preview look like a label rather than an
	// input field.
	previewTextArea.setBackground(this.getBackground());
	
	previewScrollPane = new javax.swing.JScrollPane(previewTextArea);
	previewScrollPane.setPreferredSize(new Dimension(200,100));
	jPanel2.add(previewScrollPane);
        getContentPane().add(jPanel2);

     
        pack();
    }

    /**
     * Only a click count of exactly two opens the editor; single and triple clicks just return.
     */
    private void jListMouseClicked(java.awt.event.MouseEvent evt) {
        if (2 != evt.getClickCount())
            return;
        doEdit();
    }

    /**
     * The search result is read after setVisible(true) returns. A null result leaves idList
     * unchanged.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        SG = new SearchGUI(this, true);
        SG.setVisible(true);
        if (null != SG.result) {
	    // Keeps only the IDs present in both sorted lists: idList {2,5,9} refined by {5,7,9} gives
	    // {5,9}.
	    idList = Help.refine(idList, SG.result.asArray(Help.TAIL_FIRST));
            fillFoundEntries(idList);
        }
    }
    
    
public void jList1valueChanged(javax.swing.event.ListSelectionEvent evt) {
    
    int index = jList1.getSelectedIndex();
    if(-1 == index || null == idList) return;//no selection could be made: empty set, or the demo's entries
    
    // The selected row index is used directly as an index into idList, which relies on the model
    // and idList being in the same order.
    int ID = idList[index];
    
    
    try {
	previewTextArea.setText(SlideConnection.getSlideSourceByIdSt(ID));
    }//method will throw a NullPointerException if the slide has not been found in the database for some reason
    catch (NullPointerException npe) {
	previewTextArea.setText("The selected slide cannot be found in the data base - a known bug if You want to chose a slide within the working collection or a list of search results that You`ve already deleted.");
    }
    
    // Re-packs because the preview text can change the preferred size; the overridden pack also
    // caps the list width.
    pack();
}
    

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        SG = new SearchGUI(this, true);
        SG.setVisible(true);
        if (null != SG.result) {
            // Drops the IDs found by the search: {2,5,9} excluding {5,7} gives {2,9}.
            idList = Help.exclude(idList, SG.result.asArray(Help.TAIL_FIRST));
            fillFoundEntries(idList);
        }
    }
    
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        addButton();
    }
    
    /**
     * Also called by main right after the dialog is shown.
     */
    public void addButton(){
	SG = new SearchGUI(this, true);
        SG.setVisible(true);
	// combine merges the two lists without duplicates, so {2,5} with {5,8} gives {2,5,8}. If there
	// is no list yet, the search result becomes idList directly. An empty or null result changes
	// nothing.
	if(null != SG.result && SG.result.length() != 0) {
            if(null != idList)
		idList = Help.combine(idList, SG.result.asArray(Help.TAIL_FIRST));
	    else
		idList = SG.result.asArray(Help.TAIL_FIRST);
	    fillFoundEntries(idList);
        }
	
    }
    
    /**
     * Merges externally supplied IDs, given in any order, into the list.
     */
    public void add(int [] toBeAdded) {
//	copy the array first in order not to influence the add-source
    int j = toBeAdded.length;
    int [] idListToBeAdded = new int [j];
    System.arraycopy(toBeAdded,0,idListToBeAdded, 0, j);

	// Sorting the copy gives combine the ascending input it needs, while the caller's array keeps
	// its own order.
	java.util.Arrays.sort(idListToBeAdded);
	if(null != idList)
	    idList = Help.combine(idList, idListToBeAdded);
	else
	    idList = idListToBeAdded;
        
	fillFoundEntries(idList);
	// Re-packs so the dialog fits the new entries.
	pack();
    }

    private void chooseButtonActionPerformed(java.awt.event.ActionEvent evt) {
        int index = jList1.getSelectedIndex();
	if(-1 == index) return;//no selection could be made: empty set
	int [] chosen = new int [1];
	// Only the single selected ID is handed to WorkingPool, which is then shown. A
	// NullPointerException from either call is reported in a message box rather than escaping the
	// event handler.
	chosen[0] = idList[index];
	
	try {
	    WorkingPool.add(chosen);
	    WorkingPool.setVisible(true);
	}
	catch (NullPointerException npe) {
	    JOptionPane.showMessageDialog(this, "The selected slide cannot be found in the data base - a known bug if You want to chose a slide within the working collection or a list of search results that You`ve already deleted.");
	}
	
    }

    private void editButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doEdit();
    }

    /**
     * Shared by the edit button and by double-click.
     */
    private void doEdit() {
         int index = jList1.getSelectedIndex();
	 if(-1 == index || null == idList) return;//no selection could be made: empty set, or the demo's entries
         int ID = idList[index];
         if(Constants.DBG) System.out.println(ID);
             
	 try {
	     SlideEditGUI seg = new SlideEditGUI(new SlideWrapper(ID));
	     // Only building the editor happens inside the try. Showing it is deferred to a later turn
	     // of the event queue, so exceptions raised while it becomes visible are not caught here.
	     java.awt.EventQueue.invokeLater(new Runnable() {
	         public void run() {
	     	    seg.setVisible(true);
	         }
            });
	 }//will throw a NullPointerException if the slide has not been found in the database for some reason
	 catch (NullPointerException npe) {
	    JOptionPane.showMessageDialog(this, "The selected slide cannot be found in the data base - a known bug if You want to chose a slide within the working collection or a list of search results that You`ve already deleted.");
	 }
         
    }

    

    /**
     * Standalone start with an empty but non-null ID list, so refine and exclude are enabled, and
     * a new Frame as parent.
     */
    public static void main(final String args[]) {
      int [] ids = new int [0];
    
      final FoundGUI gui = new FoundGUI(new Frame(), ids, false, true);
      
      EventQueue.invokeLater(new Runnable() {
        public void run() {
            gui.setVisible(true);
            // The dialog is not modal, so setVisible returns at once and the add search opens
            // straight after it.
            gui.addButton();
        }
      });
    }
    
   public void update(int [] found) {
        this.setVisible(true);
   
    }



    public JLabel jLabel1;
    public JLabel jLabel2;
    
    public JLabel previewLabel;
    public JTextArea previewTextArea;
    private javax.swing.JScrollPane previewScrollPane;
    
    public JList jList1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton editButton;
    private javax.swing.JButton chooseButton;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    /**
     * Must stay in step with idList, with the same length and order, because every selection
     * handler indexes idList with the list's selected index.
     */
    DefaultListModel myListModel; //idList text representation
    int [] idList; //idList ID list
    
    int task;






/**
 * The cap reads the list's current width, which is zero before the first layout. It therefore only
 * takes effect on later packs: for example, a list 500 px wide gets fixed 400 px cells, and that
 * setting stays.
 */
public void pack() { //keeps the list from taking way too much space
    if (jList1.getWidth() > 400)
        jList1.setFixedCellWidth(400);
    super.pack();
}





    
    
}
