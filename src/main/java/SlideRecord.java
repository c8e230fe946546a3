/*
 * Holds one slide's stored fields, using -1 as the id of a record that is not yet in the database.
 * clone makes a field-by-field copy through the copy constructor. The text getters return new
 * String objects, and the date getters return new Date objects, so changing a returned Date leaves
 * the record unchanged. toString and getHeader build one-line labels from the title and subject,
 * cut to fixed lengths, while toFullString lists every field on its own line.
 */
import java.sql.Date;

class SlideRecord {
	private int slideId;
	private String aAnnotation;
	private String annotation;
	private String title;
	private String subject;
	private Date duration;
	private java.sql.Date dateOfCreation;
	private String dateOfModification;
	private int version;
	private int level;

	SlideRecord()
	{
		// A negative id marks a record that has not been stored; SlideWrapper inserts a new row
		// when given a negative id.
		slideId = -1;
		version = 0;
	}

    /**
     * Used by SlideCache on every store and read, so the cached entries and callers' records are
     * separate objects.
     */
    public SlideRecord clone()
    {
        return new SlideRecord(this);
    }

    SlideRecord(SlideRecord origin)
    {
        this.slideId = origin.slideId;
        this.aAnnotation = origin.aAnnotation;
        this.annotation = origin.annotation;
        this.title = origin.title;
        this.subject = origin.subject;
        this.duration = origin.duration;
        this.dateOfCreation = origin.dateOfCreation;
        this.dateOfModification = origin.dateOfModification;
        this.version = origin.version;
        this.level = origin.level;
    }

	public int getSlideId(){
		return slideId;
	}
	public void setSlideId(final int slide){
		slideId=slide;
	}	

	public void setAnnotation(final String s){
		annotation=s;
	}
	public String getAnnotation(){
        if (null == annotation)
            return null;
        // new String gives a separate object with the same characters.
        return new String(annotation);
	}
	public void setAAnnotation(final String s){
		aAnnotation=s;
	}
	public String getAAnnotation(){
		if (null == aAnnotation)
			return null;
        return new String(aAnnotation);
	}
	public void setTitle(final String s){
		title=s;
	}
	public String getTitle(){
        if (null == title)
            return null;
        return new String(title);
	}
	public void setSubject(final String s){
		subject=s;
	}
	public String getSubject(){
		if (null == subject)
			return null;
		return new String(subject);
	}
	public void setDuration(final Date d){
		duration=d;
	}
	public Date getDuration(){
		if (null == duration)
			return null;
		return new Date(duration.getTime());
	}
	public void setDateOfCreation(final java.sql.Date d){
		dateOfCreation=d;
	}
	public Date getDateOfCreation(){
	    if (null == dateOfCreation)
	        return null;
	    return new Date(dateOfCreation.getTime());
	}
	public void setDateOfModification(final String s){
		dateOfModification=s;
	}
	public String getDateOfModification(){
        if (null == dateOfModification)
            return null;
        return new String(dateOfModification);
	}
	public void setVersion(final int v){
		version=v;
	}
	public int getVersion(){
		return version;
	}
	public void setLevel(final int l){
		level=l;
	}
	public int getLevel(){
		return level;
	}

	public String toString() 
    {
                // Uses tighter limits than getHeader(): 20 characters for the title and 40 in
                // total, instead of 40 and 80.
                return getHeader(20, 40);
    }

    public String toFullString() 
    {
        {
            String result;  
            result     = "SlideId:"             + getSlideId()             + "\n";
            result     = result + "Title: "               + getTitle()               + "\n";
            result     = result + "Subject: "             + getSubject()             + "\n";
            result     = result + "Annotation: "          + getAnnotation()          + "\n";
            result     = result + "automatic Annotation: "+ getAAnnotation()         + "\n";
            result     = result + "Duration: "            + getDuration()            + "\n";
            result     = result + "Date of Creation: "    + getDateOfCreation()      + "\n";
            result     = result + "Date of Modification: "+ getDateOfModification()  + "\n";
            result     = result + "Version: "             + getVersion()             + "\n";
            result     = result + "Level: "               + getLevel()               + "\n";
            result     = result + "Source:" + "\n";
	
            return result;
        }		
    }


    public String getHeader()
    {
		return getHeader(40, 80);
    }

    /**
     * A null title or subject appears as "null" in the joined text, because the two are
     * concatenated as Strings.
     */
    public String getHeader(int titleLength, final int length)
    {
		String t = getTitle();
		if (null != t && t.length() > titleLength)
			{
				t =  t.substring(0, titleLength);
			}
        
		final String title = t + "; " + getSubject();
		String result;

		// Example: with the limits 40 and 80, the title "Hi" and the subject "x" give "Hi; x",
		// five characters, which is under 11, so the result is "Hi; x SlideId:7" for id 7.
		if (title.length() > length)
			{
				result = title.substring(0, length);
			}
		else if (title.length() < 11) 
			{
				result = title + " SlideId:" + getSlideId();
			}
		else
			{
				result = title;
			}
		// The id suffix can push a short text past a small limit: with length 8, "Hi; x SlideId:7"
		// is cut to "Hi; x Sl".
		if (result.length() > length)
			{
				result = result.substring(0, length);
			}
		return result; 
    }



}
