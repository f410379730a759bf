/*
 * Binds a screen with left and right play views. Clicks on the play views come back to
 * onIndexedClick, which reads that side's state from the activity's view model and either shows a
 * confirmation dialog or stops a find. executeBindings applies listeners, font style and a bottom
 * margin. Dirty bit 1 follows the activity's configChangeToggle, bit 2 the activity variable and
 * bit 8 a full refresh.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.valviria.MelvoVanStateViewModel;
import app.ui.ViewBindings;
import binding.listener.IndexedClickListener;
import callbacks.LeftEarConfirmCallback;
import callbacks.RightEarConfirmCallback;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.OsPlayView;
import com.taltato.ear.stick.R;
import com.taltato.ear.stick.find.os.OsMelvoVanActivity;
import findearbase.MelvoVanViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class OsMelvoVanBinding extends OsMelvoVanBaseBinding implements IndexedClickListener.IndexedClickCallback {
    /**
     * Five views are found by id rather than tag: warning icon, guideline, both ear icons and the
     * hint text, in slots 6 to 10.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Uses bits 1, 2 and 8; the masks 8 and 11 in executeBindings are built from them.
     */
    public long dirtyFlags;
    /**
     * Both listeners call back into this binding with their own source number and are attached to
     * the play views only on a full refresh.
     */
    public final IndexedClickListener leftClickListener;
    public final IndexedClickListener rightClickListener;

    public OsMelvoVanBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 11, null, viewIndices));
    }

    private OsMelvoVanBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 4 and 5 are the play views, slots 1 to 3 and 10 the four text views.
        super(component, root,
                (OsPlayView) bindings[4], (OsPlayView) bindings[5],
                (TextView) bindings[10], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[1]);
        Guideline guideline = (Guideline) bindings[7];
        ImageView warningIcon = (ImageView) bindings[6];
        ImageView leftEarIcon = (ImageView) bindings[8];
        ImageView rightEarIcon = (ImageView) bindings[9];

        this.dirtyFlags = -1L;

        // Only tag-located views have their tags cleared; hintText in slot 10 was found by id.
        this.leftPlayView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rightPlayView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.leftClickListener = new IndexedClickListener(this, 1);
        this.rightClickListener = new IndexedClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Id 4 stores the activity and sets bit 2, which is in mask 11, so the toggle is
        // re-registered on the new activity.
        if (4 == variableId) {
            activity = (OsMelvoVanActivity) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        // Ids other than 4 and 7 return false.
        if (7 != variableId) {
            return false;
        }
        MelvoVanStateViewModel viewModel = (MelvoVanStateViewModel) obj;
        return true;
    }

    @Override
    public final void invalidateAll() {
        // Bit 8 marks every binding as dirty
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int localFieldId) {
        boolean changed;
        // Only slot 0, the activity's configChangeToggle, is observed; a whole-value change sets
        // bit 1, which falls in mask 11 and reruns the bottom-margin step.
        if (index != 0) {
            return false;
        }
        ObservableField observableValue = (ObservableField) obj;
        if (localFieldId != 0) {
            return false;
        }
        changed = true;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return changed;
    }

    // Source 1 is the left ear's play view, source 2 the right one's
    @Override
    public final void onIndexedClick(int source, View view) {
        boolean activityNotNull;
        // A source other than 1 or 2 falls through and does nothing.
        if (source != 1) {
            if (source == 2) {
                OsMelvoVanActivity melvoVanActivity = activity;
                if (melvoVanActivity != null) {
                    activityNotNull = true;
                } else {
                    activityNotNull = false;
                }
                if (activityNotNull) {
                    MelvoVanStateViewModel melvoVanViewModel = melvoVanActivity.melvoVanViewModel;
                    boolean confirmFirst = true;
                    if (melvoVanViewModel == null) {
                        // An unset lateinit melvoVanViewModel throws
                        // UninitializedPropertyAccessException here.
                        Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                        throw null;
                    }
                    Integer rightEarState = melvoVanViewModel.getRightEarState().getValue();
                    // States 3 and 0 keep confirmFirst true; a null state passes both null tests
                    // and clears it. Example: state 0 makes the second clause false, so the whole
                    // condition fails and the dialog is shown.
                    if ((rightEarState == null || rightEarState.intValue() != 3) && (rightEarState == null || rightEarState.intValue() != 0)) {
                        confirmFirst = false;
                    }
                    if (confirmFirst) {
                        // Shows the dialog with the activity's tipTexts and the right-side
                        // callback, and returns so no stop happens on the same click.
                        melvoVanActivity.showConfirmDialog(melvoVanActivity.tipTexts, new RightEarConfirmCallback(melvoVanActivity), null);
                        return;
                    }
                    boolean findNow = false;
                    // States 1 and 2 stop the find with code 3; any other state, including null,
                    // leaves the click without effect.
                    if ((rightEarState != null && rightEarState.intValue() == 2) || (rightEarState != null && rightEarState.intValue() == 1)) {
                        findNow = true;
                    }
                    if (findNow) {
                        MelvoVanViewModel viewModel = melvoVanActivity.melvoVanViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                            throw null;
                        }
                        viewModel.stopFind(3);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        OsMelvoVanActivity melvoVanActivity2 = activity;
        if (melvoVanActivity2 != null) {
            activityNotNull = true;
        } else {
            activityNotNull = false;
        }
        // With no activity set, a left click does nothing.
        if (activityNotNull) {
            MelvoVanStateViewModel melvoVanViewModel3 = melvoVanActivity2.melvoVanViewModel;
            boolean confirmFirst = true;
            if (melvoVanViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                throw null;
            }
            Integer leftEarState = melvoVanViewModel3.getLeftEarState().getValue();
            // Mirrors the right side: states 0 and 3 confirm through LeftEarConfirmCallback.
            if ((leftEarState == null || leftEarState.intValue() != 3) && (leftEarState == null || leftEarState.intValue() != 0)) {
                confirmFirst = false;
            }
            if (confirmFirst) {
                melvoVanActivity2.showConfirmDialog(melvoVanActivity2.tipTexts, new LeftEarConfirmCallback(melvoVanActivity2), null);
                return;
            }
            boolean findNow = false;
            if ((leftEarState != null && leftEarState.intValue() == 2) || (leftEarState != null && leftEarState.intValue() == 1)) {
                findNow = true;
            }
            if (findNow) {
                MelvoVanViewModel viewModel2 = melvoVanActivity2.melvoVanViewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                    throw null;
                }
                // The left side stops with code 2 where the right uses 3.
                viewModel2.stopFind(2);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseActivity melvoVanActivity = this.activity;
        // 11 = 8 | 2 | 1: a full refresh, a new activity or a toggle change re-registers slot 0 to
        // the current activity's configChangeToggle, or to null without an activity.
        if ((dirtyFlags & 11) != 0) {
            ObservableField observableContent = melvoVanActivity != null ? melvoVanActivity.configChangeToggle : null;
            updateRegistration(0, observableContent);
            if (observableContent != null) {
                Boolean toggle = (Boolean) observableContent.get();
            }
        }
        // Only a full refresh attaches the click listeners and turns on the mono font for the
        // title and subtitle; a new activity does not redo this.
        if ((dirtyFlags & 8) != 0) {
            ViewBindings.setThrottledGroupClickListener(this.leftPlayView, this.leftClickListener);
            ViewBindings.setThrottledGroupClickListener(this.rightPlayView, this.rightClickListener);
            Boolean monoFontStyle = Boolean.TRUE;
            ViewBindings.setMonoFontStyle(this.titleText, monoFontStyle);
            ViewBindings.setMonoFontStyle(this.subtitleText, monoFontStyle);
        }
        if ((dirtyFlags & 11) != 0) {
            // Runs on the same mask 11, so a toggle change re-applies the margin, always with
            // FALSE.
            ViewBindings.applyBottomMargin(this.actionText, Boolean.FALSE);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // These ids go to slots 6 to 10, matching the casts in the constructor.
        sparseIntArray.put(R.id.iv_warning, 6);
        sparseIntArray.put(R.id.center, 7);
        sparseIntArray.put(R.id.leftEar, 8);
        sparseIntArray.put(R.id.rightEar, 9);
        sparseIntArray.put(R.id.tv_hint, 10);
    }
}
