/**
 * Extends a slide record with its database side: the source text, fetched lazily, the predecessor
 * and successor order, and the owning talk id. Passing a negative id to the constructor inserts an
 * empty row and adopts the generated id. A non-negative id, or a call to load, fills the fields
 * from SlideCache and then takes the order and owner from their caches through init. flush writes
 * the fields, the order links and the owner to the database and then caches a copy, while
 * createAndFlush combines creation and flush for new slides.
 */
public class SlideWrapper extends SlideRecord {

    /**
     * Left false by the no-argument constructor, so flush then takes the insert branch.
     */
    boolean exists; // true if there is a slide object in DB

    SlideOrderRecord slideOrder;
    int slideBelongsToTalk;

// -1 if the slide belongs to no talk
  public int owningTalkId = -1;
    
    private String source;


	public void setSource(String source) {this.source = source;}
    public String getSource() 
	{
		// Fetched by id on first use and kept; load resets the field to null so that the next call
		// fetches the source again.
		if (null == source)
			{
				source = SlideConnection.getSlideSourceByIdSt(getSlideId());
			}
		return source;
	}



	public static void main(String [] args)
	{
		SlideWrapper w = new SlideWrapper();
		
		w.load(java.lang.Integer.decode(args[0]).intValue());
		// Any second argument switches the output to the short header.
		if (args.length > 1)
			{
				System.out.println(w.getHeader());
			}
		else
			{
				System.out.println(w);
			}
	}


	public String toString() 
    {
        return super.toString()+"\n"+getSource();
    }

    SlideWrapper(){	}

	static int createAndFlush(final String title, final String subject, final String source)
	{
		// An id of -1 makes the constructor insert a row first, so flush runs the exists branch
		// directly.
		final SlideWrapper slide = new SlideWrapper(-1);
		slide.setSubject(subject);
		slide.setTitle(title);
		slide.setSource(source);
		slide.flush();
		return slide.getSlideId();
	}
	
	SlideWrapper(final int slideId) 
    {
		if (slideId < 0)
			{
				SlideConnection.doSqlUpdate("insert into slides values ()");
				// Relies on the id generated by the insert just before this query.
				setSlideId(((java.lang.Long)((Object[]) SlideConnection.getSqlQuery("select last_insert_id();").getFirst())[0]).intValue());
				exists = true;
			}
		else
			load(slideId);
    }


    public void flushSlideBelongsToTalk()
    {
        // Deleting first leaves at most the one new owner row, and the cache is updated afterwards
        // so that later reads see the same owner.
        SlideConnection.slideBelongsToTalkDeleteEntry(getSlideId());
        SlideConnection.slideBelongsToTalkUpdate(getSlideId(), owningTalkId);
        SlideBelongsToTalkCache.updateSlide(getSlideId(), owningTalkId);
    }

    public void flushOrder() 
    {
		if (null == slideOrder)
			return;
		final int predLength = slideOrder.pred.length;
		final int succLength = slideOrder.succ.length;

		// Existing links are cleared before the arrays are written back; the two loops pass this
		// slide in opposite argument positions for predecessors and successors.
		SlideConnection.slideOrderNoPred(getSlideId());
		SlideConnection.slideOrderNoSucc(getSlideId());
        {
            {
                int i=0;
                while (i<predLength)
                    {
						SlideConnection.slideOrderUpdate(getSlideId(), slideOrder.pred[i++]);
                    }
            }
            
            {
                int i=0;
                while (i<succLength)
                    {
						SlideConnection.slideOrderUpdate(slideOrder.succ[i++], getSlideId());
                    }
            }
        } 
        // The neighbours' cached records may now differ from the database.
        SlideOrderCache.empty();
    }

    public int flush() 
    {
		if (exists)
			{
				// The source is written only if it was set or already fetched, which avoids a
				// query through getSource.
				if (null != source)
					{
						SlideConnection.doSlideSourceUpdate(getSource(), getTitle(), getSubject(), getAnnotation(), getSlideId());
					}
                SlideConnection.doSlideTitleUpdate(getTitle(), getSlideId());
                SlideConnection.doSlideSubjectUpdate(getSubject(), getSlideId());
                SlideConnection.doSlideAnnotationUpdate(getAnnotation(), getSlideId());
                SlideConnection.doSlideAAnnotationUpdate(getAAnnotation(), getSlideId());
				flushOrder();
				flushSlideBelongsToTalk();
				// cacheSlide stores a clone, so later changes to this wrapper do not reach the
				// cache.
				SlideCache.cacheSlide(this, getSlideId());
			}
		else
			{
				Logger.log("Shall write back non-existent slide?!");
				// Example: a wrapper made with the no-argument constructor gets a new id here, an
				// empty order and no owner; the recursive flush then runs the exists branch once.
				setSlideId(SlideConnection.insertSlide());
				Logger.log("Wrote back new slide with ID: " + getSlideId());
				this.exists = true; 
				this.slideOrder = new SlideOrderRecord();
				this.owningTalkId = -1;
				flush(); 
			}
		return this.getSlideId();
    }

    public int getId() 
    {
		// An object not backed by the database reports -1, whatever its slide id field holds.
		if (! exists)
			{
				return -1;
			}
        return this.getSlideId();
    }

    public void load(final int slide) 
    {
		// Cleared so that getSource fetches the source for the newly loaded id.
		source = null;
        init(SlideCache.getSlide(slide));
		exists=true;
    }

	public void load(final SlideRecord record) 
	{
		source = null;
		init(record);
		exists = true;
	}

	public void init(final SlideRecord r)
	{
		// Copies through the getters, which return new objects, and then init loads the order and
		// owner for the new id.
		setSlideId(r.getSlideId());
		setAnnotation(r.getAnnotation());
		setAAnnotation(r.getAAnnotation());
		setTitle(r.getTitle());
		setSubject(r.getSubject());                        
		setDuration(r.getDuration());
		setDateOfCreation(r.getDateOfCreation());
		setDateOfModification(r.getDateOfModification());
		setVersion(r.getVersion());
		setLevel(r.getLevel()); 	
		init();
	}

    public void init() 
	{        
		// slideOrder is the cached instance itself, so flushOrder writes back whatever was changed
		// in it.
		this.slideOrder = SlideOrderCache.getSlideOrder(getSlideId());
		this.owningTalkId = SlideBelongsToTalkCache.get(getSlideId());
    }
}
