/*
 * Re-checks after each layout change whether the controls still fit inside the root view's padded
 * area, and flips the manager's compact flag when the answer changes. Follow-up work is queued
 * with view.post, so it runs after the current layout pass rather than inside it.
 */
package app.ui3;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final ControlsLayoutManager owner;

    public LayoutChangeListener(ControlsLayoutManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ControlsLayoutManager presenter = owner;

        // Inner size of the root view: a width of 1080 with 24 padding on each side gives 1032.
        int playerWidth = presenter.rootView.getWidth() - presenter.rootView.getPaddingLeft() - presenter.rootView.getPaddingRight();
        int playerHeight = presenter.rootView.getHeight() - presenter.rootView.getPaddingBottom() - presenter.rootView.getPaddingTop();
        int controlsMinWidth = ControlsLayoutManager.widthOf(presenter.centerView);
        int controlsLeftRight = 0;
        if (presenter.centerView != null) {
            controlsLeftRight = presenter.centerView.getPaddingLeft() + presenter.centerView.getPaddingRight();
        }
        // Content width of the center view without its own padding; the padding counts as 0 when
        // centerView is null.
        controlsMinWidth -= controlsLeftRight;
        int controlsMinHeight = ControlsLayoutManager.heightOf(presenter.centerView);
        int controlsTopBottom = 0;
        if (presenter.centerView != null) {
            controlsTopBottom = presenter.centerView.getPaddingTop() + presenter.centerView.getPaddingBottom();
        }
        controlsMinHeight -= controlsTopBottom;


        int minBarWidth = ControlsLayoutManager.widthOf(presenter.leftView);
        int hideAtMs = ControlsLayoutManager.widthOf(presenter.rightView);

        // The controls need at least the larger of the center content and the left and right views
        // side by side: a center of 300 against 120 plus 200 gives 320.
        controlsMinWidth = Math.max(controlsMinWidth, hideAtMs + minBarWidth);
        // The bar view's height is reserved twice.
        controlsMinHeight += 2 * ControlsLayoutManager.heightOf(presenter.barView);

        // Switch to the compact layout when the controls no longer fit.
        boolean notEnoughSpace = playerWidth <= controlsMinWidth || playerHeight <= controlsMinHeight;
        if (presenter.compact != notEnoughSpace) {
            presenter.compact = notEnoughSpace;
            view.post(new ControlsLayoutTask(presenter, 2));
        }

        // In compact mode nothing more is done on this pass.
        if (notEnoughSpace) {
            return;
        }

        // True only when the width changed between layouts, such as 0 to 1080; a change in height
        // alone posts nothing.
        boolean currentVisibilityIsVisible = right - left != oldRight - oldLeft;

        if (currentVisibilityIsVisible) {
            view.post(new ControlsUpdateTask(presenter, 1));
        }
    }
}
