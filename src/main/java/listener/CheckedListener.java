/*
 * Forwards a compound button's checked changes to a callback, together with the position fixed at
 * construction, so one callback can serve many buttons and tell them apart.
 */
package listener;

import android.widget.CompoundButton;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final CheckedCallback callback;
    public final int position;

    public CheckedListener(CheckedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }


    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        callback.onChecked(position, button, isChecked);
    }

    public interface CheckedCallback {
        void onChecked(int position, CompoundButton button, boolean isChecked);
    }


}
