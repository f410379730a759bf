/*
 * Updates the padding object it is passed, using the insets: d gets insets.d(), and a and c get
 * e() and f() in an order set by layout direction. Then a(view) runs and the insets are returned
 * unchanged.
 */
package app.insets;

import android.view.View;

import com.google.android.material.internal.y_2;

import java.util.WeakHashMap;

import k0.d0_2;
import k0.n0_2;
import k0.s0_2;

public final class SystemInsetsPadder implements y_2.b_2 {
    @Override
    public final s0_2 c(View view, s0_2 insets, y_2.c_2 initialPadding) {
        initialPadding.d += insets.d();
        WeakHashMap<View, n0_2> weakHashMap = k0.d0_2.a;
        int layoutDirection = d0_2.e_2.d(view);
        boolean isRtl = true;
        // 1 is the right-to-left layout direction
        if (!(layoutDirection == 1)) {
            isRtl = false;
        }
        int left = insets.e();
        int right = insets.f();
        // Example: with e()=10 and f()=20, left to right gives a+=10 and c+=20, while right to
        // left gives a+=20 and c+=10.
        initialPadding.a += isRtl ? right : left;
        if (!isRtl) {
            left = right;
        }
        initialPadding.c += left;
        initialPadding.a(view);
        return insets;
    }
}
