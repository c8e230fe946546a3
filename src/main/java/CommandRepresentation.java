/**
 * Describes a slide command as a name with an argument count, plus which argument is the title and
 * which is the body. toString writes it as name[count]{...}, and the String constructor reads that
 * form back. Ordering uses only the name, while equality also needs the count.
 */
class CommandRepresentation extends intStringPair implements Comparable {

  /** prints as commandname[argcount]{arg}{body}{arg} etc*/
  public String toString() {
    StringBuffer b= new StringBuffer();
    b. append(s);
    b. append("[");
    b. append(i+"]");
      for (int j=0;j<i;j++)  {
        // The body check comes first, so if both targets name the same argument it prints as
        // {body}. For (3, "newslide", 2, 1) the result is "newslide[3]{body}{title}{...}".
        if (j+1 == bodyTarget) b. append("{body}");
        else {
          if (j+1 == titleTarget) b.append("{title}");
          else {
            b. append("{...}");
          }
        }
      }
    return b. toString();
  }

  /** comb of com def and number of arguments */
  CommandRepresentation(int i, String s) {
    super(i,s);
  }

  CommandRepresentation(int i, String s, int titleTarget, int bodyTarget) {
        this(i,s);
        // Runs after this(i,s), so these values replace the field defaults.
        this.bodyTarget = bodyTarget;
        this.titleTarget = titleTarget;
    }

  /**
   * Defaults: the body is the first argument; a title of 0 never matches j+1 in toString, so no
   * title is marked.
   */
  public int bodyTarget  = 1;
  public int titleTarget = 0;


  
  /** compares based on the lexical representation of the commands names */
  public int compareTo(Object o) {
    // Only the name is compared; the argument count and targets are ignored.
    String name = ( (CommandRepresentation) o). s;
    return s.compareTo(name);
  }

  public boolean equals(Object o) {
    String name = ( (CommandRepresentation) o). s;
    int c = ( (CommandRepresentation) o). i;
    // Requires the same name and count; the targets are ignored.
    return (s.equals(name) && i == c);
  }

  public static void main(String[] args) {
    CommandRepresentation com = new CommandRepresentation(3, "newslide", 2, 1);
    System.out.println(com);
    CommandRepresentation com2 = new CommandRepresentation(com.toString());
    System.out.println(com2);
    System.out.println("#" + com.s + "#");
    System.out.println("#" + com2.s + "#");
    System.out.println(com.compareTo(com2));
    System.out.println(new CommandRepresentation("createslide[2]{title}{body}"));
  }

  /** parses the form printed by toString */
  public CommandRepresentation(String s) {
      String[] x = s.split("\\[");
      this.s = x[0];
      // Reads the count from one character only. For "createslide[2]{title}{body}" this gives i=2,
      // titleTarget=1 and bodyTarget=2.
      this.i = Help.str2int(x[1].substring(0, 1));
      OLL l = BracketsTokenizer.getTokens(x[1], "{", "}");
      if (l!=null){
          l.reset();
          
          int i=0;
          while (l.hasNext()) {
              i++;
              String st = (String) l.getNext();
              if (st.equals("body")) bodyTarget = i; 
              if (st.equals("title")) titleTarget = i; 
          } 
      }
  }

}
