/*
 * Binds a control screen to its view model: four observable fields drive the two ear images and
 * the visibility of the two captions, and taps on any of those four views call the activity to
 * pick an ear. Field listeners and setters only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears the bits under the lock and touches only the views whose
 * bits are set. Bit 0x40, set by invalidateAll, makes the first pass read every field and attach
 * the click listeners and fonts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.ear.one.R;
import com.taltato.ear.one.control.ControlActivity;

import app.control.ui.ControlViewModel;
import app.earbud.detail.ClickForwarder;
import app.ui.ViewBindings;
import telrolio.control.BaseControlViewModel;

@SuppressWarnings("unchecked")
public final class ControlActivityBinding extends ControlActivityBaseBinding implements ClickForwarder.ClickListener {
    /**
     * Maps layout ids of views with no binding expression to slots 5 to 9 of the array mapBindings
     * fills; slots 0 to 4 come from tagged views.
     */
    public static final SparseIntArray viewIndex = new SparseIntArray();
    /**
     * Bits: 0x1 right connected, 0x2 left connected, 0x4 left image, 0x8 right image, 0x10
     * activity, 0x20 view model, 0x40 full refresh. The constructor's call to invalidateAll
     * replaces the initial all-ones value with 0x40.
     */
    public long dirtyFlags = -1L;
    /**
     * Each forwarder carries the id that onItemClicked switches on; executeBindings decides which
     * view gets which forwarder.
     */
    public final ClickForwarder callbackOne;
    public final ClickForwarder callbackTwo;
    public final ClickForwarder callbackThree;
    public final ClickForwarder callbackFour;

    static {
        viewIndex.put(R.id.cl_top, 5);
        viewIndex.put(R.id.space_left, 6);
        viewIndex.put(R.id.space_right, 7);
        viewIndex.put(R.id.center_line, 8);
        viewIndex.put(R.id.rv_control, 9);
    }


    public ControlActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover tagged views 0 to 4 and the id-only views listed in viewIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndex));
    }

    private ControlActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes tvFirst and slot 3 becomes tvSecond, so slot order does not follow field
        // order.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
                (RecyclerView) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        final LinearLayoutCompat root_ = (LinearLayoutCompat) bindings[0];
        // Clears the layout tags mapBindings used to find the views; the root is then tagged with
        // this binding so the binding can be found from the view.
        ivFirst.setTag(null);
        ivSecond.setTag(null);
        root_.setTag(null);
        tvFirst.setTag(null);
        tvSecond.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        callbackOne = new ClickForwarder(this, 3);
        callbackTwo = new ClickForwarder(this, 1);
        callbackThree = new ClickForwarder(this, 4);
        callbackFour = new ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 match the updateRegistration calls in executeBindings; an unknown id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRightEarConnect((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelLeftEarConnect((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelLeftImageDraw((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelRightImageDraw((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRightEarConnect(androidx.databinding.ObservableField viewModelRightEarConnect,
            int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the field dirty; any other id returns
        // false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLeftEarConnect(androidx.databinding.ObservableField viewModelLeftEarConnect,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLeftImageDraw(androidx.databinding.ObservableField viewModelLeftImageDraw,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRightImageDraw(androidx.databinding.ObservableField viewModelRightImageDraw,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 4 stores the activity through setActivity and id 7 stores the view model; any other
        // id returns false so the caller knows the variable is not used here.
        if (4 == variableId) {
            setActivity((ControlActivity) variable);
        } else if (7 == variableId) {
            this.viewModel = (ControlViewModel) variable;
            // Bit 0x20 is in every read mask in executeBindings, so a new view model makes all
            // four fields be read and re-registered.
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setActivity(ControlActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x10 is in none of the masks executeBindings tests, so this rebind touches no
            // view; the activity is read only when a click arrives.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onItemClicked(int index, View view) {
        // Ids come from the forwarders: 1 is ivFirst and 4 is tvFirst, both selecting the left
        // ear; 2 is ivSecond and 3 is tvSecond, both selecting the right ear. Each case reads the
        // fields at click time and does nothing while no activity is set; the view model is passed
        // even when null.
        switch (index) {
            case 1: {
                final ControlActivity activity = this.activity;
                final ControlViewModel viewModel = this.viewModel;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.selectLeftEar(viewModel);
                }
                break;
            }
            case 2: {
                final ControlActivity activity = this.activity;
                final ControlViewModel viewModel = this.viewModel;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.selectRightEar(viewModel);
                }
                break;
            }
            case 3: {
                final ControlActivity activity = this.activity;
                final ControlViewModel viewModel = this.viewModel;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.selectRightEar(viewModel);
                }
                break;
            }
            case 4: {
                final ControlActivity activity = this.activity;
                final ControlViewModel viewModel = this.viewModel;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.selectLeftEar(viewModel);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        androidx.databinding.ObservableField viewModelRightEarConnect;
        androidx.databinding.ObservableField viewModelLeftEarConnect;
        androidx.databinding.ObservableField viewModelLeftImageDraw;
        androidx.databinding.ObservableField viewModelRightImageDraw;
        Integer viewModelLeftImageDrawK = null;
        Integer viewModelRightImageDrawK = null;
        Boolean viewModelRightEarConnectK = null;
        Boolean viewModelLeftEarConnectK = null;
        // Takes the bits and clears them under the lock, so a change arriving during this pass
        // sets fresh bits and gets another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseControlViewModel viewModel = this.viewModel;
        // 0x6f is bit 0x40, bit 0x20 or any field bit. Each read mask below pairs one field bit
        // with 0x60, and the same mask guards the matching view update, so a local left null by a
        // skipped read is never applied. Example: only the left-connected field changes,
        // dirtyFlags is 0x2, so only the 0x62 branch reads and only tvFirst's visibility is set.
        if ((0x6fL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelRightEarConnect = viewModel.getRightConnected();
                } else {
                    viewModelRightEarConnect = null;
                }
                // Registering under local id 0 replaces any field watched before, so listening
                // follows a new view model; with a null view model nothing is watched and the
                // caption gets null.
                updateRegistration(0, viewModelRightEarConnect);
                if (viewModelRightEarConnect != null) {
                    viewModelRightEarConnectK = (Boolean) viewModelRightEarConnect.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelLeftEarConnect = viewModel.getLeftConnected();
                } else {
                    viewModelLeftEarConnect = null;
                }
                updateRegistration(1, viewModelLeftEarConnect);
                if (viewModelLeftEarConnect != null) {
                    viewModelLeftEarConnectK = (Boolean) viewModelLeftEarConnect.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelLeftImageDraw = viewModel.getLeftImageRes();
                } else {
                    viewModelLeftImageDraw = null;
                }
                updateRegistration(2, viewModelLeftImageDraw);
                if (viewModelLeftImageDraw != null) {
                    viewModelLeftImageDrawK = (Integer) viewModelLeftImageDraw.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelRightImageDraw = viewModel.getRightImageRes();
                } else {
                    viewModelRightImageDraw = null;
                }
                updateRegistration(3, viewModelRightImageDraw);
                if (viewModelRightImageDraw != null) {
                    viewModelRightImageDrawK = (Integer) viewModelRightImageDraw.get();
                }
            }
        }
        // Listeners and fonts depend on no field, so they are set only on a full refresh.
        if ((0x40L & dirtyFlags) != 0) {
            ivFirst.setOnClickListener(callbackTwo);
            ivSecond.setOnClickListener(callbackFour);
            tvFirst.setOnClickListener(callbackThree);
                ViewBindings.setRegularFont(tvFirst);
            tvSecond.setOnClickListener(callbackOne);
                ViewBindings.setRegularFont(tvSecond);
        }
        if ((0x64L & dirtyFlags) != 0) {
            ViewBindings.setImageResourceOrClear(ivFirst, viewModelLeftImageDrawK);
        }
        if ((0x68L & dirtyFlags) != 0) {
            ViewBindings.setImageResourceOrClear(ivSecond, viewModelRightImageDrawK);
        }
        if ((0x62L & dirtyFlags) != 0) {
            ViewBindings.setVisibleIf(tvFirst, viewModelLeftEarConnectK);
        }
        if ((0x61L & dirtyFlags) != 0) {
            ViewBindings.setVisibleIf(tvSecond, viewModelRightEarConnectK);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including the activity bit, waits for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ors: 0x40 alone passes every mask, so other pending bits would
            // add nothing.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

}
