package app.volumeadjust

// Injectable interface for getting current time
public interface TimeSource {
    /**
     * Milliseconds, read again on every access.
     */
    public val currentTimeMillis: Long
}
