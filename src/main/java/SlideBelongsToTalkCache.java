/*
 * Caches, per slide id, the id of the talk the slide belongs to, and fetches missing ids from
 * SlideConnection. Every access goes through class-level synchronized methods, and updateSlide
 * lets writers keep the cache in step with the database.
 */
import java.util.TreeMap;

class SlideBelongsToTalkCache {
	
	static TreeMap cache = new TreeMap();
	
	static synchronized int get(final int slide)
	{
		final Integer value=(Integer)cache.get(slide);
		if (null == value)
			{
				final int result = SlideConnection.getTalkForSlide(slide);
				cache.put(slide,result);
				return result;
			}
		return value.intValue();
	}
	
	
	static synchronized void empty()
	{
		// Replacing the map drops every entry, so later calls to get reload from the database.
		cache = new TreeMap();
	}
	
	static synchronized void updateSlide(final int slideId, final int slideBelongsToTalk)
	{
		cache.put(slideId, slideBelongsToTalk);
	}
	
	public static void main(final String [] args)
	{
		System.out.println(get(java.lang.Integer.decode(args[0]).intValue()));
	}
	
}
