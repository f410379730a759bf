/*
 * Bottom popup that binds the activity-scoped `PersonalSoundViewModel` and keeps its tabs in step
 * with the view model's live data. Each observer is tied to the host activity's lifecycle. The
 * observers therefore stay registered for as long as that activity lives, not just while the popup
 * is open.
 */
package com.taltato.ear.two.equalizer

import android.app.Activity
import android.os.Bundle
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.PersonalisedSoundDialogBinding
import app.alveria.MultiClickListener
import app.data.AppPreferences
import app.sound.PersonalSoundViewModel
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.ear.two.R
import equalizer.ui.TabRefreshLambda
import equalizer.ui.TabSetupLambda
import kotlin.jvm.internal.FunctionAdapter

public class PersonalisedSoundDialog : ForBottomPopupWindow<ViewDataBinding> {
    public var personalisedViewModel: PersonalSoundViewModel? = null

    public lateinit var activity: AppCompatActivity

    public constructor() : super(R.layout.ear_personalised_sound_dialog)

    public override fun onBind(activity: Activity, popupWindow: PopupWindow, binding: ViewDataBinding) {
        val dataBinding = binding as PersonalisedSoundDialogBinding
        super.onBind(activity, popupWindow, dataBinding)
        this.activity = activity as AppCompatActivity
        // `ViewModelProvider` keyed on the activity returns the same instance that other code in
        // that activity gets.
        val viewModel = ViewModelProvider(this.activity).get(PersonalSoundViewModel::class.java)
        personalisedViewModel = viewModel
        dataBinding.setDialog(this)
        dataBinding.setViewModel(viewModel)
        val state = Bundle()
        // The switch listener receives the selected device address in this bundle.
        state.putString("device_address", AppPreferences.selectDeviceMac)
        dataBinding.enableSwitch.setOnClickListener(MultiClickListener(dataBinding, this, state, 1))
        
        val vm3 = this.personalisedViewModel
        if (vm3 != null) {
            val live2 = vm3.modeLiveData
            if (live2 != null) {
                // A value of 1 selects tab 1, any other value selects tab 0, and null is ignored.
                // A non-Int value fails the cast and throws.
                live2.observe(activity as LifecycleOwner, LambdaObserver({ it ->
                    if (it == null) {
                        return@LambdaObserver
                    }
                    dataBinding.tabLayout.getTabAt(if ((it as Int) == 1) 1 else 0)?.select()
                }))
            }
        }

        val vm2 = this.personalisedViewModel
        if (vm2 != null) {
            val live1 = vm2.soundData
            if (live1 != null) {
                live1.observe(activity as LifecycleOwner, LambdaObserver(TabSetupLambda(this, dataBinding, activity)))
            }
        }

        val vm = this.personalisedViewModel
        if (vm != null) {
            val live = vm.intensityProgress
            if (live != null) {
                live.observe(activity as LifecycleOwner, LambdaObserver(TabRefreshLambda(dataBinding, this)))
            }
        }
    }

    // Observer that forwards each value to the wrapped function
    private class LambdaObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            val isSame = (other is Observer<*>) && (other is FunctionAdapter) && (function == other.getFunctionDelegate())
            return isSame
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }
    }
}
