import javax.swing.DefaultListModel;

/****************************************
 * <p>OrderedLinkedList</p>
 * <p>
 *  elements can only be added at the beginning
 * or appended at the end of the list.
 * <br><b>Remark:</b> This implementation is not synchronized!
 * 
 </p>
 *********************************************************/


class OLL
{
  // entry point of the list
  private OLLNode first, last, iterNext;
  // this String defines what to be printet between the elements
  public String delim="";
  
  // iterator methods
  
  public void reset(){iterNext=first;}
  
  /**
   * There is one shared cursor. toString, getFirst, append(OLL) and getAsDefaultListModel all
   * reset it, so none of them may run while another loop walks the same list.
   */
  public boolean hasNext(){return iterNext!=null;}
  
  public String toString()
   {StringBuffer s= new StringBuffer();
    reset();
    while (hasNext()) 
           s.append(getNext()).append(delim);
    return s.toString();
   }
  // misc
  private int count=0; 
  public  int getCount(){return count;}
  public  int size(){return count;}
  public  Object getFirst(){if  // have to use iterator
	                           (null==first)
                                 return null;
                                 reset();
                                 return getNext(); 
                                }
  /**
   * Call this only after hasNext() returned true; once the cursor is exhausted, iterNext is null
   * and this throws.
   */
  public  Object getNext()
         {Object o=iterNext.container; 
          iterNext=iterNext.next;
          return o; 
          }
  
  // methods to retrieve the whole list at once
  public Object[] asArray()
         {Object[] o=new Object[count];
          OLLNode cur = first;
          for (int i=count;i>0;i--)
               {o[count-i]=cur.container;
                cur=cur.next;
                }
          return o;
          }
  
  /**
   * Every element must be non-null, since toString is called on each one.
   */
  public String[] asStringArray()
         {String[] o=new String[count];
          OLLNode cur = first;
          for (int i=count;i>0;i--)
               {o[count-i]=cur.container.toString();
                cur=cur.next;
                }
          return o;
          }
  // method to insert an object at the beginning
  public void add(Object a)
   {if (count==0)
        {first=new OLLNode();
         first.container = a;
         // A single element is both first and last. Later adds leave last alone because they
         // prepend.
         last = first;
        }
    else
        {OLLNode temp = new OLLNode();
        temp.container = a;
        temp.next = first;
        first = temp;
        }
    count++; 
   }
  // method to append an object at the end
  public void append(Object a)
   {if (count==0)
        {first=new OLLNode();
         first.container = a;
         last = first;
        }
    else
        {OLLNode temp = new OLLNode();
         temp.container = a;
         last.next = temp;
         last = temp;  
        }
	
   count++;   
   }

/**
 * Each element of ll is appended in its order, and ll's cursor is left at its end.
 */
public void append(OLL ll)
{
  if (null==ll)
	  return;
  ll.reset();
  while (ll.hasNext())
    {append(ll.getNext());}
	  
}

public static DefaultListModel getAsDefaultListModel(OLL ll) 
{
   DefaultListModel listModel = new DefaultListModel();
   ll.reset();
   while (ll.hasNext())listModel.addElement(ll.getNext()); 
   return listModel;
}

   
}
