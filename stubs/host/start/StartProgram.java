// Stands in for the phone that starts the app: the start command (README "Commands") runs this class alone with
// `mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false`. It starts the stand-in server
// (stubs/host/server), points the app's server settings at it, lets Robolectric start the manifest's application
// and LAUNCHER activity, follows the activities it starts, prints the top screen's view tree and writes
// target/start-screen.png. Its name matches none of surefire's default includes, so the suite doesn't run it.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import server.HostServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    private static HostServer server;

    /** Runs before Robolectric makes the application, so the app reads these settings from its start. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new HostServer().start(0);
        System.setProperty("app.server.url", server.baseUrl());
        System.setProperty("app.server.rsa.key", server.telemetry.publicKeyBase64());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A phone without a SIM card reads its operator name as "", as a device does.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        ActivityInfo info = launchers.get(0).activityInfo;
        launch.setClassName(info.packageName, info.name);
        System.out.println("server: " + server.baseUrl());
        System.out.println("start: " + info.name);
        Activity top = open(app, launch);
        for (int hop = 0; hop < 10; hop++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) break;
            ComponentName component = next.resolveActivity(app.getPackageManager());
            if (component == null) {
                System.out.println("started, not resolved: " + next);
                break;
            }
            next.setComponent(component);
            System.out.println("then: " + component.getClassName());
            top = open(app, next);
        }
        for (String line : server.log) {
            System.out.println("server: " + line);
        }

        View decor = top.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        print(decor, "", tree);
        System.out.println("screen of " + top.getClass().getName() + ":");
        System.out.print(tree);
        screenshot(top, decor, new File("target/start-screen.png"));
    }

    private static Activity open(Application app, Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what is due now, then a little later for splash and start delays (postDelayed).
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** One line a view: class, id entry name, text of a TextView, visibility; children indented. */
    private static void print(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" id/0x").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        int visibility = view.getVisibility();
        out.append(visibility == View.VISIBLE ? " VISIBLE" : visibility == View.INVISIBLE ? " INVISIBLE" : " GONE");
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static void screenshot(Activity activity, View decor, File file) throws Exception {
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
