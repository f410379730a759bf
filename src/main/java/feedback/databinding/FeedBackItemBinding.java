/*
 * Binds one feedback attachment row: the item's title goes to ivIcon through loadImageUrl, its
 * description to tvContent, and the delete icon gets a throttled click listener. setVariable
 * stores the item or the activity and raises a dirty bit; onFieldChange raises a bit when the
 * item's observed title or description changes, and executeBindings reads and clears the bits
 * under the lock and updates only the views they cover. A delete click removes the item from the
 * activity view model's attachment list and recomputes whether submitting is enabled.
 */
package feedback.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapter.TextBindingAdapter;
import app.control.binding.AbstractTabBinding;
import app.feedback.listeners.FeedbackViewModel;
import app.ui.ViewBindings;
import com.taltato.feedback.FeedBackActivity;
import listener.ClickListener;

/**
 * Binds one feedback row. mboundView1 holds the FeedbackViewModel item and mboundView2 the
 * FeedBackActivity. Dirty bits: 1 title changed, 2 description changed, 4 activity set, 8 item
 * set, 16 full refresh.
 */
public final class FeedBackItemBinding extends AbstractTabBinding implements ClickListener.ClickCallback {
    public final ImageView ivDelete;
    public final ImageView ivIcon;
    /**
     * Click adapter created with this binding and id 1; it is attached to ivDelete on a full
     * refresh.
     */
    public final ClickListener mcallback1;
    public long mdirtyFlags = -1L;
    public final AppCompatTextView tvContent;

    public FeedBackItemBinding(DataBindingComponent bindingComponent, View contentView) {
        this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 4, null, null));
    }

    private FeedBackItemBinding(DataBindingComponent bindingComponent, View contentView, Object[] bindings) {
        super(bindingComponent, contentView, 2);
        ((LinearLayoutCompat) bindings[0]).setTag((Object) null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag((Object) null);
        this.tvContent = (AppCompatTextView) bindings[2];
        this.tvContent.setTag((Object) null);
        this.ivDelete = (ImageView) bindings[3];
        this.ivDelete.setTag((Object) null);
        contentView.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so the first bind can attach it to ivDelete.
        this.mcallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mdirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String itemViewModelTitleGet;
        String itemViewModelDescriptionGet;
        synchronized (this) {
            // Snapshot and clear in one locked step, so bits raised by observers during this pass
            // survive for the next one.
            dirtyFlags = this.mdirtyFlags;
            this.mdirtyFlags = 0;
        }
        FeedbackViewModel itemViewModel = (FeedbackViewModel) this.mboundView1;
        // 27 is 16 | 8 | 2 | 1: a full refresh, a new item or either field change means at least
        // one value must be read. Bit 4, the activity, is left out because the activity is only
        // read when a click happens.
        if ((27 & dirtyFlags) != 0) {
            // 25 is 16 | 8 | 1. For example, setting a new item raises 8, 8 & 25 is nonzero, and
            // the title is read again from the new item.
            if ((dirtyFlags & 25) != 0) {
                ObservableField<String> title = itemViewModel != null ? itemViewModel.getTitle() : null;
                // Observes the title field under local id 0, so a later set on it reaches
                // onFieldChange with localFieldId 0 and raises bit 1.
                updateRegistration(0, title);
                if (title != null) {
                    itemViewModelTitleGet = title.get();
                } else {
                    itemViewModelTitleGet = null;
                }
            } else {
                itemViewModelTitleGet = null;
            }
            // 26 is 16 | 8 | 2, the bits that make the description stale.
            if ((dirtyFlags & 26) != 0) {
                ObservableField<String> description = itemViewModel != null ? itemViewModel.getDescription() : null;
                // Local id 1 ties description changes to bit 2 in onFieldChange.
                updateRegistration(1, description);
                if (description != null) {
                    itemViewModelDescriptionGet = description.get();
                } else {
                    itemViewModelDescriptionGet = null;
                }
            } else {
                itemViewModelDescriptionGet = null;
            }
        } else {
            itemViewModelDescriptionGet = null;
            itemViewModelTitleGet = null;
        }
        if ((dirtyFlags & 25) != 0) {
            // The title string is what is handed to loadImageUrl for the icon.
            ViewBindings.loadImageUrl(this.ivIcon, itemViewModelTitleGet);
        }
        if ((dirtyFlags & 26) != 0) {
            TextBindingAdapter.setText(this.tvContent, itemViewModelDescriptionGet);
        }
        // The listener never changes, so it is attached only on a full refresh (bit 16), not on
        // every data change.
        if ((dirtyFlags & 16) != 0) {
            ViewBindings.setThrottledClickListener(this.ivDelete, this.mcallback1);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mdirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ObservableField<String> description;
        ObservableField<String> title;
        // localFieldId matches the ids given to updateRegistration: 0 is the title and 1 the
        // description; anything else is not watched.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            description = (ObservableField) object;
            // Only fieldId 0, which a set on an ObservableField reports, marks the value dirty;
            // returning true lets the base class schedule the rebind.
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mdirtyFlags |= 2;
            }
            return true;
        }
        title = (ObservableField) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Id 4 stores the activity and id 7 the row's view model; any other id returns false.
        if (4 == variableId) {
            this.mboundView2 = (FeedBackActivity) viewModel;
            synchronized (this) {
                this.mdirtyFlags |= 4;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        } else if (7 != variableId) {
            return false;
        } else {
            this.mboundView1 = (FeedbackViewModel) viewModel;
            synchronized (this) {
                this.mdirtyFlags |= 8;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
    }

    @Override
    public final void onItemClick(int _internal_callback_id, View callbackArg_0) {
        FeedBackActivity activity = (FeedBackActivity) this.mboundView2;
        FeedbackViewModel itemViewModel = (FeedbackViewModel) this.mboundView1;
        // With no activity bound the click does nothing.
        boolean activityNotNull = activity != null;
        if (activityNotNull) {
            activity.getViewModel().getAttachments().remove(itemViewModel);
            // Submitting stays enabled while fewer than 3 attachments remain: deleting one of 3
            // leaves 2, and 2 < 3 sets true.
            activity.getViewModel().getSubmitEnabled().set(activity.getViewModel().getAttachments().size() < 3);
        }
    }
}
