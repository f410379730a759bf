/*
 * Runs the personalised ANC test screen. A tap starts the test in the background, and results and
 * errors come back through LiveData observers wired in bindViewModel. configureContent must create
 * the lateinit viewModel before bindViewModel or startAncTest read it. One reusable confirm dialog
 * shows failures: its labels are set once in onInitData, showFailureReason picks the message by
 * error code, and its confirm button restarts the test.
 */
package com.taltato.ear.two.anc.personalised

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.binding.PersonalisedTestBinding
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.dialog.confirm.ConfirmMsgDialog
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import com.taltato.event.log.database.entity.EventParams
import app.dialog.ConfirmDialogParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import ui.binding2.PanelBinding
import anctest.PersonalisedTestViewModel
import anctest.TestStatusHandler
import anctest.TestValueHandler
import anctest.runAncTest
import app.bigdata.EventLogger

class PersonalisedTestActivity : BaseActivity<ViewDataBinding>() {

    private lateinit var viewModel: PersonalisedTestViewModel
    private lateinit var failureDialog: ConfirmMsgDialog
    /**
     * Epoch milliseconds of the last accepted start. Starting at 0 lets the first tap through.
     */
    private var lastClickTime: Long = 0
    /**
     * Shared and mutable. showFailureDialog replaces only the message, so the other labels stay as
     * onInitData set them.
     */
    private val dialogText = ConfirmDialogParams()

    override fun configureActionBar(config: TitleBarConfig) {
        config.title = getString(R.string.anc_test_title)
    }

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this).get(PersonalisedTestViewModel::class.java)
        config.apply {
            layoutRes = R.layout.ear_two_personlised_test_activity
            addBinding(4, this@PersonalisedTestActivity)
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        failureDialog = ConfirmMsgDialog()
        dialogText.apply {
            confirmText.set(getString(R.string.anc_retake_test))
            cancelText.set(getString(R.string.cancel))
            title.set(getString(R.string.anc_test_failed))
        }
    }

    override fun bindViewModel(binding: ViewDataBinding) {
        val mBinding = binding as PersonalisedTestBinding
        // Both observers are bound to this activity's lifecycle, so they stop getting updates once
        // it is destroyed.
        viewModel.resultData.observe(this@PersonalisedTestActivity, TestValueHandler(this))
        viewModel.errorData.observe(this@PersonalisedTestActivity, TestStatusHandler(this))
    }

    @Suppress("UNUSED")
    fun startAncTest() {
        // Ignore clicks within 700 ms of the previous one
        if (lastClickTime > System.currentTimeMillis() - 700) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        // The test runs in the view model's scope on the IO dispatcher, so it outlives activity
        // recreation. launch returns at once, so the event below is logged before the test
        // finishes.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.runAncTest()
        }
        EventLogger.instance.logEvent(
            EventParams(
                "run_anc_test", "0", "int"
            ), sourceType = false
        )
    }

    fun showFailureDialog(message: String) {
        dialogText.message.set(message)
        // The confirm action calls startAncTest, so a retry still goes through the 700 ms
        // debounce. Both buttons tear the dialog down.
        failureDialog.show(this, dialogText, action = {
            startAncTest()
            failureDialog.tearDown()
        }, negativeAction = {
            failureDialog.tearDown()
        })
    }

    companion object {
        fun showFailureReason(activity: PersonalisedTestActivity, errorCode: Int) {
            // Only codes 2, 3 and 4 show a dialog. Any other code is ignored without feedback.
            when (errorCode) {
                2 -> {
                    activity.showFailureDialog(activity.getString(R.string.anc_test_failed_earbuds))
                }
                3 -> {
                    activity.showFailureDialog(activity.getString(R.string.anc_test_failed_call))
                }
                4 -> {
                    activity.showFailureDialog(activity.getString(R.string.anc_test_failed_move))
                }
            }
        }
    }

    override fun applyStatusBarPadding(panel: PanelBinding) {
        panel.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }
}
