/*
 * Holds one log record: a numeric level, a tag, a message and a millisecond timestamp, with a
 * single shared formatter for times.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogEntry {
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.CHINA);
    public int level;
    public String message;
    public String tag;
    public long timestamp;
}
