/*
 * Accepts a file name ending in the suffix; the name is lowercased and the suffix is used as
 * given.
 */
import java.io.File;
import java.io.FilenameFilter;

class CustomFilenameFilter implements FilenameFilter {

  String suffix;

  CustomFilenameFilter(String suffix) {
    this. suffix = suffix;
  }

  public boolean accept(File dir, String name) {
    return (name.toLowerCase(). endsWith(suffix));
  }

}
