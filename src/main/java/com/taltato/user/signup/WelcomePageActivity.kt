/*
 * Shows the welcome page that the password step opens. configureContent creates the WelcomeModel
 * and binds it and the activity as bindings 7 and 4. The content frame is padded by the status bar
 * height. Once binding is ready, the edit-profile hint gets linked text, with its link part
 * handled by OpenCommunityLinkAction.
 */
package com.taltato.user.signup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import databinding.WelcomePageBinding
import app.signup2.OpenCommunityLinkAction
import app.text.DisplayUtils
import app.text.setLinkedText
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.view.BaseActivity
import com.taltato.user.R
import ui.binding2.PanelBinding

class WelcomePageActivity : BaseActivity<ViewDataBinding>() {

    lateinit var viewModel: WelcomeModel

    override fun configureActionBar(titleBar: TitleBarConfig) {
        titleBar.subtitle = getString(R.string.user_sign_up_welcome_title)
    }

    override fun applyStatusBarPadding(binding: PanelBinding) {
        // Only the top edge is padded, so the content starts below the status bar.
        binding.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }

    override fun configureContent(config: ViewConfig) {
        // viewModel is lateinit and first assigned here, so it must not be read before
        // configureContent runs.
        viewModel = ViewModelProvider(this).get(WelcomeModel::class.java)
        config.layoutRes = R.layout.welcome_page
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        val editProfileHit = (binding<ViewDataBinding>() as WelcomePageBinding).welcomeEditProfileHint
        editProfileHit.setLinkedText(
            R.string.user_login_welcome_edit_profile_hint,
            intArrayOf(R.string.user_nothing_dot_community),
            OpenCommunityLinkAction(this)
        )
    }


    companion object
}
