/*
 * Adds values read from insets onto fields of relativePadding, passes the view to
 * relativePadding.a, and returns the same insets object it received.
 */
package app.navigation;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.internal.y_2;
import com.google.android.material.navigationrail.NavigationRailView;

import k0.d0_2;
import k0.s0_2;

public final class RailInsetsListener implements y_2.b_2 {
    public RailInsetsListener(NavigationRailView view) {
        this.railView = view;
    }

    /** @noinspection all*/
    @NonNull
    @Override
    public final s0_2 c(@NonNull View v, @NonNull s0_2 insets, @NonNull y_2.c_2 relativePadding) {
        NavigationRailView navigationRailView = this.railView;
        boolean paddingTop = true;
        // railView.r decides the top case outright when it is set. Only when it is null does
        // d0_2.d_2.b(railView) decide, and false there skips the top addition.
        if (navigationRailView.r != null) {
            paddingTop = navigationRailView.r;
        } else if (!d0_2.d_2.b(navigationRailView)) {
            paddingTop = false;
        }

        if (paddingTop) {
            relativePadding.b += insets.c(7).b;
        }

        NavigationRailView navigationRailView1 = this.railView;
        boolean paddingBottom = true;
        // The bottom case follows the same rule with railView.s, adding insets.c(7).d to
        // relativePadding.d.
        if (navigationRailView1.s != null) {
            paddingBottom = navigationRailView1.s;
        } else if (!d0_2.d_2.b(navigationRailView1)) {
            paddingBottom = false;
        }

        if (paddingBottom) {
            relativePadding.d += insets.c(7).d;
        }

        boolean isRtl = d0_2.e_2.d(v) == 1;
        int systemWindowInsetLeft = insets.e();
        int systemWindowInsetRight = insets.f();
        // relativePadding.a gains insets.f() when d0_2.e_2.d(v) is 1 and insets.e() otherwise, so
        // only one of the two side values is added.
        if (isRtl) {
            int start = relativePadding.a;
            relativePadding.a = start + systemWindowInsetRight;
        } else {
            int start = relativePadding.a;
            relativePadding.a = start + systemWindowInsetLeft;
        }

        // v is passed to relativePadding.a only after all three additions.
        relativePadding.a(v);
        return insets;
    }

    /** @noinspection all*/
    public final NavigationRailView railView;
}
