/*
 * Turns the inflated introduction layout into a ConstraintButtonBinding, which
 * IntroductionFragment uses through its view-binding delegate. It looks up the layout's views by
 * ID, fails at once when a required view is absent, and wraps the root with the button.
 */
package app.profile.introduction

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding2.ConstraintButtonBinding
import io.mimi.sdk.profile.R
import io.mimi.sdk.ux.widget.StyledTextView

object BindingFactory : (View) -> ConstraintButtonBinding {
  override fun invoke(view: View): ConstraintButtonBinding {
    val descriptionTv = view.findViewById<TextView>(R.id.descriptionTv);
    val getStartedBtn = view.findViewById<Button>(R.id.getStartedBtn);
    val listItem1Tv = view.findViewById<StyledTextView>(R.id.listItem1Tv);
    val listItem2Tv = view.findViewById<StyledTextView>(R.id.listItem2Tv);
    val sectionDivider = view.findViewById<Guideline>(R.id.sectionDivider);
    val soundPersonalizationIv = view.findViewById<ImageView>(R.id.soundPersonalizationIv);
    val subtitleTv = view.findViewById<TextView>(R.id.subtitleTv);
    // Only getStartedBtn and subtitleTv are checked; the other lookups may return null without
    // error, and only the button reaches the binding.
    if (getStartedBtn == null) {
      // getResourceName yields the full resource name, so the message says which view is missing.
      val missingId: String = view.resources.getResourceName(R.id.getStartedBtn);
      throw NullPointerException("Missing required view with ID: ".plus(missingId));
    }
    if (subtitleTv == null) {
      val missingId: String = view.resources.getResourceName(R.id.subtitleTv);
      throw NullPointerException("Missing required view with ID: ".plus(missingId));
    }
    // The cast requires the layout root to be a ConstraintLayout; any other root throws
    // ClassCastException.
    return ConstraintButtonBinding(
      view as ConstraintLayout,
      getStartedBtn
    )
  }
}
