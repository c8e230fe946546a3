/*
 * Exercises the dialog that edits the preferred slide commands, and the dialog that chooses
 * between a slide command and a tag pair. Commands are added through an AddTalkGUI that a
 * background watcher answers while the click that opened it waits on the event thread. The saved
 * order is checked in PrefSlideCommands.ini. The preferences are then used to filter found
 * commands and to give the first preferred one. The second test checks that approving AddTalkGUI
 * copies its choice into Constants.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class PrefSlideCommandsTest extends TestSetup {

    // adds \name[1]{body} through the add dialog
    static void add(final PrefSlideCommandsGUI gui, final String name) throws Exception {
	// The watcher is armed before the click, since the modal add dialog keeps the click from
	// returning until OK closes it.
	whenShown(AddTalkGUI.class, w -> {
		((AddTalkGUI)w).setFrameSyntax(new CommandRepresentation(1, "\\"+name));
		click(w, "OK");
	    });
	onEdt(() -> {
		find(gui, JList.class).clearSelection();
		click(gui, "add");
	    });
    }

    @Test
    void editedPreferencesAreSavedAndPickTheSlideCommands() throws Exception {
	// An empty preference list leaves the three adds as the only entries.
	PrefSlideCommands.update(new DefaultListModel());
	final PrefSlideCommandsGUI gui=new PrefSlideCommandsGUI(null, false);
	gui.setVisible(true);
	add(gui, "foilslide");
	add(gui, "pageslide");
	add(gui, "dropslide");
	final JList list=find(gui, JList.class);
	// After adding, the order is foil, page, drop; moving row 1 up gives page, foil, drop, and
	// deleting row 2 removes drop.
	onEdt(() -> {
		list.setSelectedIndex(1);
		click(gui, "move up");
		list.setSelectedIndex(2);
		click(gui, "delete");
		click(gui, "save changes & quit");
	    });
	assertTrue(gui.hasChanged());
	List<String> lines=Files.readAllLines(Paths.get("PrefSlideCommands.ini"));
	assertEquals(List.of("\\pageslide[1]{body}", "\\foilslide[1]{body}"), lines);
	// A saved line parses back to an equal representation.
	assertEquals(new CommandRepresentation(1, "\\pageslide"), new CommandRepresentation(lines.get(0)));

	OLL found=new OLL();
	found.append(new CommandRepresentation(2, "\\other"));
	found.append(new CommandRepresentation(1, "\\foilslide"));
	// Only found commands that are also preferred come back: \foilslide, not \other.
	DefaultListModel slideCommands=PrefSlideCommands.checkForSlideCommands(found);
	assertEquals(1, slideCommands.size());
	assertEquals("\\foilslide[1]{body}", slideCommands.get(0).toString());
	assertEquals("\\pageslide[1]{body}", PrefSlideCommands.getFirst().toString());
	PrefSlideCommands.update(new DefaultListModel());
	// With no preferences, getFirst falls back to \createslide with two parameters, title first.
	assertEquals("\\createslide[2]{title}{body}", PrefSlideCommands.getFirst().toString());
    }

    @Test
    void addTalkDialogGivesCommandAndTagsAndStoresTheChoice() throws Exception {
	final AddTalkGUI a=new AddTalkGUI((java.awt.Frame)null, false);
	a.setVisible(true);
	onEdt(() -> {
		// Title at 2 and body at 3 leave ... for the first parameter.
		a.setFrameSyntax(new CommandRepresentation(3, "\\threeslide", 2, 3));
		JTextField[] tags=new JTextField[2];
		// The two tag fields are told apart by their start text.
		tags[0]=find(a, JTextField.class, f -> f.getText().startsWith("\\begin"));
		tags[1]=find(a, JTextField.class, f -> f.getText().startsWith("\\end"));
		// The typed start tag is stored as \begin{folie}, without the space and the !.
		tags[0].setText("\\begin {folie}!");
		tags[1].setText("\\end{folie}");
		click(a, "frames within tags");
		click(a, "scan file");
	    });
	// Scan file approves the dialog with the tag choice and also copies command, tags and the tag
	// preference into Constants.
	assertTrue(a.approved);
	assertEquals(AddTalkGUI.TAG, a.getChoice());
	assertEquals("\\threeslide[3]{...}{title}{body}", a.getCommandRepresentation().toString());
	assertEquals("\\begin{folie}", a.getTagRepresentation().getStartTag());
	assertEquals("\\threeslide[3]{...}{title}{body}", Constants.prefCommand.toString());
	assertEquals("\\end{folie}", Constants.prefTag.getStopTag());
	assertTrue(Constants.prefTagOrCommand);

	// the preferred commands' dialog offers no tags, and leaves their preference alone
	final AddTalkGUI commandsOnly=new AddTalkGUI((javax.swing.JDialog)null, false, true);
	assertEquals(AddTalkGUI.COMMAND, commandsOnly.getChoice());
	onEdt(() -> click(commandsOnly, "scan file"));
	assertTrue(commandsOnly.approved);
	assertTrue(Constants.prefTagOrCommand);
    }
}
