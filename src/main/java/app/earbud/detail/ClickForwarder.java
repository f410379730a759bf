/*
 * Ties a fixed index to a click handler, so that each click passes that index and the clicked view
 * to one shared ClickListener.
 */
package app.earbud.detail;

import android.view.View;

public final class ClickForwarder
        implements View.OnClickListener {

    public interface ClickListener {
        void onItemClicked(int position, View anchor);
    }

    public final ClickListener listener;
    public final int index;

    public ClickForwarder(ClickListener forward, int index) {
        this.listener = forward;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        listener.onItemClicked(index, v);
    }
}
