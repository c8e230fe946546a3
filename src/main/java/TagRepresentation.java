/**
 * Holds a start and a stop marker that delimit slides. Each marker is reduced by okString to word
 * characters, backslashes, braces and hyphens.
 */
class TagRepresentation {
    private String startTag;
    private String stopTag;
    public static void main(String[] args) {
	String[] slides=FOS.readFromFileWithoutTexComments(args[2]).split(string2regex(args[0]));
	int max=slides.length;
	// Index 0 holds the text before the first start marker, so the loop starts at 1. Each slide
	// ends at its first stop marker.
	for (int i=1; i<max; i++) {
	    System.out.println("************* framestart");
	    System.out.println(slides[i].split(string2regex(args[1]),2)[0]);
	}
	System.out.println(TagRepresentation.okString(args[0]));
    }
    TagRepresentation(String s, String e) {
	this.setStartTag(s);
	this.setStopTag(e);
    }
    public String getStartTag() {
	return (startTag);
    }
    public String getStopTag() {
	return (stopTag);
    }

    @Override
    public String toString() {
	return (this.getStartTag()+"\n"+this.getStopTag()+"\n");
    }
    public void setStartTag(String s) {
	this.startTag=TagRepresentation.okString(s);
    }
    public void setStopTag(String s) {
	this.stopTag=TagRepresentation.okString(s);
    }

    // keeps only word characters, backslashes, braces and hyphens
    static String okString(String s) {
	return(s.replaceAll("[^\\w\\\\\\{\\}\\-]",""));
    }
    static String string2regex(String s) {
	// Quotes s with \Q...\E so that split takes it literally, for example the braces in
	// \begin{slide}.
	return("\\Q"+s+"\\E");
    }
}
