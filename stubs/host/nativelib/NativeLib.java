// Stands in for the app's native library "native-lib", whose functions com.taltato.event.log.cpp.AppKeyUtils
// declares (external): it hands the app its keys. The keys are not recreated: each is a setting (system property)
// that the stand-in server's matching part reads too; an unset setting fails the call as a missing library does,
// so the app's *Safe callers fall back as they do without it. Registered as a Robolectric shadow in
// src/test/resources/robolectric.properties (the package is instrumented there).
package nativelib;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.taltato.event.log.cpp.AppKeyUtils", isInAndroidSdk = false)
public class NativeLib {

    private static String key(String setting) {
        String value = System.getProperty(setting);
        if (value == null) {
            throw new UnsatisfiedLinkError("native-lib: setting " + setting + " is unset");
        }
        return value;
    }

    /** The data-collection upload's app key (server.Telemetry). */
    @Implementation
    protected String stringPointAppKey(Context context) {
        return key("app.server.point.key");
    }

    /** The support API's signing key (server.Support). */
    @Implementation
    protected String stringSupportAppKey(Context context) {
        return key("app.server.support.key");
    }

    /** The private key (PKCS#8, Base64) that opens the support product pictures' key (server.Support). */
    @Implementation
    protected String stringSupportProductKey(Context context) {
        return key("app.server.product.key");
    }

    @Implementation
    protected String stringMIMIAppKey(Context context) {
        return key("app.server.mimi.key");
    }

    @Implementation
    protected String stringOTAAppKey(Context context) {
        return key("app.server.ota.key");
    }

    @Implementation
    protected String stringOTAAppSecret(Context context) {
        return key("app.server.ota.secret");
    }

    /** The signature check has no setting: it fails as without the library. */
    @Implementation
    protected boolean checkSha1FromC(Context context) {
        throw new UnsatisfiedLinkError("native-lib: no signature check");
    }

    @Implementation
    protected String getSignaturesSha1FromC() {
        throw new UnsatisfiedLinkError("native-lib: no signature");
    }
}
