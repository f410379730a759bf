/*
 * Whenever the observed view changes width or height while w0 is showing, s() is called and w0 is
 * repositioned relative to that view; a change of position alone is ignored.
 */
package app.ui3;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class ControlViewLayoutListener implements View.OnLayoutChangeListener {

    public final StyledPlayerControlView controlView;

    public ControlViewLayoutListener(final StyledPlayerControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public final void onLayoutChange(final View v, final int left, final int top, final int right,
                                     final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // 尺寸变化且弹窗正在显示时，重新定位弹窗
        if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && controlView.w0.isShowing()) {
            controlView.s();
            // For example, a control view 1080 wide, w0 400 wide and y0 of 20 give an x offset of
            // 660, and w0 300 high gives a y offset of -320.
            int width = controlView.getWidth() - controlView.w0.getWidth() - controlView.y0;
            int height = -controlView.w0.getHeight() - controlView.y0;
            controlView.w0.update(v, width, height, -1, -1);
        }
    }

}
