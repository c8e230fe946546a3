import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * The program's connection: InstallConnection opened once with the settings in Constants, the
 * tables of setupdatabase.ddl created when missing, and one prepared statement for each task.
 * All members are static.
 */
class SlideConnection extends InstallConnection {

    // the instance that opened the shared connection
    static final InstallConnection connection=tryConnection(Constants.dbDriver,Constants.dbUrl,Constants.dbUser,Constants.dbPassword);

    static {
	doSqlUpdate(FOS.readFromFile("setupdatabase.ddl"));
    }

    // never instantiated; the connection above is the shared one
    private SlideConnection() {
	super(Constants.dbDriver,Constants.dbUrl,Constants.dbUser,Constants.dbPassword);
    }

    // Declared here, since a call of an inherited static method loads only InstallConnection, and
    // these can be the first calls that a new slide or talk makes.
    static void doSqlUpdate(String statementString) {InstallConnection.doSqlUpdate(statementString);}
    static OLL getSqlQuery(String query) {return InstallConnection.getSqlQuery(query);}

    // ends the program like InstallConnection when a statement cannot be prepared
    private static PreparedStatement prep(String sql) {
	try {return cn.prepareStatement(sql);}
	catch (SQLException e) {
	    System.out.println(e);
	    System.out.println("SlideConnection.prep("+sql+")");
	    System.exit(1);
	    return null;
	}
    }

    static final PreparedStatement getSlideSt=prep("select id, title, subject, annotation, aannotation, duration, date_of_creation, date_of_modification, version, level from slides where id=?");
    static final PreparedStatement getSlideSourceSt=prep("select source from slides where id=?");
    static final PreparedStatement slideSourceSt=prep("update slides set source=? where id=?");
    static final PreparedStatement slideTitleSt=prep("update slides set title=? where id=?");
    static final PreparedStatement slideSubjectSt=prep("update slides set subject=? where id=?");
    static final PreparedStatement slideAnnotationSt=prep("update slides set annotation=? where id=?");
    static final PreparedStatement slideAAnnotationSt=prep("update slides set aannotation=? where id=?");
    static final PreparedStatement deleteWordsSt=prep("delete from word_index where slide=?");
    static final PreparedStatement insertWordSt=prep("insert into word_index (word, slide) values (?, ?)");
    static final PreparedStatement slidesForWordSt=prep("select distinct slide from word_index where word=? order by slide");
    static final PreparedStatement slideOrderSt=prep("insert into slide_order (slide, pred) values (?, ?)");
    static final PreparedStatement noPredSt=prep("delete from slide_order where slide=?");
    static final PreparedStatement noSuccSt=prep("delete from slide_order where pred=?");
    static final PreparedStatement predSlidesSt=prep("select pred from slide_order where slide=?");
    static final PreparedStatement succSlidesSt=prep("select slide from slide_order where pred=?");
    static final PreparedStatement deleteSlideTalkSt=prep("delete from slide_belongs_to_talk where slide=?");
    static final PreparedStatement slideTalkSt=prep("insert into slide_belongs_to_talk (slide, talk) values (?, ?)");
    static final PreparedStatement talkForSlideSt=prep("select talk from slide_belongs_to_talk where slide=?");
    static final PreparedStatement getTalkSt=prep("select id, title, subject, source_file_name, original_file_name, first_slide from talks where id=?");
    static final PreparedStatement talksSt=prep("select id from talks order by id desc");
    static final PreparedStatement talkTitleSt=prep("update talks set title=? where id=?");
    static final PreparedStatement talkSubjectSt=prep("update talks set subject=? where id=?");
    static final PreparedStatement talkSourceFileNameSt=prep("update talks set source_file_name=? where id=?");
    static final PreparedStatement talkOriginalFileNameSt=prep("update talks set original_file_name=? where id=?");
    static final PreparedStatement talkFirstSlideSt=prep("update talks set first_slide=? where id=?");

    /**
     * Null when the slide is not in the database.
     */
    static SlideRecord getSlide(int slide) {
	Object[] row=getSqlQuery1stRow(prepStInt(getSlideSt,slide));
	if (null==row)
	    return null;
	SlideRecord r=new SlideRecord();
	r.setSlideId(((Integer)row[0]).intValue());
	r.setTitle((String)row[1]);
	r.setSubject((String)row[2]);
	r.setAnnotation((String)row[3]);
	r.setAAnnotation((String)row[4]);
	r.setDuration((java.sql.Date)row[5]);
	r.setDateOfCreation((java.sql.Date)row[6]);
	r.setDateOfModification((String)row[7]);
	r.setVersion(((Integer)row[8]).intValue());
	r.setLevel(((Integer)row[9]).intValue());
	return r;
    }

    // throws NullPointerException when the slide is not in the database
    static String getSlideSourceByIdSt(int slide) {
	return (String)getSqlQuery1stRow(prepStInt(getSlideSourceSt,slide))[0];
    }

    static int insertSlide() {
	doSqlUpdate("insert into slides values ()");
	return getSqlQuery1stColAsInt("select last_insert_id()")[0];
    }

    /**
     * Stores the source and indexes the words of source, title, subject and annotation anew.
     */
    static void doSlideSourceUpdate(String source,String title,String subject,String annotation,int id) {
	doSqlUpdate(prepStStrInt(slideSourceSt,source,id));
	doSqlUpdate(prepStInt(deleteWordsSt,id));
	TreeSet words=SlideExtractor.indexWords(source);
	words.addAll(SlideExtractor.indexWords(title));
	words.addAll(SlideExtractor.indexWords(subject));
	words.addAll(SlideExtractor.indexWords(annotation));
	for (Iterator i=words.iterator(); i.hasNext(); )
	    doSqlUpdate(prepStStrInt(insertWordSt,(String)i.next(),id));
    }

    static void doSlideTitleUpdate(String title,int id) {doSqlUpdate(prepStStrInt(slideTitleSt,title,id));}
    static void doSlideSubjectUpdate(String subject,int id) {doSqlUpdate(prepStStrInt(slideSubjectSt,subject,id));}
    static void doSlideAnnotationUpdate(String annotation,int id) {doSqlUpdate(prepStStrInt(slideAnnotationSt,annotation,id));}
    static void doSlideAAnnotationUpdate(String aAnnotation,int id) {doSqlUpdate(prepStStrInt(slideAAnnotationSt,aAnnotation,id));}

    /**
     * The ids of the slides indexed under word, in descending list order, so that
     * asArray(Help.TAIL_FIRST) gives them ascending.
     */
    static ILL getSlideIdFromWord(String word) {
	try {slidesForWordSt.setString(1,word);}
	catch (SQLException e) {System.out.println(e);
	                        System.out.println("getSlideIdFromWord("+word+")");
	                       }
	// rows come ascending and getSqlQuery1stColAsInt reverses them
	int[] ids=getSqlQuery1stColAsInt(slidesForWordSt);
	ILL ill=new ILL();
	for (int id:ids)
	    ill.append(id);
	return ill;
    }

    static void slideOrderUpdate(int later,int earlier) {
	doSqlUpdate(prepStIntInt(slideOrderSt,later,earlier));
    }

    // links each slide of the list to the one before it
    static void slideOrderUpdate(ILL slides) {
	slides.reset();
	if (!slides.hasNext())
	    return;
	int earlier=slides.getNext();
	while (slides.hasNext()) {
	    int later=slides.getNext();
	    slideOrderUpdate(later,earlier);
	    earlier=later;
	}
    }

    static void slideOrderNoPred(int slide) {doSqlUpdate(prepStInt(noPredSt,slide));}
    static void slideOrderNoSucc(int slide) {doSqlUpdate(prepStInt(noSuccSt,slide));}
    static int[] getPredSlides(int slide) {return getSqlQuery1stColAsInt(prepStInt(predSlidesSt,slide));}
    static int[] getSuccSlides(int slide) {return getSqlQuery1stColAsInt(prepStInt(succSlidesSt,slide));}

    static void slideBelongsToTalkDeleteEntry(int slide) {doSqlUpdate(prepStInt(deleteSlideTalkSt,slide));}
    static void slideBelongsToTalkUpdate(int slide,int talk) {doSqlUpdate(prepStIntInt(slideTalkSt,slide,talk));}

    // -1 when the slide belongs to no talk
    static int getTalkForSlide(int slide) {
	int[] talk=getSqlQuery1stColAsInt(prepStInt(talkForSlideSt,slide));
	if (0==talk.length)
	    return -1;
	return talk[0];
    }

    /**
     * Null when the talk is not in the database.
     */
    static TalkRecord getTalk(int talkId) {
	Object[] row=getSqlQuery1stRow(prepStInt(getTalkSt,talkId));
	if (null==row)
	    return null;
	TalkRecord tr=new TalkRecord();
	tr.setTalkId(((Integer)row[0]).intValue());
	tr.setTitle((String)row[1]);
	tr.setSubject((String)row[2]);
	tr.setSourceFileName((String)row[3]);
	tr.setOriginalFileName((String)row[4]);
	tr.setFirstSlide(((Integer)row[5]).intValue());
	return tr;
    }

    // ascending, since the rows come descending and getSqlQuery1stColAsInt reverses them
    static int[] getTalks() {return getSqlQuery1stColAsInt(talksSt);}

    static void doTalkTitleUpdate(String title,int id) {doSqlUpdate(prepStStrInt(talkTitleSt,title,id));}
    static void doTalkSubjectUpdate(String subject,int id) {doSqlUpdate(prepStStrInt(talkSubjectSt,subject,id));}
    static void doTalkSourceFileNameUpdate(String name,int id) {doSqlUpdate(prepStStrInt(talkSourceFileNameSt,name,id));}
    static void doTalkOriginalFileNameUpdate(String name,int id) {doSqlUpdate(prepStStrInt(talkOriginalFileNameSt,name,id));}
    static void doTalkFirstSlideUpdate(int firstSlide,int id) {doSqlUpdate(prepStIntInt(talkFirstSlideSt,firstSlide,id));}
}
