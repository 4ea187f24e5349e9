/*
 * Reads an InputStream fully into a String through a 4096-char buffer, counts the characters
 * copied, and closes streams while swallowing IOException. LINE_SEPARATOR is captured once by
 * printing an empty line through a PrintWriter into a buffer.
 */
package app.cache.file;

import com.qualerel.lib.core.encode.json.entity.StringWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;

public class IoUtils {

  public static final char SEPARATOR = File.separatorChar;

  public static final String LINE_SEPARATOR;

  static {
    StringWriter buf = new StringWriter(4);
    PrintWriter out = new PrintWriter(buf);
    out.println();
    LINE_SEPARATOR = buf.toString();
    out.close();
  }

  public static void copy(InputStream input, Writer output) throws IOException {
    // Bytes are decoded with the default charset. The reader is not closed here, so the caller
    // remains responsible for closing input.
    InputStreamReader in = new InputStreamReader(input);
    copyChars(in, output);
  }

  public static String readStream(InputStream input) throws IOException {
    StringWriter sw = new StringWriter();
    copy(input, sw);
    return sw.toString();
  }

  public static int copyChars(Reader input, Writer output) throws IOException {
    long count = copyCharsCount(input, output);
    // A count above Integer.MAX_VALUE returns -1 instead of a wrapped negative int; for example,
    // 3,000,000,000 characters gives -1.
    if (count > Integer.MAX_VALUE) {
      return -1;
    }
    return (int) count;
  }

  public static long copyCharsCount(Reader input, Writer output) throws IOException {
    char[] buffer = new char[4096];
    long count = 0;
    int n = 0;
    // read returns -1 only at end of stream, and each chunk of n characters is written before the
    // next read.
    while (-1 != (n = input.read(buffer))) {
      output.write(buffer, 0, n);
      count += n;
    }
    // The flush runs once after the loop, so a buffered writer holds all the data before the
    // method returns.
    output.flush();
    return count;
  }

  public static void closeQuietly(InputStream input) {
    if (input != null) {
      try {
        input.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public static void closeQuietly(OutputStream closeable) {
    try {
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
