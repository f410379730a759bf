/*
 * Compound play button that inflates play_view_layout through data binding and switches its
 * children among three looks: stopped (start icon shown, progress hidden), playing (icon hidden,
 * progress bar shown) and unable (unable icon over the failed background). The constructor reads
 * the icon resources and the progress bar size from the OsPlayView styleable and then puts the
 * view in the stopped look. Every state method returns early while the binding is null, so calls
 * made when inflation produced no binding do nothing.
 */
package com.taltato.base.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.taltato.util.R
import ui.binding2.AbstractVideoBinding
import app.dispatch.DeferredTask

class OsPlayView : ConstraintLayout {
    private var binding: AbstractVideoBinding? = null

    /**
     * Resource id of the start icon
     */
    private var startIconRes = 0

    /**
     * Resource id of the stop icon
     */
    var stopIconRes = 0

    /**
     * Resource id of the unable icon
     */
    private var unableIconRes = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, DEFAULT_FLAGS
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.OsPlayView, defStyleAttr, 0)
        // getDimension returns pixels, and the 32f fallback is used as pixels rather than dp when
        // progress_size is absent.
        val progressSize = array.getDimension(R.styleable.OsPlayView_progress_size, 32f)
        startIconRes = array.getResourceId(R.styleable.OsPlayView_start_icon, R.drawable.os_play_icon)
        stopIconRes = array.getResourceId(R.styleable.OsPlayView_stop_icon, R.drawable.os_stop_icon)
        unableIconRes =
            array.getResourceId(R.styleable.OsPlayView_unable_icon, R.drawable.os_unable_icon)
        array.recycle()
        val inflater = LayoutInflater.from(context)
        // Attaching to this makes the inflated layout a child of this view. Its progress bar
        // params are then changed in place before any layout, giving a square of progressSize, for
        // example 32 by 32 pixels when the attribute is unset.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.play_view_layout, this, true, null)
        if (binding != null) {
            val params = binding!!.progress_bar.layoutParams
            params.width = progressSize.toInt()
            params.height = progressSize.toInt()
        }
        showStopState()
    }

    fun showPlayState() {
        if (binding == null) {
            return
        }
        binding!!.iv_play.visibility = GONE
        binding!!.iv_play.setImageResource(startIconRes)
        binding!!.tv_background.visibility = VISIBLE
        binding!!.progress_bar.visibility = VISIBLE
        binding!!.tv_background_failed.visibility = GONE
    }

    fun showStopState() {
        if (binding == null) {
            return
        }
        binding!!.iv_play.visibility = VISIBLE
        binding!!.iv_play.setImageResource(startIconRes)
        binding!!.tv_background.visibility = VISIBLE
        binding!!.progress_bar.visibility = GONE
        binding!!.tv_background_failed.visibility = GONE
    }

    fun showUnableState() {
        if (binding == null) {
            return
        }
        binding!!.iv_play.visibility = VISIBLE
        binding!!.progress_bar.visibility = GONE
        binding!!.iv_play.setImageResource(unableIconRes)
        binding!!.tv_background_failed.visibility = VISIBLE
        binding!!.tv_background.visibility = GONE
        binding!!.root.invalidate()
    }

    fun refreshLayout() {
        if (binding == null) {
            return
        }
        // Posting to the root queues the DeferredTask, built with the binding, this view and 9, on
        // the root's message queue, so it runs after the current pass instead of inside it.
        binding!!.root.post(DeferredTask(binding, this, 9))
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
