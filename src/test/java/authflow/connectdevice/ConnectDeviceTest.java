/*
 * Exercises the hearing SDK's QR device-connect flow against a local HostServer. Another device's
 * sign-in is played by asking the server for a device authorization over HTTP, which returns a
 * user code and a device code. openScanner() seeds a verified account, logs it in through the
 * login sheet on the SDK activity, opens AuthFlowHostFragment and continues to ScanCodeFragment.
 * scan() renders text as a QR code and passes it through the scanner's own decoder into
 * barcodeResult(). The tests then check the server's device approvals, or the scanner's error
 * dialogs for bad codes.
 */
package authflow.connectdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.mimicore.LooperWait.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.authflow.AuthFlowHostFragment;
import app.authflow.LoginFragment;
import app.mimicore.HearingSdkReset;
import app.mimicore.MimiCoreHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.taltato.ear.two.mimi.MimiSdkActivity;
import io.mimi.sdk.authflow.R;
import server.HostServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;

/** Connect another device by QR: the hearing screen's connect sheet scans the code the other device shows and approves it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectDeviceTest {

    private static HostServer server;
    /**
     * The connect sheet; its closing signals a successful approval.
     */
    private AuthFlowHostFragment sheet;
    /**
     * Set by openScanner() from the sheet's frame container; scan() and errorDialog() need it.
     */
    private ScanCodeFragment scanner;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = new HostServer().start(0);
        System.setProperty("app.server.url", server.baseUrl());
    }

    @AfterClass
    public static void serverDown() {
        System.clearProperty("app.server.url");
        server.stop();
    }

    @After
    public void reset() throws Exception {
        // Drains leftover main-looper work before the SDK core and flow registry are cleared.
        shadowOf(Looper.getMainLooper()).idle();
        HearingSdkReset.unstart();
        HearingSdkReset.forgetFlows();
    }

    /** The program starts, the user logs in through the login sheet on its hearing screen, and the connect sheet is shown there: Continue shows the scanner. */
    private void openScanner() throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("anonymousId", "ada-id");
        user.addProperty("anonymous", false);
        user.addProperty("email", "ada@example.com");
        user.addProperty("verified", true);
        // The user is stored by anonymous id and the password by e-mail, so the login below signs
        // in as ada-id.
        server.hearing.users.put("ada-id", user);
        server.hearing.passwords.put("ada@example.com", "secret-1");
        until(() -> MimiCoreHolder.INSTANCE.getMimiCore().getConfiguration() != null);
        MimiSdkActivity activity = Robolectric.buildActivity(MimiSdkActivity.class).setup().get();
        LoginFragment login = new LoginFragment();
        login.show(activity.getSupportFragmentManager(), "auth_flow_login");
        // login.getView() is null until the view exists; the resulting NullPointerException is
        // caught by until() as not yet.
        until(() -> login.getView().findViewById(R.id.loginButton) != null);
        ((EditText) login.getView().findViewById(R.id.loginEmail)).setText("ada@example.com");
        ((EditText) login.getView().findViewById(R.id.loginPassword)).setText("secret-1");
        // 1100 ms so a button that ignores taps within a second of the previous one accepts this
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        login.getView().findViewById(R.id.loginButton).performClick();
        until(() -> !login.isAdded());
        sheet = new AuthFlowHostFragment();
        sheet.show(activity.getSupportFragmentManager(), "connect");
        until(() -> sheet.getView().findViewById(R.id.continueBtn) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        sheet.getView().findViewById(R.id.continueBtn).performClick();
        // instanceof is false both for an empty container and for the step shown before the
        // scanner.
        until(() -> sheet.getChildFragmentManager().findFragmentById(R.id.frameContainer) instanceof ScanCodeFragment);
        scanner = (ScanCodeFragment) sheet.getChildFragmentManager().findFragmentById(R.id.frameContainer);
    }

    /** The camera sees a QR code of the text: the scanner's own decoder reads it and hands the result on. */
    private void scan(String text) throws Exception {
        // A 240 by 240 matrix, one entry per pixel of the frame built below.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        // 240 * 240 = 57600 bytes: one luminance byte per pixel, row after row.
        byte[] frame = new byte[240 * 240];
        for (int y = 0; y < 240; y++) {
            // Index y * 240 + x walks each row left to right; dark modules become 0 and light ones
            // 255.
            for (int x = 0; x < 240; x++) frame[y * 240 + x] = (byte) (code.get(x, y) ? 0 : 255);
        }
        DecoratedBarcodeView view = scanner.requireView().findViewById(R.id.decoratedBarcodeView);
        // The empty map gives the decoder no extra hints; using the view's own decoder factory
        // makes the text arrive as the scanner would read it.
        BarcodeResult result = new BarcodeResult(view.getBarcodeView().getDecoderFactory().createDecoder(new HashMap<>())
                .decode(new PlanarYUVLuminanceSource(frame, 240, 240, 0, 0, 240, 240, false)), null);
        // Called directly on the test thread, in place of the camera callback.
        scanner.barcodeResult(result);
    }

    private DialogFragment errorDialog() {
        Fragment dialog = scanner.getChildFragmentManager().findFragmentByTag("error_dialog");
        // Null when no fragment has the tag or it is no longer added, so a dismissed dialog reads
        // as gone.
        return dialog != null && dialog.isAdded() ? (DialogFragment) dialog : null;
    }

    private static JsonObject otherDeviceSignsIn() throws Exception {
        // Plays the other device: it asks the server for a device authorization as client tv and
        // gets the user_code to show as QR and the device_code the server approves.
        URL url = new URL(server.baseUrl() + "hearing/production/app/v2/oauth2/device_authorization?client_id=tv&scope=email");
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @Test
    public void scanningTheOtherDevicesCodeApprovesItForTheUserAndClosesTheSheet() throws Exception {
        JsonObject other = otherDeviceSignsIn();
        openScanner();
        scan(other.get("user_code").getAsString());
        String deviceCode = other.get("device_code").getAsString();
        // Approvals are keyed by device code and hold the approving user's anonymous id, which is
        // checked below.
        until(() -> server.hearing.deviceApprovals.containsKey(deviceCode));
        // The sheet closes after the approval, so its closing is waited for separately.
        until(() -> !sheet.isAdded());

        assertFalse(sheet.isAdded());
        assertEquals("ada-id", server.hearing.deviceApprovals.get(deviceCode));
    }

    @Test
    public void aWrongCodeShowsItsErrorAndItsButtonLetsTheNextScanShowOneAgain() throws Exception {
        openScanner();
        // A link, not a user code.
        scan("https://example.com/not-a-device");
        until(() -> errorDialog() instanceof DeviceAuthQrErrorDialogFragment);
        ((AlertDialog) errorDialog().getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> errorDialog() == null);
        assertNull(errorDialog());

        // A code of the right form that no device shows: the server refuses it.
        scan("ZZZZ-9999");
        // The generic dialog, not the QR one, is what the scanner shows when the server refuses a
        // well-formed code.
        until(() -> errorDialog() instanceof DeviceAuthGenericErrorDialogFragment);
        assertTrue(errorDialog() instanceof DeviceAuthGenericErrorDialogFragment);
        // The sheet stays open after a refused code, so the user can scan again.
        assertTrue(sheet.isAdded());
    }
}
