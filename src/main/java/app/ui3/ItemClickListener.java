/*
 * Handles clicks that act on two captured objects, such as an activity and the dialog shown over
 * it. onClick switches on type, casts target and extra to the classes that branch expects, and
 * null-checks both before it acts. The actions are opening a help page, requesting storage
 * permission for a profile import, saving a home-screen widget's device, opening a support problem
 * list or article, and starting sign-in from a login fragment. The order of the two objects
 * differs by branch: case 1 takes the activity first and case 2 takes the dialog first, so each
 * type must be paired with its order.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.bigdata.EventLogger;
import app.user.UserManager;
import app.observers.BaseUserCenterFragment;
import app.data.AppPreferences;
import app.data.DatabaseRegistry;
import app.device3.DeviceCache;
import app.device3.Product;
import login.LoginFragment;
import app.text.ActivityNavigator;
import app.sylano.dialog.EmptyListCallback;
import app.sylano.dialog.ImportCancelCallback;
import app.sylano.dialog.ImportStorageAction;
import app.router3.RouterHub;
import app.widget.DeviceEventHub;
import ear.widget.WidgetUpdater;

import com.taltato.base.view.BaseActivity;
import com.taltato.control.R;
import com.taltato.control.help.HelpDialog;
import com.taltato.database.entity.WidgetItem;
import com.taltato.telrolio.equalizer.dialog.ImportProfileDialog;
import com.taltato.event.log.database.entity.EventParams;
import com.taltato.smart.widgets.EarWidgets;
import com.taltato.smart.widgets.config.EarWidgetsConfigActivity;
import com.taltato.smart.widgets.config.EarWidgetsViewModel;
import com.taltato.smart.widgets.entity.WidgetSelectItem;
import com.taltato.support.SupportActivity;
import com.taltato.support.entity.ArticleItem;
import com.taltato.support.entity.EarProductItem;
import com.taltato.support.entity.SupportProductItem;
import com.taltato.support.problem.ProblemDetailActivity;
import com.taltato.support.problem.ProblemListActivity;
import com.taltato.support.search.SearchActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for items that need two objects, target and extra. Their classes depend on type.
 * Types 1 to 5 have their own branch, and any other type takes the sign-in branch.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    /**
     * Second object of the pair; its class, like target's, depends on type.
     */
    public final Object extra;

    public ItemClickListener(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1:
                {
                    Activity activity = (Activity) target;
                    HelpDialog dialog = (HelpDialog) extra;
                    Intrinsics.checkNotNullParameter(activity, "$activity");
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // Opens the contact-support web page, passing the nothing_help string resource
                    // with it, and only then closes the help dialog.
                    ActivityNavigator.openWebPage(
                            activity,
                            R.string.nothing_help, "https://support.example/pages/contact-support");
                    dialog.tearDown();
                    return;
                }
            case 2:
                {
                    final ImportProfileDialog importDialog = (ImportProfileDialog) target;
                    Activity activity = (Activity) extra;
                    Intrinsics.checkNotNullParameter(importDialog, "this$0");
                    Intrinsics.checkNotNullParameter(activity, "$activity");
                    BaseActivity baseActivity = importDialog.getBaseActivity();
                    // With no base activity attached, no permission request is made, yet the
                    // dialog is still torn down below.
                    if (baseActivity != null) {
                        // The three callbacks each hold the import dialog, and the first also
                        // holds the activity; which of them runs depends on the permission
                        // request.
                        baseActivity.requestStoragePermissions(
                                new ImportStorageAction(importDialog, activity),
                                new EmptyListCallback(importDialog),
                                new ImportCancelCallback(importDialog));
                    }
                    importDialog.tearDown();
                    return;
                }
            case 3:
                {
                    final WidgetSelectItem widgetItem = (WidgetSelectItem) target;
                    EarWidgetsConfigActivity activity = (EarWidgetsConfigActivity) extra;
                    Intrinsics.checkNotNullParameter(widgetItem, "$data");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The address and model id pass through a bundle and are read straight back,
                    // so a null from the device becomes an empty string below.
                    String widgetAddress = widgetItem.getDevice().getAddress();
                    String widgetModelId = widgetItem.getDevice().getModelId();
                    Bundle bundle = new Bundle();
                    bundle.putString("NOTHING_WIDGET_MODEL_ID", widgetModelId);
                    bundle.putString("NOTHING_WIDGET_ADDRESS", widgetAddress);
                    EarWidgetsViewModel model = activity.viewModel;
                    // viewModel is a late-initialised property; if it was never set, the helper
                    // throws UninitializedPropertyAccessException naming viewModel, and the throw
                    // after it is never reached.
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    bundle.putInt("NOTHING_WIDGET_ID", model.appWidgetId);
                    EarWidgets.Companion companion = EarWidgets.Companion;
                    String address = bundle.getString("NOTHING_WIDGET_ADDRESS");
                    if (address == null) {
                        address = "";
                    }
                    String modelId = bundle.getString("NOTHING_WIDGET_MODEL_ID");
                    if (modelId == null) {
                        modelId = "";
                    }
                    // The default 0 applies only when the key is missing, and the id was put into
                    // the bundle just above.
                    int appWidgetId = bundle.getInt("NOTHING_WIDGET_ID", 0);
                    WidgetUpdater instance = WidgetUpdater.instance;
                    DeviceEventHub callback = WidgetUpdater.callback;
                    // Integer.valueOf makes remove drop the matching id value rather than the
                    // element at that index, so id 42 removes the entry 42, not position 42.
                    callback.getWidgetIds().remove(Integer.valueOf(appWidgetId));
                    // Any earlier row for this widget id is deleted through the setting DAO before
                    // the new WidgetItem is saved with the chosen address and model id.
                    DatabaseRegistry.INSTANCE.getSettingDao().deleteById(appWidgetId);
                    callback.saveWidget(new WidgetItem(appWidgetId, address, modelId, 0, 0));

                    DeviceCache deviceCache = DeviceCache.INSTANCE;
                    DeviceCache.INSTANCE.getDeviceByMac(address);
                    Intent intent = new Intent();
                    EarWidgetsViewModel model12 = activity.viewModel;
                    if (model12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The view model is read again, with the same check for an uninitialised
                    // property as above.
                    intent.putExtra("appWidgetId", model12.appWidgetId);
                    // The widget host reads appWidgetId from this result
                    // to accept the configuration.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    return;
                }
            case 4:
                {
                    final SupportProductItem supportProductItem = (SupportProductItem) target;
                    SupportActivity supportActivity = (SupportActivity) extra;
                    Intrinsics.checkNotNullParameter(supportProductItem, "$data");
                    Intrinsics.checkNotNullParameter(supportActivity, "this$0");
                    // Building the item, logging, storing the name and starting the activity all
                    // sit in one try, so an exception at any step is printed and the rest of the
                    // click is skipped.
                    try {
                        String name = supportProductItem.getName().get();
                        String value = supportProductItem.getValue().get();
                        String editName = "";
                        String modeId = supportProductItem.getModeId();
                        String categoryId = supportProductItem.getCategoryId();
                        String label = supportProductItem.getLabel();
                        Boolean isNothing = supportProductItem.isNothing();
                        // The item is built with an empty editName; the name filled in below goes
                        // only to preferences, not into the item.
                        EarProductItem item = new EarProductItem(name, value, editName, modeId, categoryId, label, isNothing);
                        EventLogger eventLogger = EventLogger.INSTANCE;
                        DeviceCache deviceCache = DeviceCache.INSTANCE;
                        // The product lookup serves only the log: an unknown model id logs a null
                        // model_id value instead of failing.
                        Product product = DeviceCache.INSTANCE.findProductByModelId(item.getModeId());
                        eventLogger.logEvent(new EventParams("model_id", product != null ? product.getProductId() : null,
                                "string"),
                                "App_support", false);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("DEVICE_ITEM", item);
                        AppPreferences preferences = AppPreferences.INSTANCE;
                        String itemName = item.getName();
                        // A null item name is stored as an empty string in preferences.
                        if (itemName != null) {
                            editName = itemName;
                        }
                        preferences.setSupportSelectName(editName);
                        // The item travels as the DEVICE_ITEM parcelable to ProblemListActivity.
                        ActivityNavigator.start(supportActivity, ProblemListActivity.class, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 5:
                {
                    Context context = (SearchActivity) target;
                    ArticleItem articleItem = (ArticleItem) extra;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    Intrinsics.checkNotNullParameter(articleItem, "$data");
                    // The article goes into a bundle under ARTICLE_ITEM and is attached as extras
                    // on the intent that opens ProblemDetailActivity.
                    Intent intent = new Intent(context, ProblemDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ARTICLE_ITEM", articleItem);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    return;
                }
            default:
                {
                    // Any type other than 1 to 5, including 0, ends here; target must be the login
                    // fragment and extra a Context.
                    final BaseUserCenterFragment loginFragment = (LoginFragment) target;
                    Context activity = (Context) extra;
                    int initialValue = LoginFragment.initialValue;
                    Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                    Intrinsics.checkNotNullParameter(activity, "$activity");
                    // The loading indicator is shown before the router is asked for the strategy
                    // with the activity and the fragment's view model.
                    loginFragment.setLoadingVisible(true);
                    RouterHub.INSTANCE.getGlobalRouter().getGoogleStrategy(activity, loginFragment.getViewModel());
                    // getValue initialises the lazy UserManager on first access; requireNonNull
                    // throws if the value is null.
                    Objects.requireNonNull((UserManager) loginFragment.getLazyValue().getValue());
                    Objects.requireNonNull((UserManager) loginFragment.getLazyValue().getValue());
                    return;
                }
        }
    }
}
