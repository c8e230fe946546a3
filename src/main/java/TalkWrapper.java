/*
 * Extends TalkRecord with database persistence through SlideConnection. flush writes a talk and
 * refreshes the cache, and load fills the talk from TalkCache. A new talk is first inserted as an
 * empty row, takes the generated id, and is then written field by field. When the static talkList
 * model is set, every flush rebuilds it with all talks.
 */
import javax.swing.DefaultListModel;

class TalkWrapper extends TalkRecord {
//manage all SQL stuff for one talk
    public boolean exists;
    static DefaultListModel talkList;

    TalkWrapper()  {
	super();
	exists=false;
    }

    TalkWrapper(int talkId) {
	// The implicit super() sets defaults, which load then overwrites from the cache.
	load(talkId);
    }

    static int createAndFlush(String title, String titleAbbreviation, String sourceFileName, String originalFileName, int firstSlide) {
	return (new TalkWrapper(title, titleAbbreviation, sourceFileName, originalFileName, firstSlide)).getTalkId();
    }

    TalkWrapper(String title, String titleAbbreviation, String sourceFileName, String originalFileName, int firstSlide) {
	super();
	this.setSubject(titleAbbreviation);
	this.setTitle(title);
	this.setSourceFileName(sourceFileName);
	this.setOriginalFileName(originalFileName);
	this.setFirstSlide(firstSlide);
	this.flush();
    }
    public int flush() {
	if (this.exists) {
	    SlideConnection.doTalkTitleUpdate(this.getTitle(),this.getTalkId());
	    SlideConnection.doTalkSubjectUpdate(this.getSubject(),this.getTalkId());
	    SlideConnection.doTalkSourceFileNameUpdate(this.getSourceFileName(),this.getTalkId());
	    SlideConnection.doTalkOriginalFileNameUpdate(this.getOriginalFileName(),this.getTalkId());
	    SlideConnection.doTalkFirstSlideUpdate(this.getFirstSlide(),this.getTalkId());
	    // Refreshes the cache with a copy, so later getTalk calls see the written values without a
	    // query.
	    TalkCache.cacheTalk(this,this.getTalkId());
	} else {
	    Logger.log("added non-existent - propably new - talk to data base");
	    SlideConnection.doSqlUpdate("insert into talks values ()");
	    // The new row's id is read back with last_insert_id. exists is then set, so the recursive
	    // call takes the update branch exactly once.
	    this.setTalkId(((Long)((Object[]) SlideConnection.getSqlQuery("select last_insert_id();").getFirst())[0]).intValue());
	    this.exists=true;
	    this.flush();
	}
	if (null==talkList) {
	    return(this.getTalkId());
	}
	talkList.removeAllElements();
 	int[] talks=SlideConnection.getTalks();
	int max=talks.length;
	for (int i=0; i<max; i++) {
	    talkList.addElement(TalkCache.getTalk(talks[i]));
	}
	return(this.getTalkId());
    }

    public void load(int talkId) {
	this.init(TalkCache.getTalk(talkId));
	this.exists=true;
    }

    public void init(TalkRecord tr) {
	this.setTalkId(tr.getTalkId());
	this.setTitle(tr.getTitle());
	this.setSubject(tr.getSubject());
	this.setOriginalFileName(tr.getOriginalFileName());
	this.setSourceFileName(tr.getSourceFileName());
	this.setFirstSlide(tr.getFirstSlide());
    }
    public static void main(String[] args) {
	// Integer.decode also accepts hex input such as 0x1F.
	TalkWrapper talk = new TalkWrapper(Integer.decode(args[0]));
	System.out.println(talk);
    }
}
