/*
 * Checks the text scanners and helpers used when LaTeX talks are read. The scanners cover
 * commands, packages and custom commands. It also checks the style-file search along stored
 * package paths, bracket tokenizing, comment stripping, wildcard matching, index words, and a
 * command representation's round trip through its text. Files go into JUnit temporary directories,
 * while PackagePaths.update writes its ini file into the working directory, where the test reads
 * it back.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.DefaultListModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LatexTest extends TestSetup {

    static String commands(OLL l) {
	// With a space as delim, toString ends every item with one space, so the comparisons expect a
	// trailing space.
	l.delim=" ";
	return l.toString();
    }

    @Test
    void scannersFindCommandsAndPackagesAlsoInStyleFiles(@TempDir Path dir) throws Exception {
	// \a comes before \b although the file defines \b first; two parameters show as {body}{...},
	// and none as just [0].
	assertEquals("\\a[2]{body}{...} \\b[0] ",
		     commands(CommandGetter.scan("\\newcommand{\\b}{y}\n\\renewcommand{\\a}[2]{x #1}")));
	// The second argument is a regular expression for the defining command, hence the doubled
	// backslash.
	assertEquals("\\c[1]{body} ", commands(CustomCommandGetter.scan("\\newcommand{\\c}[1]{#1}", "\\\\newcommand")));
	assertEquals("a b c ", commands(PackageGetter.scan("\\usepackage{a, b}\n\\usepackage[opt]{c}")));

	Path sty=dir.resolve("sty");
	Files.createDirectory(sty);
	write(sty, "mystyle.sty", "\\newcommand{\\stycmd}[1]{#1}\n\\usepackage{mystyle}\n");
	// main.tex names mystyle, which lies in sty, and absent, which lies nowhere; mystyle.sty
	// defines \stycmd and names itself again.
	Path tex=write(dir, "main.tex", "\\usepackage{mystyle,absent}\n\\newcommand{\\own}[2]{#2}\n");
	DefaultListModel paths=new DefaultListModel();
	paths.addElement(sty.toFile());
	PackagePaths.update(paths);
	// The stored directory is expected on the second line of the ini file.
	assertEquals(sty.toString(), Files.readAllLines(java.nio.file.Paths.get(PackagePaths.INIFILENAME)).get(1));
	assertEquals(sty.resolve("mystyle.sty").toString(), PackagePaths.search("mystyle.sty"));
	assertNull(PackagePaths.search("absent.sty"));
	// The scan of main.tex also takes \stycmd from mystyle.sty, once only, despite the style file
	// naming itself; absent adds nothing.
	assertEquals("\\own[2]{body}{...} \\stycmd[1]{body} ", commands(new PNG(tex.toString()).foundCommands));
    }

    @Test
    void textHelpers(@TempDir Path dir) throws Exception {
	// Only top-level contents are taken, without their outer brackets: {b{c}} gives b{c}, and the
	// x outside is dropped.
	assertEquals("a b{c} ", commands(BracketsTokenizer.getTokens("{a}x{b{c}}", "{", "}")));
	// split gives the text before the first bracket, its content and the rest unsplit; with no
	// bracket, the last two are null.
	assertArrayEquals(new String[] {"x", "y", "z{w}"}, BracketsTokenizer.split("x{y}z{w}", "{", "}"));
	assertArrayEquals(new String[] {"plain", null, null}, BracketsTokenizer.split("plain", "{", "}"));

	assertEquals("\\begin{slide}", TagRepresentation.okString("\\begin {slide}!"));
	// The dot and star of .* are split on literally.
	assertArrayEquals(new String[] {"a", "b"}, "a.*b".split(TagRepresentation.string2regex(".*")));

	Path tex=write(dir, "c.tex", "one % gone\ntwo \\% kept\n");
	// An unescaped % drops the rest of its line, \% stays, and a missing file gives null.
	assertEquals("one \ntwo \\% kept\n", FOS.readFromFileWithoutTexComments(tex.toString()));
	assertNull(FOS.readFromFileWithoutTexComments(dir.resolve("missing.tex").toString()));
	String braces="x \\{y\\} {z}";
	// Escaped braces are hidden while plain ones stay, and bracketsUnSave restores the exact text.
	assertFalse(FOS.bracketsSave(braces).contains("\\{"));
	assertTrue(FOS.bracketsSave(braces).contains("{z}"));
	assertEquals(braces, FOS.bracketsUnSave(FOS.bracketsSave(braces)));
	assertEquals("\\s{a} \\s{b}", FOS.trimSlideCommand("\\s", "\\s  {a} \\s {b}"));

	// The pattern must cover the whole name, so slid fails on slide, and a null name matches
	// nothing.
	assertTrue(Help.match("slide12.tex", "sl*.tex"));
	assertTrue(Help.match("abcde", "a*c*e"));
	assertFalse(Help.match("abcde", "a*x*e"));
	assertFalse(Help.match("slide12.pdf", "*.tex"));
	assertFalse(Help.match("slide", "slid"));
	assertFalse(Help.match(null, "*"));

	// Words come back in String order, capitals first; textbf counts as a word, while day and a
	// are not listed.
	assertEquals("[Hello, Wonderful, textbf]",
		     SlideExtractor.indexWords("Hello, \\textbf{Wonderful} day!").toString());
	assertEquals("[Line, Next, word]", SlideExtractor.indexWords("Line\\\\Next (a word)").toString());
	assertTrue(SlideExtractor.indexWords(null).isEmpty());

	// The third argument is the title position and the fourth the body position: 2 and 1 put body
	// first, then title, then ... for the third parameter.
	CommandRepresentation cr=new CommandRepresentation(3, "\\newslide", 2, 1);
	assertEquals("\\newslide[3]{body}{title}{...}", cr.toString());
	CommandRepresentation back=new CommandRepresentation(cr.toString());
	assertEquals(cr, back);
	assertEquals(1, back.bodyTarget);
	assertEquals(2, back.titleTarget);
    }

    @Test
    void desWritesEncryptedAndReadsBack(@TempDir Path dir) throws Exception {
	String f=dir.resolve("secret").toString();
	DES.writeDEStoFile(f, "geheime Folie");
	// The file must not hold the plain text, yet reading it back gives the text again.
	assertFalse(new String(Files.readAllBytes(dir.resolve("secret"))).contains("geheim"));
	assertEquals("geheime Folie", DES.readDESfromFile(f));
    }
}
