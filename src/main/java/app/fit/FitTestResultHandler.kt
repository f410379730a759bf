/*
 * Turns each fit result delivered to the fit test screen into changes on its binding, or leaves
 * the screen. A null result puts the screen into its in-progress state. A non-null result is
 * classified by the view model's evaluateFit, and the outcome code picks either a completed layout
 * with a matching start button label or a switch to StartFitTestActivity. Every branch casts the
 * activity's mBinding to FitTestBinding, so the activity must be bound with that layout before any
 * result arrives.
 */
package app.fit

import android.view.View
import app.binding.FitTestBinding
import app.text.ActivityNavigator
import app.text.setBoldText
import com.taltato.base.protocol.entity.DeviceFit
import com.taltato.ear.two.R
import com.taltato.ear.two.seal.FitTestActivity
import com.taltato.ear.two.seal.StartFitTestActivity

/**
 * Holds the activity only to read its binding, view model and strings, and to navigate away from
 * it.
 */
class FitTestResultHandler(private val activity: FitTestActivity) : (DeviceFit?) -> Unit {
    override fun invoke(fit: DeviceFit?) {
        when {
            // Null means no result yet, for example after resetFit posts null or a result message
            // carries no payload. The hint shows the testing text, the footer is shown, and both
            // the result layout and the start button are hidden.
            fit == null -> {
                (activity.mBinding as FitTestBinding).hintText.text =
                    activity.getString(R.string.ear_tip_fit_testing)
                (activity.mBinding as FitTestBinding).footerLayout.visibility = View.VISIBLE
                (activity.mBinding as FitTestBinding).resultLayout.visibility = View.GONE
                (activity.mBinding as FitTestBinding).startButton.visibility = View.GONE
                return
            }
            else -> {
                var evaluateFit = activity.viewModel.evaluateFit(fit)
                // evaluateFit returns only -1 through 5, so every outcome has a branch. The four
                // completed branches set the same hint and visibilities and differ only in the
                // start button's label.
                when (evaluateFit) {
                    // Outcome 0 means both sides reported 0.
                    0 -> {
                        (activity.mBinding as FitTestBinding).hintText.text =
                            activity.getString(R.string.ear_tip_fit_test_completed)
                        (activity.mBinding as FitTestBinding).footerLayout.visibility = View.GONE
                        (activity.mBinding as FitTestBinding).resultLayout.visibility = View.VISIBLE
                        (activity.mBinding as FitTestBinding).startButton.visibility = View.VISIBLE
                        (activity.mBinding as FitTestBinding).startButton.text =
                            activity.getString(R.string.ear_tip_fit_test_completed_tips)
                    }

                    // Outcome 1 means the right result is 0 and the left one is not, with neither
                    // side at 2, 3 or 4. The label is built with setBoldText from a format
                    // resource and the left earbud string.
                    1 -> {
                        (activity.mBinding as FitTestBinding).hintText.text =
                            activity.getString(R.string.ear_tip_fit_test_completed)
                        (activity.mBinding as FitTestBinding).footerLayout.visibility = View.GONE
                        (activity.mBinding as FitTestBinding).resultLayout.visibility = View.VISIBLE
                        (activity.mBinding as FitTestBinding).startButton.visibility = View.VISIBLE
                        (activity.mBinding as FitTestBinding).startButton.setBoldText(
                            R.string.ear_tip_fit_adjust_right,
                            activity.getString(R.string.ear_tip_fit_left_earbud)
                        )
                    }

                    // Outcome 2 is the mirror case: the left result is 0 and the right one is not.
                    2 -> {
                        (activity.mBinding as FitTestBinding).hintText.text =
                            activity.getString(R.string.ear_tip_fit_test_completed)
                        (activity.mBinding as FitTestBinding).footerLayout.visibility = View.GONE
                        (activity.mBinding as FitTestBinding).resultLayout.visibility = View.VISIBLE
                        (activity.mBinding as FitTestBinding).startButton.visibility = View.VISIBLE
                        (activity.mBinding as FitTestBinding).startButton.setBoldText(
                            R.string.ear_tip_fit_adjust_left,
                            activity.getString(R.string.ear_tip_fit_right_earbud)
                        )
                    }

                    -1 -> {
                        (activity.mBinding as FitTestBinding).hintText.text =
                            activity.getString(R.string.ear_tip_fit_test_completed)
                        (activity.mBinding as FitTestBinding).footerLayout.visibility = View.GONE
                        (activity.mBinding as FitTestBinding).resultLayout.visibility = View.VISIBLE
                        (activity.mBinding as FitTestBinding).startButton.visibility = View.VISIBLE
                        (activity.mBinding as FitTestBinding).startButton.setBoldText(
                            R.string.ear_tip_fit_adjust_both,
                            activity.getString(R.string.ear_tip_fit_both_earbud)
                        )
                    }

                    // Outcomes 3, 4 and 5 come from either side reporting 3, 4 or 2. Instead of
                    // showing a result, the screen opens StartFitTestActivity and finishes itself,
                    // so it does not stay on the back stack.
                    3, 4, 5 -> {
                        ActivityNavigator.start(activity, StartFitTestActivity::class.java, null)
                        activity.finish()
                        return
                    }

                }
            }
        }

    }
}
