/*
 * Hosts the Mimi screen without the standard title bar, because configureActionBar sets its layout
 * resource to 0. onInitData pushes the right container down by the status bar height and wires the
 * icon to an action click listener. applyStatusBarPadding has an empty body, so the top padding
 * set in onInitData is the status bar offset this class applies.
 */
package com.taltato.ear.two.mimi

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.ui3.ActionClickListener
import mimi.MimiSdkViewModel
import ui.binding2.PanelBinding
import app.binding.AbstractIconRowBinding
import util.statusBarHeight
import app.text.ActivityNavigator.start as openActivity

class MimiSdkActivity : BaseActivity<AbstractIconRowBinding>() {

    companion object Launcher {
        /**
         * Lets any ComponentActivity open this screen, passing null as the third argument.
         */
        fun start(context: ComponentActivity) {
            openActivity(context, MimiSdkActivity::class.java, null)
        }
    }

    override fun configureContent(config: ViewConfig) {
        val viewModel = ViewModelProvider(this)[MimiSdkViewModel::class.java]
        config.layoutRes = R.layout.ear_two_mimi_activity
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.layoutRes = 0
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Only the top padding is set, to the status bar height; the other three sides are set to
        // 0.
        binding.rightContainer.setPadding(0, resources.statusBarHeight, 0, 0)
        binding.iconImage.setOnClickListener(ActionClickListener(this, 10))
    }

    override fun applyStatusBarPadding(binding: PanelBinding) {
    }
}
