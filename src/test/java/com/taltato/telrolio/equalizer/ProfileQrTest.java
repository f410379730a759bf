/*
 * Tests that an advanced equalizer profile survives a round trip through its QR code. share()
 * links the earbud, opens the equalizer, adds and selects a profile named "Bass" and returns the
 * QR bitmap from the share card. read() decodes that bitmap with ZXing, and scan() or the gallery
 * picker feeds the result back through the import sheet. imported() then checks the new profile
 * and what the earbud received. share() sets the equalizer and model fields, so every test calls
 * it before menu(), scan() or imported().
 */
package com.taltato.telrolio.equalizer;

import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.os.Looper;

import adapter.InflatingAdapter;
import app.control.binding.HomeScreenBinding;
import app.data.DatabaseRegistry;
import app.databinding.ScanBaseBinding;
import app.databinding.ShareDialogBindingBase;
import app.device3.DeviceCache;
import app.home2.HomeFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.ScanActivity;
import com.taltato.control.R;
import com.taltato.control.device.DrawerActivity;
import com.taltato.core.entity.EQEntity;
import com.taltato.database.entity.ProfileId;
import com.taltato.telrolio.equalizer.activity.BaseSylanoActivity;
import com.taltato.telrolio.equalizer.entity.ShareStyleItem;
import earbud.Earbud;
import equalizer.advanced.AdvancedEqualizerFragment;
import equalizer.viewmodel.AdvanceEqViewModel;
import equalizer.viewmodel.EqualizerStateViewModel;
import kotlin.Unit;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * An advanced equalizer profile shared from the menu carries its QR code; the camera's reading of that code,
 * or a gallery image of it, imported from the menu, comes back as a new profile with the same name and bands, which goes
 * to the earbud; a code that holds no profile adds none.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileQrTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh simulated earbud;
     * defaults() clears what is stored under its address.
     */
    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:61", "Ear (stick)");
    /**
     * Set by share(); stays null until share() has run.
     */
    private BaseSylanoActivity equalizer;
    /**
     * The advanced page's view model, taken in share(); imported() reads its profile list and
     * selection.
     */
    private AdvanceEqViewModel model;

    @After
    public void defaults() {
        // Removes every profile stored under the earbud's address before unlinking it, so profiles
        // from one test are not left behind.
        DatabaseRegistry.INSTANCE.getWidgetDao().getByUser(earbud.address)
                .forEach(p -> DatabaseRegistry.INSTANCE.getWidgetDao().delete(new ProfileId(p.getId())));
        unlink(earbud);
    }

    @Test
    public void sharedProfilesQrCodeImportsBackAsAProfile() throws Exception {
        // Calls share() before taking the count, because share() itself adds "Bass"; the baseline
        // already includes it.
        String code = read(share());
        int profiles = model.getProfileList().size();
        // A scanned text that holds no profile must leave the list size exactly as it was.
        scan(equalizer, "not a profile");
        assertEquals(profiles, model.getProfileList().size());

        // Scanning the decoded text must add one profile; imported() checks for profiles + 1.
        scan(equalizer, code);
        imported(profiles);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharedProfilesQrImageImportsBackFromTheGallery() throws Exception {
        // The PNG is written to the app's cache directory so it can be handed back as a file Uri.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Native graphics mode, set on this test, makes the bitmap hold real pixels for the
            // PNG to encode.
            share().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int profiles = model.getProfileList().size();
        // Grants image read access first so the gallery button goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        menu(equalizer, 1);
        AdvancedEqualizerFragment advanced = (AdvancedEqualizerFragment) equalizer.getPageFragments().get(1);
        ScanBaseBinding sheet = (ScanBaseBinding) advanced.getImportDialog().getBinding();
        assertEquals(equalizer.getString(R.string.eq_import_gallery), sheet.gallery.getText().toString());
        assertEquals(equalizer.getString(R.string.cancel), sheet.btCancel.getText().toString());
        tap(sheet.gallery);
        // The picker is started for a result, and the next started intent is taken from the
        // activity's shadow.
        Intent picker = shadowOf(equalizer).getNextStartedActivityForResult().intent;
        assertEquals("android.provider.action.PICK_IMAGES", picker.getAction());
        // Returns the saved file as the picked image, which runs the import the same way a scan
        // does.
        shadowOf(equalizer).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        imported(profiles);
    }

    /** A profile of three bands shared: its name still follows the whole 96-byte band block. */
    @Test
    public void sharedProfileOfThreeBandsKeepsItsNameAfterTheBandBlock() throws Exception {
        // Copies the first three bands of a default entity into a new ArrayList, so the three-band
        // entity does not share the default's list.
        EQEntity three = new EQEntity(0f, new ArrayList<>(new EQEntity(0, 0f).getEqList().subList(0, 3)));
        // Undoes the share encoding: Base64 without line wraps, then gunzip, giving the raw
        // profile bytes.
        byte[] shared = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(read(share(three)), Base64.NO_WRAP))).readAllBytes();
        // With a 2-byte lead and the 96-byte band block, byte 98 must be 1 and byte 99 must be 4,
        // the UTF-8 byte count of "Bass". The name then takes bytes 100 to 103, even though only
        // three bands were filled.
        assertEquals(1, shared[2 + 96]);
        assertEquals(4, shared[2 + 96 + 1]);
        assertEquals("Bass", new String(shared, 2 + 96 + 2, 4, "UTF-8"));
    }

    private Bitmap share() throws Exception {
        EQEntity bass = new EQEntity(0, 0f);
        bass.getEqList().get(0).setGain(6f);
        bass.getEqList().get(2).setGain(-4.5f);
        return share(bass);
    }

    /** Opens the advanced equalizer, adds and picks a profile "Bass" of the bands and shares it: the QR code on the share card. */
    private Bitmap share(EQEntity bass) throws Exception {
        // Firmware and eqMode are set before linking so the earbud reports them when the home page
        // connects.
        earbud.firmware = new int[] {1, 0, 1, 95};
        earbud.eqMode = 1;
        // Camera permission is granted up front so scan()'s tap opens the scanner without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DrawerActivity home = linkedHome(earbud, "1016DD");
        // The equalizer entry only works once the device cache marks this earbud as supporting the
        // advanced equalizer.
        waitFor(() -> DeviceCache.INSTANCE.getDeviceByMac(earbud.address).isSupportAdvanceEQ());
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        tap(((HomeScreenBinding) page.getBinding()).mboundView7);
        // Tapping the home page's bound view must start the equalizer activity, which opened()
        // returns.
        equalizer = opened(home, BaseSylanoActivity.class);
        AdvancedEqualizerFragment advanced = (AdvancedEqualizerFragment) equalizer.getPageFragments().get(1);
        // Page 1 is the advanced page; the test waits until it is attached and has loaded its
        // profiles before using its view model.
        waitFor(() -> advanced.isAdded() && !advanced.viewModel.getProfileList().isEmpty());
        model = advanced.viewModel;
        // The two callbacks are Kotlin lambdas that do nothing and return Unit.
        model.addProfileAndSelect("Bass", bass, false, () -> Unit.INSTANCE, () -> Unit.INSTANCE);

        // Menu item 0 shares the selected profile; the first style card in the share pager carries
        // the QR bitmap.
        menu(equalizer, 0);
        ShareDialogBindingBase share = (ShareDialogBindingBase) advanced.getShareDialog().getBinding();
        ShareStyleItem card = ((InflatingAdapter<ShareStyleItem, ?>) share.sharePager.getAdapter()).getItems().get(0);
        return card.getCodeBitmap();
    }

    /** The import added one profile, named and banded as the shared one, and sent it to the earbud. */
    private void imported(int profiles) throws Exception {
        // Waits for exactly one new profile, counted from the baseline the caller took after
        // share().
        waitFor(() -> model.getProfileList().size() == profiles + 1);
        // The import must also select the new profile, so the current selection is what gets
        // checked.
        EqualizerStateViewModel imported = model.getProfileSelection().get();
        assertEquals("Bass", imported.getTitleText().get());
        EQEntity bands = imported.getSelectedPreset().getSecond();
        // Gains must match exactly (delta 0) the values set in share(): band 0 at +6 and band 2 at
        // -4.5.
        assertEquals(6f, bands.getEqList().get(0).getGain(), 0f);
        assertEquals(-4.5f, bands.getEqList().get(2).getGain(), 0f);
        // Passes once the bytes the earbud last stored as its custom equalizer equal the packet
        // built from the imported bands.
        waitFor(() -> Arrays.equals(bands.obtainDataPacket(), earbud.customEq));
    }

    /** Taps the equalizer's menu and the item at the position (0 share, 1 import). */
    private static void menu(BaseSylanoActivity equalizer, int position) {
        // Tapping the right action view fills the popup; its click listener is then called with
        // the item directly, not through a row tap.
        tap(equalizer.getActionBarBinding().actionView.right);
        equalizer.getPopupWindow().getClickListener().invoke(equalizer.getPopupWindow().getItems().get(position));
    }

    /** Import by camera: the sheet's scan button opens the scanner, which reads the text of a QR code. */
    private static void scan(BaseSylanoActivity equalizer, String text) {
        // Menu item 1 opens the import sheet, whose scan button must start the zxing-android
        // ScanActivity for a result.
        menu(equalizer, 1);
        AdvancedEqualizerFragment advanced = (AdvancedEqualizerFragment) equalizer.getPageFragments().get(1);
        ScanBaseBinding sheet = (ScanBaseBinding) advanced.getImportDialog().getBinding();
        assertEquals(equalizer.getString(R.string.eq_import_scan), sheet.scan.getText().toString());
        tap(sheet.scan);
        Intent scanner = shadowOf(equalizer).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanner.getComponent().getClassName());
        // Returns the text under the scanner's result key, as a camera reading of the code would.
        shadowOf(equalizer).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
        // Runs queued main-thread work so the import has been handled before the caller checks the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a camera reads from the QR code in the image. */
    private static String read(Bitmap image) throws Exception {
        // Reads all ARGB pixels row by row, width × height ints, e.g. 300 × 300 gives 90,000.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white; MultiFormatReader throws if it
        // finds no code, which fails the test.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        assertTrue(text.length() > 0);
        return text;
    }
}
