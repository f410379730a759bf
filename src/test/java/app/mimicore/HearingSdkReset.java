package app.mimicore;

import app.flow.FlowRegistry;
import com.taltato.base.util.AppGlobals;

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
        // The SDK starts on AppGlobals' application, which it keeps: the next start takes the next test's.
        Field application = AppGlobals.class.getDeclaredField("application");
        application.setAccessible(true);
        application.set(null, null);
    }

    /** The flow registry outlives one test's application too: the next activity registers its flows again. */
    public static void forgetFlows() throws Exception {
        FlowRegistry.INSTANCE.getActivityInstances().clear();
        FlowRegistry.INSTANCE.getFragmentInstances().clear();
        Field registered = FlowRegistry.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.set(null, false);
    }
}
