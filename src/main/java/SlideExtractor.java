/*
 * Splits a source text into slides, stores each one through SlideWrapper.createAndFlush, records
 * their order, and creates a talk from the first stored slide. One constructor finds slides
 * between a start tag and a stop tag. The other finds slide commands and picks the title and body
 * from their brace groups, at the positions the command representation gives. Both show progress
 * in the second label of the given ProgressGUI and call its goodbye when done. The static methods
 * build a sorted set of index words by splitting text on punctuation, backslashes and brackets,
 * keeping only pieces longer than three characters.
 */
import java.io.File;
import java.util.Iterator;
import java.util.TreeSet;

class SlideExtractor {
	
	ILL foundSlides;

	SlideExtractor(final TagRepresentation sst, final String slideText, final String source, final ProgressGUI progressGUI) {
		// Text before the first start tag ends up in slide[0], which the loop skips; brackets are
		// protected before splitting and restored per piece afterwards.
		final String slide[]=FOS.bracketsSave(slideText).split(TagRepresentation.string2regex(sst.getStartTag()));
		foundSlides=new ILL();
		final int max=slide.length;
		int i;
		for (i=1; i<max; ++i) {
			progressGUI.Label2.setText(""+i+" of "+(max-1)+" slides added to data base");
			progressGUI.pack();
			progressGUI.setVisible(true);
			// Repaints immediately, because this loop runs on the calling thread and would
			// otherwise block the label updates.
			progressGUI.update(progressGUI.getGraphics() );
			// The limit of 2 keeps only the text before the first stop tag and discards everything
			// after it.
			slide[i]=FOS.bracketsUnSave(slide[i].split(TagRepresentation.string2regex(sst.getStopTag()), 2)[0]);
			// Arguments go in the order title, subject, source: the file path becomes the subject,
			// and the slide text becomes the source.
			foundSlides.append(SlideWrapper.createAndFlush("slide #"+i, source, slide[i]));
		}
		// After the loop i equals max, the split length including slide[0], which is no slide.
		progressGUI.Label2.setText(""+(i-1)+" slides found and added to data base.");
		progressGUI.pack();
		progressGUI.goodbye();
		SlideConnection.slideOrderUpdate(foundSlides);
		// Reset rewinds the list so that getNext returns the first slide id; the talk is created
		// only if at least one slide was stored.
		foundSlides.reset();
		if (foundSlides.hasNext()) {
			final String sourceFileName=new File(source).getName();
			new TalkWrapper("no title", "no subject", sourceFileName, sourceFileName, foundSlides.getNext());
		}
	}

	SlideExtractor(final CommandRepresentation scr, final String slideText, final String source, final ProgressGUI progressGUI) {
		final String slideTextBracketSave = FOS.bracketsSave(slideText);
		final CommandRepresentation scrTO=PrefSlideCommands.getWithTargets(scr);
		// The first character of the command name is replaced by a literal backslash, and an
		// opening brace must follow; for the command name "\frame" this splits on each "\frame{".
		final String slide[]=FOS.trimSlideCommand(scrTO.s,slideTextBracketSave).split("\\\\"+scrTO.s.substring(1)+"\\{");
		final int max=slide.length;
		final String[] slideSource=new String[max];
		final String[] slideTitle=new String[max];
		foundSlides=new ILL();
		OLL tokens;
		int i;
		int j;
		for (i=1; i<max; ++i) {
			// The brace consumed by the split is put back so that the tokenizer sees the first
			// group whole.
			tokens=BracketsTokenizer.getTokens("{"+slide[i], "{","}");
			tokens.reset();
			// Reads the first scrTO.i groups; bodyTarget and titleTarget count from 1, so group j
			// matches target j+1.
			for (j=0; j<scrTO.i; ++j) {
				final String group=FOS.bracketsUnSave((String)tokens.getNext());
				if (j+1==scrTO.bodyTarget) slideSource[i]=group;
				if (j+1==scrTO.titleTarget) slideTitle[i]=group;
			}
			// If no group matched titleTarget, the slide gets a numbered default title.
			if (slideTitle[i]==null) slideTitle[i]="slide #"+i;
			foundSlides.append(SlideWrapper.createAndFlush(slideTitle[i], source, slideSource[i]));
			progressGUI.Label2.setText(i+" of "+(max-1)+" slides added to data base");
			progressGUI.pack();
			progressGUI.setVisible(true);
			progressGUI.update(progressGUI.getGraphics() );
		}
		// After the loop, i equals max, so i-1 counts the slides without the text before the first
		// command.
		progressGUI.Label2.setText((i-1)+" slides found and added to data base.");
		progressGUI.pack();
		progressGUI.goodbye();
		SlideConnection.slideOrderUpdate(foundSlides);
		foundSlides.reset();
		if (foundSlides.hasNext()) {
			final String sourceFileName=new File(source).getName();
			new TalkWrapper("no title", "no subject", sourceFileName, sourceFileName, foundSlides.getNext());
		}
	}
	
	static void testOut(final TreeSet a) {
		final Object words[]=a.toArray();
		for(int i=0,max=words.length; i<max; ++i) {
			System.out.println((String)words[i]);
		}
	}
	
	static TreeSet indexWords(final String latexData) {
		if (latexData==null) return new TreeSet();
		// Splits on whitespace and common punctuation; braces and backslashes are left for the
		// indexTokenize steps.
		final String words[]=latexData.split("[\\s.!,?:;'\"()+\u00b4`\\[\\]]");
		final int max=words.length;
		int i;
		TreeSet t;
		for (i=0,t=new TreeSet(); i<max; ++i) {
			indexTokenize(words[i],t);
		}
		return t;
	}
	
	static void testIndexWords(final String str) {
		for(final Iterator i=indexWords(str).iterator(); i.hasNext(); ) {
			System.out.print(i.next()+" , ");
			i.remove();
		}
	}
	
	static void indexTokenize(final String text,final TreeSet t) {
		{
			// The regex matches two literal backslashes in a row.
			final String parts[]=text.split("\\\\\\\\");
			for (int i=0,max=parts.length; i<max; ++i) {
				indexTokenize2(parts[i],t);
			}
		}
	}
	
	static void indexTokenize2(final String text,final TreeSet t) {
		if (null==text) return;
		// Texts shorter than four characters are dropped, which also stops the recursion below.
		if (text.length()<4) return;
		// Splits at the first backslash only; the text before it is indexed directly, and the
		// remainder is split on braces and processed again.
		String parts[]=text.split("\\\\",2);
		final int max=parts.length;
		if (max>0) indexTokenize3(parts[0],t);
		if (max>1&&parts[1].length()>3){
			final String braceParts[]=BracketsTokenizer.split(parts[1],"{","}");
			indexTokenize2(braceParts[1],t);
			indexTokenize2(braceParts[0],t);
		}
	}
	
	static void indexTokenize3(final String text,final TreeSet t) {
		// Example: "word{test}" becomes "word.test.", which splits into "word" and "test", and
		// both are kept because each has four characters.
		final String parts[]=text.replaceAll("[\\[\\](){}]",".").split("\\.");
		for (int i=0,max=parts.length; i<max; ++i) {
			if(parts[i].length()>3) t.add(parts[i]);
		}
	}
	
	public static void main(final String argv[]) {
		testIndexWords(FOS.readFromFileWithoutTexComments(argv[0]));
	}
	
}
