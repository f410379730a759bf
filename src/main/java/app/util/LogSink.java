package app.util;

/**
 * A destination the SmartVoice log manager hands its entries to (logcat, a file).
 */
public interface LogSink {
}
