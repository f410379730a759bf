/*
 * Applies size, margin and vertical padding values in dp to a view as a Runnable, typically posted
 * so it runs once the view has layout params. Each value is multiplied by scale and converted to
 * pixels through DisplayUtils.dpToPx. Any result of 0 leaves the view's existing setting
 * untouched. Margins are written only when the layout params are MarginLayoutParams, and the
 * changed params are set back on the view at the end. The constructor takes left and right
 * margins; the start and end margins are stored as null.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.text.DisplayUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every value is captured at construction, so a posted instance applies the sizes from when it was
 * created.
 */
public final class ViewInsetsApplier implements Runnable {
   public final View view;
   public final int width;
   /**
    * A multiplier applied to every dp value before conversion, for example to shrink a layout
    * uniformly.
    */
   public final float scale;
   public final int height;
   public final int topMargin;
   public final int bottomMargin;
   public final Integer marginStart;
   public final Integer marginEnd;
   public final Integer leftMargin;
   public final Integer rightMargin;
   public final int paddingTop;
   public final int paddingBottom;

   /**
    * Sizes are in dp before scaling. The Integer margins may be null, which the code treats as 0.
    */
   public ViewInsetsApplier(View view, int width, float scale, int height, int topMargin, int bottomMargin, Integer leftMargin, Integer rightMargin, int paddingTop, int paddingBottom) {
      super();
      this.view = view;
      this.width = width;
      this.scale = scale;
      this.height = height;
      this.topMargin = topMargin;
      this.bottomMargin = bottomMargin;
      this.marginStart = null;
      this.marginEnd = null;
      this.leftMargin = leftMargin;
      this.rightMargin = rightMargin;
      this.paddingTop = paddingTop;
      this.paddingBottom = paddingBottom;
   }

   @Override
   public final void run() {
      // Copying the fields to locals gives run() fixed values for the rest of the method.
      View view = this.view;
      int width = this.width;
      float scale = this.scale;
      int height = this.height;
      int topMargin = this.topMargin;
      int bottomMargin = this.bottomMargin;
      Integer marginStart = this.marginStart;
      Integer marginEnd = this.marginEnd;
      Integer leftMargin = this.leftMargin;
      Integer rightMargin = this.rightMargin;
      int paddingTop = this.paddingTop;
      int paddingBottom = this.paddingBottom;
      Intrinsics.checkNotNullParameter(view, "$view");
      // The view must already have layout params. A null here fails at the first field write or
      // the null check below.
      ViewGroup.LayoutParams params = view.getLayoutParams();
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      // Width 40 with scale 1.5 passes 60 dp to dpToPx. Width 0 passes 0, and the width is then
      // left as it is.
      int widthPx = DisplayUtils.INSTANCE.dpToPx(context, (float)width * scale);
      context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      int heightPx = DisplayUtils.INSTANCE.dpToPx(context, (float)height * scale);
      context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      int topMarginPx = DisplayUtils.INSTANCE.dpToPx(context, (float)topMargin * scale);
      context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      int bottomMarginPx = DisplayUtils.INSTANCE.dpToPx(context, (float)bottomMargin * scale);
      // A null margin becomes 0, which after conversion means "do not change".
      int marginStartValue;
      if (marginStart != null) {
         marginStartValue = marginStart;
      } else {
         marginStartValue = 0;
      }

      int marginEndValue;
      if (marginEnd != null) {
         marginEndValue = marginEnd;
      } else {
         marginEndValue = 0;
      }

      int leftMarginValue;
      if (leftMargin != null) {
         leftMarginValue = leftMargin;
      } else {
         leftMarginValue = 0;
      }

      int rightMarginValue;
      if (rightMargin != null) {
         rightMarginValue = rightMargin;
      } else {
         rightMarginValue = 0;
      }

      context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      int marginStartPx = DisplayUtils.INSTANCE.dpToPx(context, (float)marginStartValue * scale);
      context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      int marginEndPx = DisplayUtils.INSTANCE.dpToPx(context, (float)marginEndValue * scale);
      context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      int leftMarginPx = DisplayUtils.INSTANCE.dpToPx(context, (float)leftMarginValue * scale);
      context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      int rightMarginPx = DisplayUtils.INSTANCE.dpToPx(context, (float)rightMarginValue * scale);
      int paddingTopPx;
      // Zero padding keeps the view's current pixel padding instead of converting, so the
      // setPaddingRelative call below rewrites it unchanged.
      if (paddingTop != 0) {
         context = view.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "view.context");
         paddingTopPx = DisplayUtils.INSTANCE.dpToPx(context, (float)paddingTop * scale);
      } else {
         paddingTopPx = view.getPaddingTop();
      }

      int paddingBottomPx;
      if (paddingBottom != 0) {
         context = view.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "view.context");
         paddingBottomPx = DisplayUtils.INSTANCE.dpToPx(context, (float)paddingBottom * scale);
      } else {
         paddingBottomPx = view.getPaddingBottom();
      }

      // 0 is the "keep" marker, so this runnable cannot set a size to exactly 0. Negative results
      // such as MATCH_PARENT-style values would still be written.
      if (widthPx != 0) {
         params.width = widthPx;
      }

      if (heightPx != 0) {
         params.height = heightPx;
      }

      if (topMarginPx != 0) {
         Intrinsics.checkNotNullExpressionValue(params, "params");
         // Parents whose params lack margins silently ignore all margin values.
         if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)params).topMargin = topMarginPx;
         }
      }

      if (bottomMarginPx != 0) {
         Intrinsics.checkNotNullExpressionValue(params, "params");
         if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)params).bottomMargin = bottomMarginPx;
         }
      }

      if (marginStartPx != 0) {
         Intrinsics.checkNotNullExpressionValue(params, "params");
         if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)params).setMarginStart(marginStartPx);
         }
      }

      if (marginEndPx != 0) {
         Intrinsics.checkNotNullExpressionValue(params, "params");
         if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)params).setMarginEnd(marginEndPx);
         }
      }

      // Left and right are written as raw fields, separately from the start and end setters above.
      if (leftMarginPx != 0) {
         Intrinsics.checkNotNullExpressionValue(params, "params");
         if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)params).leftMargin = leftMarginPx;
         }
      }

      if (rightMarginPx != 0) {
         Intrinsics.checkNotNullExpressionValue(params, "params");
         if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)params).rightMargin = rightMarginPx;
         }
      }

      // Start and end padding are read back from the view, so only top and bottom can change.
      view.setPaddingRelative(view.getPaddingStart(), paddingTopPx, view.getPaddingEnd(), paddingBottomPx);
      // Setting the params back on the view is what makes the field edits take effect in layout.
      view.setLayoutParams(params);
   }
}
