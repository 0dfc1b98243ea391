/*
 * Runs each FileTools helper on the directory named by the first argument and prints what it
 * returns, then prints DateTimeUtils' timestamp and TaomuboxConfigure.basePath; an optional second
 * argument is the folder name scannDirFile skips.
 */
import cool.taomu.box.utils.DateTimeUtils;
import cool.taomu.box.utils.FileTools;
import cool.taomu.box.utils.TaomuboxConfigure;

import java.io.File;
import java.util.List;

/** 用法: java -cp ... example/Example.java <目录> [忽略的目录名] */
public class Example {

  public static void main(String[] args) {
    String dir = new File(args[0]).getAbsolutePath();
    String exclude = args.length > 1 ? args[1] : null;

    FileTools.directoryTree(dir).forEach(System.out::println);

    List<String> files = FileTools.scannDirFile(dir, exclude);
    System.out.println("scannDirFile: " + files);

    FileTools.scanner(dir, p -> System.out.println("scanner: " + p));

    // isEmpty and getSubdirectory need a file path, so they run only when the scan found one.
    if (!files.isEmpty()) {
      String first = files.get(0);
      System.out.println("isEmpty(" + first + "): " + FileTools.isEmpty(first));
      System.out.println("getSubdirectory: " + FileTools.getSubdirectory(dir, first));
    }

    System.out.println("UTC timestamp: " + DateTimeUtils.getDateTimeZoneTimestamp());
    System.out.println("basePath: " + TaomuboxConfigure.basePath);
  }
}
