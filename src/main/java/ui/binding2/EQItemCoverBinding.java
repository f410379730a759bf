/*
 * Binds a banner view model's error message, visibility and background resource onto the title
 * text view. setModel and the three observable callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears the bits under the lock and re-reads the fields
 * whose bits are set. It also registers those fields again in slots 0 to 2, so their later changes
 * mark bits 0x1, 0x2 and 0x4.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.taltato.util.R;

import adapter.TextBindingAdapter;
import androidx.core.content.ContextCompat;
import ui.banner.BannerViewModel;

public final class EQItemCoverBinding extends PanelBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  // dirty bits: 0x1 errorMessage, 0x2 visible, 0x4 errorBackground, 0x8 model, 0x10 everything
  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.content_view,2);
    VIEW_IDS.put(R.id.ll_cover,3);
  }

  public EQItemCoverBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
    // Four slots: 2 and 3 come from VIEW_IDS, while 0 and 1 are not in VIEW_IDS and are found by
    // their binding tags.
    this(bindings, root, ViewDataBinding.mapBindings(bindings,root,4,null,VIEW_IDS));
  }

  private EQItemCoverBinding(DataBindingComponent bindings, View root, Object[] views) {
    super(bindings, root,(LinearLayoutCompat) views[2],(LinearLayoutCompat) views[3],(FrameLayout) views[0],(TextView) views[1]);
    this.contentFrame.setTag(null);
    this.titleView.setTag(null);
    // Lets a lookup of the binding from the root view find this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the updateRegistration calls in executeBindings: 0 is the message, 1 visible and
    // 2 background. Any other id returns false.
    switch (localFieldId) {
      case 0: {
        return onChangeModelErrorMessage((ObservableField<String>) object, fieldId);
      }
      case 1: {
        return onChangeModelVisible((ObservableField<Integer>) object, fieldId);
      }
      case 2: {
        return onChangeModelErrorBackground((ObservableField<Integer>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeModelErrorMessage(ObservableField<String> modelErrorMessage, int fieldId) {
    // fieldId 0 stands for a change of the whole value
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelVisible(ObservableField<Integer> modelVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelErrorBackground(ObservableField<Integer> modelErrorBackground, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (7 == variableId) {
      setModel((BannerViewModel) variable);
    }
    else {
      // Only id 7, the model, is accepted, and any other id returns false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setModel(@Nullable BannerViewModel model) {
    this.model = model;
    // 0x8 alone refreshes all three values, since each inner mask in executeBindings contains it.
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step keeps a change made during the pass for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BannerViewModel model = this.model;
    ObservableField<Integer> modelErrorBackground = null;
    ObservableField<String> modelErrorMessage = null;
    Integer modelVisibleGet = null;
    Integer modelErrorBackgroundGet = null;
    String modelErrorMessageGet = null;
    ObservableField<Integer> modelVisible = null;
    int modelVisibleGetInt0 = 0;

    // 0x1f is any bit. 0x19 is message, model or everything; 0x1a is visible, model or everything;
    // 0x1c is background, model or everything.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        if (model != null) {
          // read model.errorMessage
          modelErrorMessage = model.getErrorMessage();
        }
        // Registering null when the model or field is absent drops any watch on a former model's
        // field.
        updateRegistration(0, modelErrorMessage);


        if (modelErrorMessage != null) {
          // read model.errorMessage.get()
          modelErrorMessageGet = modelErrorMessage.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (model != null) {
          // read model.visible
          modelVisible = model.getVisible();
        }
        updateRegistration(1, modelVisible);


        if (modelVisible != null) {
          // read model.visible.get()
          modelVisibleGet = modelVisible.get();
        }


        // read ViewDataBinding.safeUnbox(model.visible.get())
        modelVisibleGetInt0 = ViewDataBinding.safeUnbox(modelVisibleGet);
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (model != null) {
          // read model.errorBackground
          modelErrorBackground = model.getErrorBackground();
        }
        updateRegistration(2, modelErrorBackground);


        if (modelErrorBackground != null) {
          // read model.errorBackground.get()
          modelErrorBackgroundGet = modelErrorBackground.get();
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      TextBindingAdapter.setText(this.titleView, modelErrorMessageGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // The stored int goes straight to setVisibility, so it must be View.VISIBLE (0), INVISIBLE
      // (4) or GONE (8).
      this.titleView.setVisibility(modelVisibleGetInt0);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // a missing observable or a value of 0 clears the background, a missing value leaves it alone
      if (modelErrorBackground == null || (modelErrorBackgroundGet != null && modelErrorBackgroundGet == 0)) {
        this.titleView.setBackground(null);
      } else if (modelErrorBackgroundGet != null) {
        Integer modelErrorBackgroundGetRef = modelErrorBackgroundGet;
        // The value is used as a drawable resource id. A non-zero id loads that drawable, while 0
        // takes the branch above and clears the background.
        this.titleView.setBackground(ContextCompat.getDrawable(this.titleView.getContext(), modelErrorBackgroundGetRef));
      }
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 16 is 0x10, the everything bit, which is present in every mask of executeBindings.
      mDirtyFlags = 16;
    }
    requestRebind();
  }

}
