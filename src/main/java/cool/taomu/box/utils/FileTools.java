/*
 * Path and directory helpers built on java.io.File and java.nio.file. Prefix stripping turns
 * absolute paths into relative ones. The scanners walk a tree recursively and either hand each
 * regular file to an ICallback or collect absolute paths into a list. fileDelete removes a whole
 * tree, and directoryTree renders an indented text listing through a recursive helper that appends
 * to one shared list.
 */
package cool.taomu.box.utils;

import cool.taomu.box.utils.inter.ICallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileTools {

  private static final Logger LOG = LoggerFactory.getLogger(FileTools.class);

  /**
   * 获取相对于根目录的子目录
   *
   * @param baseDir 根目录
   * @param fullDir 完整路径
   * @param separator 替换系统路径分隔符的分隔符
   * @return 子目录
   */
  public static String getSubdirectory(final String baseDir, final String fullDir, final String separator) {
    // The trimmed base is regex-quoted and anchored, so it is removed only as a literal leading
    // prefix; for example base /data, full /data/a/b and separator "." give ".a.b" where the
    // system separator is "/".
    String subdirectory = fullDir.trim().replaceFirst("^" + Pattern.quote(baseDir.trim()), "").replace(File.separator, separator);
    LOG.info("根目录:{},子目录:{}", baseDir, subdirectory);
    return subdirectory;
  }

  /**
   * 获取相对于根目录的子目录
   *
   * @param baseDir 根目录
   * @param fullDir 完整路径
   * @return 子目录
   */
  public static String getSubdirectory(final String baseDir, final String fullDir) {

    // A full path that does not start with the base comes back trimmed but otherwise unchanged.
    String subdirectory = fullDir.trim().replaceFirst("^" + Pattern.quote(baseDir.trim()), "");
    LOG.info("根目录:{},子目录:{}", baseDir, subdirectory);
    return subdirectory;
  }

  /**
   * 扫描目录中的所有文件
   *
   * @param path 目录
   * @param ck 以每个文件的路径回调
   */
  public static void scanner(final String path, final ICallback<String> ck) {
    Path directoryPath = Paths.get(path);
    try {
      // 通过Files.walk遍历文件和子文件夹
      Predicate<Path> isRegularFile = p -> Files.isRegularFile(p);
      Consumer<Path> callPath = p -> ck.call(p.toString());
      // Files.walk recurses into subdirectories and includes the start path itself; the filter
      // keeps directories from reaching the callback.
      Files.walk(directoryPath)
        .filter(isRegularFile)
        .forEach(callPath);
    } catch (IOException e) {
      // If the start directory cannot be opened, the error is only printed; the caller gets no
      // exception and no callbacks.
      e.printStackTrace();
    }
  }

  /**
   * 删除目录及目录下的所有子文件夹和文件
   *
   * @param tempDir 目录
   */
  public static void fileDelete(final Path tempDir) {
    try {
      // Reversing natural Path order puts a child such as /t/a before its parent /t, so each
      // directory is already emptied when its turn to be deleted comes.
      Comparator<Path> reverseOrder = (o1, o2) -> o2.compareTo(o1);
      Function<Path, File> toFile = p -> p.toFile();
      Consumer<File> deleteFile = f -> f.delete();
      Files.walk(tempDir)
        .sorted(reverseOrder)
        .map(toFile)
        .forEach(deleteFile);
    } catch (IOException e) {
      // The checked IOException is rethrown undeclared, unlike the scanners, which only print it.
      throw Exceptions.sneakyThrow(e);
    }
  }

  /**
   * 扫描目录中的所有文件
   *
   * @param path 目录
   * @param ck 以每个文件回调
   */
  public static void scannerFile(final String path, final ICallback<File> ck) {
    Path directoryPath = Paths.get(path);
    try {
      // 通过Files.walk遍历文件和子文件夹
      Predicate<Path> isRegularFile = p -> Files.isRegularFile(p);
      Consumer<Path> callFile = (p) -> {
        String pathString = p.toString();
        File file = new File(pathString);
        ck.call(file);
      };
      Files.walk(directoryPath)
        .filter(isRegularFile)
        .forEach(callFile);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * 判断文件是否为空
   * @param path 文件路径
   * @return 文件不存在或长度为0时返回true
   */
  public static boolean isEmpty(final String path) {
    File file = new File(path);
    // A missing file counts as empty, as does an existing file of zero length.
    if (!file.exists()) {
      return true;
    } else {
      if (file.length() == 0L) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * 扫描目录，获取所有文件路径
   *
   * @param path 目录
   * @param exclude 忽略的目录名
   */
  public static List<String> scannDirFile(final String path, final String exclude) {
    ArrayList<String> list = new ArrayList<String>();
    String trimmed = path.trim();
    File dir = new File(trimmed);
    boolean isDir = dir.isDirectory();
    if (isDir) {
      File[] files = dir.listFiles();
      // listFiles returns null on an I/O error, which adds nothing rather than failing.
      if (files != null) {
        for (final File file : files) {
          boolean isSubDir = file.isDirectory();
          if (isSubDir) {
            // Only the directory's simple name is compared, so a matching directory is skipped at
            // any depth; a null exclude skips nothing.
            if (((exclude == null) || (!exclude.equals(file.getName())))) {
              list.addAll(scannDirFile(file.getAbsolutePath(), exclude));
            }
          } else {
            String f = file.getAbsolutePath();
            LOG.info("扫描到的文件:{}", f);
            list.add(f);
          }
        }
      }
    } else {
      // A path that is not a directory, including one that does not exist, comes back as a
      // one-element list of its absolute path.
      list.add(dir.getAbsolutePath());
    }
    return list;
  }

  public static ArrayList<String> directoryTree(final String path) {
    File root = new File(path);
    ArrayList<String> dirList = new ArrayList<String>();
    // An invalid root yields a single message line rather than an exception.
    if ((!root.exists()) || (!root.isDirectory())) {
      dirList.add("无效的目录路径: " + path);
    } else {
      showDirectoryTree(root, 0, dirList);
    }
    return dirList;
  }

  private static void showDirectoryTree(final File dir, final int indent, final List<String> res) {
    // Indent is two spaces per level plus two: root "a" at level 0 becomes "  |-- a", and a file
    // inside it "    |-- f.txt".
    String indents = "  ";
    for (int i = 0; i < indent; i++) {
      indents += "  ";
    }
    String name = dir.getName();
    res.add(indents + "|-- " + name);
    File[] files = dir.listFiles();
    if (files != null) {
      for (final File file : files) {
        boolean isDir = file.isDirectory();
        if (isDir) {
          // Subdirectories recurse one level deeper into the same list, so entries appear
          // depth-first in listFiles order.
          FileTools.showDirectoryTree(file, indent + 1, res);
        } else {
          indents = "  ";
          for (int i = 0; i < (indent + 1); i++) {
            indents += "  ";
          }
          String fileName = file.getName();
          res.add(indents + "|-- " + fileName);
        }
      }
    }
  }

}
