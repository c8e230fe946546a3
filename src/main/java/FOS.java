import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

class FOS {
  
  private static int length = 1024; // length of buffer for reading into

    public static void setBufLength(int i) {   length = i;	    }

    /** not implemented, always returns null.
     *
     *  @param regex the regex the files have to match
     */
    public String[] matchingFiles(String regex) {
        return null;
    }

    public static void main(String[] args) {
      System.out.println(trimSlideCommand(args[1], args[0]));
    }

    /** removes the spaces directly following the command key, if s does not contain the key followed by a space the string is returned unchanged */
    public static String trimSlideCommand(String key, String s) {
        int i = s. indexOf(key +" ");
        while (i>-1) {
          s = s.substring(0, i + key. length()) + s.substring(i + key. length() +1);
          i = s. indexOf(key +" ") ;
        }
        return s;
    }


    /** escapes the brackets of pattern and replacement. does not check if the text already did contain \\\\ folwed by a bracket*/
    public static String bracketsSave(String s) {
      s =  s. replaceAll("\\\\\\{", "\\\"<replace this by an open accolade\\\">");
      return s. replaceAll("\\\\\\}", "\\\"<replace this by a closed accolade\\\">");
    }

    public static String bracketsUnSave(String s) {
      s =  s. replaceAll("\\\"<replace this by an open accolade\\\">", "\\\\\\{");
      return s. replaceAll("\\\"<replace this by a closed accolade\\\">", "\\\\\\}");
    }

    /** read out the whole file and remove text after percentage signs.
     * a backslashed percentage sign keeps the rest of its line */
    public static String readFromFileWithoutTexComments(String fileName) {
        try {
            BufferedReader in = new BufferedReader(new FileReader(fileName));
            String nextLine = in.readLine();
            StringBuffer sb = new StringBuffer();
            while(nextLine != null) {
                String[] tokens = nextLine.split("%", 2);
                if(tokens.length > 0) {
                    sb.append(tokens[0]);
                    if(tokens.length > 1) {
                        if (tokens[0].length()> 0 && tokens[0].charAt(tokens[0].length() - 1) == '\\') {
                            sb.append('%');
                            sb.append(tokens[1]);
                            sb.append('\n');
                        }
                        else {
                            sb.append('\n');
                        }
                    }
                    else {
                        sb.append('\n');
                    }
                }
                nextLine = in.readLine();
            }
            in.close();
            return sb.toString();
        }
        catch (IOException exc) {
            System.out.println(exc);
            System.out.println("FOS.readFromFileWithoutTexComments");
            return null;
        }
    }



    /** read out the whole file  */
    public static String readFromFile(String fileName) {
        try {
            BufferedReader in = new BufferedReader(new FileReader(fileName));
            char[] buffer = new char[length];
            int e = in.read(buffer);
            StringBuffer contents = new StringBuffer();
            while (e !=-1) {
                contents.append(new String(buffer, 0, e));
                e =in.read(buffer);
            }
            in.close();
            return contents. toString();
        }
        catch (IOException exc) {
            System.out.println(exc);
            System.out.println("FOS.readFromFile");
            return null;
        }
    }

   

    /** write the String to a  file*/
    static boolean writeToFile(String fn, String s)   {
        try {
            OutputStream out = new FileOutputStream(fn);
            out. write(s. getBytes());
            out .close();
            return true;
        }
        catch (IOException exc) {
            System.out.println(exc);
            System.out.println("FOS.writeToFile");
            return false;
        }
    } // writeToFile




    public static void miain(String[] args) {
        String s = "setupdatabase.ddl;";
        System.out.println(s. split(";") .length);
    }




}
