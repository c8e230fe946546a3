/**
 * A plain record of one talk: its id, title, subject, source and original file names, and the id
 * of its first slide. The value -1 for the id or the first slide means unset. clone and the copy
 * constructor copy every field, so TalkCache can hand out copies that edits won't carry back into
 * the cached record.
 */
class TalkRecord {

    private int talkId;
    private String title;
    private String subject;
    private String sourceFileName;
    private String originalFileName;
    private int firstSlide;

    public int getTalkId() {
	return(talkId);
    }

    public void setTalkId(int talkId) {
	this.talkId=talkId;
    }

    public void setTitle(String title) {
	this.title=title;
    }
    public String getTitle() {
	return(new String(title));
    }
    public void setSubject(String subject) {
	this.subject=subject;
    }

    public String getSubject() {
	return(new String(subject));
    }
    public void setSourceFileName(String sourceFileName) {
	this.sourceFileName=sourceFileName;
    }
    public String getSourceFileName() {
	return(new String(sourceFileName));
    }
    public void setOriginalFileName(String originalFileName) {
	this.originalFileName=originalFileName;
    }
    public String getOriginalFileName() {
	return(new String(originalFileName));
 }
    int getFirstSlide() {
	return (this.firstSlide);
    }

    void setFirstSlide(int firstSlide) {
	this.firstSlide=firstSlide;
    }

    TalkRecord() {
	talkId=-1;
	firstSlide=-1;
    }
    public TalkRecord clone() {
	return (new TalkRecord(this));
    }
    TalkRecord(TalkRecord tr) {

	this.talkId=tr.talkId;
	this.title=tr.title;
	this.subject=tr.subject;
	this.sourceFileName=tr.sourceFileName;
	this.originalFileName=tr.originalFileName;
	this.firstSlide=tr.firstSlide;
    }

    @Override
    public String toString() {
	// This is the text the talk list shows, for example "Intro, talk.tex".
	return(getTitle()+", "+getSourceFileName());
    }

    public String toFullString() {
	String firstSlideString=null;
	// -1 is the unset value given by the no-argument constructor, and it is reported as no slide
	// attached.
	if (this.getFirstSlide() == -1) {
		firstSlideString = "No slide is attached to this talk.";
	} else {
		firstSlideString = "This talk`s first slide has ID: "+this.getFirstSlide();
	}
	return(this.getTalkId()+"\n"+this.getTitle()+"\n"+this.getSubject()+"\n"+this.getSourceFileName()+"\n"+this.getOriginalFileName()+"\n"+firstSlideString);
    }
}
