/*
 * A navigation bar item that takes its layout and default icon margin from the Material navigation
 * rail resources. When its height is unconstrained, it grows to at least the height its parent
 * suggests.
 */
package app.navigation;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class RailNavigationItemView extends NavigationBarItemView {
    public RailNavigationItemView(@NonNull Context context) {
        super(context);
    }

    /** @noinspection all*/
    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    /** @noinspection all*/
    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    /** @noinspection all*/
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Under UNSPECIFIED the spec's size is only a hint, and the item keeps the larger height.
        // For example, measured 48 with size 64 gives 64. The width and its state bits are kept as
        // measured.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            int measuredHeight = getMeasuredHeight();
            int usedHeight = Math.max(measuredHeight, maxHeight);
            setMeasuredDimension(getMeasuredWidthAndState(), usedHeight);
        }
    }
}
