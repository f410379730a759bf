/*
 * Binds a settings row whose clickable LinearLayoutCompat asks the host activity for Bluetooth
 * permissions on behalf of the eventHandler fragment. The layout has three binding slots and no
 * observable fields. executeBindings() only attaches the click listener and sets the mono font
 * style on the TextView, and it does so only on the pass started by invalidateAll() in the init
 * block. eventHandler is read when the row is clicked, not during binding.
 */
package app.control.binding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.taltato.base.view.BaseActivity
import app.control.device.EmptyFragment
import app.control.device.EmptyListAction
import app.control.device.PermissionDeniedAction
import app.control.device.RetryPermissionAction
import listener.ClickListener
import app.ui.ViewBindings

/**
 * Bits of mDirtyFlags: 0x1 eventHandler set, 0x2 initial bind requested by invalidateAll(). There are no
 * observable fields, so onFieldChange() always returns false.
 */
class SettingsItemBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AbstractTabBinding(
    bindingComponent, root,
    bindings[1] as TextView
), ClickListener.ClickCallback {
    // views
    val linearLayout: LinearLayoutCompat = bindings[2] as LinearLayoutCompat

    // variables
    var eventHandler: EmptyFragment? = null

    // listener
    val clickListener1 = ClickListener(this, 1)

    /**
     * Initialized before the init block runs; that block then resets it to 0x2 through
     * invalidateAll().
     */
    var mDirtyFlags: Long = -1L

    constructor(
        bindingComponent: DataBindingComponent?, root: View
    ) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
    )

    /**
     * Clears the tags mapBindings() used to find slots 0 to 2, then registers this binding on the
     * root under the dataBinding id.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        linearLayout.setTag(null)
        (mboundView1 as TextView).setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 4 belongs to this layout; any other id returns false.
        if (4 == variableId) {
            eventHandler = variable as EmptyFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(4)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * There is only one listener, so variableId is not checked, and a null eventHandler makes the
     * click do nothing. The fragment must be attached to a BaseActivity host, because
     * requireActivity() or the cast throws otherwise.
     */
    override fun onItemClick(variableId: Int, listener: View?) {
        val eventHandler1 = eventHandler
        if (eventHandler1 != null) {
            val activity = eventHandler1.requireActivity() as BaseActivity<*>
            activity.requestBluetoothPermissions(
                RetryPermissionAction(eventHandler1),
                EmptyListAction,
                PermissionDeniedAction(activity, eventHandler1),
                true
            )
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // Only the initial-bind bit does work here. A pass caused only by setVariable() (bit 0x1)
        // leaves the views as they are.
        if ((dirtyFlags and 2L) != 0L) {
            with(ViewBindings) { linearLayout.setThrottledGroupClickListener(clickListener1) }
            ViewBindings.setMonoFontStyle(mboundView1 as TextView, true)
        }
    }
}
