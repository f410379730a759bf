package app.util;

import android.content.Context;

import com.taltato.log.util.AppGlobals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SmartVoiceManager {
    public static volatile SmartVoiceManager instance;
    public VoiceEngine engine;
    public ArrayList sinks = new ArrayList();

    public SmartVoiceManager(VoiceEngine engine, LogSink[] sinks) {
        this.engine = engine;
        ArrayList list = this.sinks;
        // The array is copied into the list, so later changes to the array do not affect sinks.
        List<LogSink> list2 = Arrays.asList(sinks);
        list.addAll(list2);
    }

    /**
     * Lazy creation under the class lock; the first call needs AppGlobals to already hold a
     * Context, because the log directory comes from its cache directory.
     */
    public static SmartVoiceManager getInstance() {
        if (instance == null) {
            synchronized (SmartVoiceManager.class) {
                if (instance == null) {
                    // The default engine's tag is "SmartVoice" and its onLog does nothing.
                    VoiceEngine engine = new VoiceEngine() {
                        @Override
                        public final String getTag() {
                            return "SmartVoice";
                        }

                        @Override
                        public final void onLog() {
                        }
                    };
                    // Sinks keep a fixed order: the ViewModelScopeKt at index 0, the file writer
                    // at index 1.
                    LogSink[] sinks = new LogSink[2];
                    ViewModelScopeKt starter = new ViewModelScopeKt();
                    sinks[0] = starter;
                    AppGlobals app = AppGlobals.INSTANCE;
                    Context ctx = app.get();
                    File cacheDir = ctx.getCacheDir();
                    String path = cacheDir.getAbsolutePath();
                    FileLogWriter logWriter = new FileLogWriter(path);
                    sinks[1] = logWriter;
                    SmartVoiceManager instance2 = new SmartVoiceManager(engine, sinks);
                    instance = instance2;
                }
            }
        }
        return instance;
    }
}
