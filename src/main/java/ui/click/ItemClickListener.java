/*
 * Passes each view click to its callback together with the index fixed at construction, so one
 * callback can serve several views.
 */
package ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int index;

    public ItemClickListener(ItemClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onItemClick(this.index, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int index, View view);
    }
}
