/*
 * Keeps a CircleProgressBar in step with the progress field of a PersonaliseRunViewModel. Setting
 * the view model or a change of its progress field only sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers for the field and
 * pushes its unboxed value to the bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.anc.run.PersonaliseRunViewModel;
import com.taltato.base.wiget.CircleProgressBar;
import com.taltato.ear.two.R;

public final class CircleProgressBinding extends EarTwoOsPersonalisedRunActivityBinding {

    /**
     * Maps layout view ids to slots of the array that mapBindings fills; here the msg view lands
     * in slot 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Pending-update bits: 1 means the progress field changed, 2 means a new view model was set
     * and 4 means a full invalidate. The value -1 marks everything dirty until the constructor's
     * invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.msg, 2);
    }

    public CircleProgressBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: 0 is the root ConstraintLayout, 1 is the progress bar handed to the base
        // class and 2 is the msg view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    private CircleProgressBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (CircleProgressBar) objArr[1]);

        TextView msg = (TextView) objArr[2];

        ConstraintLayout constraintLayout0 = (ConstraintLayout) objArr[0];
        constraintLayout0.setTag(null);

        progressView.setTag(null);

        View dataRoot = getRoot();
        // Tags the root with this binding so the binding can be looked up from the view later.
        dataRoot.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressViewModelProgress((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressViewModelProgress(ObservableField<Integer> progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (7 == variableId) {
            progressViewModel = (PersonaliseRunViewModel) value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        PersonaliseRunViewModel progressViewModel;
        int progressViewModelProgress = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        progressViewModel = this.progressViewModel;

        // Mask 7 covers bits 1, 2 and 4, so a field change, a new view model or a full invalidate
        // all lead to the same re-read.
        long progressFlags = dirtyFlags & 7L;
        if (progressFlags != 0L) {
            ObservableField<Integer> progress = progressViewModel != null ? progressViewModel.progress : null;
            // Registering slot 0 routes later changes of this field to case 0 of onFieldChange;
            // with a null field any earlier listener is dropped.
            updateRegistration(0, progress);
            // safeUnbox turns a null value into 0, so with no view model or an empty field the bar
            // is set to 0.
            progressViewModelProgress = androidx.databinding.ViewDataBinding.safeUnbox(progress != null ? progress.get() : null);
        }
        if (progressFlags != 0L) {
            CircleProgressBar bar = progressView;
            bar.setProgress(progressViewModelProgress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }
}
