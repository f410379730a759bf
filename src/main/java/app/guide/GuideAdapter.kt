/*
 * Binds a list of FragmentItem into guide pages inflated from base_ear_guide_item, one page per
 * item. Each bind resizes the ear and direction images through applyDimens, whose dp values are
 * converted by dpToPxApplyScale. It then sets the message text and the direction drawable from the
 * item at that position.
 */
package app.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.text.DisplayUtils
import com.taltato.base.util.AppGlobals
import com.taltato.ear.base.R
import util.screenMetrics

class GuideAdapter(
    private val items: List<FragmentItem>,
    private val context: Context
) : RecyclerView.Adapter<GuideAdapter.GuideViewHolder>() {

    /**
     * A null or 0 value leaves the matching size or margin untouched, so 0 cannot set a zero size.
     * Views whose layout params are not MarginLayoutParams are left unchanged.
     */
    private fun applyDimens(
        view: View,
        width: Float?,
        height: Float?,
        topMargin: Float? = 0f,
        bottomMargin: Float? = 0f,
        leftMargin: Float? = 0f,
        rightMargin: Float? = 0f
    ) {
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return

        width?.takeIf { it != 0f }?.let {
            layoutParams.width = it.dpToPxApplyScale().toInt()
        }
        height?.takeIf { it != 0f }?.let {
            layoutParams.height = it.dpToPxApplyScale().toInt()
        }
        leftMargin?.takeIf { it != 0f }?.let {
            (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = it.dpToPxApplyScale().toInt()
        }
        rightMargin?.takeIf { it != 0f }?.let {
            (layoutParams as ViewGroup.MarginLayoutParams).rightMargin = it.dpToPxApplyScale().toInt()
        }
        topMargin?.takeIf { it != 0f }?.let {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = it.dpToPxApplyScale().toInt()
        }
        bottomMargin?.takeIf { it != 0f }?.let {
            (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = it.dpToPxApplyScale().toInt()
        }

        view.requestLayout()
    }

    // Converts a dp value to pixels, scaled by the screen size ratio against a 920 baseline
    private fun Float.dpToPxApplyScale(): Float {
        // With no application available, the dp value comes back unconverted.
        val application = AppGlobals.get() ?: return this
        val screenSize = screenMetrics(application)
        // The ratio is truncated to an integer before the division: a pair of 2400 and 1080 gives
        // 2.22, then 2, then 2/920 ≈ 0.00217.
        val scale = (screenSize.first / screenSize.second.toFloat()).toInt() * 1.0f / 920f
        return DisplayUtils.dpToPxFloat(application, this) * scale
    }

    class GuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var earImage: ImageView? = itemView.findViewById(R.id.imageEar)

        var directionImage: ImageView? = itemView.findViewById(R.id.directionImage)
        var messageText: TextView? = itemView.findViewById(R.id.textMsg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.base_ear_guide_item, parent, false)
        return GuideViewHolder(view)
    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        holder.earImage?.also {
            // The ear image gets 366 by 340 dp and a 45 dp top margin; the zero side margins are
            // skipped.
            applyDimens(it, 366f, 340f, 45f)
        }
        holder.directionImage?.also {
            // Width and height of 0 keep the direction image's own size, so only the 17 dp top and
            // 8 dp bottom margins are set.
            applyDimens(it, 0f, 0f, 17f, 8f)
        }
        holder.messageText?.text = items[position].msg

        holder.directionImage?.setImageResource(items[position].imageRes)
    }

    override fun getItemCount(): Int = items.size
}
