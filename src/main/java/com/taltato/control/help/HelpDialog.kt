/*
 * A bottom popup over the help layout that attaches a click handler to the hint view and to the
 * learn-more button. When the global router reports no support, the hint is hidden, but its
 * listener is still attached.
 */
package com.taltato.control.help

import android.app.Activity
import android.view.View
import android.widget.PopupWindow

import home.HomeViewModel

import app.router3.RouterHub

import app.control.binding.LearnMoreBinding

import app.ui3.ActionClickListener
import app.ui3.ItemClickListener

import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.control.R

class HelpDialog(
    val actions: HomeViewModel
) :
    ForBottomPopupWindow<LearnMoreBinding>(R.layout.dialog_help) {


    override fun onBind(hostActivity: Activity, root: PopupWindow, binding: LearnMoreBinding) {
        // The support check runs before the listeners are attached and only affects whether the
        // hint is visible.
        if (!RouterHub.globalRouter.hasSupport()) {
            binding.hintView.visibility = View.GONE
        }
        // Hint clicks dispatch item 1, and the learn-more button dispatches action 8.
        binding.hintView.setOnClickListener(ItemClickListener(hostActivity, this, 1))
        binding.learnMoreButton.setOnClickListener(ActionClickListener(this, 8))
    }
}
