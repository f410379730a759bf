/*
 * Forwards a view click to a callback along with the index fixed at construction, so one callback
 * can serve several views and tell them apart.
 */
package binding.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final IndexedClickCallback callback;
    public final int index;

    public IndexedClickListener(IndexedClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onIndexedClick(this.index, view);
    }

    public interface IndexedClickCallback {
        void onIndexedClick(int index, View view);
    }
}
