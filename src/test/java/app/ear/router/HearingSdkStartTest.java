package app.ear.router;

import static org.junit.Assert.assertTrue;

import app.config.MimiConfiguration;
import app.mimicore.MimiCore;
import app.mimicore.MimiCoreHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** J23: the program's start hands the hearing SDK its configuration through the device router. */
@RunWith(RobolectricTestRunner.class)
public class HearingSdkStartTest {

    /** The SDK core outlives one test's application: each test leaves it unstarted. */
    @After
    public void unstart() throws Exception {
        Field configuration = MimiCore.class.getDeclaredField("configuration");
        configuration.setAccessible(true);
        configuration.set(MimiCoreHolder.INSTANCE.getMimiCore(), null);
    }

    @Test
    public void startingTheAppStartsTheSdkWithRemoteDeviceAuthorization() throws Exception {
        // The start runs on a background dispatcher once the application's routers are set up.
        MimiConfiguration started = null;
        for (int i = 0; i < 400 && started == null; i++) {
            try {
                started = MimiCoreHolder.INSTANCE.getMimiCore().getConfiguration();
            } catch (RuntimeException notYet) {
                Thread.sleep(20);
            }
        }

        assertTrue(started != null && started.getAllowRemoteDeviceAuthorization());
    }
}
