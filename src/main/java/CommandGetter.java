class CommandGetter {

  /** returns a list of the commands defined by \renewcommand and \newcommand in the tex file */
  static OLL scanFile(String fullPath) {
    return scan(FOS.readFromFileWithoutTexComments(fullPath));
  }
  /** returns a list of the commands defined by \renewcommand and \newcommand in the string */
  static OLL scan(String s) {
    OLL r = CustomCommandGetter.scan(s, "\\\\renewcommand");
    r.append(CustomCommandGetter.scan(s, "\\\\newcommand"));
    return r;
  }

  public static void main(String[] args) {
    System.out.println(scanFile(args[0]));
  }
}
