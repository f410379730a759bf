/*
 * Computes packagePrefix once from this class's name and routes log calls to the engine of the
 * SmartVoiceManager singleton.
 */
package app.util;

public final class LogHelper {
    public static final String packagePrefix;

    static {
        String className = LogHelper.class.getName();
        int lastDot = className.lastIndexOf('.');
        // Keeping the character at lastDot gives a trailing dot: app.util.LogHelper yields
        // app.util., and a class with no package yields an empty prefix.
        packagePrefix = className.substring(0, lastDot + 1);
    }

    public static void log(int level, Object... args) {
        SmartVoiceManager instance = SmartVoiceManager.getInstance();
        VoiceEngine engine = instance.engine;
        instance.engine.getTag();
        engine.onLog();
    }
}
