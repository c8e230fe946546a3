/*
 * Drives the slide and talk editors through their buttons against the test database, then checks
 * what the stored records, the word index and the talk list hold afterwards. One talk list window
 * is opened for the whole class, and every test reads it through TalkListGUI.tg. A test picks a
 * predecessor slide by adding it to the working collection and selecting it there. It picks a talk
 * by selecting its row in the talk list. It then clicks the editor buttons that copy those
 * selections. Clicks and selections run through onEdt, so the assertions only run after the event
 * thread has finished the save.
 */
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EditTest extends TestSetup {
    /**
     * Set once on the event thread; the tests read the talk list through TalkListGUI.tg, not
     * through this field.
     */
    static SlidePool pool;

    // the talk list, opened as the main window opens it
    @BeforeAll
    static void openTalkList() throws Exception {
	// BeforeAll makes this run once, so all tests of the class share the talk list opened by this
	// click.
	onEdt(() -> {
		pool=new SlidePool();
		click(pool, "talks");
	    });
    }

    static void selectInWorkingCollection(int slide) throws Exception {
	WorkingPool.add(slide);
	// The row is found by binary search over fg.idList, so this relies on that array being sorted
	// ascending.
	onEdt(() -> WorkingPool.fg.jList1.setSelectedIndex(java.util.Arrays.binarySearch(WorkingPool.fg.idList, slide)));
    }

    // the index of talk in the talk list, -1 when it is not listed with that title
    static int listed(int talk, String title) {
	// A talk whose title changed counts as -1 until the list model shows the new title, which is
	// how the last test checks the list was refreshed.
	for (int i=0; i<TalkListGUI.tg.myListModel.size(); i++) {
	    TalkRecord t=(TalkRecord)TalkListGUI.tg.myListModel.get(i);
	    if (t.getTalkId()==talk && title.equals(t.getTitle()))
		return i;
	}
	return -1;
    }

    @Test
    void savedSlideIsIndexedAnewAndKeepsPredecessorAndTalk() throws Exception {
	// The talk starts at pred, and pred has no successors yet, so the later succ check can only
	// pass if saving slide links the two.
	int pred=SlideWrapper.createAndFlush("before", "s", "");
	int slide=SlideWrapper.createAndFlush("Gnuherde", "s", "Gazelle");
	int talk=TalkWrapper.createAndFlush("edited talk", "sub", "edit.tex", "edit.tex", pred);
	assertEquals(0, new SlideWrapper(pred).slideOrder.succ.length);
	selectInWorkingCollection(pred);
	// The talk is selected in the shared talk list so that the editor's "selected talk of the talk
	// list" button has a talk to take.
	onEdt(() -> find(TalkListGUI.tg, JList.class).setSelectedIndex(listed(talk, "edited talk")));

	// This editor changes the text and takes the talk, yet cancel must store neither: the source
	// stays Gazelle and the slide stays without a talk, shown as -1.
	final SlideEditGUI cancelled=new SlideEditGUI(new SlideWrapper(slide));
	onEdt(() -> {
		find(cancelled, JTextArea.class).setText("Zebra");
		click(cancelled, "selected talk of the talk list");
		click(cancelled, "cancel");
	    });
	assertEquals("Gazelle", SlideConnection.getSlideSourceByIdSt(slide));
	assertEquals(-1, SlideConnection.getTalkForSlide(slide));

	// A second editor on a fresh wrapper saves new text, the title Okapi, the working collection's
	// selection as predecessor and the list's talk as owner.
	final SlideEditGUI editor=new SlideEditGUI(new SlideWrapper(slide));
	onEdt(() -> {
		find(editor, JTextArea.class).setText("Antilope \\emph{Springbock}");
		find(editor, JTextField.class).setText("Okapi");
		click(editor, "selected slide of the working collection");
		click(editor, "selected talk of the talk list");
		click(editor, "save");
	    });
	// The index must be rebuilt from the saved text and title: Springbock inside \emph and the
	// title Okapi find slide, while the old source word and old title find nothing.
	assertArrayEquals(new int[] {slide}, slidesWith("Springbock"));
	assertArrayEquals(new int[] {slide}, slidesWith("Okapi"));
	assertEquals(0, slidesWith("Gazelle").length);
	assertEquals(0, slidesWith("Gnuherde").length);
	// The link must be stored on both ends: pred is read again through a new wrapper and lists
	// slide as its only successor.
	assertArrayEquals(new int[] {pred}, SlideConnection.getPredSlides(slide));
	assertArrayEquals(new int[] {slide}, new SlideWrapper(pred).slideOrder.succ);
	assertEquals(talk, SlideConnection.getTalkForSlide(slide));
	assertEquals(talk, new SlideWrapper(slide).owningTalkId);
	assertEquals("Okapi", new SlideWrapper(slide).getTitle());
    }

    @Test
    void fetchedRecordsAreCopiesAndASecondTalkListLeavesTheFirstInCharge() throws Exception {
	// After the caches are emptied, changing fetched records must not reach the cache, so fetching
	// again gives the stored titles.
	int slide=SlideWrapper.createAndFlush("Kudu", "s", "");
	int talk=TalkWrapper.createAndFlush("Impala", "sub", "i.tex", "i.tex", slide);
	// as in a new session, where nothing is cached yet
	SlideCache.empty();
	TalkCache.cache.clear();
	SlideCache.getSlide(slide).setTitle("changed");
	TalkCache.getTalk(talk).setTitle("changed");
	assertEquals("Kudu", SlideCache.getSlide(slide).getTitle());
	assertEquals("Impala", TalkCache.getTalk(talk).getTitle());

	onEdt(() -> find(TalkListGUI.tg, JList.class).setSelectedIndex(listed(talk, "Impala")));
	// A second TalkListGUI is opened and disposed; getSelected must still answer from the first
	// list's selection.
	new TalkListGUI(null, false).dispose();
	assertEquals(talk, TalkListGUI.getSelected().getTalkId());
    }

    @Test
    void savedTalkShowsInTheTalkList() throws Exception {
	int first=SlideWrapper.createAndFlush("first", "s", "");
	// The source file name differs from the original file name and the first slide is -1, so the
	// checks can tell that saving sets the first slide but keeps the original name.
	int talk=TalkWrapper.createAndFlush("old title", "sub", "talk.tex", "orig.tex", -1);
	assertTrue(listed(talk, "old title") >= 0);
	selectInWorkingCollection(first);
	final TalkEditGUI editor=new TalkEditGUI(new TalkWrapper(talk));
	onEdt(() -> {
		// find returns the first text field depth first, taken here as the title field.
		find(editor, JTextField.class).setText("Zugvogel");
		click(editor, "selected slide of the working collection");
		click(editor, "save");
	    });
	TalkRecord saved=SlideConnection.getTalk(talk);
	assertEquals("Zugvogel", saved.getTitle());
	assertEquals("orig.tex", saved.getOriginalFileName());
	assertEquals(first, saved.getFirstSlide());
	assertTrue(listed(talk, "Zugvogel") >= 0);
    }
}
