package com.taltato.user.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.control.binding.SupportSettingsBinding;
import app.data.DatabaseRegistry;
import app.router3.RouterHub;
import app.signup.databinding.ProfileBinding;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.EarbudPages;
import com.taltato.user.AccountTestBase;
import com.taltato.user.R;
import login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The drawer shows the signed-in account, whose profile page uploads a new avatar (camera, gallery) and logs out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTestBase {

    private static final String EMAIL = "ada@example.org";
    private static final String PASSWORD = "Abcdef1!";

    @Test
    public void drawerShowsTheAccountWhoseProfileChangesAvatarAndLogsOut() throws Exception {
        server.accounts.add(EMAIL, PASSWORD, "ada");
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        DrawerActivity home = controller.get();
        LoginFragment login = logIn(openAccount(home), EMAIL, PASSWORD);
        await(() -> resultOf(login) != null);
        resume(controller);
        SupportSettingsBinding drawer = (SupportSettingsBinding) drawer(home).getBinding();
        assertEquals("ada", drawer.footerText.getText().toString());

        tap(drawer.footerText);
        Intent open = shadowOf(home).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ProfileBinding page = profile.binding();
        assertEquals(EMAIL, page.userEmailView.getText().toString());

        // Camera: the camera app writes into the file that the app names, then the picture goes through the crop
        // app, which writes the MediaStore entry's file.
        tap(page.avatarImage);
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        for (int entry : new int[] {R.id.photoLibrary, R.id.photo, R.id.bt_cancel}) {
            assertFalse(((TextView) menu.findViewById(entry)).getText().toString().isEmpty());
        }
        tap(menu.findViewById(R.id.photo));
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        Files.write(new File(shot.getPath()).toPath(), jpeg);
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        File picture = crop(profile, shot, jpeg);
        await(() -> server.accounts.accounts.get(EMAIL).avatar != null);
        assertArrayEquals(jpeg, server.accounts.accounts.get(EMAIL).avatar);
        await(() -> picture.getPath().equals(profile.profileModel.getUserLiveData().get().getAvatar()));

        // Gallery: the picked picture goes through the crop app too.
        tap(page.avatarImage);
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.photoLibrary));
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("android.provider.action.PICK_IMAGES", pick.intent.getAction());
        byte[] picked = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6, (byte) 0xFF, (byte) 0xD9};
        File library = new File(app.getCacheDir(), "picked.jpg");
        Files.write(library.toPath(), picked);
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(library)));
        crop(profile, null, picked);
        await(() -> Arrays.equals(picked, server.accounts.accounts.get(EMAIL).avatar));

        // The profile: its avatar, the rows' titles and Log out on the screen, also with a picture larger than the
        // screen in the avatar, as Glide sets a decoded one (the stand-in bytes above decode to none, and Glide may
        // clear the avatar again as its load of them ends: the page is laid out at once, as the next frame does).
        showLarge(page.avatarImage);
        EarbudPages.assertOnScreen(page.avatarImage);
        EarbudPages.assertOnScreen(page.logoutButton);
        for (int title : new int[] {R.id.tv_nick_name_title, R.id.tv_email_title}) {
            EarbudPages.assertOnScreen(profile.findViewById(title));
        }
        // The upload keeps the signed-in user, whom home's drawer shows with the avatar.
        assertEquals(profile.profileModel.getUserLiveData().get().getAvatar(),
                DatabaseRegistry.INSTANCE.getUserDao().getCurrentUser().getAvatar());
        resume(controller);
        assertEquals("ada", drawer.footerText.getText().toString());
        // Home's drawer with such an avatar: the avatar stays small, with the user's name and the other three entries.
        EarbudPages.openDrawer(home);
        showLarge(drawer.avatarImage);
        for (View entry : new View[] {drawer.avatarImage, drawer.footerText, drawer.getSubtitleView(), drawer.getFooterView(), drawer.nameText}) {
            EarbudPages.assertOnScreen(entry);
        }

        assertEquals(app.getString(R.string.user_log_out), page.logoutButton.getText().toString());
        EarbudPages.tapOnScreen(page.logoutButton);
        PopupWindow confirm = shadowOf(app).getLatestPopupWindow();
        // The sheet asks its question.
        EarbudPages.assertOnScreen(EarbudPages.shownText(confirm.getContentView(), app.getString(R.string.user_log_out_confirm_title)));
        EarbudPages.tapOnScreen(EarbudPages.shownText(confirm.getContentView(), app.getString(R.string.user_log_out)));
        assertTrue(profile.isFinishing());
        assertFalse(RouterHub.INSTANCE.getUserRouter().isLogin());
        resume(controller);
        assertEquals(app.getString(R.string.user_login), drawer.footerText.getText().toString());
    }

    /** Sets a picture larger than the screen, as Glide sets a decoded one, and lays the window out at once. */
    private static void showLarge(android.widget.ImageView avatar) {
        avatar.setImageBitmap(Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888));
        View window = avatar.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight());
    }

    /** The crop app: takes the picture the app hands it (at source, when given) and writes it as the cropped one. */
    private File crop(ProfileActivity profile, Uri source, byte[] content) throws Exception {
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        if (source != null) assertEquals(source, crop.intent.getData());
        assertArrayEquals(content, Files.readAllBytes(new File(crop.intent.getData().getPath()).toPath()));
        File picture = new File(Media.path);
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), content);
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        return picture;
    }

    /** The phone's media store: keeps the file path of the one picture entry the app makes. */
    public static class Media extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            path = values.getAsString(MediaStore.Images.Media.DATA);
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor row = new MatrixCursor(projection);
            row.addRow(new Object[] {path});
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
