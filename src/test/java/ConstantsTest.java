/*
 * Round-trips the preferences through the ini file, and checks that closing the main window stores
 * its position and that a new window opens there.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.WindowEvent;

import javax.swing.WindowConstants;

import org.junit.jupiter.api.Test;

class ConstantsTest extends TestSetup {

    @Test
    void preferencesAreSavedAndReadBack() {
	Constants.lastSearch="Quagga";
	Constants.prefLastOpenDir="/tmp/talks";
	Constants.prefCommand=new CommandRepresentation(2, "\\foil", 1, 2);
	Constants.prefTag=new TagRepresentation("\\begin{foil}", "\\end{foil}");
	Constants.prefTagOrCommand=true;
	Constants.prefSearchGUICoordinates.setLocation(12, 34);
	Constants.savePreferences();
	// Cleared before loading, so the assertions can only pass on values read from the file.
	Constants.lastSearch="";
	// Null works here only because loadPreferences replaces prefCommand when the key is present.
	Constants.prefCommand=null;
	Constants.prefTagOrCommand=false;
	Constants.prefSearchGUICoordinates.setLocation(0, 0);
	Constants.loadPreferences();
	assertEquals("Quagga", Constants.lastSearch);
	assertEquals("/tmp/talks", Constants.prefLastOpenDir);
	assertEquals("\\foil[2]{title}{body}", Constants.prefCommand.toString());
	assertEquals("\\begin{foil}", Constants.prefTag.getStartTag());
	assertTrue(Constants.prefTagOrCommand);
	assertEquals(new Point(12, 34), Constants.prefSearchGUICoordinates);
	// The settings in use point at the test database, which TestSetup names.
	assertTrue(Constants.dbUrl.contains(TEST_DB));
    }

    @Test
    void closedMainWindowReopensWhereItWas() throws Exception {
	final SlidePool[] pool=new SlidePool[2];
	Robot robot=new Robot();
	onEdt(() -> {
		pool[0]=new SlidePool();
		pool[0].setVisible(true);
	    });
	robot.waitForIdle();
	onEdt(() -> pool[0].setLocation(40, 50));
	robot.waitForIdle();
	onEdt(() -> {
		// the program exits here; the test only closes the window
		pool[0].setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		pool[0].dispatchEvent(new WindowEvent(pool[0], WindowEvent.WINDOW_CLOSING));
	    });
	// Reset before loading, so the expected point must come from the file that closing wrote.
	Constants.mainWindowCoordinates.setLocation(0, 0);
	Constants.loadPreferences();
	assertEquals(new Point(40, 50), Constants.mainWindowCoordinates);
	onEdt(() -> {
		pool[1]=new SlidePool();
		pool[1].setVisible(true);
	    });
	robot.waitForIdle();
	// A new SlidePool takes the stored position when shown.
	assertEquals(new Point(40, 50), pool[1].getLocation());
	pool[1].dispose();
    }
}
