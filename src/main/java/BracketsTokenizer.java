class BracketsTokenizer {

  /** returns the arguments in a multi bracket string as a OLL<String> */
  public static OLL getTokens(String s, String open, String close) {
    OLL r = new OLL();
    String[] split = split(s, open, close);
    while (split[1] != null) {
      r. append(split[1]);
      split = split(split[2], open, close);
    }
    return r;
  }

  /** splits off the first argument, returns splitted  string in three parts, those before, in and after the first argument.
   * @param s the complete string that contains arguments 
   * @return if no arguments are present split[0] is the whole string and the other strings are null*/
  public static String[] split(String s, String open, String close) {
    ILL openIndexes = new ILL();
    ILL closeIndexes = new ILL();
    indexBrackets(openIndexes, open, s);
    indexBrackets(closeIndexes, close, s);
    if (openIndexes.size()+closeIndexes.size()>1) {
      boolean[] isOpen = new boolean[openIndexes.size()+closeIndexes.size()];
      int[] pos = new int[openIndexes.size()+closeIndexes.size()];
      run(openIndexes, closeIndexes, isOpen, pos, s);
      int[] token = getToken(pos, isOpen, s, open, close);
      String[] r = new String[3];
      if (token[0] != -1) {
        r[0] = s.substring(0,token[0]);
        r[1] = s.substring(token[0] + open.length() , token[1]);
        r[2] = s.substring(token[1] + close.length(), s.length());
        return r;
      }
    }
    String[] r = new String[3];
    r[0] = s;
    r[1] = null;
    r[2] = null;
    return r;
  }




  /** merges the open/close Indexes to create one list that can be traversed once */
  private static void run(ILL openIndexes, ILL closeIndexes, boolean[] isOpen, int[] pos, String s) {
    openIndexes. reset();
    closeIndexes.reset();
    int l = isOpen.length;
    int length = s.length();
    int o = length, c = length;
    for (int i = 0 ; i < l ; i++) {
      if (o == length) {
        if (openIndexes. hasNext()) o = openIndexes. getNext(); else o = length +1;
      }
      if (c == length) {
          if (closeIndexes. hasNext()) c = closeIndexes. getNext(); else c = length +1;
        }

      if (o < c) {
        isOpen[i] = true;
        pos[i] = o;
        o = length;
      }
      else {
        isOpen[i] = false;
        pos[i] = c;
        c = length;
      }
    }
  }

  /** searches for all open/close brakets and saves the indexes in a ILL */
  private static void indexBrackets(ILL indexes, String br, String s) {
    for (int i = s.indexOf(br) ; i > -1 ; i = s.indexOf(br, i + br.length())) {
      indexes.append(i);
    }
  }


  /** returns open/close indexes of the brakets of the first group/argument contained in a int[2], first index -1 if no groups present */
  private static int[] getToken(int[] pos, boolean[] isOpen, String s, String open, String close) {
    int[] r = new int[2];
    int l = isOpen.length;
    int open0 = -1;
    int opened = 0;
    int closed = 0;

    for (int i = 0; i < l; i++) {
      if(isOpen[i]) opened++; else closed++;

      if(opened == 1 && closed == 0) {
        open0 = pos[i];
      }

      if(opened == closed && closed > 0) {
        r[0] = open0;
        r[1] = pos[i];
        return r;
      }


    }
    r[0] = -1;
    return r;
  }

  public static void main(String[] args) {
    OLL toks = getTokens(args[0], args[1], args[2]);
    toks. reset();
    while (toks. hasNext()) System.out.println(toks. getNext());
  }
}
