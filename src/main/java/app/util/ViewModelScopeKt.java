package app.util;

/**
 * The logcat sink of SmartVoiceManager, always first in its list of sinks.
 */
public final class ViewModelScopeKt implements LogSink {
}
