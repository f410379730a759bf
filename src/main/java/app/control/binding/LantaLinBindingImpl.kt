/*
 * Binds an item view model and a dialog to a layout of titles, texts, an image, an animation view
 * and buttons, and turns clicks into dialog actions. The view model's observable description,
 * value and summary fields are registered through updateRegistration(). A change to one of them
 * sets one dirty bit, and requestRebind() later runs executeBindings(). That pass reads only the
 * fields whose own bit, or the view-model or initial-bind bit, is set. The dialog is never read
 * while binding: onItemClick() looks it up at click time. Every read and write of the flags locks
 * on the binding itself.
 */
package app.control.binding

import adapter.TextBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableField
import com.airbnb.lottie.LottieAnimationView
import com.taltato.base.wiget.RoundTextView
import com.taltato.control.R
import com.taltato.control.dialog.LantaLinDialog
import app.router3.RouterHub
import listener.ClickListener
import app.lantalin.LantaLinItemViewModel
import app.ui.ViewBindings

/**
 * Bits of mDirtyFlags: 0x1 description, 0x2 value and 0x4 summary for observable changes; 0x8
 * dialog, 0x10 viewModel; 0x20 initial bind from invalidateAll().
 */
class LantaLinBindingImpl : LantaLinBinding, ClickListener.ClickCallback {
    // views
    val titleView: TextView

    // listener
    val clickListener2 = ClickListener(this, 2)

    val clickListener3 = ClickListener(this, 3)

    val clickListener1 = ClickListener(this, 1)

    /**
     * Starts with every bit set, but the constructor's invalidateAll() narrows it to 0x20 at once,
     * so the first pass runs as an initial bind.
     */
    var mDirtyFlags: Long = -1L

    /**
     * The layout maps into 12 slots: indices 8 to 11 come from sViewsWithIds, and the rest come
     * from tags on bound views.
     */
    constructor(
        bindingComponent: DataBindingComponent?, root: View
    ) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 12, null, sViewsWithIds
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ) : super(
        bindingComponent, root, bindings[1] as RelativeLayout,
        bindings[7] as TextView,
        bindings[10] as LottieAnimationView,
        bindings[4] as ImageView,
        bindings[3] as TextView,
        bindings[0] as RelativeLayout,
        bindings[6] as RoundTextView,
        bindings[2] as TextView
    ) {
        // Clearing each bound view's tag removes the marker mapBindings() used to find it. The
        // root then carries this binding under the dataBinding id, so the binding can be found
        // from the view.
        bottomLayout.setTag(null)
        bottomText.setTag(null)
        helpImage.setTag(null)
        titleView = bindings[5] as TextView
        titleView.setTag(null)
        descText.setTag(null)
        rootLayout.setTag(null)
        actionButton.setTag(null)
        titleText.setTag(null)

        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20
        }
        requestRebind()
    }

    /**
     * Any set bit counts as pending, including one set only by setDialog().
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the slot passed to updateRegistration() in executeBindings(): 0 description,
     * 1 value, 2 summary. Returning true tells the library a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelDescription(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeViewModelValue(`object` as ObservableField<*>?, fieldId)
            2 -> return onChangeViewModelSummary(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelDescription(
        ViewModelDescription: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        // ObservableField reports its own changes with fieldId 0. Any other id leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelValue(
        ViewModelValue: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSummary(
        ViewModelSummary: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Id 4 sets the dialog and id 3 the view model. Any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (4 == variableId) {
            setDialog(variable as LantaLinDialog?)
        } else if (3 == variableId) {
            setViewModel(variable as LantaLinItemViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setDialog(dialog: LantaLinDialog?) {
        this.mDialog = dialog

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        // Bit 0x8 is outside every mask tested in executeBindings(), so a dialog-only change
        // queues a pass that updates no view. Clicks pick up the new dialog when they read
        // mDialog.
        notifyPropertyChanged(4)
        requestRebind()
    }

    override fun setViewModel(viewModel: LantaLinItemViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x10 is in all three field masks (0x31, 0x32, 0x34), so a new view model rereads and
            // re-registers description, value and summary.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    /**
     * Ids follow executeBindings(): 1 bottomLayout, 2 actionButton, 3 titleText. A null dialog makes every
     * click a no-op.
     */
    override fun onItemClick(variableId: Int, listener: View?) {
        when (variableId) {
            1 -> {
                val dialog1 = mDialog
                dialog1?.switchPage(true)
            }
            2 -> {
                val dialog = mDialog
                dialog?.let {
                    it.tearDown()
                    it.listener?.onAction()
                }
            }
            3 -> {
                val dialog1 = mDialog
                val model = mViewModel

                dialog1?.let {
                    // Feedback opens only when the item's productItem has feedback and the global
                    // router reports support. A null model or productItem takes the else branch
                    // and switches the page.
                    if (model?.productItem?.isHasFeedback == true && RouterHub.globalRouter.hasSupport()) {
                        val activity = it.hostActivity

                        // If the host is not a ComponentActivity, this branch does nothing.
                        if (activity is ComponentActivity) {
                            // A missing binding, view model or title sends an empty string as the
                            // title, and a missing modelId likewise sends an empty string.
                            val binding = it.binding as ScanListBinding?
                            RouterHub.feedBackRouter.startSendFeedBack(
                                activity, binding?.mViewModel?.title?.get() as String? ?: "",
                                binding?.mViewModel?.productItem?.modelId ?: "")
                        }
                    } else {
                        it.switchPage(true)
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a field change that
            // arrives during this pass sets a fresh bit. It is bound on the next pass rather than
            // lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val model = mViewModel
        var descriptionDescription: String? = null
        var valueValue: Int? = null
        var viewModelSummary: String? = null

        // 0x37 covers the initial-bind, view-model and three field bits but not 0x8, so nothing is
        // read when only the dialog changed.
        if ((dirtyFlags and 0x37L) != 0L) {
            // Example: a description change gives dirtyFlags 0x1. Since 0x1 and 0x37 is non-zero,
            // the pass proceeds, and only 0x31 matches, so value and summary stay unread and only
            // titleView is updated below.
            if ((dirtyFlags and 0x31L) != 0L) {
                val description = model?.description
                // updateRegistration() moves the listener in slot 0 to the current field and drops
                // the old view model's field. With a null model the slot is cleared and the title
                // text becomes null.
                updateRegistration(0, description)
                descriptionDescription = description?.get() as String?
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val value = model?.value
                updateRegistration(1, value)
                valueValue = value?.get() as Int?
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val summary = model?.summary
                updateRegistration(2, summary)
                viewModelSummary = summary?.get() as String?
            }
        }

        // Click listeners and margins are applied only on a pass started by invalidateAll().
        if ((dirtyFlags and 0x20L) != 0L) {
            with(ViewBindings) { bottomLayout.setThrottledGroupClickListener(clickListener1) }
            with(ViewBindings) { titleText.setThrottledClickListener(clickListener3) }
            ViewBindings.applyScaledMargins(bottomText, null, null, null, null, 16, 16, null, null)
            with(ViewBindings) { actionButton.setThrottledClickListener(clickListener2) }
            ViewBindings.applyScaledMargins(actionButton, null, null, null, null, 16, 16, null, null)
            ViewBindings.setMonoFontStyle(titleText, true)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            with(ViewBindings) { helpImage.setImageResourceOrClear(valueValue) }
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            TextBindingAdapter.setText(titleView, descriptionDescription)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            TextBindingAdapter.setText(descText, viewModelSummary)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.backIv, 8)
            sViewsWithIds.put(R.id.animal_rl, 9)
            sViewsWithIds.put(R.id.lottieEar, 10)
            sViewsWithIds.put(R.id.productBottom, 11)
        }
    }
}
