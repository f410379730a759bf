/*
 * EQWaveformView variant that maps every color to a fixed resource and returns constant radii of
 * 9, 3.5 and 4.5 with a text height of 0. Unlike ShareWaveView, its radii do not scale with screen
 * size or density. Whether dots are drawn and waves clipped stays with the base class, because
 * those methods are not overridden here.
 */
package com.taltato.base.wiget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.taltato.util.R

class ShareWaveSizeView : EQWaveformView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getWaveColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_3306080A)
    }

    override fun getBaseColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_40FFFFFF)
    }

    override fun getTrackColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_0AFFFFFF)
    }

    override fun getProgressColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_CCF0F2F2)
    }

    override fun getHighlightColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_3306080A)
    }

    override fun getDotColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_CCF0F2F2)
    }

    override fun getTextColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_CC1B1D1F)
    }

    override fun getRadius(): Float {
        return 9f
    }

    override fun getInRadius(): Float {
        return 3.5f
    }

    override fun getOutRadius(): Float {
        return 4.5f
    }

    override fun getTextHeight(): Int {
        return 0
    }
}
