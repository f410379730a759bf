/*
 * Connects the feedback screen's views to a FeedbackUiViewModel and a FeedBackActivity host. Each
 * change is recorded as a bit in dirtyFlags, and only the affected values are pushed into the
 * views when executeBindings runs. setVariable and onFieldChange set bits under a lock;
 * executeBindings takes and clears them, re-subscribes to each observable it reads and updates the
 * matching views. Three ClickListener instances route clicks back into onItemClick by id: 1 starts
 * a log fetch, 2 opens the picture picker, and 3 checks the input, writes a description file and
 * starts zipping it with attachments and logs off the main thread. Typed text flows back into the
 * view model through editTextCallback.
 */
package feedback.databinding;

import androidx.lifecycle.ViewModelKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BindingAdapter;
import listener.ClickListener;
import com.taltato.base.popupwindow.ForBottomPopupWindow;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.feedback.FeedBackActivity;
import com.taltato.feedback.R;
import com.taltato.feedback.service.FetchLogService;
import tws.device.TwsDevice;
import app.feedback.listeners.FeedBackClickListener;
import app.feedback.listeners.FeedBackDismissListener;
import app.feedback.listeners.FeedBackEnableListener;
import app.feedback.listeners.FeedbackLogZipper;
import app.feedback.listeners.FeedbackUiViewModel;
import app.feedback.listeners.FeedbackViewModel;
import app.feedback.listeners.LogFetcher;
import app.feedback.listeners.LogFile;
import kotlin.jvm.internal.Intrinsics;
import app.data.AppPreferences;
import app.router3.RouterHub;
import kotlin.text.StringsKt;
import adapter.TextBindingAdapter;
import app.ui.ViewBindings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class FeedBackActivityBindingImpl extends FeedBackActivityBinding implements ClickListener.ClickCallback {
    public final ProgressBar progressBar;
    public final TextView statusText;
    /**
     * Click handlers are created with ids 1, 2 and 3, and ClickListener calls back into
     * onItemClick with that id, so the id alone decides which branch runs.
     */
    public final ClickListener fetchLogHandler;
    public final ClickListener screenShotHandler;
    public final ClickListener sendHandler;
    /**
     * Inverse binding for inputEdit: whenever the text watcher installed in executeBindings fires,
     * the current text is written to the view model's getErrorMessage() field, which onItemClick
     * later reads as the user's description; with no view model or no such field the text is
     * dropped.
     */
    public InverseBindingListener editTextCallback;
    /**
     * Bitmask of pending work: bits 0x1 to 0x40 stand for the observables registered under local
     * ids 0 to 6, 0x80 for hostActivity, 0x100 for viewModel and 0x200 for a full refresh; it is
     * read and written only inside synchronized(this).
     */
    public long dirtyFlags;

    public FeedBackActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 10 view slots from the layout's tags, with the two ids in
        // childIndexById placed at indices 8 and 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, childIndexById));
    }

    // Views are looked up once and then handed to the base binding.
    private FeedBackActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 6 is the edit text and slot 4 the RecyclerView; slots 1, 2 and 5 go to the base
        // class as its text views, and slots 0, 3 and 7 are handled below.
        super(bindingComponent, view,
                (AppCompatEditText) objects[6],
                (RecyclerView) objects[4],
                (TextView) objects[5],
                (RoundTextView) objects[1],
                (TextView) objects[2]);
        this.editTextCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextBindingAdapter.getTextValue(FeedBackActivityBindingImpl.this.inputEdit);
                FeedbackUiViewModel feedbackUiViewModel = FeedBackActivityBindingImpl.this.viewModel;
                int nonNull = 1;
                if ((feedbackUiViewModel != null ? 1 : 0) != 0) {
                    androidx.databinding.ObservableField<String> errorMessage = feedbackUiViewModel.getErrorMessage();
                    if ((errorMessage == null ? 0 : nonNull) != 0) {
                        errorMessage.set(text);
                    }
                }
            }
        };
        // Marks every bit dirty; invalidateAll at the end of the constructor replaces this with
        // 0x200 before the first rebind.
        this.dirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to locate each view.
        this.inputEdit.setTag(null);
        ((NestedScrollView) objects[0]).setTag(null);
        this.progressBar = (ProgressBar) objects[3];
        this.progressBar.setTag(null);
        this.statusText = (TextView) objects[7];
        this.statusText.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.submitButton.setTag(null);
        this.counterText.setTag(null);
        // Registers this binding on the root view so the data binding library can look it up from
        // that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // These must be assigned before invalidateAll, because the first executeBindings attaches
        // them under bit 0x200.
        this.sendHandler = new ClickListener(this, 3);
        this.fetchLogHandler = new ClickListener(this, 1);
        this.screenShotHandler = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int mLocalFieldObservers) {
        boolean result = true;
        switch (localFieldId) {
            case 0: {
                // The cast only checks the type; the value is not read here, since executeBindings
                // fetches it again from the view model.
                ObservableInt observableInt = (ObservableInt) object;
                if (mLocalFieldObservers == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 1: {
                androidx.databinding.ObservableArrayList<?> observableList = (androidx.databinding.ObservableArrayList<?>) object;
                if (mLocalFieldObservers == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 2: {
                ObservableInt observableInt2 = (ObservableInt) object;
                if (mLocalFieldObservers == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 3: {
                androidx.databinding.ObservableField observableValue = (androidx.databinding.ObservableField) object;
                if (mLocalFieldObservers == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 4: {
                ObservableInt observableInt3 = (ObservableInt) object;
                if (mLocalFieldObservers == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 5: {
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                if (mLocalFieldObservers == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 6: {
                androidx.databinding.ObservableField observableValue2 = (androidx.databinding.ObservableField) object;
                if (mLocalFieldObservers == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object object) {
        if (4 == i) {
            hostActivity = (FeedBackActivity) object;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            if (7 != i) {
                return false;
            }
            viewModel = (FeedbackUiViewModel) object;
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void onItemClick(int id, View view) {
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    FeedBackActivity feedBackActivity = this.hostActivity;
                    if ((feedBackActivity != null ? 1 : 0) != 0) {
                        FetchLogService.FetchLogBinder fetchLogBinder = feedBackActivity.getFetchLogBinder();
                        // Submission is blocked with a dialog only while a fetch service is bound
                        // and not yet done; with no binder at all the report goes ahead without
                        // logs.
                        if ((fetchLogBinder != null && !fetchLogBinder.getService().isDone() ? 1 : 0) != 0) {
                            androidx.appcompat.app.AlertDialog.Builder noLogDialog = new androidx.appcompat.app.AlertDialog.Builder(feedBackActivity)
                                    .setPositiveButton(R.string.feedback_dialog_ok, FeedBackDismissListener.INSTANCE);
                            noLogDialog.setTitle(R.string.feedback_no_log_title);
                            noLogDialog.setMessage(R.string.feedback_no_log_content);
                            noLogDialog.show();
                        } else {
                            // The same field that editTextCallback fills is read here as the
                            // description; null or empty stops submission with a second dialog.
                            CharSequence input = feedBackActivity.getViewModel().getErrorMessage().get();
                            if ((input == null || input.length() == 0 ? 1 : 0) != 0) {
                                androidx.appcompat.app.AlertDialog.Builder noDescribeDialog = new androidx.appcompat.app.AlertDialog.Builder(feedBackActivity)
                                        .setPositiveButton(R.string.feedback_dialog_ok, FeedBackDismissListener.INSTANCE);
                                noDescribeDialog.setTitle(R.string.feedback_no_describe_title);
                                noDescribeDialog.setMessage(R.string.feedback_no_describe_content);
                                noDescribeDialog.show();
                            } else {
                                AppPreferences appPreferences = AppPreferences.INSTANCE;
                                Objects.requireNonNull(appPreferences);
                                // The notice is shown only while getDotShowHci is false, and
                                // submission carries on right after showing it rather than waiting
                                // for the user; its negative button uses FeedBackEnableListener.
                                if (!appPreferences.getDotShowHci()) {
                                    androidx.appcompat.app.AlertDialog.Builder hciDialog = new androidx.appcompat.app.AlertDialog.Builder(feedBackActivity)
                                            .setNegativeButton(R.string.feedback_dialog_dot_show_again, FeedBackEnableListener.INSTANCE)
                                            .setPositiveButton(R.string.feedback_dialog_ok, FeedBackClickListener.noOpListener);
                                    hciDialog.setTitle(R.string.feedback_hci_title);
                                    hciDialog.setMessage(R.string.feedback_hci_content);
                                    hciDialog.show();
                                }
                                // Zip inputs in order: each attachment's title, used here as a
                                // path, then every fetched log file, then the description file.
                                ArrayList paths = new ArrayList<>();
                                Iterator<FeedbackViewModel> it = feedBackActivity.getViewModel().getAttachments().iterator();
                                while (it.hasNext()) {
                                    FeedbackViewModel next = it.next();
                                    Object title = next.getTitle().get();
                                    // A null title throws here and aborts the whole submission
                                    // before any file is written.
                                    Intrinsics.checkNotNull(title);
                                    paths.add(title);
                                }
                                // Log files are added only when a binder, its file manager and its
                                // list all exist; otherwise the zip holds attachments and the
                                // description only.
                                FetchLogService.FetchLogBinder binder = feedBackActivity.getFetchLogBinder();
                                if (binder != null) {
                                    LogFetcher fetchState = binder.getService().getFileManager();
                                    if (fetchState != null) {
                                        ArrayList<LogFile> list = fetchState.getLogFileList();
                                        if (list != null) {
                                            for (LogFile file : list) {
                                                paths.add(file.getLogFile().getAbsolutePath());
                                            }
                                        }
                                    }
                                }
                                // The description file in the cache directory is deleted first so
                                // the appends below start from an empty file instead of extending
                                // an earlier report.
                                File desFile = new File(feedBackActivity.getCacheDir(), "dec.txt");
                                if (desFile.exists()) {
                                    desFile.delete();
                                }
                                // Lines written: the current time, then model, brand and Android
                                // release each as key:value, then desc: followed by the user's
                                // text on its own line.
                                FilesKt.appendText(desFile, feedBackActivity.formatCurrentTime(true), Charsets.UTF_8);
                                FilesKt.appendText(desFile, "\n", Charsets.UTF_8);
                                String model = Build.MODEL;
                                FilesKt.appendText(desFile, "model:" + model, Charsets.UTF_8);
                                FilesKt.appendText(desFile, "\n", Charsets.UTF_8);
                                String brand = Build.BRAND;
                                FilesKt.appendText(desFile, "brand:" + brand, Charsets.UTF_8);
                                FilesKt.appendText(desFile, "\n", Charsets.UTF_8);
                                String release = Build.VERSION.RELEASE;
                                FilesKt.appendText(desFile, "version:" + release, Charsets.UTF_8);
                                FilesKt.appendText(desFile, "\n", Charsets.UTF_8);
                                FilesKt.appendText(desFile, "desc:", Charsets.UTF_8);
                                FilesKt.appendText(desFile, "\n", Charsets.UTF_8);
                                String description = feedBackActivity.getViewModel().getErrorMessage().get();
                                if (description != null) {
                                    FilesKt.appendText(desFile, description, Charsets.UTF_8);
                                }
                                paths.add(desFile.getAbsolutePath());
                                // Device name and address both come from the router's TWS device,
                                // which may be null.
                                TwsDevice twsDevice = RouterHub.INSTANCE.getDeviceRouter().getTwsDevice();
                                TwsDevice device;
                                if (twsDevice != null) {
                                    // TwsDeviceImpl was another name of TwsDevice.
                                    device = twsDevice;
                                } else {
                                    device = null;
                                }
                                // The zip is named name_time-address with colons removed; e.g.
                                // name "Buds", time T and address "AA:BB:CC:DD:EE:FF" give
                                // "Buds_T-AABBCCDDEEFF.zip". With no device, StringBuilder appends
                                // the text "null" for both parts, giving "null_T-null.zip".
                                StringBuilder sb = new StringBuilder();
                                sb.append(device != null ? device.getName() : null);
                                sb.append('_');
                                sb.append(feedBackActivity.formatCurrentTime(false));
                                sb.append('-');
                                String mac;
                                String macWithoutColons;
                                if (device != null && (mac = device.getAddress()) != null) {
                                    macWithoutColons = StringsKt.replace(mac, ":", "", false);
                                } else {
                                    macWithoutColons = null;
                                }
                                sb.append(macWithoutColons);
                                sb.append(".zip");
                                File zipFile = new File(feedBackActivity.getCacheDir(), sb.toString());
                                // The loading dialog is shown before the background job starts, so
                                // it stays up for the whole zip.
                                feedBackActivity.getLoadingFragment().showDialog(
                                        feedBackActivity.getSupportFragmentManager(), "feedback_loading");
                                FeedbackLogZipper zipper = new FeedbackLogZipper(paths, zipFile, feedBackActivity);
                                // Runs the zipper on the IO dispatcher in the view model's scope,
                                // so the job is cancelled if that view model is cleared; the click
                                // itself returns at once.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(feedBackActivity.getViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> zipper.invoke(continuation));
                            }
                        }
                    }
                }
            } else {
                FeedBackActivity feedBackActivity2 = this.hostActivity;
                if ((feedBackActivity2 == null ? 0 : 1) != 0) {
                    // A picker window that was never assigned throws instead of being silently
                    // skipped.
                    ForBottomPopupWindow forBottomPopupWindow = feedBackActivity2.picturePickerDialog;
                    if (forBottomPopupWindow != null) {
                        forBottomPopupWindow.show(feedBackActivity2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("screenShotDialog");
                        throw null;
                    }
                }
            }
        } else {
            FeedBackActivity feedBackActivity3 = this.hostActivity;
            if ((feedBackActivity3 == null ? 0 : 1) != 0) {
                FetchLogService.FetchLogBinder binder2 = feedBackActivity3.getFetchLogBinder();
                if (binder2 != null) {
                    FeedbackUiViewModel viewModel = feedBackActivity3.getViewModel();
                    // 0 and 8 are View.VISIBLE and View.GONE: through executeBindings this shows
                    // the progress bar and counter text and hides submitButton, whose click led
                    // here, before the fetch begins. Nothing happens when no fetch service is
                    // bound.
                    viewModel.getButtonVisibility().set(0);
                    viewModel.getResultVisibility().set(8);
                    binder2.startLogFetch();
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are taken and cleared in one locked step, so a change arriving while views
        // update sets fresh bits and triggers another pass instead of being lost.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedBackActivity eventHandler = this.hostActivity;
        FeedbackUiViewModel feedbackUiViewModel = this.viewModel;
        // 0x382 joins the attachments bit with hostActivity, viewModel and full refresh, because
        // the adapter built below needs both the list and the activity.
        long attachmentsDirty = 0x382L & dirty;
        androidx.databinding.ObservableArrayList<FeedbackViewModel> attachments;
        int buttonVisibility;
        String progressText;
        String errorMessage;
        boolean submitEnabled;
        int resultVisibility;
        int progress;
        // 0x3ff covers all ten bits. Each block reads its value only when its own bit, 0x100 or
        // 0x200 is set, and calls updateRegistration so the listener moves to the view model's
        // current observable or is dropped when that is null; a missing view model leaves defaults
        // of 0, false or null.
        if ((0x3ffL & dirty) != 0L) {
            if ((dirty & 0x301L) != 0L) {
                ObservableInt progressValue = feedbackUiViewModel != null ? feedbackUiViewModel.getProgressValue() : null;
                updateRegistration(0, progressValue);
                if (progressValue != null) {
                    progress = progressValue.get();
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
            if (attachmentsDirty != 0L) {
                attachments = feedbackUiViewModel != null ? feedbackUiViewModel.getAttachments() : null;
                updateRegistration(1, attachments);
            } else {
                attachments = null;
            }
            if ((dirty & 0x304L) != 0L) {
                ObservableInt resultVisibilityField = feedbackUiViewModel != null ? feedbackUiViewModel.getResultVisibility() : null;
                updateRegistration(2, resultVisibilityField);
                if (resultVisibilityField != null) {
                    resultVisibility = resultVisibilityField.get();
                } else {
                    resultVisibility = 0;
                }
            } else {
                resultVisibility = 0;
            }
            if ((dirty & 0x308L) != 0L) {
                androidx.databinding.ObservableField progressTextField = feedbackUiViewModel != null ? feedbackUiViewModel.getProgressText() : null;
                updateRegistration(3, progressTextField);
                if (progressTextField != null) {
                    progressText = (String) progressTextField.get();
                } else {
                    progressText = null;
                }
            } else {
                progressText = null;
            }
            if ((dirty & 0x310L) != 0L) {
                ObservableInt buttonVisibilityField = feedbackUiViewModel != null ? feedbackUiViewModel.getButtonVisibility() : null;
                updateRegistration(4, buttonVisibilityField);
                if (buttonVisibilityField != null) {
                    buttonVisibility = buttonVisibilityField.get();
                } else {
                    buttonVisibility = 0;
                }
            } else {
                buttonVisibility = 0;
            }
            if ((dirty & 0x320L) != 0L) {
                ObservableBoolean submitEnabledField = feedbackUiViewModel != null ? feedbackUiViewModel.getSubmitEnabled() : null;
                updateRegistration(5, submitEnabledField);
                if (submitEnabledField != null) {
                    submitEnabled = submitEnabledField.get();
                } else {
                    submitEnabled = false;
                }
            } else {
                submitEnabled = false;
            }
            if ((dirty & 0x340L) != 0L) {
                androidx.databinding.ObservableField errorMessageField = feedbackUiViewModel != null ? feedbackUiViewModel.getErrorMessage() : null;
                updateRegistration(6, errorMessageField);
                if (errorMessageField != null) {
                    errorMessage = (String) errorMessageField.get();
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
            }
        } else {
            submitEnabled = false;
            resultVisibility = 0;
            attachments = null;
            progress = 0;
            errorMessage = null;
            progressText = null;
            buttonVisibility = 0;
        }
        if ((dirty & 0x340L) != 0L) {
            TextBindingAdapter.setText(this.inputEdit, errorMessage);
        }
        if ((dirty & 0x200L) != 0L) {
            // Runs only after invalidateAll, so the text watcher and the three throttled click
            // handlers are attached once rather than on every value change.
            TextBindingAdapter.setTextWatcher(this.inputEdit, this.editTextCallback);
            ViewBindings.setThrottledClickListener(this.statusText, this.sendHandler);
            ViewBindings.setThrottledClickListener(this.emptyText, this.screenShotHandler);
            ViewBindings.setThrottledClickListener(this.submitButton, this.fetchLogHandler);
        }
        // A change to progressValue alone sets only 0x1, so the next pass reaches this block and
        // sets the bar to the new value without touching other views.
        if ((dirty & 0x301L) != 0L) {
            this.progressBar.setProgress(progress);
        }
        if ((dirty & 0x310L) != 0L) {
            // One visibility value drives both the progress bar and the counter text.
            this.progressBar.setVisibility(buttonVisibility);
            this.counterText.setVisibility(buttonVisibility);
        }
        // A new vertical, non-reversed LinearLayoutManager and a new BindingAdapter replace the
        // old ones each time this runs; the list and hostActivity must both be non-null here, or
        // checkNotNullParameter throws.
        if (attachmentsDirty != 0L) {
            RecyclerView recyclerView2 = this.recyclerView;
            Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
            Intrinsics.checkNotNullParameter(attachments, "viewModel");
            Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
            recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 1, false));
            BindingAdapter.Builder builder = new BindingAdapter.Builder<>();
            builder.setLayoutRes(R.layout.feedback_screen_shot_item);
            // The host activity is handed to the adapter as extra state for its rows.
            builder.setExtraState(eventHandler);
            builder.setObservableItems(attachments);
            recyclerView2.setAdapter(new BindingAdapter<>(builder));
        }
        if ((dirty & 0x320L) != 0L) {
            this.emptyText.setEnabled(submitEnabled);
        }
        if ((dirty & 0x304L) != 0L) {
            this.submitButton.setVisibility(resultVisibility);
        }
        if ((dirty & 0x308L) != 0L) {
            TextBindingAdapter.setText(this.counterText, progressText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Maps two layout ids to slots 8 and 9 for mapBindings; the static block fills it before any
     * instance is built.
     */
    public static final SparseIntArray childIndexById = new SparseIntArray();

    static {
        childIndexById.put(R.id.tv_device_log, 8);
        childIndexById.put(R.id.tv_report_describe_tips, 9);
    }
}
