/*
 * Logs formatted debug messages at assert priority, and only while the static enabled flag is
 * true.
 */
package app.cache;

import android.util.Log;

public class CacheLog {

  public static boolean enabled;

  public static void debug(String tag, String template, Object... args) {
    if (enabled) {
      Log.println(Log.ASSERT, tag, String.format(template, args));
    }
  }
}
