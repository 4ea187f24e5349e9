/*
 * Holds the global log switches: enable and disable flip a static flag that starts true, and the
 * level defaults to VERBOSE.
 */
package speech.nls.util;

/**
 * 类说明:
 * <p>
 * Log类控制整个sdk的log显示与否
 * 默认为开启
 */
public class SpeechLog {

    private static boolean enabled = true;
    private static LogLevel level = LogLevel.VERBOSE;

    /**
     * 不输出任何log
     */
    public static void disable() {
        enabled = false;
    }

    /**
     * 启用log
     */
    public static void enable() {
        enabled = true;
    }

    /**
     * 日志级别
     */
    public static enum LogLevel {
        VERBOSE, DEBUG, INFO, WARNING, ERROR
    }


}
