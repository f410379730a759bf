package app.mimicore;

import java.lang.reflect.Field;

/** The SDK core outlives one test's application: tests leave it unstarted, so the next application starts it again. */
public final class HearingSdkReset {

    private HearingSdkReset() {
    }

    public static void unstart() throws Exception {
        for (String name : new String[] {"configuration", "services"}) {
            Field field = MimiCore.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(MimiCoreHolder.INSTANCE.getMimiCore(), null);
        }
    }
}
