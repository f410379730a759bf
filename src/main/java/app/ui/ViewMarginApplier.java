/*
 * Scales dp sizes, top and bottom margins, start and end margins and vertical padding by a factor,
 * converts them to pixels with DisplayUtils.dpToPx and writes them into a view when run. A
 * converted value of 0 means "leave the current setting". Missing Integer margins count as 0.
 * Margin writes need MarginLayoutParams and are otherwise skipped. Padding uses the relative
 * setter so start and end padding stay as they were.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.text.DisplayUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Values are fixed at construction. Running the same instance again reapplies identical numbers.
 */
public final class ViewMarginApplier implements Runnable {
   public final View view;
   public final int width;
   public final float scale;
   public final int height;
   public final int topMargin;
   public final int bottomMargin;
   /**
    * Nullable: null is read as 0 and leaves the start margin unchanged.
    */
   public final Integer marginStart;
   public final Integer marginEnd;
   public final int paddingTop;
   public final int paddingBottom;

   /**
    * All size arguments are in dp, and scale multiplies each one before conversion.
    */
   public ViewMarginApplier(View view, int width, float scale, int height, int topMargin, int bottomMargin, Integer marginStart, Integer marginEnd, int paddingTop, int paddingBottom) {
      super();
      this.view = view;
      this.width = width;
      this.scale = scale;
      this.height = height;
      this.topMargin = topMargin;
      this.bottomMargin = bottomMargin;
      this.marginStart = marginStart;
      this.marginEnd = marginEnd;
      this.paddingTop = paddingTop;
      this.paddingBottom = paddingBottom;
   }

   @Override
   public final void run() {
      View view = this.view;
      int width = this.width;
      float scale = this.scale;
      int height = this.height;
      int topMargin = this.topMargin;
      int bottomMargin = this.bottomMargin;
      Integer marginStart = this.marginStart;
      Integer marginEnd = this.marginEnd;
      int paddingTop = this.paddingTop;
      int paddingBottom = this.paddingBottom;
      Intrinsics.checkNotNullParameter(view, "$view");
      // Requires existing layout params on the view, so run it after the view has been added to a
      // parent.
      ViewGroup.LayoutParams params = view.getLayoutParams();
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      // Example: height 48 and scale 0.5 pass 24 dp to dpToPx for the height below.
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
      // Unboxing with a 0 default lets the same conversion and zero check cover the null case.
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

      context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      int marginStartPx = DisplayUtils.INSTANCE.dpToPx(context, (float)marginStartValue * scale);
      context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      int marginEndPx = DisplayUtils.INSTANCE.dpToPx(context, (float)marginEndValue * scale);
      int paddingTopPx;
      // A zero padding argument reuses the current pixel padding, so no conversion is made.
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

      // Width and height are set whatever the params' type, because they exist on every
      // LayoutParams.
      if (widthPx != 0) {
         params.width = widthPx;
      }

      if (heightPx != 0) {
         params.height = heightPx;
      }

      if (topMarginPx != 0) {
         Intrinsics.checkNotNullExpressionValue(params, "params");
         // Margins are only available on MarginLayoutParams. Other params drop them without error.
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

      // Start and end go through the setters, which take layout direction into account.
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

      // Only top and bottom padding can change. Start and end are read back from the view.
      view.setPaddingRelative(view.getPaddingStart(), paddingTopPx, view.getPaddingEnd(), paddingBottomPx);
      // Reassigning the params makes the view pick up the edited fields on the next layout.
      view.setLayoutParams(params);
   }
}
