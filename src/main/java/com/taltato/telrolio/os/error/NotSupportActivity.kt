/*
 * Shows a confirm dialog over a fixed layout for a feature that cannot be used here yet. The
 * positive choice sets AppPreferences.forceJumpToMain and opens the home router's welcome screen,
 * and either choice closes this screen.
 */
package com.taltato.telrolio.os.error

import android.content.Intent
import android.os.Bundle
import app.data.AppPreferences
import app.databinding2.BaseDialogBinding
import app.dialog.ConfirmDialogParams
import app.router3.RouterHub
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.view.BaseActivity
import com.taltato.ear.base.R

class NotSupportActivity : BaseActivity<BaseDialogBinding>() {

    override fun isMelvoVanScreen(): Boolean = true

    override fun configureActionBar(config: TitleBarConfig) {
        // A missing extras bundle or "title" key leaves the subtitle empty instead of null.
        val title = intent.extras?.getString("title")
        config.subtitle = title ?: ""
    }

    override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.os_not_support_activity
    }

    override fun onInitData(savedInstanceState: Bundle?) = with(ConfirmDialogParams()) {
        message.set("This feature is still in development.")
        positiveText.set("Try it in Nothing X")
        negativeText.set("Go Back")
        showDialog(this, {
            // open the home app's welcome screen in a new task
            AppPreferences.forceJumpToMain = true
            startActivity(Intent(this@NotSupportActivity, RouterHub.homeRouter.getWelcomeClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            // Finishing after the launch keeps this screen out of the back stack under the welcome
            // screen.
            finish()
        }, {
            finish()
        })
    }
}
