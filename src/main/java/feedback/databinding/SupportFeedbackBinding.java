/*
 * Binds the support feedback screen's layout to its host SupportFeedbackActivity and
 * SupportFeedbackViewModel, and routes every clickable view there through one numbered callback.
 * The constructor maps the inflated views into an array and hands them to the base binding. It
 * also clears their binding tags, creates nine ClickListener instances and marks the whole binding
 * dirty. Variable setters and observable changes set bits in mDirtyFlags, and executeBindings
 * reads and clears those bits to redo only the affected work. onItemClick handles category
 * selection, device picking, screenshot attach and remove, and the full submit path. That path
 * checks the form, builds a diagnostic description and starts the upload on the view model's
 * scope.
 */
package feedback.databinding;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import files.EqProfile.EqProfileInfo;
import bluetooth.BluetoothDeviceUtils;
import bluetooth.broadcast.BluetoothBroadcast;
import listener.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import bluetooth.connect.SppConnectManager;
import app.data.DatabaseRegistry;
import app.feedback.DeviceSelectResultHandler;
import app.feedback.EmptyListConsumer;
import app.feedback.LaunchImagePickerAction;
import app.feedback.RefreshOnListChanged;
import app.feedback.SupportFeedbackViewModel;
import app.feedback.UploadScreenShotAction;
import app.network.NetworkAvailability;
import app.ui.ViewBindings;
import app.util.LogHelper;

import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.broadcase.manager.BluetoothHelper;
import com.taltato.database.entity.DeviceItem;
import com.taltato.feedback.R;
import com.taltato.support.entity.CommentItem;
import com.taltato.support.entity.EarItem;
import com.taltato.support.entity.RequesterItem;
import com.taltato.support.feedback.FeedbackDeviceActivity;
import com.taltato.support.feedback.SupportFeedbackActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Generated-style binding that also acts as the ClickCallback for its own ClickListener instances,
 * so each listener reports back here with its source id.
 */
public final class SupportFeedbackBinding extends SupportFeedbackActivityBinding implements ClickListener.ClickCallback {

    /**
     * Maps layout ids of views that carry no binding tag to their slots in the 42-entry view
     * array. Slots 23 to 41 come from this table; lower slots come from tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 23);
        sViewsWithIds.put(R.id.name, 24);
        sViewsWithIds.put(R.id.name_line, 25);
        sViewsWithIds.put(R.id.empty_name, 26);
        sViewsWithIds.put(R.id.email, 27);
        sViewsWithIds.put(R.id.email_line, 28);
        sViewsWithIds.put(R.id.empty_email, 29);
        sViewsWithIds.put(R.id.suggestion_iv, 30);
        sViewsWithIds.put(R.id.issue_iv, 31);
        sViewsWithIds.put(R.id.select_device_title, 32);
        sViewsWithIds.put(R.id.select_category_title, 33);
        sViewsWithIds.put(R.id.select_category_error, 34);
        sViewsWithIds.put(R.id.feedback_rl, 35);
        sViewsWithIds.put(R.id.feedback_msg, 36);
        sViewsWithIds.put(R.id.empty_feedback, 37);
        sViewsWithIds.put(R.id.privacyText, 38);
        sViewsWithIds.put(R.id.center_circle, 39);
        sViewsWithIds.put(R.id.left_circle, 40);
        sViewsWithIds.put(R.id.right_circle, 41);
    }

    /**
     * Slot 11 of the view array; it only receives scaled padding in executeBindings and has no
     * click handler.
     */
    public final RoundTextView mBtnSubmitDevice;

    public final RoundTextView mBtnSubmitCategory;

    public final RoundTextView mBtnSubmitIssue;

    /**
     * Slot 4 of the view array; executeBindings puts the view model's selected name into it
     * whenever bit 2, 16 or 32 is dirty.
     */
    public final TextView mPrivacyText;

    /**
     * Slot 7 of the view array; it only receives the 116 top value from applyScaledPadding during
     * a full rebind.
     */
    public final LinearLayoutCompat mFeedbackContainer;

    /**
     * Reports source id 9, which is the submit path. The other listeners below pair with ids 5, 6,
     * 3, 7, 2, 8, 4 and 1 in that order, so a listener's number does not match the case it
     * triggers.
     */
    public final ClickListener mCallback1;

    public final ClickListener mCallback2;

    public final ClickListener mCallback3;

    public final ClickListener mCallback4;

    public final ClickListener mCallback5;

    public final ClickListener mCallback6;

    public final ClickListener mCallback7;

    public final ClickListener mCallback8;

    public final ClickListener mCallback9;

    /**
     * Slot 22 of the view array; its bottom margin is applied whenever bit 1, 8 or 32 is dirty.
     */
    public final View mPrivacyDivider;

    /**
     * Bit set of pending work. 1, 2 and 4 mark the three observed fields, 8 and 16 mark the
     * hostActivity and viewModel variables, and 32 marks a full invalidation. Every read or write
     * is done under this object's lock.
     */
    public long mDirtyFlags;

    /**
     * Public entry point: mapBindings walks the root view and fills a 42-slot array, using
     * sViewsWithIds for untagged views, before the private constructor casts each slot.
     */
    public SupportFeedbackBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 42, null, sViewsWithIds));
    }

    /**
     * Each cast must match the view type at that slot in the layout. A mismatch throws
     * ClassCastException at inflation, so slot numbers here, in sViewsWithIds and in the layout
     * must change together.
     */
    private SupportFeedbackBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ImageView)objArr[8], (RoundTextView)objArr[39], (EditText)objArr[27], (View)objArr[28], (TextView)objArr[29], (TextView)objArr[37], (TextView)objArr[26], (EditText)objArr[36], (RoundRelativeLayout)objArr[35], (ConstraintLayout)objArr[2], (ImageView)objArr[31], (RoundTextView)objArr[40], (EditText)objArr[24], (View)objArr[25], (TextView)objArr[38], (RoundTextView)objArr[41], (NestedScrollView)objArr[23], (ConstraintLayout)objArr[5], (TextView)objArr[34], (TextView)objArr[6], (ConstraintLayout)objArr[3], (RoundTextView)objArr[21], (ImageView)objArr[10], (ConstraintLayout)objArr[9], (ImageView)objArr[12], (ImageView)objArr[14], (ConstraintLayout)objArr[13], (ImageView)objArr[16], (ImageView)objArr[18], (ConstraintLayout)objArr[17], (ImageView)objArr[20], (ConstraintLayout)objArr[1], (ImageView)objArr[30]);

        // All bits set while fields are still being assigned; invalidateAll at the end replaces
        // this with 32.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so the tags no longer hold layout strings.
        this.backIcon.setTag(null);

        this.replyLayout.setTag(null);

        ((ConstraintLayout)objArr[0]).setTag(null);

        this.mBtnSubmitDevice = (RoundTextView)objArr[11];
        this.mBtnSubmitDevice.setTag(null);

        this.mBtnSubmitCategory = (RoundTextView)objArr[15];
        this.mBtnSubmitCategory.setTag(null);

        this.mBtnSubmitIssue = (RoundTextView)objArr[19];
        this.mBtnSubmitIssue.setTag(null);

        this.mPrivacyDivider = (View)objArr[22];
        this.mPrivacyDivider.setTag(null);

        this.mPrivacyText = (TextView)objArr[4];
        this.mPrivacyText.setTag(null);

        this.mFeedbackContainer = (LinearLayoutCompat)objArr[7];
        this.mFeedbackContainer.setTag(null);

        this.formLayout.setTag(null);

        this.emailText.setTag(null);

        this.emailLayout.setTag(null);

        this.attachButton.setTag(null);

        this.attachIcon.setTag(null);

        this.attachLayout.setTag(null);

        this.cameraIcon.setTag(null);

        this.galleryIcon.setTag(null);

        this.galleryLayout.setTag(null);

        this.removeIcon.setTag(null);

        this.previewIcon.setTag(null);

        this.previewLayout.setTag(null);

        this.errorIcon.setTag(null);

        this.errorLayout.setTag(null);

        // Storing this binding on the root view lets the data binding library find it again from
        // the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Every listener calls back into onItemClick with its fixed id. Example: a tap on
        // attachButton uses mCallback1, which reaches case 9.
        this.mCallback1 = new ClickListener(this, 9);
        this.mCallback2 = new ClickListener(this, 5);
        this.mCallback3 = new ClickListener(this, 6);
        this.mCallback4 = new ClickListener(this, 3);
        this.mCallback5 = new ClickListener(this, 7);
        this.mCallback6 = new ClickListener(this, 2);
        this.mCallback7 = new ClickListener(this, 8);
        this.mCallback8 = new ClickListener(this, 4);
        this.mCallback9 = new ClickListener(this, 1);
        // Sets only bit 32 and requests a rebind, so the first executeBindings wires the listeners
        // and padding.
        this.invalidateAll();
    }

    /**
     * Called when an observed field registered through updateRegistration changes. Local field 0
     * (configChangeToggle) sets bit 1, field 1 (selected name) sets bit 2 and field 2 (category
     * hint) sets bit 4. Only a change with fieldId 0 is accepted; any other fieldId or local id
     * returns false and leaves the flags unchanged.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                    return changed;
                }
                return false;
            }
            androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField)object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
                return changed;
            }
            return false;
        }
        androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
            return changed;
        }
        return false;
    }

    /**
     * Variable id 4 takes the host activity and sets bit 8; id 7 takes the view model and sets bit
     * 16. Any other id returns false, so the caller knows the variable does not belong to this
     * layout.
     */
    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (4 == variableId) {
            this.hostActivity = (SupportFeedbackActivity)object;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            // Notifies property listeners and schedules executeBindings after the flag is set, so
            // the pending rebind sees the new bit.
            this.notifyPropertyChanged(4);
            this.requestRebind();

            return true;
        }
        if (7 == variableId) {
            this.viewModel = (SupportFeedbackViewModel)object;
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();

            return true;
        }
        return false;
    }

    /**
     * Dispatches on the ClickListener source id. Each case does nothing when hostActivity has not
     * been set yet. Case 9 runs the whole submit path inline.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            // Suggestion category: marks statusIcon as selected and sendIcon as unselected, then
            // tells the view model to check category 0.
            case 1:
                SupportFeedbackActivity activity = this.hostActivity;
                if (null != activity) {

                    activity.getBinding().statusIcon.setImageResource(R.drawable.ic_radio_select);
                    activity.getBinding().sendIcon.setImageResource(R.drawable.ic_radio_unselect);
                    SupportFeedbackViewModel vm = activity.viewModel;
                    if (vm == null) {
                        // Reading the activity's view model before it is set throws instead of
                        // continuing with null. The same guard repeats before each later view
                        // model access.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    vm.checkCategoryItem(0);
                    LogHelper.log(3, "CategoryList clickSelectSuggestion selectId:" + 0 + "}");
                }
                return;
            // Issue category: the mirror of case 1, with the radio images swapped and category 1
            // checked.
            case 2:
                activity = this.hostActivity;
                if (null != activity) {

                    activity.getBinding().statusIcon.setImageResource(R.drawable.ic_radio_unselect);
                    activity.getBinding().sendIcon.setImageResource(R.drawable.ic_radio_select);
                    LogHelper.log(3, "CategoryList clickSelectIssue selectId:" + 1 + "}");
                    SupportFeedbackViewModel vm = activity.viewModel;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    vm.checkCategoryItem(1);

                }
                return;
            // Opens FeedbackDeviceActivity for device selection, passing the view model's ear item
            // list and handling the result with DeviceSelectResultHandler.
            case 3:
                SupportFeedbackActivity activity1 = this.hostActivity;
                if (null != activity1) {
                    Objects.requireNonNull(activity1);
                    Intent intent = new Intent(activity1, FeedbackDeviceActivity.class);
                    Bundle bundle = new Bundle();

                    SupportFeedbackViewModel supportFeedbackViewModel = activity1.viewModel;
                    if (supportFeedbackViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    EarItem selectedItem = null;
                    // Stops at the first item whose selected flag equals TRUE; a null or FALSE
                    // flag counts as not selected. If the list is empty or nothing matches,
                    // selectedItem stays null.
                    Iterator iterator1 = supportFeedbackViewModel.getEarItems().iterator();
                    do {
                        if (!iterator1.hasNext()) {
                            break;
                        }
                        EarItem candidate = (EarItem)iterator1.next();
                        if (Intrinsics.areEqual(candidate.getSelected(), Boolean.TRUE)) {
                            selectedItem = candidate;
                        }
                    }
                    while (selectedItem == null);
                    // Nothing selected yet: clear every selection flag before opening the picker
                    if (selectedItem == null) {
                        SupportFeedbackViewModel supportFeedbackViewModel1 = activity1.viewModel;
                        if (supportFeedbackViewModel1 != null) {
                            Iterator iterator2 = supportFeedbackViewModel1.getEarItems().iterator();
                            while (iterator2.hasNext()) {
                                EarItem earItem = (EarItem)iterator2.next();
                                earItem.setSelected(Boolean.FALSE);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    SupportFeedbackViewModel supportFeedbackViewModel2 = activity1.viewModel;
                    if (supportFeedbackViewModel2 != null) {
                        // The whole ear item list goes under the "SELECT_DEVICE" key, including
                        // the selection flags that were reset above when none was selected.
                        bundle.putParcelableArrayList("SELECT_DEVICE", supportFeedbackViewModel2.getEarItems());
                        intent.putExtras(bundle);
                        // Starts the activity through the activity's own result launcher, so the
                        // chosen device comes back through the handler and not through this
                        // binding.
                        activity1.getResultLauncher().launch(intent, new DeviceSelectResultHandler(activity1));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            // Category row: the activity shows its picker; this binding keeps no category state of
            // its own.
            case 4:
                activity = this.hostActivity;
                if (null != activity) {
                    activity.showCategoryPicker();
                }
                return;
            // Attach screenshot: asks for storage permissions first. On grant the image picker
            // launches, the denial callback is an empty consumer, and a list change makes the
            // activity refresh.
            case 5:
                activity = this.hostActivity;
                if (null != activity) {
                    Objects.requireNonNull(activity);
                    activity.requestStoragePermissions(new LaunchImagePickerAction(activity), EmptyListConsumer.INSTANCE, new RefreshOnListChanged(activity));
                }
                return;
            // Cases 6, 7 and 8 remove the screenshot at index 0, 1 and 2, one per preview slot.
            case 6:
                activity = this.hostActivity;
                if (null != activity) {
                    activity.removeScreenshot(0);
                }
                return;
            case 7:
                activity = this.hostActivity;
                if (null != activity) {
                    activity.removeScreenshot(1);
                }
                return;
            case 8:
                activity = this.hostActivity;
                if (null != activity) {
                    activity.removeScreenshot(2);
                }
                return;
            // Submit. Every check below runs even after one has failed, so all missing fields are
            // marked at once. Only the first failure scrolls into view, because each later scroll
            // is guarded by formValid still being true.
            case 9:
                activity = this.hostActivity;
                if (null != activity) {

                    // nameFilled records whether a name was entered, formValid whether to submit and whether a later error still scrolls into view
                    boolean nameFilled;
                    boolean formValid;
                    // An empty name turns bottomDivider red and shows hintText. It always scrolls,
                    // because it is the first check.
                    CharSequence nameInput = activity.getBinding().messageEdit.getText();
                    if (nameInput == null || nameInput.length() == 0) {
                        activity.getBinding().bottomDivider.setBackgroundResource(R.color.nt_D71921);
                        activity.getBinding().hintText.setVisibility(0);
                        EditText mBinding = activity.getBinding().messageEdit;
                        Intrinsics.checkNotNullExpressionValue(mBinding, "mBinding.name");
                        activity.scrollToView(mBinding);
                        nameFilled = false;
                        formValid = false;
                    } else {
                        nameFilled = true;
                        formValid = true;
                    }

                    // Example: name filled but email empty, so formValid is still true here. The
                    // screen scrolls to the email field, then formValid becomes false, and any
                    // later failure only marks its own field.
                    CharSequence emailInput = activity.getBinding().searchEdit.getText();
                    if (emailInput == null || emailInput.length() == 0) {
                        activity.getBinding().divider.setBackgroundResource(R.color.nt_D71921);
                        activity.getBinding().titleText.setVisibility(0);
                        if (formValid) {
                            EditText mBinding1 = activity.getBinding().searchEdit;
                            Intrinsics.checkNotNullExpressionValue(mBinding1, "mBinding.email");
                            activity.scrollToView(mBinding1);
                        }
                        formValid = false;
                    }

                    SupportFeedbackViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // No device counts as selected while the view model's selected name is null or
                    // empty. The scroll target is emailLayout, the row that opens the device
                    // picker.
                    CharSequence selectedDevice = viewModel.getSelectedName().get();
                    if (selectedDevice == null || selectedDevice.length() == 0) {
                        if (formValid) {
                            ConstraintLayout mViewModel = activity.getBinding().emailLayout;
                            Intrinsics.checkNotNullExpressionValue(mViewModel, "mBinding.selectDevice");
                            activity.scrollToView(mViewModel);
                        }
                        formValid = false;
                    }

                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The category counts as unchosen while the hint still equals the
                    // select_category placeholder string. Then emailText is hidden and nameText is
                    // shown as the error.
                    if (Intrinsics.areEqual((viewModel.getCategoryHint().get()), activity.getString(R.string.select_category))) {
                        activity.getBinding().emailText.setVisibility(View.GONE);
                        activity.getBinding().nameText.setVisibility(View.VISIBLE);

                        if (formValid) {
                            ConstraintLayout mViewModel = activity.getBinding().formLayout;
                            Intrinsics.checkNotNullExpressionValue(mViewModel, "mBinding.selectCategory");
                            activity.scrollToView(mViewModel);
                        }
                        formValid = false;
                    }

                    // An empty feedback text colours the container's stroke red and shows
                    // subtitleText.
                    CharSequence feedbackInput = activity.getBinding().replyEdit.getText();
                    if (feedbackInput == null || feedbackInput.length() == 0) {
                        activity.getBinding().replyContainer.setStrokeColor(ContextCompat.getColor(activity, R.color.nt_D71921));
                        activity.getBinding().subtitleText.setVisibility(0);
                        if (formValid) {
                            EditText mBinding3 = activity.getBinding().replyEdit;
                            Intrinsics.checkNotNullExpressionValue(mBinding3, "mBinding.feedbackMsg");
                            activity.scrollToView(mBinding3);
                        }
                        formValid = false;
                    }

                    // The network check has no field to scroll to; it shows a snackbar and blocks
                    // the submit.
                    if (!NetworkAvailability.isNetworkAvailable(activity)) {
                        String errorMsg = activity.getString(R.string.user_network_error_message);
                        Intrinsics.checkNotNullExpressionValue(errorMsg, "getString(R.string.user_network_error_message)");
                        activity.showErrorSnackbar(errorMsg, false);
                        formValid = false;
                    }

                    // Nothing is sent unless every check passed; the fields marked above stay
                    // marked for the user to fix.
                    if (!formValid) {
                        return;
                    }
                    SupportFeedbackViewModel viewModel1 = activity.viewModel;
                    if (viewModel1 != null) {
                        // Collects the file from each attachment entry in list order, so the
                        // upload receives one file per attachment.
                        ArrayList<EqProfileInfo> attachmentItems = viewModel1.getAttachmentItems();
                        // Sized to the attachment count; an empty attachment list gives an empty
                        // file list.
                        ArrayList attachmentPaths = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachmentItems, 10));
                        for (EqProfileInfo info : attachmentItems) {
                            attachmentPaths.add(info.getFile());
                        }

                        // Only confirms the view model is still set before the description is
                        // built from the feedback text.
                        if (activity.viewModel == null) {

                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Raw feedback text; it becomes the first line of the description after
                        // the "Describe:" prefix.
                        String describe = activity.getBinding().replyEdit.getText().toString();
                        Intrinsics.checkNotNullParameter(describe, "describe");

                        // Each system property becomes a "label:value" line. RELEASE is read
                        // twice, once as osVersion and once as operationVersion.
                        StringBuilder sb = new StringBuilder();
                        sb.append("osVersion:");
                        String release = Build.VERSION.RELEASE;
                        Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
                        sb.append(release);
                        String osVersion = sb.toString();

                        StringBuilder brandSb = new StringBuilder();
                        brandSb.append("brandName:");
                        String brand = Build.BRAND;
                        Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
                        brandSb.append(brand);
                        String brandName = brandSb.toString();

                        StringBuilder modelSb = new StringBuilder();
                        modelSb.append("modelName:");
                        String model = Build.MODEL;
                        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                        modelSb.append(model);
                        String modelName = modelSb.toString();

                        StringBuilder hardwareSb = new StringBuilder();
                        hardwareSb.append("hardModel:");
                        String hardware = Build.HARDWARE;
                        Intrinsics.checkNotNullExpressionValue(hardware, "HARDWARE");
                        hardwareSb.append(hardware);
                        String hardModel = hardwareSb.toString();

                        // Builds one line per stored device record: name, serial number and
                        // connection state, separated by spaces and ending in a newline.
                        String deviceLines = "";
                        Iterator iterator1 = DatabaseRegistry.instance.getRecordDao().getAll().iterator();
                        while (iterator1.hasNext()) {
                            DeviceItem deviceItem = (DeviceItem)iterator1.next();
                            // Looks up the live Bluetooth device by the stored address. A record
                            // whose address is not found gets both flags reported as false.
                            SppConnectManager manager = SppConnectManager.Companion.getInstance();
                            String address = deviceItem.getAddress();
                            Objects.requireNonNull(manager);
                            Intrinsics.checkNotNullParameter(address, "address");
                            BluetoothDevice device = BluetoothBroadcast.Companion.getInstance().getDeviceByAddress(address);
                            String connectState;
                            // Example: a record named X with serial S1 and no matching device
                            // yields "X S1 isClassConnect=false isA2dpConnect=false".
                            if (device == null) {
                                connectState = "isClassConnect=false isA2dpConnect=false";
                            } else {
                                // isClassConnect reports whether the SPP manager supports this
                                // device, not whether it is connected; isA2dpConnect is appended
                                // after the checks below.
                                StringBuilder stateSb = new StringBuilder("isClassConnect=").append(SppConnectManager.Companion.getInstance().isSupportedDevice(device))
                                        .append(" isA2dpConnect=");
                                Objects.requireNonNull(SppConnectManager.Companion.getInstance());
                                String deviceAddress = device.getAddress();
                                boolean a2dpConnected;
                                // A device with an empty or null address is reported as not A2DP
                                // connected without further queries.
                                if (deviceAddress != null && deviceAddress.length() != 0) {
                                    BluetoothBroadcast broadcast = BluetoothBroadcast.Companion.getInstance();
                                    Objects.requireNonNull(broadcast);
                                    // Without a helper, the A2DP state comes from
                                    // BluetoothDeviceUtils directly.
                                    if (broadcast.getHelper() == null) {
                                        a2dpConnected = BluetoothDeviceUtils.isA2dpConnected(device);
                                    } else {
                                        BluetoothHelper helper = broadcast.getHelper();
                                        if (helper != null) {
                                            boolean profileConnected;
                                            // With the adapter on, a device counts as connected
                                            // when the A2DP proxy reports state 2, the platform's
                                            // connected state. If only the headset proxy exists,
                                            // the result is false. With no proxies at all, it
                                            // falls back to BluetoothDeviceUtils. A disabled
                                            // adapter always gives false.
                                            if (helper.isAdapterEnabled()) {
                                                BluetoothA2dp a2dp = helper.getA2dp();
                                                // Without any profile proxy, fall back to querying the device directly
                                                if (a2dp == null && helper.getHeadset() == null) {
                                                    profileConnected = BluetoothDeviceUtils.isA2dpConnected(device);
                                                } else if (a2dp != null && a2dp.getConnectionState(device) == 2) {
                                                    profileConnected = true;
                                                } else {
                                                    profileConnected = false;
                                                }
                                            } else {
                                                profileConnected = false;
                                            }
                                            // The helper result becomes the A2DP flag appended to
                                            // this device's state line.
                                            a2dpConnected = profileConnected;
                                        } else {
                                            a2dpConnected = false;
                                        }
                                    }
                                } else {
                                    a2dpConnected = false;
                                }
                                connectState = stateSb.append(a2dpConnected).toString();
                            }


                            // String concatenation in the loop rebuilds the text for each record.
                            // With no records, deviceLines stays empty and the state section is
                            // only its header.
                            deviceLines = deviceLines + deviceItem.getName() + ' ' + deviceItem.getSn() + ' ' + connectState + '\n';
                        }
                        // Only the first device line gets the four-space indent, because the
                        // indent sits in the header and not in each line.
                        String deviceState = "deviceState:\n    " + deviceLines;

                        StringBuilder operationSb = new StringBuilder();
                        operationSb.append("operationVersion:");
                        String operationRelease = Build.VERSION.RELEASE;
                        Intrinsics.checkNotNullExpressionValue(operationRelease, "RELEASE");
                        operationSb.append(operationRelease);
                        // Final description order: feedback text, osVersion, brandName, modelName,
                        // hardModel, operationVersion, then the device state block, with each
                        // section on its own line.
                        String Describe = "Describe:" + describe + "\n" + osVersion + "\n" + brandName + "\n" + modelName + "\n" + hardModel + "\n" + operationSb.toString() + "\n" + deviceState;


                        // The comment carries the description as its body; its second argument is
                        // passed as null here.
                        CommentItem commentItem = new CommentItem(Describe, null);

                        String email = activity.getBinding().searchEdit.getText().toString();
                        String name = activity.getBinding().messageEdit.getText().toString();
                        // The requester is built from the email and name fields that passed the
                        // empty checks above.
                        RequesterItem requestItem = new RequesterItem(email, name);


                        SupportFeedbackViewModel viewModel2 = activity.viewModel;
                        if (viewModel2 != null) {
                            ArrayList<String> uploadedList = new ArrayList<>();
                            // The submitting flag is posted before the upload starts, so observers
                            // can show progress while the coroutine runs.
                            viewModel2.isSubmitting().postValue(Boolean.TRUE);
                            // The upload runs on the IO dispatcher in the view model scope. It
                            // receives the attachment files, a fresh empty list, the comment and
                            // the requester.
                            UploadScreenShotAction uploadAction = new UploadScreenShotAction(attachmentPaths, uploadedList, commentItem, viewModel2, requestItem, "");
                            // The coroutine runs on the IO dispatcher inside the view model's
                            // scope, so it is cancelled together with that scope. The click
                            // handler returns at once.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                                uploadAction.uploadScreenShot(scope);
                                return Unit.INSTANCE;
                            });


                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, then redoes only the work those bits cover.
     * A change that arrives during this call sets new bits for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing together means a change is either handled in this pass or left for
        // the next one, never lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String name;
        String hint;
        androidx.databinding.ObservableField observable;
        String defaultText = null;
        BaseActivity baseActivity = this.hostActivity;
        SupportFeedbackViewModel supportFeedbackViewModel = this.viewModel;

        // 41 is bits 1, 8 and 32: the toggle changed, the host activity changed, or a full rebind.
        long privacyDirty = 41L & dirtyFlags;
        if (privacyDirty != 0L) {
            observable = baseActivity != null ? baseActivity.configChangeToggle : null;
            // Registering local field 0 makes later changes to configChangeToggle come back
            // through onFieldChange as bit 1. A null host unregisters it.
            this.updateRegistration(0, observable);
            if (observable != null) {
                Boolean data = (Boolean)observable.get();
            }
        }

        // 54 covers bits 2, 4, 16 and 32. 50 selects the name work (2, 16, 32) and 52 the hint
        // work (4, 16, 32). Example: setting only the view model (16) refreshes both texts, while
        // the privacy block stays skipped because 41 & 16 is 0.
        if ((54L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 50L) != 0L) {
                observable = supportFeedbackViewModel != null ? supportFeedbackViewModel.getSelectedName() : null;
                this.updateRegistration(1, observable);
                name = observable != null ? (String)observable.get() : null;
            } else {
                name = null;
            }
            if ((dirtyFlags & 52L) != 0L) {
                observable = supportFeedbackViewModel != null ? supportFeedbackViewModel.getCategoryHint() : null;
                this.updateRegistration(2, observable);
                hint = observable != null ? (String)observable.get() : null;
            } else {
                hint = null;
            }
        } else {
            name = defaultText;
            hint = defaultText;
        }

        // Bit 32 is set only by invalidateAll. Listeners and padding depend on no variable, so
        // they are applied only on a full rebind.
        if ((dirtyFlags & 32L) != 0L) {
            ViewBindings.setThrottledClickListener(this.backIcon, this.mCallback2);
            ViewBindings.applyScaledPadding(this.backIcon, 100, 100, null, 16);
            ViewBindings.setThrottledGroupClickListener(this.replyLayout, this.mCallback6);
            ViewBindings.applyScaledPadding(this.mBtnSubmitDevice,
                                   100, 100, null, null);
            ViewBindings.applyScaledPadding(this.mBtnSubmitCategory,
                                   100, 100, null, null);
            ViewBindings.applyScaledPadding(this.mBtnSubmitIssue,
                                   100, 100, null, null);
            ViewBindings.applyScaledPadding(this.mFeedbackContainer,
                                   null, 116, null, null);
            ViewBindings.setThrottledGroupClickListener(this.formLayout, this.mCallback8);
            ViewBindings.setThrottledGroupClickListener(this.emailLayout, this.mCallback4);
            ViewBindings.setThrottledClickListener(this.attachButton, this.mCallback1);
            ViewBindings.applyScaledPadding(this.attachIcon,
                                   100, 100, null, null);
            ViewBindings.applyScaledPadding(this.attachLayout,
                                   108, null, null, null);
            ViewBindings.setThrottledClickListener(this.cameraIcon, this.mCallback3);
            ViewBindings.applyScaledPadding(this.cameraIcon,
                                   22, 22, null, null);
            ViewBindings.applyScaledPadding(this.galleryIcon,
                                   100, 100, null, null);
            ViewBindings.applyScaledPadding(this.galleryLayout,
                                   108, null, 8, null);
            ViewBindings.setThrottledClickListener(this.removeIcon, this.mCallback5);
            ViewBindings.applyScaledPadding(this.removeIcon,
                                   22, 22, null, null);
            ViewBindings.applyScaledPadding(this.previewIcon,
                                   100, 100, null, null);
            ViewBindings.applyScaledPadding(this.previewLayout,
                                   108, null, 8, null);
            ViewBindings.setThrottledClickListener(this.errorIcon, this.mCallback7);
            ViewBindings.applyScaledPadding(this.errorIcon,
                                   22, 22, null, null);
            ViewBindings.setThrottledGroupClickListener(this.errorLayout, this.mCallback9);
        }

        // Runs with the same bits as the registration above; the margin argument is always TRUE.
        if (privacyDirty != 0L) {
            ViewBindings.applyBottomMargin(this.mPrivacyDivider, Boolean.TRUE);
        }

        // A null name comes from an unset view model or a null field, and is passed on unchanged
        // to the text adapter.
        if ((dirtyFlags & 50L) != 0L) {
            TextBindingAdapter.setText(this.mPrivacyText, name);
        }

        // The category hint shown here is the same value the submit path compares against the
        // select_category placeholder.
        if ((dirtyFlags & 52L) != 0L) {
            TextBindingAdapter.setText(this.emailText, hint);
        }
    }

    /**
     * True while any dirty bit remains, including the 32 left by invalidateAll before the first
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Resets the flags to the full-rebind bit alone, replacing any pending bits. executeBindings
     * then rebinds listeners, padding and the variable-driven views.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }
}
