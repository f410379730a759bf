/*
 * Provides one lazily created manager that holds a VoiceEngine and a list of log sinks.
 * getInstance uses double-checked locking on the volatile instance, so it is built only once. The
 * default engine reports the tag SmartVoice and has an empty onLog. The two sinks are a
 * ViewModelScopeKt and a FileLogWriter in the application's cache directory.
 */
package app.util;

import com.taltato.log.util.AppGlobals;

import java.util.ArrayList;
import java.util.Arrays;

public final class SmartVoiceManager {
    public static volatile SmartVoiceManager instance;
    public VoiceEngine engine;
    public ArrayList sinks = new ArrayList();

    public SmartVoiceManager(VoiceEngine engine, LogSink[] sinks) {
        this.engine = engine;
        this.sinks.addAll(Arrays.asList(sinks));
    }

    public static SmartVoiceManager getInstance() {
        if (instance == null) {
            synchronized (SmartVoiceManager.class) {
                if (instance == null) {
                    VoiceEngine engine = new VoiceEngine() {
                        @Override
                        public final String getTag() {
                            return "SmartVoice";
                        }

                        @Override
                        public final void onLog() {
                        }
                    };
                    LogSink[] sinks = new LogSink[2];
                    sinks[0] = new ViewModelScopeKt();
                    // AppGlobals must already hold the application by the first getInstance call,
                    // because the cache path is read at that moment.
                    sinks[1] = new FileLogWriter(AppGlobals.INSTANCE.get().getCacheDir().getAbsolutePath());
                    instance = new SmartVoiceManager(engine, sinks);
                }
            }
        }
        return instance;
    }
}
