/*
 * Drives the support and feedback screens end to end under Robolectric against one HostServer that
 * every test in the class shares. Before each test, system properties point EndpointConfig at that
 * server, and after each test they are cleared. The shared preference, cache and server state that
 * tests change is also reset then. Activities are chained by reading the intent the previous one
 * started and building the target from it. Waiting on background loads is done by polling with
 * until, which sleeps in real time and advances the main looper. The later tests check the product
 * list's storage rules and the URL rewriting of the network layer.
 */
package com.taltato.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemType;
import app.base.repo.EndpointConfig;
import app.base.repo.NetworkRepoFactory;
import app.control.binding.SupportSettingsBinding;
import app.data.AppPreferences;
import app.data.DatabaseRegistry;
import app.problem.ProblemListViewModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.EarbudPages;
import com.taltato.database.entity.ProductItem;
import com.taltato.support.entity.ArticleItem;
import com.taltato.support.entity.SupportProductItem;
import com.taltato.support.feedback.FeedbackCategoryActivity;
import com.taltato.support.feedback.FeedbackDeviceActivity;
import com.taltato.support.feedback.FeedbackFinishActivity;
import com.taltato.support.feedback.SupportFeedbackActivity;
import com.taltato.support.problem.ProblemDetailActivity;
import com.taltato.support.problem.ProblemListActivity;
import com.taltato.support.search.SearchActivity;
import feedback.databinding.ProblemDetailBindingImpl;
import feedback.databinding.ProductItemBinding;
import feedback.databinding.ProductListBinding;
import feedback.databinding.SearchBinding;
import feedback.databinding.SupportFeedbackActivityBinding;
import feedback.databinding.SupportFeedbackBinding;
import device.left.LeftDrawerFragment;
import earphone.support.EarItemCache;
import server.HostServer;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The support grid from the drawer, a product's help-centre articles, votes and search; a feedback ticket. */
@RunWith(RobolectricTestRunner.class)
public class SupportFlowTest {

    /**
     * Created once in startServer and kept until stopServer; tests read what it received through
     * server.support (votes, tickets, uploads) and add entries to server.support.extraProducts.
     */
    private static HostServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the whole class; baseUrl and productKeyBase64 are read from it before
        // every test.
        server = new HostServer().start(0);
    }

    /** Points the app's support settings at the stand-in server. */
    @Before
    public void settings() {
        System.setProperty("app.server.url", server.baseUrl());
        System.setProperty("app.server.product.key", server.support.productKeyBase64());
        // The properties must be set before this reload, since the endpoints are read from them
        // here; reloading first would keep the previous addresses.
        EndpointConfig.INSTANCE.loadEndpoints(false);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The endpoints and the product records outlive one test's application. */
    @After
    public void defaults() {
        // Runs the main-thread work still queued while this test's settings are in force, before
        // those settings are taken away.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("app.server.url");
        System.clearProperty("app.server.product.key");
        // Reloaded after the properties are cleared so EndpointConfig returns to the addresses it
        // has without them.
        EndpointConfig.INSTANCE.loadEndpoints(false);
        // Resets the stored list version so the next test's first open is compared against this
        // value, not against a version a previous test stored.
        AppPreferences.INSTANCE.setSupportVersion("0");
        AppPreferences.INSTANCE.setSupportSelectName("");
        EarItemCache.INSTANCE.getItems().clear();
        // Drops products that aProductListedTwiceIsStoredAsItsLaterEntry adds, so later tests see
        // the server's base list.
        server.support.extraProducts.clear();
    }

    /**
     * Polls up to 4000 times. Each round sleeps 5 ms of wall time, giving background threads a
     * chance to run, and then advances the main looper by 20 ms. That bounds the wait at about 20
     * s of sleeping and 80 s of looper time. It never fails by itself: when the condition stays
     * false, the caller's next assertion reports it. The final idle runs whatever the last round
     * posted.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Consumes the next started intent, checks that it targets the expected class, and builds that
     * activity from the same intent so its extras arrive. setup() takes it through create, start
     * and resume.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the nearest clickable view around the view that shows the text, as a finger on that text does. */
    private static void tap(View root, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        until(() -> {
            found.clear();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        assertTrue("no view shows " + text, !found.isEmpty());
        View view = found.get(0);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Gives the first ArticleItem whose title equals the given one, or null when none matches,
     * which callers assert against.
     */
    private static ArticleItem article(Iterable<ItemType> items, String title) {
        for (ItemType item : items) {
            if (item instanceof ArticleItem && title.equals(((ArticleItem) item).getTitle())) return (ArticleItem) item;
        }
        return null;
    }

    @Test
    public void gridListsProductsWhoseTopicsOpenVotableSearchableArticles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        TextView entry = ((SupportSettingsBinding) ((LeftDrawerFragment) home.getSupportFragmentManager()
                .findFragmentByTag("left")).getBinding()).nameText;
        assertEquals(app.getString(com.taltato.feedback.R.string.support), entry.getText().toString());
        // Waits past the 100 ms throttle on clicks, so this click is not swallowed by one taken
        // shortly before.
        Thread.sleep(110);
        entry.performClick();
        SupportActivity support = next(home, SupportActivity.class);
        RecyclerView grid = ((ProductListBinding) support.getBinding()).recyclerView;
        // The grid's items load in the background and its pictures load after that. Waiting until
        // both cards are laid out and the second card's icon has a drawable ensures the loop below
        // sees finished cards.
        until(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2
                && ((ProductItemBinding) DataBindingUtil.getBinding(grid.getChildAt(1))).rightIcon.isShown()
                && ((ProductItemBinding) DataBindingUtil.getBinding(grid.getChildAt(1))).rightIcon.getDrawable() != null);

        // Each card shows its product's name and picture.
        for (int i = 0; i < 2; i++) {
            ProductItemBinding card = DataBindingUtil.getBinding(grid.getChildAt(i));
            assertEquals(support.viewModel.getDisplayProducts().get(i).getName().get(), card.titleText.getText().toString());
            assertTrue(card.titleText.isShown() && card.rightIcon.isShown() && card.rightIcon.getDrawable() != null);
        }
        // The first entry in the display order is the one tapped next.
        assertEquals("Ear (2)", support.viewModel.getDisplayProducts().get(0).getName().get());
        tap(grid, "Ear (2)");
        ProblemListActivity list = next(support, ProblemListActivity.class);
        ProblemListViewModel topics = list.viewModel;
        // The topic lists are only read after getLoadFinished reports true.
        until(() -> Boolean.TRUE.equals(topics.getLoadFinished().getValue()));

        assertNotNull(article(topics.getProductFeatureItems(), "Wearing your earbuds"));
        assertNotNull(article(topics.getTroubleShootingItems(), "Pairing with a new phone"));
        tap(list.getWindow().getDecorView(), "Wearing your earbuds");
        ProblemDetailActivity detail = next(list, ProblemDetailActivity.class);
        ((ProblemDetailBindingImpl) detail.getBinding()).layoutLike.performClick();
        // The vote is sent in the background; the key appears in the server's map once the request
        // has arrived.
        until(() -> server.support.votes.containsKey("4001"));
        assertArrayEquals(new int[]{1, 1}, server.support.votes.get("4001"));
        TextView count = ((ProblemDetailBindingImpl) detail.getBinding()).tvLikeCount;
        until(() -> count.isShown() && count.getText().length() > 0);
        // The count text is the w5_like_count string formatted with the same two numbers the
        // server recorded for the vote.
        assertEquals(app.getString(com.taltato.feedback.R.string.w5_like_count, 1, 1), count.getText().toString());

        // The search box is in a popup window rather than in the activity, so the field is found
        // through the latest popup's content view.
        list.onRightIconClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText query = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.taltato.feedback.R.id.search_msg);
        query.setText("pairing");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // peekNextStartedActivity only looks, leaving the intent for next to consume and check.
        until(() -> shadowOf(list).peekNextStartedActivity() != null);
        SearchActivity search = next(list, SearchActivity.class);
        until(() -> Boolean.TRUE.equals(search.viewModel.getSearchFinished().getValue()));
        // Only one of the articles the server serves matches "pairing".
        assertEquals(1, search.viewModel.getFilteredArticles().size());
        assertEquals("Pairing with a new phone", search.viewModel.getFilteredArticles().get(0).getTitle());
    }

    @Test
    public void theSearchPagesClearButtonEmptiesTheSearchField() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the topic list's search opens it, with the typed query.
        Intent open = new Intent(app, SearchActivity.class).putExtra("SEARCH_KEY", "pairing");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        until(() -> Boolean.TRUE.equals(search.viewModel.getSearchFinished().getValue()));
        SearchBinding page = (SearchBinding) search.getBinding();
        assertEquals("pairing", page.etSearch.getText().toString());
        EarbudPages.tap(page.ivClear);
        assertEquals("", page.etSearch.getText().toString());
    }

    @Test
    public void emptyTicketIsRefusedShowingWhy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, SupportFeedbackActivity.class)
                .putExtra("SELECT_PRODUCT_NAME", "Ear (2)").putExtra("SELECT_PRODUCT_ID", "ACC520");
        SupportFeedbackActivity form = Robolectric.buildActivity(SupportFeedbackActivity.class, open).setup().get();
        // The form's controls are read only after the categories have loaded.
        until(() -> Boolean.TRUE.equals(form.viewModel.getCategoryLoaded().getValue()));
        SupportFeedbackActivityBinding page = form.getBinding();
        // The fields say what they take.
        assertEquals(app.getString(com.taltato.feedback.R.string.support_name_hint), String.valueOf(page.messageEdit.getHint()));
        assertEquals(app.getString(com.taltato.feedback.R.string.w5_email_hint), String.valueOf(page.searchEdit.getHint()));
        assertEquals(app.getString(com.taltato.feedback.R.string.support_feedback_hint), String.valueOf(page.replyEdit.getHint()));
        // The four error texts are hidden until a submit with empty fields is refused.
        TextView[] errors = {page.hintText, page.titleText, page.nameText, page.subtitleText};
        for (TextView error : errors) assertFalse(error.isShown());
        // The device row shows the device and opens the device list; the issue types show which is chosen.
        ArrayList<View> device = new ArrayList<>();
        page.emailLayout.findViewsWithText(device, "Ear (2)", View.FIND_VIEWS_WITH_TEXT);
        EarbudPages.assertOnScreen(device.get(0));
        EarbudPages.tapOnScreen(page.emailLayout);
        // Tapping the device row starts FeedbackDeviceActivity for a result, so the device chosen
        // there comes back to this form.
        assertEquals(FeedbackDeviceActivity.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());
        EarbudPages.tapOnScreen(page.replyLayout);
        EarbudPages.assertOnScreen(page.sendIcon);
        // Choosing the replyLayout type does not set this category id, but choosing the
        // errorLayout type does.
        assertNotEquals("1900004818833", form.viewModel.getCategoryId().get());
        EarbudPages.tapOnScreen(page.errorLayout);
        EarbudPages.assertOnScreen(page.statusIcon);
        assertEquals("1900004818833", form.viewModel.getCategoryId().get());
        // Each issue type names itself beside its icon; the category row shows its title.
        ArrayList<View> words = new ArrayList<>();
        page.errorLayout.findViewsWithText(words, app.getString(com.taltato.feedback.R.string.support_suggestion), View.FIND_VIEWS_WITH_TEXT);
        page.replyLayout.findViewsWithText(words, app.getString(com.taltato.feedback.R.string.support_issue), View.FIND_VIEWS_WITH_TEXT);
        words.add(form.findViewById(com.taltato.feedback.R.id.select_category_title));
        // One label for each issue type plus the category title, each required to be on screen.
        assertEquals(3, words.size());
        for (View word : words) EarbudPages.assertOnScreen(word);

        // The user scrolls to the submit button and taps it with every field empty.
        page.attachButton.requestRectangleOnScreen(new Rect(0, 0, page.attachButton.getWidth(), page.attachButton.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        EarbudPages.tapOnScreen(page.attachButton);
        for (TextView error : errors) {
            assertTrue(error.isShown());
            assertFalse(error.getText().toString().trim().isEmpty());
        }
        assertEquals(app.getString(com.taltato.feedback.R.string.support_empty_name), page.hintText.getText().toString());
        // A refused submit sends nothing.
        assertTrue(server.support.tickets.isEmpty());
    }

    @Test
    public void ticketWithTwoScreenshotsReachesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the media permission lets the screenshot picker open without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // As a device page opens the form (FeedBackRouterImpl.startSendFeedBack).
        Intent open = new Intent(app, SupportFeedbackActivity.class)
                .putExtra("SELECT_PRODUCT_NAME", "Ear (2)").putExtra("SELECT_PRODUCT_ID", "ACC520");
        SupportFeedbackActivity form = Robolectric.buildActivity(SupportFeedbackActivity.class, open).setup().get();
        until(() -> "Ear (2)".equals(form.viewModel.getSelectedName().get())
                && Boolean.TRUE.equals(form.viewModel.getCategoryLoaded().getValue()));
        SupportFeedbackActivityBinding page = form.getBinding();
        page.messageEdit.setText("Ada");
        page.searchEdit.setText("ada@example.org");
        page.replyEdit.setText("The left earbud drops out");

        // The category row starts FeedbackCategoryActivity for a result. That activity is built
        // from the same intent, and a category is chosen there. Its result is then passed back to
        // the form, as a finished child activity would return it.
        page.formLayout.performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        FeedbackCategoryActivity categories = Robolectric.buildActivity(FeedbackCategoryActivity.class, asked).setup().get();
        tap(categories.getWindow().getDecorView(), "Sound");
        categories.onBackClick();
        shadowOf(form).receiveResult(asked, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        // Each round writes a 40x40 PNG into the cache directory, taps the add tile, and returns
        // the file's URI as the picker's result. Three pictures are attached, and one is removed
        // below, which leaves two.
        for (String shot : new String[]{"first", "second", "third"}) {
            File picture = new File(app.getCacheDir(), shot + ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            EarbudPages.tapOnScreen(page.backIcon);
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        }
        // The third fills the row in place of the add tile: its round cover lies on the screenshot and its
        // delete mark within the tile, and a tap on the mark takes the screenshot off again.
        until(() -> page.previewIcon.getDrawable() != null);
        assertFalse(page.backIcon.isShown());
        EarbudPages.assertOnScreen(page.previewIcon);
        // The cover is placed in line with the top of mBtnSubmitIssue; the binding is cast to
        // SupportFeedbackBinding to reach that field.
        assertEquals(page.previewIcon.getTop(), ((SupportFeedbackBinding) page).mBtnSubmitIssue.getTop());
        assertTrue(page.errorIcon.getBottom() <= page.previewLayout.getHeight());
        Thread.sleep(110);
        EarbudPages.tapOnScreen(page.errorIcon);
        EarbudPages.assertOnScreen(page.backIcon);
        assertEquals(2, form.viewModel.getAttachmentItems().size());
        // Clears the activities the picker taps started, so next sees the activity started by the
        // submit.
        shadowOf(form).clearNextStartedActivities();
        // Throttled buttons take one tap in 100 ms of wall time.
        Thread.sleep(110);
        page.attachButton.performClick();
        until(() -> shadowOf(form).peekNextStartedActivity() != null);

        next(form, FeedbackFinishActivity.class);
        assertEquals(1, server.support.tickets.size());
        JsonObject ticket = server.support.tickets.get(0);
        assertEquals("ada@example.org", ticket.getAsJsonObject("requester").get("email").getAsString());
        String body = ticket.getAsJsonObject("comment").get("body").getAsString();
        assertTrue(body, body.contains("The left earbud drops out") && body.contains("deviceState:"));
        // Counts the image links in the body: a body with two "/user_images/" links splits into
        // three pieces, and 3 - 1 = 2.
        assertEquals(2, body.split("/user_images/").length - 1);
        // Only uploads that carried bytes are counted, one for each screenshot left on the form.
        assertEquals(2, server.support.uploads.values().stream().filter(bytes -> bytes.length > 0).count());
    }

    @Test
    public void anEndpointKeyInTheSchemeHeaderKeepsThatEndpointsPath() throws Exception {
        String[] sent = new String[1];
        // Interceptors run in the order they are added, so the recording one sees the URL after
        // HostRewriteInterceptor has changed it. It answers 200 with an empty body, so nothing
        // goes over the network.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetworkRepoFactory.HostRewriteInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = chain.request().url().toString();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("", null)).build();
                })
                .build();
        // The request is built on the DEFAULT endpoint but carries HOST_UPLOAD in its SCHEME_URL
        // header. The assertion expects the HOST_UPLOAD base with the same "files/a.png" path.
        client.newCall(new Request.Builder().url(EndpointConfig.INSTANCE.getEndpoint("DEFAULT") + "files/a.png")
                .header("SCHEME_URL", "HOST_UPLOAD").build()).execute();

        assertEquals(EndpointConfig.INSTANCE.getEndpoint("HOST_UPLOAD") + "files/a.png", sent[0]);
    }

    @Test
    public void aNewProductListReplacesTheProductsStoredBefore() throws Exception {
        // A product an earlier list held, which the server's list no longer has.
        DatabaseRegistry.INSTANCE.getProductDao().insert(new ProductItem("Ear (old)", "ear_old", "", "OLD1", "2000", "ts_ear_old"));
        // The first open downloads the server's list and stores it in place of the inserted
        // product. The names it shows are not checked.
        shownProductNames();
        // Opened again, the list's version matches the stored one: the grid is read back from the stored products.
        assertEquals("[Ear (2), Ear (stick)]", shownProductNames());
    }

    @Test
    public void aVersionUpdateThatFailsIsDownloadedAgainOnTheNextOpen() throws Exception {
        DatabaseRegistry.INSTANCE.getProductDao().insert(new ProductItem("Ear (old)", "ear_old", "", "OLD1", "2000", "ts_ear_old"));
        // Without the product key the new list's pictures can't be opened: the load stops before storing a product.
        System.clearProperty("app.server.product.key");
        // EarItemCache still fills with the list's two items, even though the load stops before
        // anything is stored. The wait uses that as the sign the failed load has run.
        Robolectric.buildActivity(SupportActivity.class).setup();
        until(() -> EarItemCache.INSTANCE.getItems().size() == 2);
        System.setProperty("app.server.product.key", server.support.productKeyBase64());
        // The key is back, and the stored version did not advance, so this open downloads the list
        // again and drops the old product.
        assertEquals("[Ear (2), Ear (stick)]", shownProductNames());
    }

    @Test
    public void aProductListedTwiceIsStoredAsItsLaterEntry() throws Exception {
        // The added entry carries ACC520, the id these tests pair with Ear (2). The stored list
        // keeps this later entry in its later position rather than the earlier one.
        server.support.extraProducts.add(JsonParser.parseString("{\"name\": \"Ear (2) Black\", \"value\": \"ear_2\", \"modeId\": \"ACC520\","
                + " \"categoryId\": \"2001\", \"label\": \"ts_ear_2\", \"color\": \"#000000\"}").getAsJsonObject());
        shownProductNames();
        // Opened again, the version matches: the grid is read back from the stored products.
        assertEquals("[Ear (stick), Ear (2) Black]", shownProductNames());
    }

    /** Opens the support page, waits for its load and gives the names its grid shows. */
    private static String shownProductNames() throws Exception {
        SupportActivity page = Robolectric.buildActivity(SupportActivity.class).setup().get();
        // getLoading turning false marks the end of the load, whether the grid came from the
        // server or from the stored products.
        until(() -> Boolean.FALSE.equals(page.viewModel.getLoading().get()));
        ArrayList<String> names = new ArrayList<>();
        for (SupportProductItem item : page.viewModel.getDisplayProducts()) names.add(item.getName().get());
        // Returns the names in display order as List.toString gives them, for example "[Ear (2),
        // Ear (stick)]".
        return names.toString();
    }
}
