class Help {
static final int HEAD_FIRST = 0;
static final int TAIL_FIRST = 1;

/**
* @param args the command line arguments
*/
public static void main(String[] args) {
System.out.println(match(args[0], args[1]));
}


/**
  Test, if a string matches a pattern possibly containing '*' as wildcards.
  @param x String to be checked.
  @param pattern Pattern against which the given string will be tested. Only one Tail expresssion will be checked, if more than one is given
  @return Returns true if the string matches the given pattern.
 */
public static boolean match(String x, String pattern) {


// checking the simple cases and valuate them true
if (x == null) return false;
if (x.equals(pattern)) return true;

if (pattern == null) return true;

if ((x.length() > 0) && (pattern.equals("*"))) return true;

// checking the '*' position
int index=pattern.indexOf('*');

// Without a '*', only the exact match handled above succeeds.
if (index == -1) return false;
if (index == 0) return match2(x, pattern);

// Example: "slide12.tex" against "sl*.tex". The head "sl" matches, then match2("ide12.tex",
// "*.tex") checks the tail ".tex", and match3("ide12", "") accepts the rest.
String head= pattern.substring(0, index);
if ((index > 0) && (!x.startsWith(head)))
return false;
//now dealing with the second part of the pattern
return match2(x.substring(index), pattern.substring(index));
}

/**
 * Expects the pattern to start with '*'. The part after the last '*' must end x, and the parts in
 * between are left to match3.
 */
public static boolean match2(String x, String pattern) {
//get the pattern tail
String tail= pattern.substring(pattern.lastIndexOf('*')+1);
//compare that trail with the end of the string. if they don't match,return false
if (!x.endsWith(tail))
return false;
//now dealing with the third part of the pattern
return match3(x.substring(0, x.length()-tail.length()),
pattern.substring(1, pattern.length()-tail.length()));
}

/**
 * Finds each '*'-separated part in x in order, with each search starting after the previous match.
 * Empty parts always match.
 */
public static boolean match3(String x, final String pattern) {
String[] partsOfPattern = pattern.split("\\*");
int index;
for (int i=0,
length = partsOfPattern.length; i < length; i++) {
index=x.indexOf(partsOfPattern[i]);
if (index == -1) return false;
else {
x = x.substring(index + partsOfPattern[i].length());
}
}
//all matched
return true;
}




	public static String noPaths(String name) {
		/* Makes a given path names to file names.
		Example:
		"C:\classes\cn\lectures\48 strategies.pdf" will be transformed to "48 strategies.pdf".
		@param path the given path name The name of the file
		@return name of the file, that is constructed by the last part of the path satisfying that the path is written in UNIX like manner.
		*/
	name = noPaths(name, "\\");//"\\" cuts all visible paths constructed with windows backslashes
		return noPaths(name, "/");
		}
	public static String noPaths(String name, String separator) {
		//identifying and storing position of the last dividing path sign
		int lastPathSign = name.lastIndexOf(separator);

		//testing if there is no more sign left or if there was none provided from the beginning
		if(lastPathSign == -1)
			return name;

		//returning the part after the last path sign
		return name.substring(lastPathSign + 1);
		}







	static int str2int(String s) {
		/*
		*Method for safe casting from a String considered as a number to an Integer-Object.
		*@param s a string, usually read from the database representing an Integer-Object or nothing
		*@return Integer.decode(s) if the string represents a number and no error has occured or
		 0 in any other case
		*/

		if( null == s ) return 0;
		// Integer.decode also accepts a sign and hex or octal prefixes, so "0x1F" gives 31 and
		// "010" gives 8. Values outside the int range throw NumberFormatException and so give 0.
		s = s.trim();
		
		if(s.equals(""))
			return 0;
		else
			{ try {
		      	 // This first decode only tests the string. Its value is discarded, and the string
		      	 // is decoded again below.
		      	 Integer.decode(s);
		     	   }
			catch(NumberFormatException nfe) {
				Logger.log("Tried to turn a malformed String into an Integer:" + nfe );
				return 0;
			   }
                 }
		return Integer.decode(s);
	}


	static String noBlancs(String input) {
		return input.trim();
	}

	/**
	 * Each value gets a leading space, so {3, 7} gives " 3 7".
	 */
	static String intArrayToString(int [] input) {
	String toReturn = "";
	for (int i : input)
	    toReturn = toReturn + ' ' + i;
	return toReturn;
	}


    /**
     * Both arrays must be sorted ascending. For example, refine({2, 4, 7}, {4, 5, 7}) gives {4,
     * 7}. An empty array on either side gives an empty result.
     */
    static int [] refine(int [] source, int [] withRespectTo) {
	/*keeps the entries of the sorted source list that also occur in the sorted second list*/
	ILL toReturn = new ILL();
        int j = 0;
        int slength = source.length;
        int wlength = withRespectTo.length;
	/*Check if a list is empty*/
        if(slength*wlength == 0)
            return toReturn.asArray(TAIL_FIRST);

        
        for(int i=0;i < wlength;i++) {

            // j only moves forward, so the walk is linear. Once source is used up, no later value
            // can match.
            while(source[j] < withRespectTo[i]) {
                j++;
	    if(j >= slength) return toReturn.asArray(TAIL_FIRST);

	    }
	    
	    if ( source[j] == withRespectTo[i] )
	    toReturn.add(source[j]);
	    
        }
	// ILL.add prepends, so asArray(TAIL_FIRST) turns the collected values back into ascending
	// order.
	return toReturn.asArray(TAIL_FIRST);
    }


    /**
     * Both arrays must be sorted ascending. Returns source without the values of withRespectTo, so
     * exclude({1, 3, 5}, {3, 4}) gives {1, 5}.
     */
    static int [] exclude(int [] source, int [] withRespectTo) {
	Logger.log(intArrayToString(source));
	Logger.log(":");
	Logger.log(intArrayToString(withRespectTo));
    ILL toReturn = new ILL();
	int i = 0;
	int j = 0;
	int slength = source.length;
	int wlength = withRespectTo.length;
	
	while((i < slength) && (j < wlength)) {
	    if(source[i] < withRespectTo[j]){/*period until the first exclude item next to i*/
		toReturn.add(source[i++]);
	    }
	    else if (source[i] == withRespectTo[j]) { /*current i-item equals a j-item within the exclude list*/
		i++;
		j++;//don't forget to move aswell (!)
	    }
		
	    else {/*current j-item is not inside the source listlist*/
	       j++;//therefore you have to move on
	    }
		
	}

/**[j] is out of withRespectTo list, but entries to [i-1] or later must be included in result*/
    while(i < slength) {
    
	toReturn.add(source[i++]);
	
    }
    return toReturn.asArray(TAIL_FIRST);
    }        
    
    
 /**
  * Both lists must be sorted ascending. A value found in both lists is added once, so combine({1,
  * 4}, {2, 4, 6}) gives {1, 2, 4, 6}.
  */
 static int [] combine(int [] first, int [] second) {
	/*merges two sorted lists without double entries*/
	ILL toReturn = new ILL();
        int i = 0;
	int j = 0;
        int flength = first.length;
        int slength = second.length;
	
        while((i < flength) && (j < slength)) {
            if(first[i] < second[j]){/*period until the first 'combine' item next to i*/
		toReturn.add(first[i++]);
		}
		else {
			     toReturn.add(second[j]);
			     if(first[i] == second[j]) i++;//update the i aswell so as not to include double entries
			     j++;//don't forget to move
			     }
        }
		
	/*rest of the second list*/
        while(j < slength) {
		    
		toReturn.add(second[j++]);
            }
	/*rest of the first list*/
	while(i < flength) {
		    
		toReturn.add(first[i++]);
            }
	return toReturn.asArray(TAIL_FIRST);
    }


}
