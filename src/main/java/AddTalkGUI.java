/*
 * Shows a modal Swing dialog where the user picks how slides are marked in a file. One mode is a
 * command with brace arguments, set by its name, its argument count and which arguments hold the
 * title and the body. The other mode is a begin/end tag pair. The dialog starts from the settings
 * stored in Constants, and spinner listeners keep the title and body positions within the argument
 * count while updating a preview label. The scan button sets approved and hides the dialog, and
 * the caller then reads getChoice and the matching representation. Settings and window position
 * are saved back to the preferences.
 */
import javax.swing.JOptionPane;

public class AddTalkGUI extends javax.swing.JDialog {
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JButton jButton1;
	private javax.swing.JLabel jLabel1, jLabel2, titleLabel, bodyLabel;
	private javax.swing.JPanel jPanel1, jPanel2, jPanel4, jPanel5;
	private javax.swing.JRadioButton jRadioButton1, jRadioButton2;
	private javax.swing.JSpinner argCountSpinner, titleSpinner, bodySpinner;
	private javax.swing.JTable jTable1;
	private javax.swing.JTextField frameSyntaxTextField, frameBeginTagTextField, frameEndTagTextField;
	/**
	 * Command name without its leading backslash, trimmed; feeds the preview label and
	 * getCommandRepresentation.
	 */
	String frameSyntax;
	private boolean noTagVersion = false;
	
	/**
	 * Set to true only when the scan button is pressed with a mode chosen; callers read it after
	 * the modal dialog returns.
	 */
	public boolean approved = false;

	/** Creates new form AddTalkGUI */
	public AddTalkGUI (java.awt.Frame parent, boolean modal, boolean onlyCommands) {
		super(parent, modal);
		// Must be assigned before initComponents, which reads it to hide the tag mode and force
		// command mode.
		noTagVersion = onlyCommands;
		initComponents();
	}

	public AddTalkGUI (javax.swing.JDialog parent, boolean modal, boolean onlyCommands) {
		super(parent, modal);
		noTagVersion = onlyCommands;
		initComponents();
	}

	/**
	 * Leaves noTagVersion false, so both modes are offered.
	 */
	public AddTalkGUI (java.awt.Frame parent, boolean modal) {
		super(parent, modal);  
		initComponents();
	}

	Object input[][] = 
	{
		{"\\", "begin","{","slide","}"},
		{"\\", "end","{","slide","}"}
	};
	String inputnames[] = {"a", "a", "c", "d", "e"};

	/**
	 * TAG and COMMAND are what getChoice returns for a chosen mode; NOT_APPROVED is returned when
	 * no mode is selected.
	 */
	final static int TAG = 1, COMMAND = 2;
	final static  int NOT_APPROVED = 0;

	/**
	 * Builds the command panel on the left and the tag panel on the right, adds the scan button,
	 * then loads the stored preferences. That order matters because the preference setters write
	 * into widgets that must already exist.
	 */
	private void initComponents() {
		buttonGroup1 = new javax.swing.ButtonGroup();
		jPanel2 = new javax.swing.JPanel();
		jPanel4 = new javax.swing.JPanel();
		jPanel1 = new javax.swing.JPanel();
		jRadioButton1 = new javax.swing.JRadioButton();
		jLabel2 = new javax.swing.JLabel();
		argCountSpinner = new javax.swing.JSpinner();
		// Set before its listener is attached, so no change event fires; the preview starts with
		// one argument.
		argCountSpinner.setValue(1);
		titleLabel = new javax.swing.JLabel();
		titleSpinner = new javax.swing.JSpinner();
		bodyLabel = new javax.swing.JLabel();
		bodySpinner = new javax.swing.JSpinner();
		jPanel5 = new javax.swing.JPanel();
		jRadioButton2 = new javax.swing.JRadioButton();
		jLabel1 = new javax.swing.JLabel();
		jTable1 = new javax.swing.JTable();
		jButton1 = new javax.swing.JButton();
		frameBeginTagTextField = new javax.swing.JTextField();
		frameEndTagTextField = new javax.swing.JTextField();
		frameSyntaxTextField = new javax.swing.JTextField(frameSyntax);

		getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.X_AXIS));

		jPanel4.setLayout(new java.awt.BorderLayout());

		jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.Y_AXIS));

		buttonGroup1.add(jRadioButton1);
		jRadioButton1.setText("frames in brackets");
		jRadioButton1.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				jRadioButton1ItemStateChanged(evt);
			}
		});

		// In command-only mode the radio button is never shown, but it is still clicked below to
		// select command mode.
		if(! noTagVersion) jPanel1.add(jRadioButton1);

		jPanel1.add(frameSyntaxTextField);
		// On every key release the field text is copied into frameSyntax and the preview.
		frameSyntaxTextField.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				frameSyntaxTextFieldKeyReleased(evt);
			}
			
		});

		jLabel2.setText("\\"+frameSyntax+"{...}");
		jPanel1.add(jLabel2);

		// Editable only while "frames in brackets" is selected; jRadioButton1ItemStateChanged
		// toggles this.
		argCountSpinner.setEnabled(false);
		argCountSpinner.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				argCountSpinnerStateChanged(evt);
			}
		});

		jPanel1.add(argCountSpinner);


		titleLabel.setText("title:");
		jPanel1.add(titleLabel);

		titleSpinner.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				titleSpinnerStateChanged(evt);
			}
		});

		jPanel1.add(titleSpinner);


		bodyLabel.setText("body:");
		jPanel1.add(bodyLabel);

		bodySpinner.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				bodySpinnerStateChanged(evt);
			}
		});

		jPanel1.add(bodySpinner);

		jPanel4.add(jPanel1, java.awt.BorderLayout.WEST);

		jPanel2.add(jPanel4);

		jPanel5.setLayout(new javax.swing.BoxLayout(jPanel5, javax.swing.BoxLayout.Y_AXIS));

		buttonGroup1.add(jRadioButton2);
		jRadioButton2.setText("frames within tags");
		jRadioButton2.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				jRadioButton2ItemStateChanged(evt);
			}
		});

		jPanel5.add(jRadioButton2);



		jLabel1.setText("specify tags");
		jPanel5.add(jLabel1);

		frameBeginTagTextField.setText("\\begin{frame}");
		jPanel5.add(frameBeginTagTextField);



		frameEndTagTextField.setText("\\end{frame}");
		jPanel5.add(frameEndTagTextField);


		jPanel2.add(jPanel5);

		getContentPane().add(jPanel2);

		// Command-only mode empties the tag panel, leaving just the command settings.
		if(noTagVersion) {
			jPanel5.removeAll();
		}

		jButton1.setText("scan file");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		getContentPane().add(jButton1);

		// doClick selects the radio button and fires its item listener, which enables
		// argCountSpinner.
		if(noTagVersion) jRadioButton1.doClick();

		setFrameSyntax(Constants.prefCommand);
		setFrameSyntax(Constants.prefTag);
		// In command-only mode command mode is forced whatever the stored preference says.
		jRadioButton2.setSelected(Constants.prefTagOrCommand && !noTagVersion);
		jRadioButton1.setSelected(!Constants.prefTagOrCommand || noTagVersion);
		pack();
	}

	public void frameSyntaxTextFieldKeyReleased(java.awt.event.KeyEvent evt) {
		setFrameSyntax(frameSyntaxTextField.getText());
		System.out.println(evt.getKeyCode());
	}

	/**
	 * Only removes the widgets; the spinners keep their values, so getCommandRepresentation still
	 * reports them.
	 */
	public void hideTargetSpinners() {
		jPanel1.remove(bodySpinner);
		jPanel1.remove(bodyLabel);
		jPanel1.remove(titleSpinner);
		jPanel1.remove(titleLabel);
	}

	public void setScanButtontext(String text){
		jButton1.setText(text);
	}

	public void setFrameSyntax(String text){
		frameSyntax = text.trim();
		// Adds one "{...}" per argument; typing "newslide " with a count of 2 gives frameSyntax
		// "newslide" and the label "\newslide{...}{...}".
		int i = ((Integer) argCountSpinner.getValue()).intValue();
		text = "\\" + frameSyntax; 
		while(i-- > 0) text += "{...}";
		jLabel2.setText(text);
		// Writes the trimmed text back, so spaces typed at either end vanish on the next key
		// release.
		frameSyntaxTextField.setText(frameSyntax);
		pack();
	}

	public void setFrameSyntax(CommandRepresentation rp) {
		// The argument count is set first so the title and body clamping listeners check against
		// the new count.
		argCountSpinner.setValue(Integer.valueOf(rp.i));
		titleSpinner.setValue(Integer.valueOf(rp.titleTarget));
		bodySpinner.setValue(Integer.valueOf(rp.bodyTarget));

		// Strips the backslash that getCommandRepresentation puts in front of the name.
		setFrameSyntax(rp.s.substring(1));
	}

	public void setFrameSyntax(TagRepresentation rp) {
		frameBeginTagTextField.setText(rp.getStartTag());
		frameEndTagTextField.setText(rp.getStopTag());
	}

	public CommandRepresentation getCommandRepresentation() {
		// Adds the backslash back in front of the stored name.
		return new CommandRepresentation(((Integer) argCountSpinner.getValue()).intValue(),
				"\\" + frameSyntax,
				((Integer) titleSpinner.getValue()).intValue(),
				((Integer) bodySpinner.getValue()).intValue()
				);
	}

	public TagRepresentation getTagRepresentation() {
		return new TagRepresentation(frameBeginTagTextField.getText(),
				frameEndTagTextField.getText());
	}

	public int getChoice()
	{
		// Inside a ButtonGroup both can't be selected, so equality here means neither is.
		if (jRadioButton1.isSelected() == jRadioButton2.isSelected())
			return NOT_APPROVED;

		if (jRadioButton2.isSelected())
			return TAG;

		return COMMAND;
	}

	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

		if (jRadioButton1.isSelected() == jRadioButton2.isSelected()) { // both or none pressed
			Object[] options = {"OK", "cancel scan"};
			// Index 1 is "cancel scan". Choosing "OK" or closing the message returns -1 or 0 and
			// leaves the dialog open to pick a mode.
			if (1 == JOptionPane.showOptionDialog(
					this,
					"Please, specify how slides are definded.",
					"Note:",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					options,
					options[0])) {
				// cancelled
				approved = false;
				setVisible(false);
			}
		}
		else {
			approved  = true;
			setVisible(false);
		}

		// save settings in preferences
		Constants.prefTag = getTagRepresentation();
		// Runs after either branch, so the entered settings are stored even when the scan was
		// cancelled.
		Constants.prefCommand = getCommandRepresentation();
		if (!noTagVersion) Constants.prefTagOrCommand = jRadioButton2.isSelected(); // a dialog without tags keeps their preference
		Constants.savePreferences();
	}

	private void bodySpinnerStateChanged(javax.swing.event.ChangeEvent evt) {
		int i = ( (Integer) argCountSpinner.getValue()).intValue();
		int j = ( (Integer) bodySpinner.getValue()).intValue();
		// Keeps the body position in 1..argument count; setValue fires this listener again, which
		// then finds the value in range. Example: with a count of 2, a body value of 3 becomes 2.
		if (j<1) bodySpinner.setValue(Integer.valueOf(1));
		if (j>i) bodySpinner.setValue(Integer.valueOf(i));
	}

	private void titleSpinnerStateChanged(javax.swing.event.ChangeEvent evt) {
		int i = ( (Integer) argCountSpinner.getValue()).intValue();
		int j = ( (Integer) titleSpinner.getValue()).intValue();
		// Title position may be 0, which toString treats as no title argument; otherwise it is
		// capped at the argument count.
		if (j<0) titleSpinner.setValue(Integer.valueOf(0));
		if (j>i) titleSpinner.setValue(Integer.valueOf(i));
	}

	/** argument spinner changed */
	private void argCountSpinnerStateChanged(javax.swing.event.ChangeEvent evt) {
		String s = "\\"+ frameSyntax;
		int frameArgCount = ( (Integer) argCountSpinner.getValue()).intValue(); 
		int titleTarget = ( (Integer) titleSpinner.getValue()).intValue();
		int bodyTarget =  ( (Integer) bodySpinner.getValue()).intValue();
		// A count below 1 resets to 3 instead of stopping at 1.
		if (frameArgCount < 1) {
			argCountSpinner.setValue(Integer.valueOf(3));
			frameArgCount = 3;
		}
		if (titleTarget <1) titleSpinner.setValue(Integer.valueOf(0));
		if (titleTarget >frameArgCount) titleSpinner.setValue(Integer.valueOf(frameArgCount));
		if (bodyTarget <1) bodySpinner.setValue(Integer.valueOf(1));
		if (bodyTarget >frameArgCount) bodySpinner.setValue(Integer.valueOf(frameArgCount));

		// Rebuilds the preview from frameSyntax with the checked count.
		while (frameArgCount-- > 0) {
			s += "{...}";
		}

		jLabel2.setText(s);
		pack();

	}

	/** radiobutton 1  in frames in brackets changed */
	private void jRadioButton1ItemStateChanged(java.awt.event.ItemEvent evt) {
		if (Constants.DBG) System.out.println("jRadioButton1ItemStateChanged jRadioButton1.isSelected()" + jRadioButton1.isSelected());
		argCountSpinner.setEnabled(jRadioButton1.isSelected());
	}

	/** radiobutton 2  in frames within tags changed */
	private void jRadioButton2ItemStateChanged(java.awt.event.ItemEvent evt) {
		if (Constants.DBG) System.out.println("jRadioButton2ItemStateChanged jRadioButton2.isSelected()" + jRadioButton2.isSelected());
		jTable1.setEnabled(jRadioButton2.isSelected());
	}

	public void setVisible(boolean visible) {
		if(! visible) { 
			// getLocation(Point) copies the position into the shared preference point before it is
			// saved.
			getLocation(Constants.prefAddTalkGUICoordinates);
			Constants.savePreferences();
			Logger.log("saved position");
		}
		else 			setLocation(Constants.prefAddTalkGUICoordinates);
		// For a modal dialog this blocks until the dialog is hidden.
		super.setVisible(visible);
	}

	public static void main(String args[]) {

		// After the modal call returns, prints the representation for the chosen mode.
		AddTalkGUI a = new AddTalkGUI((java.awt.Frame) null, true);
		a.setVisible(true);
		if (a.approved) {
			if (a.getChoice() == COMMAND) System.out.println(a.getCommandRepresentation());
			if (a.getChoice() == TAG) System.out.println(a.getTagRepresentation());
		}

	}
}
