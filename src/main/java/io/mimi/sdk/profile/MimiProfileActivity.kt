/*
 * Shows a profile screen as a full activity: it inflates one layout, binds two views to its root
 * and sets that root as the content, so both bindings refer to the views actually on screen.
 * Tapping the close view ends the activity.
 */
package io.mimi.sdk.profile

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import app.binding2.LinearLayoutBinding
import app.binding2.ViewImageBinding
import app.ui.feedback.ViewHelper.setClickAction

@Keep
class MimiProfileActivity : FragmentActivity() {
    private lateinit var binding: LinearLayoutBinding
    private lateinit var closeActivityBinding: ViewImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.inflate(R.layout.mimi_activity_mimi_profile, null, false).apply {
            binding = LinearLayoutBinding.bind(this)
            // Built over the same root as binding, not a second inflation, so closeView is the
            // view that is shown.
            closeActivityBinding = ViewImageBinding.bind(binding.root)
            setContentView(binding.root)
        }

        // finish() is the only exit handled here; nothing is returned to the caller.
        closeActivityBinding.closeView.setClickAction {
            finish()
        }
    }

    companion object
}
