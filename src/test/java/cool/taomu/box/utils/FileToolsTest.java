/*
 * Exercises FileTools on a small tree that a JUnit temporary folder rebuilds for each test. Scan
 * results are compared as sets of absolute paths, since their order is not asserted. Only
 * directoryTree is checked for order, and only where a folder's file must follow it.
 */
package cool.taomu.box.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileToolsTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private File root;
  private File a;
  private File b;
  private File skipped;

  /** root/a.txt, root/sub/b.txt, root/skip/c.txt */
  @Before
  public void setUp() throws Exception {
    root = tmp.newFolder("root");
    a = write(new File(root, "a.txt"), "a");
    b = write(new File(root, "sub/b.txt"), "b");
    // c.txt is empty so isEmpty can be tested on a real zero-byte file, and its folder name, skip,
    // is the exclude name given to scannDirFile.
    skipped = write(new File(root, "skip/c.txt"), "");
  }

  private static File write(File f, String text) throws Exception {
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes("UTF-8"));
    return f;
  }

  private Set<String> paths(File... files) {
    Set<String> set = new HashSet<String>();
    for (File f : files) {
      set.add(f.getAbsolutePath());
    }
    return set;
  }

  @Test
  public void getSubdirectory() {
    String full = b.getAbsolutePath();
    String base = root.getAbsolutePath();
    // For base root and full path root/sub/b.txt, the root prefix is cut and the leading separator
    // kept. The three-argument form yields /sub/b.txt with slash as the separator.
    assertEquals(File.separator + "sub" + File.separator + "b.txt", FileTools.getSubdirectory(base, full));
    assertEquals("/sub/b.txt", FileTools.getSubdirectory(base, full, "/"));
    // 只去掉开头的根目录
    assertEquals("/backup/data/x.txt", FileTools.getSubdirectory("/data", "/data/backup/data/x.txt"));
  }

  @Test
  public void scannerCallsBackEveryFile() {
    final Set<String> found = new HashSet<String>();
    FileTools.scanner(root.getAbsolutePath(), found::add);
    assertEquals(paths(a, b, skipped), found);
  }

  @Test
  public void scannerFileCallsBackEveryFile() {
    final Set<String> found = new HashSet<String>();
    FileTools.scannerFile(root.getAbsolutePath(), f -> found.add(f.getAbsolutePath()));
    assertEquals(paths(a, b, skipped), found);
  }

  @Test
  public void scannDirFileSkipsExcludedFolder() {
    assertEquals(paths(a, b), new HashSet<String>(FileTools.scannDirFile(root.getPath(), "skip")));
    assertEquals(paths(a, b, skipped), new HashSet<String>(FileTools.scannDirFile(root.getPath(), null)));
    // Given a file rather than a folder, scannDirFile returns just that file's absolute path.
    assertEquals(Arrays.asList(a.getAbsolutePath()), FileTools.scannDirFile(a.getPath(), "skip"));
  }

  @Test
  public void directoryTree() {
    List<String> tree = FileTools.directoryTree(root.getPath());
    assertEquals("  |-- root", tree.get(0));
    assertEquals(new HashSet<String>(Arrays.asList("  |-- root", "    |-- a.txt", "    |-- sub", "      |-- b.txt",
        "    |-- skip", "      |-- c.txt")), new HashSet<String>(tree));
    // Six lines: root, its three entries, and one file under each subfolder, each level indented
    // two more spaces.
    assertEquals(6, tree.size());
    // 子目录的文件紧跟在子目录之后
    assertEquals("      |-- b.txt", tree.get(tree.indexOf("    |-- sub") + 1));
    String missing = new File(root, "none").getPath();
    // A path that does not exist yields a one-line list holding the message and the path, not a
    // tree.
    assertEquals(Arrays.asList("无效的目录路径: " + missing), FileTools.directoryTree(missing));
  }

  @Test
  public void fileDeleteRemovesFolderTree() {
    FileTools.fileDelete(root.toPath());
    assertFalse(root.exists());
  }

  @Test
  public void isEmpty() {
    assertTrue(FileTools.isEmpty(new File(root, "none").getPath()));
    assertTrue(FileTools.isEmpty(skipped.getPath()));
    assertFalse(FileTools.isEmpty(a.getPath()));
  }
}
