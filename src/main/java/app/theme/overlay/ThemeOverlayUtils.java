/*
 * Wraps a context in a theme overlay taken from the materialThemeOverlay attribute, then applies
 * any theme declared on the same attribute set back on top. The overlay lookup uses the default
 * style attribute and resource; the theme lookup reads only the attribute set.
 */
package app.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayUtils {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    // Wraps the context with its theme overlay style, then re-applies any theme set on the view itself.
    public static Context applyThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray overlayAttributes = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = overlayAttributes.getResourceId(0, 0);
        overlayAttributes.recycle();
        // If the context already wraps this same overlay style, it is returned as is, so repeated
        // calls do not stack identical wrappers.
        boolean alreadyApplied = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        if (resourceId == 0 || alreadyApplied) {
            return context;
        }
        ContextThemeWrapper themeOverlayContext = new ContextThemeWrapper(context, resourceId);
        TypedArray themeAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int themeResId = themeAttributes.getResourceId(0, 0);
        int materialThemeResId = themeAttributes.getResourceId(1, 0);
        themeAttributes.recycle();
        // android:theme takes precedence and app:theme is used only when it is absent. With
        // neither set, the overlay stands alone.
        if (themeResId == 0) {
            themeResId = materialThemeResId;
        }
        if (themeResId != 0) {
            // Passing true forces these values over any the overlay already set.
            themeOverlayContext.getTheme().applyStyle(themeResId, true);
        }
        return themeOverlayContext;
    }
}
