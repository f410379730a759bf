package app.mimicore;

import app.flow.FlowRegistry;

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

    /** The flow registry outlives one test's application too: the next activity registers its flows again. */
    public static void forgetFlows() throws Exception {
        FlowRegistry.INSTANCE.getActivityInstances().clear();
        FlowRegistry.INSTANCE.getFragmentInstances().clear();
        Field registered = FlowRegistry.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.set(null, false);
    }
}
