/*
 * Checks the helpers that need neither window nor database: set operations on sorted int arrays,
 * the ordering of ILL and OLL, number parsing, and how a slide record's header is cut to length.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RulesTest extends TestSetup {

    @Test
    void refineExcludeAndCombineMergeSortedLists() {
	// Inputs are ascending; refine keeps the common ids, exclude drops those also in the second
	// array, combine merges both with 4 kept once.
	assertArrayEquals(new int[] {4, 7}, Help.refine(new int[] {2, 4, 7}, new int[] {4, 5, 7}));
	assertArrayEquals(new int[] {}, Help.refine(new int[] {1, 2}, new int[] {3}));
	assertArrayEquals(new int[] {}, Help.refine(new int[] {}, new int[] {3}));
	assertArrayEquals(new int[] {1, 5}, Help.exclude(new int[] {1, 3, 5}, new int[] {3, 4}));
	assertArrayEquals(new int[] {1, 3}, Help.exclude(new int[] {1, 3}, new int[] {}));
	assertArrayEquals(new int[] {}, Help.exclude(new int[] {2}, new int[] {1, 2}));
	assertArrayEquals(new int[] {1, 2, 4, 6}, Help.combine(new int[] {1, 4}, new int[] {2, 4, 6}));
	// combine also orders across the inputs: {8} with {3} gives {3, 8}.
	assertArrayEquals(new int[] {3, 8}, Help.combine(new int[] {8}, new int[] {3}));
	assertArrayEquals(new int[] {3}, Help.combine(new int[] {}, new int[] {3}));
    }

    @Test
    void listsKeepTheirOrder() {
	// add puts at the front and append at the end, so 4, 7, then 9 give 7 4 9; asArray(1) gives
	// that order reversed.
	ILL ill=new ILL();
	ill.add(4);
	ill.add(7);
	ill.append(9);
	assertArrayEquals(new int[] {7, 4, 9}, ill.asArray(0));
	assertArrayEquals(new int[] {9, 4, 7}, ill.asArray(1));
	assertEquals("7 4 9 ", ill.toString());
	assertEquals("", new ILL().toString());

	// add keeps the strings sorted, append adds at the end, appending an OLL takes its items, and
	// appending null changes nothing.
	OLL oll=new OLL();
	assertNull(oll.getFirst());
	oll.add("b");
	oll.add("a");
	oll.append("c");
	OLL more=new OLL();
	more.append("d");
	oll.append(more);
	oll.append((OLL)null);
	assertArrayEquals(new String[] {"a", "b", "c", "d"}, oll.asStringArray());
	assertEquals("a", oll.getFirst());
	assertEquals(4, OLL.getAsDefaultListModel(oll).size());
    }

    @Test
    void str2intTakesDecimalHexAndOctalAndGivesZeroElse() {
	// Spaces are trimmed, 0x means hex and a leading 0 octal; a value past the int range, empty
	// text or null gives 0.
	assertEquals(12, Help.str2int(" 12 "));
	assertEquals(31, Help.str2int("0x1F"));
	assertEquals(8, Help.str2int("010"));
	assertEquals(-3, Help.str2int("-3"));
	assertEquals(0, Help.str2int("abc"));
	assertEquals(0, Help.str2int("99999999999"));
	assertEquals(0, Help.str2int(""));
	assertEquals(0, Help.str2int(null));
    }

    @Test
    void headersAreCut() {
	SlideRecord r=new SlideRecord();
	r.setSlideId(7);
	r.setTitle("Hi");
	r.setSubject("A");
	assertEquals("Hi; A SlideId:7", r.getHeader());
	// The second argument bounds the whole header: 12 characters of "Hi; A SlideId:7" leave "Hi; A
	// SlideI".
	assertEquals("Hi; A SlideI", r.getHeader(40, 12));
	r.setTitle("A rather long title of a slide");
	assertEquals("A rather long title ; A", r.toString());
	// The first argument bounds the title: 8 characters leave "A rather".
	assertEquals("A rather; A", r.getHeader(8, 40));
	r.setSubject("a subject that is long enough to pass the cut");
	// toString cuts the title to 20 characters and the whole to 40: 20, then "; ", then 18
	// characters of the subject.
	assertEquals("A rather long title ; a subject that is ", r.toString());
	r.setTitle(null);
	// A null title prints as null, and here the long subject is not cut.
	assertEquals("null; a subject that is long enough to pass the cut", r.getHeader());
    }
}
