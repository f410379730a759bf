/*
 * When the clicked index differs from f, e[index] divided by 100 is passed to
 * StyledPlayerControlView.b, so 150 gives 1.5; w0 is dismissed on every click.
 */
package app.ui3;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class SpeedOptionClickListener implements View.OnClickListener {

    public final StyledPlayerControlView.d_2 option;
    public final int index;

    public SpeedOptionClickListener(StyledPlayerControlView.d_2 option, int index) {
        this.option = option;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        StyledPlayerControlView.d_2 selectionListener = option;
        int selectedIndex = index;
        // Clicking the index equal to f skips the call to b but still dismisses w0.
        if (selectedIndex != selectionListener.f) {
            float speed = selectionListener.e[selectedIndex] / 100.0f;
            StyledPlayerControlView.b(selectionListener.this$0, speed);
        }
        selectionListener.this$0.w0.dismiss();
    }
}
