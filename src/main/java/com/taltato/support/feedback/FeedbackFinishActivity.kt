/*
 * Shows the thank-you screen at the end of the feedback flow and closes the activities tracked in
 * an application-scoped ActivityTrackerViewModel. That tracker exists only when the application is
 * a ViewModelStoreOwner; otherwise the closing step is skipped. The text names the email address
 * passed in the intent.
 */
package com.taltato.support.feedback

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.text.setBoldText
import app.ui2.ActivityTrackerViewModel
import app.ui2.ViewConfig
import com.taltato.base.view.BaseActivity
import com.taltato.feedback.R
import feedback.databinding.FeedbackFinishBinding

class FeedbackFinishActivity : BaseActivity<FeedbackFinishBinding>() {
    var activityStack: ActivityTrackerViewModel? = null

    override fun configureContent(viewConfig: ViewConfig) {
        activityStack = application?.let { app ->
            if (app is ViewModelStoreOwner)
                ViewModelProvider(app).get(ActivityTrackerViewModel::class.java)
            else
                null
        }
        viewConfig.layoutRes = R.layout.feedback_finish_activity
        // Binding variable id 4 receives this activity
        viewConfig.addBinding(4, this)
        // References whose get() returns null are skipped, and each other tracked activity is
        // finished.
        activityStack?.activityRefs?.forEach {
            it.get()?.finish()
        }

        // Clearing after finishing stops the same activities from being finished again by a later
        // finish screen.
        activityStack?.activityRefs?.clear()
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // When the extra is missing, an empty string is put into the text.
        val emailAddress = intent.extras?.getString("EMAIL_ADDRESS") ?:""
        binding.titleTv.setBoldText(R.string.thank_you_body, emailAddress)
    }
}
