/*
 * Drives the search dialog and the results window against slides created in each test. search()
 * arms a watcher that types a word into the next SearchGUI and presses find. The results window's
 * add, refine and exclude buttons open that dialog and merge its hits with the ids already shown.
 * Other tests check the disabled buttons of a window without ids, the related words offered when
 * "always" is chosen, and choosing a result into the working collection.
 */
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class SearchTest extends TestSetup {

    // answers the next search dialog with word
    static void search(final String word) {
	// Must be armed before the click that opens the modal dialog, since that click waits until
	// find closes it.
	whenShown(SearchGUI.class, w -> {
		find(w, JTextField.class).setText(word);
		click(w, "find");
	    });
    }

    @Test
    void resultsWindowAddsRefinesAndExcludes() throws Exception {
	// both holds the two words in its title, the other two in their source, so hits must come from
	// title and source alike.
	int both=SlideWrapper.createAndFlush("Quokka and Wombat", "s", "");
	int quokka=SlideWrapper.createAndFlush("t", "s", "a Quokka");
	int wombat=SlideWrapper.createAndFlush("t", "s", "a Wombat");
	final FoundGUI gui=new FoundGUI((java.awt.Frame)null, new int[0], false, true);
	gui.setVisible(true);
	search("Quokka");
	onEdt(() -> gui.addButton());
	assertArrayEquals(new int[] {both, quokka}, gui.idList);
	assertEquals(2, gui.myListModel.size());
	assertEquals("Quokka", Constants.lastSearch);
	search("Wombat");
	// refine keeps only the ids that also contain Wombat, which leaves both; add then brings
	// wombat back, and exclude drops the ids containing Quokka.
	onEdt(() -> click(gui, "refine..."));
	assertArrayEquals(new int[] {both}, gui.idList);
	search("Wombat");
	onEdt(() -> click(gui, "add..."));
	assertArrayEquals(new int[] {both, wombat}, gui.idList);
	search("Quokka");
	onEdt(() -> click(gui, "exclude..."));
	assertArrayEquals(new int[] {wombat}, gui.idList);
	assertEquals(1, gui.myListModel.size());
	gui.dispose();
    }

    @Test
    void resultsWindowsWithoutIdsYet() {
	// With null ids there is nothing to refine or exclude, so those buttons start disabled; the
	// constructor without arguments fills five rows.
	final FoundGUI unset=new FoundGUI((java.awt.Frame)null, null, false, true);
	assertFalse(button(unset, "refine...").isEnabled());
	assertFalse(button(unset, "exclude...").isEnabled());
	unset.dispose();
	final FoundGUI demo=new FoundGUI();
	assertEquals(5, demo.myListModel.size());
	demo.dispose();
    }

    @Test
    void alwaysAsksTheThesaurusAndStillFindsTheSlides() throws Exception {
	int haus=SlideWrapper.createAndFlush("t", "s", "ein Haus am See");
	final SearchGUI sg=new SearchGUI(null, false);
	sg.setVisible(true);
	onEdt(() -> {
		find(sg, JTextField.class).setText("Haus");
		// "always" makes the search ask the thesaurus; the combo box of related words is found by
		// its first item.
		click(sg, "always");
		click(sg, "find");
	    });
	JComboBox related=find(sg, JComboBox.class, c -> "specify new".equals(c.getItemAt(0)));
	assertTrue(related.getItemCount() > 1);
	// The list must leave out the searched word itself and hold a related word, while the result
	// still holds the slide.
	assertEquals(-1, ((javax.swing.DefaultComboBoxModel)related.getModel()).getIndexOf("Haus"));
	assertTrue(((javax.swing.DefaultComboBoxModel)related.getModel()).getIndexOf("Eigenheim") > 0);
	assertArrayEquals(new int[] {haus}, sg.result.asArray(1));
    }

    @Test
    void chosenSlidesGoToTheWorkingCollection() throws Exception {
	int first=SlideWrapper.createAndFlush("Erdferkel", "s", "");
	int second=SlideWrapper.createAndFlush("Erdferkel two", "s", "");
	final FoundGUI gui=new FoundGUI((java.awt.Frame)null, new int[] {first, second}, false, true);
	onEdt(() -> {
		// Only row 1, the second slide, is chosen; the working collection must take it and not
		// first.
		gui.jList1.setSelectedIndex(1);
		click(gui, "choose");
	    });
	// binarySearch relies on fg.idList being ascending; a negative value means absent.
	int at=java.util.Arrays.binarySearch(WorkingPool.fg.idList, second);
	assertTrue(at >= 0);
	assertTrue(java.util.Arrays.binarySearch(WorkingPool.fg.idList, first) < 0);
	onEdt(() -> WorkingPool.fg.jList1.setSelectedIndex(at));
	// getSelected builds the record from the selected row and gives null once nothing is selected.
	assertEquals(second, WorkingPool.getSelected().getSlideId());
	assertEquals("Erdferkel two", WorkingPool.getSelected().getTitle());
	onEdt(() -> WorkingPool.fg.jList1.clearSelection());
	assertNull(WorkingPool.getSelected());
    }
}
