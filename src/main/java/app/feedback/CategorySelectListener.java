/*
 * Reacts to a tap on one feedback category row. The tapped row's icon switches to the selected
 * radio image at once. Every category in the activity's view model is then marked selected or not
 * by comparing its content with the tapped one. 100 ms later the list's adapter is told to redraw
 * the row that was selected before and the row selected now. The activity's categoryViewModel must
 * be assigned before any click, otherwise an uninitialized-property exception is thrown.
 */
package app.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.InflatingAdapter;

import kotlin.collections.CollectionsKt;

import com.taltato.feedback.R;
import com.taltato.support.entity.CategoryItem;
import com.taltato.support.feedback.FeedbackCategoryActivity;

import feedback.databinding.CategoryItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CategorySelectListener implements View.OnClickListener {
    public final InflatingAdapter.ItemViewHolder holder;
    public final FeedbackCategoryActivity activity;
    public final RecyclerView recyclerView;
    public final CategoryItem category;

    public CategorySelectListener(InflatingAdapter.ItemViewHolder itemViewHolder, FeedbackCategoryActivity feedbackCategoryActivity, RecyclerView recyclerView, CategoryItem categoryItem) {
        this.holder = itemViewHolder;
        this.activity = feedbackCategoryActivity;
        this.recyclerView = recyclerView;
        this.category = categoryItem;
    }

    @Override
    public final void onClick(View v) {
        InflatingAdapter.ItemViewHolder itemViewHolder = this.holder;
        FeedbackCategoryActivity feedbackCategoryActivity = this.activity;
        View recyclerView = this.recyclerView;
        CategoryItem categoryItem = this.category;
        // Each captured value must be non-null; checkNotNullParameter throws, naming the value,
        // otherwise.
        Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(feedbackCategoryActivity, "this$0");
        Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
        Intrinsics.checkNotNullParameter(categoryItem, "$data");

        ((CategoryItemBinding) itemViewHolder.getBinding()).icon.setImageResource(R.drawable.ic_radio_select);

        // Positions of the previously and the newly selected category
        final Ref.IntRef previousPosition = new Ref.IntRef();
        // Both start at 0, so if nothing was selected before, row 0 is the one redrawn as the
        // previous selection.
        final Ref.IntRef selectedPosition = new Ref.IntRef();

        CategoryListViewModel model = feedbackCategoryActivity.categoryViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        ArrayList<CategoryItem> categories = model.getCategories();
        int i = 0;
        // Selection is matched by content, not identity. Every item with equal content becomes
        // selected, and selectedPosition keeps the last index.
        for (Object obj : categories) {
            int next = i + 1;
            // The index only turns negative after int overflow, and that case throws instead of
            // using a wrong position.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CategoryItem item = (CategoryItem) obj;

            // Read before setSelected below overwrites the flag, so this captures the old
            // selection.
            if (Intrinsics.areEqual(item.getSelected(), true)) {
                previousPosition.element = i;
            }
            // Example: for items A, B, C with B selected, tapping C gives previousPosition 1 and
            // selectedPosition 2.
            item.setSelected(Intrinsics.areEqual(item.getContent(), categoryItem.getContent()));
            if (Intrinsics.areEqual(item.getSelected(), true)) {
                selectedPosition.element = i;
            }
            i = next;
        }

        long millis = 100;
        // Runs from the view's message queue after 100 ms and rebinds only the two affected rows,
        // not the whole list; if both refs hold the same index, that row is notified twice.
        recyclerView.postDelayed(() -> {
            RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
            adapter.notifyItemChanged(previousPosition.element);
            adapter.notifyItemChanged(selectedPosition.element);
        }, millis);
    }
}
