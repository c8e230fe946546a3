/*
 * Loads LaTeX files as talks through TalkLoader and checks the stored result: two slides per talk,
 * linked in file order, findable by a word, and a talk naming its first slide and source file. A
 * file chooser, and where needed the command chooser or the tags dialog, are answered by watchers
 * armed before TalkLoader is built on the event thread. Splitting is tested by a command the file
 * defines, by a tag pair, and by a folder scan that uses the default command and tags.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TalkLoaderTest extends TestSetup {

    // the slides of word's talk: stored, linked in file order, indexed, and the talk names the file
    static int[] assertTalkStored(String word, String fileName) {
	// Exactly two slides may contain word, and ids[0] must precede ids[1] and start the talk, so
	// the file's first slide must have the smaller id.
	int[] ids=slidesWith(word);
	assertEquals(2, ids.length);
	assertArrayEquals(new int[] {ids[0]}, SlideConnection.getPredSlides(ids[1]));
	assertArrayEquals(new int[] {ids[1]}, SlideConnection.getSuccSlides(ids[0]));
	TalkRecord talk=talkFromFile(fileName);
	assertNotNull(talk);
	assertEquals(ids[0], talk.getFirstSlide());
	return ids;
    }

    @Test
    void addTalkSplitByAChosenSlideCommand(@TempDir Path dir) throws Exception {
	final Path tex=write(dir, "cmd.tex", "\\newcommand{\\note}[1]{#1}\n\\newcommand{\\talkslide}[2]{#1 #2}\n"
			     +"\\talkslide{Kolibri one}{x}\n\\talkslide{Kolibri two}{y}\n");
	// The watchers are armed first; TalkLoader then blocks the event thread in those modal dialogs
	// until the watchers answer them.
	chooseFile(tex.toFile());
	whenShown(SlideCommandChooser.class, w -> {
		// \note is offered as well; \talkslide is picked, and its first parameter becomes the
		// slide text.
		find(w, JList.class).setSelectedValue(new CommandRepresentation(2, "\\talkslide"), false);
		click(w, "choose");
	    });
	onEdt(() -> new TalkLoader(null));
	int[] ids=assertTalkStored("Kolibri", "cmd.tex");
	assertEquals("Kolibri one", SlideConnection.getSlideSourceByIdSt(ids[0]));
	// With no title parameter taken, the second slide gets the numbered title "slide #2".
	assertEquals("slide #2", SlideConnection.getSlide(ids[1]).getTitle());
	// Loading remembers the folder of the chosen file.
	assertEquals(dir.toString(), Constants.prefLastOpenDir);
    }

    @Test
    void addTalkSplitByTags(@TempDir Path dir) throws Exception {
	final Path tex=write(dir, "tags.tex", "\\begin{document}\n\\begin{frame}Pelikan one\\end{frame} between\n"
			     +"\\begin{frame}Pelikan two % no Reiher\n\\end{frame}\n\\end{document}\n");
	// The tag pair is preset in the preferences, so the dialog only needs the tags choice
	// confirmed.
	Constants.prefTag=new TagRepresentation("\\begin{frame}", "\\end{frame}");
	chooseFile(tex.toFile());
	whenShown(AddTalkGUI.class, w -> {
		click(w, "frames within tags");
		click(w, "scan file");
	    });
	onEdt(() -> new TalkLoader(null));
	int[] ids=assertTalkStored("Pelikan", "tags.tex");
	// The % comment is cut from the slide, so Reiher is not indexed, and "between", outside any
	// frame, is not stored.
	assertEquals("Pelikan two \n", SlideConnection.getSlideSourceByIdSt(ids[1]));
	assertEquals(0, slidesWith("Reiher").length);
	assertEquals(0, slidesWith("between").length);
    }

    @Test
    void scanFolderStoresEveryTalkWithTheDefaultGuesses(@TempDir Path dir) throws Exception {
	// Empty preferences leave \createslide as the command; notes.txt is not a .tex file, so only
	// two Flamingo slides may be stored.
	PrefSlideCommands.update(new DefaultListModel());
	write(dir, "create.tex", "\\createslide{Albatros title}{Albatros one}\n\\createslide {Second}{Albatros two}\n");
	write(dir, "slide.tex", "\\begin{slide}Flamingo one\\end{slide}\n\\begin{slide}Flamingo two\\end{slide}\n");
	write(dir, "notes.txt", "\\begin{slide}Flamingo three\\end{slide}\n");
	chooseFile(dir.toFile());
	onEdt(() -> new TalkLoader(null, dir.toString()));
	int[] ids=assertTalkStored("Albatros", "create.tex");
	// The first \createslide argument is the title and the second the body, even with a space
	// before the brace.
	assertEquals("Albatros title", SlideConnection.getSlide(ids[0]).getTitle());
	assertEquals("Albatros two", SlideConnection.getSlideSourceByIdSt(ids[1]));
	assertTalkStored("Flamingo", "slide.tex");
    }

    @Test
    void cancellingTheCommandChooserApprovesNothing() {
	DefaultListModel m=new DefaultListModel();
	m.addElement(new CommandRepresentation(1, "\\one"));
	SlideCommandChooser scc=new SlideCommandChooser(null, false, m);
	scc.setVisible(true);
	// Cancel must leave approved false and result null.
	click(scc, "cancel");
	assertFalse(scc.approved);
	assertNull(scc.result);
    }
}
