/*
 * Writes bytes, or text encoded in the default charset, to a path, optionally creating missing
 * parent directories and appending to existing content. It reads a whole file back as text through
 * IoUtils. I/O failures print a stack trace and come back as false or null rather than being
 * thrown.
 */
package app.cache.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils2 {

  public static boolean writeBytes(String path, byte[] data, boolean autoMkdir, boolean append) {
    File file = new File(path);
    File parentFile = file.getParentFile();
    // create parent directory
    if (!parentFile.exists()) {
      if (!autoMkdir) {
        return false;
      }
      // The result of mkdirs is not checked; a failed creation shows up as the FileOutputStream
      // IOException below and leads to false.
      parentFile.mkdirs();
    }
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(file, append);
      out.write(data);
      out.flush();
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    } finally {
      // This runs on success and on failure; out is still null if opening failed, which
      // closeQuietly accepts.
      IoUtils.closeQuietly(out);
    }
    return true;
  }

  public static boolean writeBytesAppend(String path, byte[] data, boolean append) {
    // This always creates missing parent directories.
    return writeBytes(path, data, true, append);
  }

  public static boolean writeText(String path, String data) {
    return writeTextAppend(path, data, false);
  }

  public static boolean writeTextAppend(String path, String data, boolean append) {
    // getBytes uses the platform default charset, which readText's InputStreamReader also uses, so
    // text read back on the same device matches.
    return writeBytesAppend(path, data.getBytes(), append);
  }

  public static String readText(String path) {
    String content = null;
    File file = new File(path);
    // If the file does not exist or cannot be read, return null
    if (!file.exists() || !file.canRead()) {
      return null;
    }
    // read file
    FileInputStream in = null;
    try {
      in = new FileInputStream(file);
      // Any IOException while reading leaves content null, so the caller gets null, just as for a
      // missing file.
      content = IoUtils.readStream(in);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      IoUtils.closeQuietly(in);
    }
    return content;
  }
}
