/*
 * Bottom popup that lists the view model's lightOptions so a color can be chosen. showDialog
 * stores the callback and view model before calling show. onBind reads lightViewModel, which is
 * lateinit, so onBind running before any showDialog call would throw. onBind attaches the view
 * model to the popup binding and gives the option list an adapter. The adapter's binder receives
 * both this dialog and the binding.
 */
package com.taltato.ear.one.light

import android.app.Activity
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.InflatingAdapter
import app.alveria.LightOptionBinder
import app.alveria.LightOptionInflater
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.ear.one.R
import app.databinding2.SetAlveRiaBindingBase

/**
 * 灯光颜色选择弹窗。
 *
 * 使用原生 PopupWindow + ForBottomPopupWindow 架构。
 */
class SetAlveRiaDialog
    : ForBottomPopupWindow<ViewDataBinding>(R.layout.ear_one_set_case_dialog) {

    lateinit var lightViewModel: SetAlveRiaViewModel
    var dismissCallback: (() -> Unit)? = null

    override fun onBind(activity: Activity, popup: PopupWindow, binding: ViewDataBinding) {
        // The cast throws if the layout's binding is not a SetAlveRiaBindingBase.
        val dialogBinding = binding as SetAlveRiaBindingBase
        super.onBind(activity, popup, dialogBinding)
        dialogBinding.setViewModel(lightViewModel)
        // Bindings are flushed at once so the layout shows the view model's values before the list
        // is set up.
        dialogBinding.executePendingBindings()

        with(dialogBinding.lightList) {
            layoutManager = LinearLayoutManager(context)
            adapter = InflatingAdapter(LightOptionInflater, lightViewModel.lightOptions, LightOptionBinder(this@SetAlveRiaDialog, dialogBinding))
        }
    }

    fun showDialog(activity: ComponentActivity, viewModel: SetAlveRiaViewModel, dismissCallback: (()->Unit)) {
        this.dismissCallback = dismissCallback
        this.lightViewModel = viewModel
        // After show, any existing binding is pointed at the current view model, flushed, and its
        // option list redrawn. This picks up a view model passed in a later call. The nullable
        // casts skip these steps when binding is null.
        show(activity)
        (binding as SetAlveRiaBindingBase?)?.setViewModel(lightViewModel)
        (binding as SetAlveRiaBindingBase?)?.executePendingBindings()
        (binding as SetAlveRiaBindingBase?)?.lightList?.adapter?.notifyDataSetChanged()
    }
}
