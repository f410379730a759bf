package app.util;

/**
 * The engine behind SmartVoiceManager: its protocol code, which About shows as the engine's
 * version, and the log tag and hook the manager calls on each log.
 */
public abstract class VoiceEngine {

    public String getCode() {
        return "";
    }

    public void prepare() {
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    public void onLog() {
    }

    public String getFirmwareVersion() {
        return getCode();
    }
}
