/*
 * Wraps one shared JDBC connection in static state: the constructor loads a driver class, opens
 * the connection into cn and creates two plain statements, ust for updates and qst for queries,
 * which the static helpers then use. Query helpers run SQL text on qst or a caller's
 * PreparedStatement and turn the results into arrays or into OLL lists of rows through rs2OLL. The
 * prepSt helpers bind parameters and return the same statement, so a call can be nested inside
 * doSqlUpdate or a query helper. An instance must be constructed before any static helper runs,
 * since cn, ust and qst stay null until then.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

public class InstallConnection
{

	/**
	 * Each successful constructor sets this, so the latest instance's connection is the one all
	 * static helpers use.
	 */
	static              Connection cn;
	static              Statement ust; // for updates
	static              Statement qst;
	/**
	 * Becomes true on the first successful connection; nothing in this class sets it back to
	 * false.
	 */
	static 				boolean gotConnection=false;
	/**
	 * The connection that this instance opened; cn holds it until a newer instance replaces it.
	 */
	private				Connection own;
  
  	/**
  	 * Binds a to parameter 1 and returns ps for chaining, as in doSqlUpdate(prepStInt(ps,5)); on
  	 * SQLException it only prints and still returns ps, with parameter 1 not set by this call.
  	 */
  	static PreparedStatement prepStInt(PreparedStatement ps,int a)
  	{
  		try {ps.setInt(1,a ); }
  		catch (SQLException e) {System.out.println(e);
  		                        System.out.println("PreparedStatement prepStInt("
  				                                    +ps+","+a+")");
  		                        }  		  		
  		return ps;
  	}
  	
  	/**
  	 * Same pattern as prepStInt, with a bound to parameter 1 and b to parameter 2.
  	 */
  	static PreparedStatement prepStIntInt(PreparedStatement ps,int a,int b)
	{
		try {ps.setInt(1,a );
			  ps.setInt(2,b );
			 }
		catch (SQLException e) {System.out.println(e);
		                        System.out.println("PreparedStatement prepStIntInt("+ps+","+a+","+b+")");
		                        }  		  		
		return ps;
	}
  	
  	static PreparedStatement prepStStrInt(PreparedStatement ps,String a,int b)
	{
		try {ps.setString(1,a );
			  ps.setInt(2,b );
			 }
		catch (SQLException e) {System.out.println(e);
		                        System.out.println("PreparedStatement prepStStrInt("+ps+","+a+","+b+")");
		                        }  		  		
		return ps;
	}
  	
  	/**
  	 * Unlike doSqlUpdate(String), a failure here is printed and the program goes on.
  	 */
  	static void doSqlUpdate(PreparedStatement pst)
	{
		try {pst.executeUpdate();}
			 catch (SQLException e) {System.out.println(e);
			                         System.out.println("static void doSqlUpdate(PreparedStatement "+pst+")");
			                         }
		
	}
  
	// returns null if no connection could be established
	static InstallConnection tryConnection(String driver,String url,String user,String password)
  {InstallConnection ic=new InstallConnection(driver,url,user,password);
   if (!gotConnection) return null;
   return ic;
  }


  InstallConnection(String driver,String url,String user,String password)
  {
	  try {
	  		// Instantiating the driver class lets it register with DriverManager before
	  		// getConnection looks for a driver that accepts url.
	  		Class.forName(driver).newInstance();
	  		// own remembers this instance's connection so finalize can tell whether a later
	  		// instance has replaced cn.
	  		own = cn = DriverManager.getConnection(url,user,password);
	  		gotConnection=true;
	  		prepareStatements();
	    }

		catch (Exception e)
			{System.out.println(e); System.out.println("InstallConnection()"); 
			 // Any failure, whether an unknown driver class or a refused login, ends the program
			 // with status 1.
			 System.exit(1);}
	}
  
	
	/*****************************************************************
	 * Creates the plain statements used for updating and querying.
	 *****************************************************************/	 	
	
	private static void prepareStatements() 
			throws SQLException 
	{
		// Both statements come from cn, so this must run after cn is assigned.
		ust= cn.createStatement(); // for updating
		qst=cn.createStatement(); // for querying
	}

	/**
	 * This closes the connection that this instance opened, with its statements, only once a newer
	 * instance has replaced it: the shared one stays open for every other caller.
	 */
	@Override
	protected void finalize() throws Throwable 
	{
		try {if (own != cn)
			 	own.close();
			}
	    finally {super.finalize();
	    		}
	  
	}
	  
	  /**********************
	   * doSqlQuery : hier werden die Daten aus der Query emittiert!
	   * <br>Achtung: das Resultat muss nach Gebrauch closed werden!
	   **********************/
	 
	static ResultSet doSqlQuery(String query) 
	       throws SQLException 
	{
	    // Executing on the shared qst closes any ResultSet it returned earlier, since JDBC keeps
	    // one open result per Statement, so read a result fully before the next string query.
	    return (qst.executeQuery(query));
	}
	  
	static ResultSet doSqlQuery(PreparedStatement pst) 
	               throws SQLException 
	{
 	    return( pst.executeQuery()    );	
	}
	  
	static String[] getSqlQuery1stCol(PreparedStatement pst) 
    {
		OLL l = new OLL();
		try
	      {
		   String q;
	       ResultSet rs = doSqlQuery (pst);
	       while (rs.next()) 
	        {
	               q=rs.getString(1);
	               if (Constants.DBG)
        		    System.out.println(q);
	               // OLL.add puts each value in front, so the array comes out in reverse row
	               // order: rows a, b, c give {"c","b","a"}.
	               l.add (q);
	         	   
	        }  
	       rs.close();
	      }
	  catch (SQLException e) 
	      {System.out.println(e);
	       System.out.println("getSqlQuery1stCol(PreparedStatement pst)");
	      }
	  
		// After an SQLException this still holds the values read before it.
		return  l.asStringArray();
    }
	
	static int[] getSqlQuery1stColAsInt(PreparedStatement pst) 
	   {ILL ill=new ILL();
		
		try
	       {
	        ResultSet rs = doSqlQuery (pst);
	        while (rs.next()) 
	              {
	               // The order of the returned array is set by ILL.asArray with Help.HEAD_FIRST.
	               ill.add (rs.getInt(1));
	         	   
	              }  
	        rs.close();
	        }
	     catch (SQLException e) 
	          { System.out.println(e);
	            System.out.println("getSqlQuery1stColAsInt(PreparedStatement pst)");
	          }
		
	     return  ill.asArray(Help.HEAD_FIRST);
	   }


	 static int[] getSqlQuery1stColAsInt(String statementString) 
	   {ILL ill=new ILL();
		
		try
		   {
	        ResultSet rs = doSqlQuery (statementString);
		  while (rs.next()) 
	      {
		   ill.add (rs.getInt(1));
         	   
          }  
	        rs.close();
		   }
	     catch (SQLException e) 
	         {System.out.println(e);
	          System.out.println("getSqlQuery1stColAsInt(String statementString)");
	         }
		
			return  ill.asArray(Help.HEAD_FIRST);
	   }
	 
	
	  
	  static String[] getSqlQuery1stCol(String statementString) 
	      {OLL l=new OLL();
		
		   try
		     {
			  String q;
	          ResultSet rs = doSqlQuery (statementString);
	          while (rs.next()) 
	            {
	        	 q=rs.getString(1);
	         	 // Prepending again, so the first column comes back in reverse row order.
	         	 l.add (q);
	            }  
	           rs.close();
	          }
	    catch (SQLException e) 
	         {System.out.println(e); 
	          System.out.println("getSqlQuery1stCol(String statementString)");

	         }
		
	  	return l.asStringArray();
	      }
	
static Object[] getSqlQuery1stRow(String query)
{
	// Only one row is read; getFirst returns null when the query yields no rows, so callers get
	// null rather than an empty array.
	return (Object[]) getSqlQuery(query,true).getFirst();
}

static Object[] getSqlQuery1stRow(PreparedStatement pst)
{
	return (Object[]) getSqlQuery(pst,true).getFirst();
}

static OLL getSqlQuery(String query)
{
 // Reads all rows; the list holds them in reverse result order, because rs2OLL prepends each row.
 return getSqlQuery(query,false);
}
 
 /**
  * When specialTask is true, only the first row is read.
  */
 static OLL getSqlQuery(PreparedStatement pst, boolean specialTask)
	{OLL ll=new OLL();
	 try{
	     rs2OLL(doSqlQuery(pst), ll,specialTask);
		}
	 catch (SQLException ex)
	 {System.out.println(ex);
	  System.out.println("getSqlQuery(PreparedStatement pst,boolean specialTask)");
	  // Unlike the column helpers, a query failure here ends the program, with status 2 for a
	  // PreparedStatement and 3 for SQL text.
	  System.exit(2);
	 }
	 return ll;
	}
	 
	static OLL getSqlQuery(String statementString,boolean specialTask)
	{OLL ll=new OLL();
	 try{
	     rs2OLL(doSqlQuery(statementString), ll,specialTask);
		}
	 catch (SQLException ex)
	 {System.out.println(ex);
	  System.out.println("getSqlQuery(String statementString,boolean specialTask)");
	  System.exit(3);
	 }
	 
	 return ll;
	}

// reads all rows (only the first one if specialTask) into ll and closes rs
static void rs2OLL(ResultSet rs,OLL ll, boolean specialTask)
	throws SQLException
{
	
  // Column types are read once from the metadata and then used for every row.
  ResultSetMetaData rsmd=rs.getMetaData();
  int c=rsmd.getColumnCount(),i;
 
  if (Constants.DBG)
	  System.out.println(c);
  while (rs.next()) 
    {if (Constants.DBG)
	  System.out.println("*"); 
	 Object[] row=new Object[c];
	
	 // JDBC numbers columns from 1, so column i lands in row[i-1].
	 for  (i=1;i<=c;i++)
       { 
        switch (rsmd.getColumnType(i))
    	     {
    	     case Types.INTEGER:
    	     case Types.TINYINT:
    	     case Types.SMALLINT:
    	      // getInt returns 0 for SQL NULL, so nulls in these columns become Integer 0.
    	      row[i-1]=rs.getInt(i);
    	      break;
    	     case Types.BIGINT:
      	      row[i-1]=rs.getLong(i);
      	      break;    	     
    	     case Types.DATE:
    	     case Types.TIME:
    	      // TIME columns are read with getDate as well, so both types yield java.sql.Date
    	      // values.
    	      row[i-1]=rs.getDate(i);
    	      break;
    	     // Any other type, decimals and timestamps included, is kept as its string form.
    	     default: row[i-1]=rs.getString(i);
    	 			 break;	 
    	      }
   	   }
	   // add prepends, so with specialTask off the last result row ends up first in ll.
	   ll.add(row);
	   if (specialTask)
		   break;
    }
   rs.close();
}
 
  static void doSqlUpdate(String statementString) 
      {
	   	// Statements are separated by semicolons: "CREATE TABLE t(x INT); INSERT INTO t
	   	// VALUES(1);" gives two pieces, because split drops the trailing empty string, and they
	   	// run in order on ust.
	   	String[] s = statementString.trim().split(";");
		int i=0;
              
        // The first failing piece stops the rest and ends the program with status 3; the pieces
        // before it have already run.
        try {while (i<s.length) ust.executeUpdate(s[i++]);
       	    }
	     catch (SQLException e) 
	          {System.out.println(e);
	           System.out.println("doSqlUpdate(String statementString)");
	           System.exit(3);
	          }
	 
 	  }
  

  
}
