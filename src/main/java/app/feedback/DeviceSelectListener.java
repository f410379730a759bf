/*
 * Reacts to a tap on one device row. The row's select icon switches to the selected radio image.
 * Every ear item in the activity's view model is marked selected only if its name equals the
 * tapped item's name. After 100 ms the whole list is rebound through the activity's binding. No
 * positions are tracked, so every row redraws.
 */
package app.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.InflatingAdapter;

import com.taltato.feedback.R;
import com.taltato.support.entity.EarItem;
import com.taltato.support.feedback.FeedbackDeviceActivity;

import feedback.databinding.EarItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceSelectListener implements View.OnClickListener {
    public final InflatingAdapter.ItemViewHolder holder;
    public final FeedbackDeviceActivity activity;
    public final RecyclerView recyclerView;
    public final EarItem device;

    public DeviceSelectListener(InflatingAdapter.ItemViewHolder itemViewHolder, FeedbackDeviceActivity feedbackDeviceActivity, RecyclerView recyclerView, EarItem earItem) {
        this.holder = itemViewHolder;
        this.activity = feedbackDeviceActivity;
        this.recyclerView = recyclerView;
        this.device = earItem;
    }

    @Override
    public final void onClick(View v) {
        InflatingAdapter.ItemViewHolder itemViewHolder = this.holder;
        FeedbackDeviceActivity feedbackDeviceActivity = this.activity;
        View view = this.recyclerView;
        EarItem earItem = this.device;
        // Throws if any value captured at construction is null.
        Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(feedbackDeviceActivity, "this$0");
        Intrinsics.checkNotNullParameter(view, "$this_apply");
        Intrinsics.checkNotNullParameter(earItem, "$data");
        ((EarItemBinding) itemViewHolder.getBinding()).selectIv.setImageResource(R.drawable.ic_radio_select);

        // Must be assigned by the activity before a click; otherwise an uninitialized-property
        // exception is thrown.
        EarItemListViewModel viewModel = feedbackDeviceActivity.deviceViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        for (EarItem item : viewModel.getEarItems()) {
            // Matching is by name, so every item sharing the tapped name becomes selected and all
            // others are cleared.
            item.setSelected(Intrinsics.areEqual(item.getName(), earItem.getName()));
        }
        view.postDelayed(() -> {
            // A missing adapter is skipped instead of failing.
            RecyclerView.Adapter<?> adapter = feedbackDeviceActivity.getBinding().recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }, 100L);
    }
}
