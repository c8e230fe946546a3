/*
 * Lets the user enter a search word, optionally collects thesaurus words for it, and turns the
 * word into a list of slide ids. The result goes into the public result field, and then the dialog
 * disposes itself. Pressing Enter in the text field and clicking the find button both lead to
 * doSearch. A search runs only while the first combo box still shows its placeholder entry and the
 * text is not empty; otherwise the selected entry of the first combo box is copied into the
 * second. The overridden setVisible saves and restores the dialog position through shared
 * Constants preferences.
 */
import de.uni_leipzig.wortschatz.webservice.client.synonyms.SynonymsClient;
import de.uni_leipzig.wortschatz.webservice.client.synonyms.WortschatzResult;

public class SearchGUI extends javax.swing.JDialog {
	
	/**
	 * Entry 0 is a placeholder; doSearch compares the selection to it by equals to decide whether
	 * to search.
	 */
	String [] jComboBox1Strings=new String [] {"select for thesaurus","Synonym","Antonym","generic term","species"};
	String [] jComboBox2Strings=new String [] {"specify new"};
	/**
	 * Stays null until a search completes; the caller reads it after the modal dialog returns, and
	 * it may hold an empty list.
	 */
	public ILL result;
	boolean standsalone=true;
	FoundGUI parent;
	/**
	 * Created once per dialog and reused for every search.
	 */
	SynonymsClient myWortschatz=new SynonymsClient();
	
	/**
	 * Creates new form SearchGUI
	 */
	public SearchGUI() {
		initComponents();
	}
	
	/**
	 * Creates new form SearchGUI
	 */
	public SearchGUI(final FoundGUI parent, final boolean modal) {
		super(parent, modal);
		this.parent=parent;
		initComponents();
	}
	
	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {
		buttonGroup1 = new javax.swing.ButtonGroup();
		jPanel1 = new javax.swing.JPanel();
		jTextField1 = new javax.swing.JTextField();
		jButton1 = new javax.swing.JButton();
		jPanel2 = new javax.swing.JPanel();
		jComboBox1 = new javax.swing.JComboBox(jComboBox1Strings);
		jComboBox2 = new javax.swing.JComboBox(jComboBox2Strings);
		jPanel3 = new javax.swing.JPanel();
		jLabel1 = new javax.swing.JLabel();
		jPanel4 = new javax.swing.JPanel();
		jRadioButton1 = new javax.swing.JRadioButton();
		jRadioButton2 = new javax.swing.JRadioButton();
		jRadioButton3 = new javax.swing.JRadioButton();
		
		getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));
		
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.X_AXIS));
		
		// Prefilled with the previous search text, which doSearch overwrites on each search.
		jTextField1.setText(Constants.lastSearch);
		jTextField1.setPreferredSize(new java.awt.Dimension(218, 22));
		jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(final java.awt.event.KeyEvent evt) {
				jTextField1KeyReleased(evt);
			}
		});
		
		jPanel1.add(jTextField1);
		
		jButton1.setText("find");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(final java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		
		jPanel1.add(jButton1);
		
		getContentPane().add(jPanel1);
		
		jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.X_AXIS));
		
		jPanel2.add(jComboBox1);
		jPanel2.add(jComboBox2);
		
		jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
		
		jLabel1.setText("Wortschatz:");
		jPanel3.add(jLabel1);
		
		jPanel4.setLayout(new javax.swing.BoxLayout(jPanel4, javax.swing.BoxLayout.Y_AXIS));		
		
		// The group starts with no button selected, so thesaurus words are fetched only after the
		// user picks the third button; doSearch reads no other button.
		buttonGroup1.add(jRadioButton1);
		jRadioButton1.setText("never");
		jPanel4.add(jRadioButton1);
		
		buttonGroup1.add(jRadioButton2);
		jRadioButton2.setText("if no local entry");
		jPanel4.add(jRadioButton2);
		
		buttonGroup1.add(jRadioButton3);
		jRadioButton3.setText("always");
		jPanel4.add(jRadioButton3);
		
		jPanel3.add(jPanel4);
		
		getContentPane().add(jPanel2);
		getContentPane().add(jPanel3);
		pack();
	}// </editor-fold>
	
	/**
	 * @param visible true if the object should be made visible
	 */
	public void setVisible(final boolean visible) {
		// Hiding copies the current location into the shared point and saves the preferences;
		// showing moves the dialog back to that point before it appears.
		if (visible==false) {
			getLocation(Constants.prefSearchGUICoordinates);
			Constants.savePreferences();
		}
		else {
			setLocation(Constants.prefSearchGUICoordinates);
		}
		super.setVisible(visible);
	}
	
	public void jTextField1KeyReleased(final java.awt.event.KeyEvent evt) {
		// Only Enter triggers a search; every other released key is ignored.
		if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER) {
			doSearch();
		}
	}
	private void jButton1ActionPerformed(final java.awt.event.ActionEvent evt) {
		doSearch();
	}
	private void doSearch() {
		// Both conditions must hold: the placeholder entry must be selected and the text must be
		// non-empty, otherwise the else branch runs.
		if ((jComboBox1.getSelectedItem().equals(jComboBox1Strings[0]))&&(!jTextField1.getText().equals(""))) {
			System.out.println(jTextField1.getText());
			Constants.lastSearch=jTextField1.getText();
			if (jRadioButton3.isSelected()) {
				WortschatzResult wres;
				wres=myWortschatz.getThesaurus(7,jTextField1.getText());
				int i=wres.strResult.length;
				String s;
				// The loop walks the result rows from last to first, so the second combo box
				// receives the words in reverse order, taking column 0 of each row.
				while (i>0) {
					System.out.println("***");
					i--;
					s=wres.strResult[i][0];
					// Example: for the query "Haus" every word is kept, because the query starts
					// upper-case; for "haus", "Heim" is skipped and "heim" is kept.
					if (Character.isUpperCase(jTextField1.getText().charAt(0)) || Character.isLowerCase(s.charAt(0))) {
						jComboBox2.addItem(s);
					}
				}
			}
			// The lookup uses only the typed text; thesaurus words added to the second combo box
			// play no part in it.
			final ILL slideList=SlideConnection.getSlideIdFromWord(jTextField1.getText());
			
			if (0==slideList.length())//List is EMPTY ...
				System.out.println("nichts gefunden?");
			// An empty list is still stored and the dialog still closes, so callers must check its
			// length.
			result=slideList;
			dispose();
		}
		else {
			System.out.println(jComboBox1.getSelectedIndex());
			// Example: if a thesaurus entry such as "Synonym" is selected, that entry is appended
			// to the second combo box; with the placeholder selected and empty text, the
			// placeholder itself is appended.
			jComboBox2.addItem(jComboBox1.getSelectedItem());
		}
	}
	
	/**
	 * @param args the command line arguments
	 */
	public static void main(final String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				new SearchGUI(null, true).setVisible(true);
			}
		});
	}
	
	// Variables declaration
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JButton jButton1;
	private javax.swing.JComboBox jComboBox1;
	private javax.swing.JComboBox jComboBox2;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JPanel jPanel4;
	private javax.swing.JRadioButton jRadioButton1;
	private javax.swing.JRadioButton jRadioButton2;
	private javax.swing.JRadioButton jRadioButton3;
	private javax.swing.JTextField jTextField1;
	// End of variables declaration
	
}
