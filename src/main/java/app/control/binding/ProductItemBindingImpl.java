/*
 * Binds one product item's view model to its views: setViewModel, or a change in one of five
 * observable fields on that model, sets a dirty bit and requests a rebind, and executeBindings
 * then re-reads only the fields whose bits are set. The count picks the icon image, the connected
 * and last counts size the icon, the title sets the text, and the selected count sizes the square
 * outer container. Branches that run re-register field listeners on the current model's fields, so
 * a new model stops updates from the old one.
 */
package app.control.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltato.base.wiget.RoundRelativeLayout;

import app.lantalin.LantaLinItemViewModel;
import app.ui.ViewBindings;

public final class ProductItemBindingImpl extends ProductItemBinding {

    // dirty flags: 0x1 detailCount (count), 0x2 selectedCount, 0x4 heightSize (lastCount), 0x8 widthSize (connectedCount),
    // 0x10 title, 0x20 viewModel, 0x40 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Outer rounded container from slot 1; its layout size follows the selected count.
     */
    @NonNull
    public final RoundRelativeLayout rootLayout;

    public ProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, read below as root layout, container, icon and title; no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout = (RoundRelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough: every branch mask in executeBindings includes 0x40, so the
                // first pass reads and applies all fields.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot used in updateRegistration, so 0 to 4 match count,
        // selected count, last count, connected count and title.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailCount((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCount((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelHeightSize((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelWidthSize((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of all properties
    private boolean onChangeViewModelDetailCount(ObservableField<Integer> ViewModelDetailCount, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the count dirty; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCount(ObservableField<Integer> ViewModelSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeightSize(ObservableField<Integer> ViewModelHeightSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        return true;
        }
        return false;
    }
    private boolean onChangeViewModelWidthSize(ObservableField<Integer> ViewModelWidthSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the viewModel variable; any other id is rejected with false.
        if (3 == variableId) {
            setViewModel((LantaLinItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable LantaLinItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every branch mask, so a new model makes the next pass re-read all five
            // fields.
            mDirtyFlags |= 0x20L;
        }
        // Notifies callbacks registered on this binding that property 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> viewModelDetailCount = null;
        ObservableField<Integer> viewModelSelectedCount = null;
        ObservableField<Integer> viewModelHeightSize = null;
        ObservableField<Integer> viewModelWidthSize = null;
        ObservableField<String> viewModelTitle = null;
        LantaLinItemViewModel viewModel = mViewModel;
        Integer viewModelDetailCountGet = null;
        // Unlike the count, these start as 0 and are unboxed, so a null field or null model gives
        // a size of 0.
        int viewModelSelectedCountGet = 0;
        int viewModelHeightSizeGet = 0;
        int viewModelWidthSizeGet = 0;
        String viewModelTitleGet = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is rebind-all, model or count: for example, after a title-only change the flags
            // are 0x10 and this branch is skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelDetailCount = viewModel.getCount();
                }
                // Registers the slot 0 listener on the current field, or drops it when there is
                // none, so later count changes come through onFieldChange.
                updateRegistration(0, viewModelDetailCount);
                if (viewModelDetailCount != null) {
                    viewModelDetailCountGet = viewModelDetailCount.get();
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelSelectedCount = viewModel.getSelectedCount();
                }
                updateRegistration(1, viewModelSelectedCount);
                viewModelSelectedCountGet = safeUnbox(viewModelSelectedCount != null ? viewModelSelectedCount.get() : null);
            }

            // Last and connected counts are read together under 0x6c because both feed the single
            // setSize call below; a change to either re-reads both.
            if ((dirtyFlags & 0x6cL) != 0) {
                if (viewModel != null) {
                    viewModelHeightSize = viewModel.getLastCount();
                    viewModelWidthSize = viewModel.getConnectedCount();
                }
                updateRegistration(2, viewModelHeightSize);
                updateRegistration(3, viewModelWidthSize);
                Integer heightSize = viewModelHeightSize != null ? viewModelHeightSize.get() : null;
                Integer widthSize = viewModelWidthSize != null ? viewModelWidthSize.get() : null;
                viewModelHeightSizeGet = safeUnbox(heightSize);
                viewModelWidthSizeGet = safeUnbox(widthSize);
            }

            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // The count is passed boxed, so a null count reaches the helper as null rather than 0.
            ViewBindings.setImageResourceOrClear(this.icon, viewModelDetailCountGet);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // Width comes from the connected count and height from the last count; both are 0 when
            // the model is null.
            ViewBindings.setSize(this.icon, viewModelWidthSizeGet, viewModelHeightSizeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        // Example: a selected count of 120 sets both width and height of the container's layout
        // params to 120 pixels; a null count gives 0 by 0.
        if ((dirtyFlags & 0x62L) != 0) {
            // square container: width and height both take the same size
            ViewGroup.LayoutParams layoutParams = this.rootLayout.getLayoutParams();
            layoutParams.height = viewModelSelectedCountGet;
            layoutParams.width = viewModelSelectedCountGet;
            this.rootLayout.setLayoutParams(layoutParams);
        }
    }
}
