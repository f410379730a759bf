/*
 * Builds a panel of two tab rows inside this ConstraintLayout, each with a matching column of text
 * labels: ancTabOne with tabRightContainer, filled by setupNoiseTabs, and ancTabTwo with
 * tabLeftContainer, filled by setupLevelTabs. Callers run each setup once, then use the select
 * methods to highlight a tab and its label. Tabs and labels are matched by index, so labels must
 * be added in the same order as the tabs. Label clicks go to noiseClickListener. Icon clicks go to
 * listener objects that receive this view and the tab index. Selecting in the first row also
 * decides whether rootLayout is shown.
 */
package com.taltato.telrolio.anc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.anc.callback.ConsumeTouchListener
import app.anc.callback.DebouncedActionListener
import app.anc.callback.NoiseLevelClickListener
import app.anc.callback.NoiseModeClickListener
import app.anc.callback.StateListener
import app.anc.callback.TouchConsumerListener
import com.google.android.material.tabs.TabLayout
import com.taltato.ear.base.R
import app.databinding.AncTabsBinding
import app.databinding.IconBinding
import app.databinding.IconOnlyBinding
import app.databinding.NoiseLightBinding
import app.text.DisplayUtils

/**
 * Noise control view with a tab row for the noise modes and one for the noise cancellation levels.
 */
class NoiseControlView : ConstraintLayout {
    /**
     * Set in the three-argument constructor, which every other constructor reaches, so it is never
     * uninitialised when a method runs.
     */
    var mBinding: AncTabsBinding
    /**
     * Label clicks are dropped while this is null, because the lambdas use a safe call.
     */
    var noiseClickListener: StateListener? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // With attachToRoot true, the inflated layout is added as a child of this view.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.noise_cancellation_view, this,
            true
        )
    }

    /**
     * Needs existing layoutParams, so the view must already come from the inflated layout.
     */
    private fun fixViewWidth(view: View) {
        val params = view.layoutParams
        params.width = DisplayUtils.dpToPx(context, 250f)
        view.layoutParams = params
    }

    fun setupLevelTabs(levels: Array<Pair<Int, Int>>) {
        //fix anc advanced level width
        val paramsAnc = mBinding.ancBgRight.layoutParams as ViewGroup.MarginLayoutParams
        // The width is sized to the level count: with 4 levels, (4 - 1) * 74dp = 222dp, and 24dp
        // more is added below, giving 246dp.
        var width = DisplayUtils.dpToPxRounded(context, (levels.size - 1) * 74f)
        paramsAnc.width = width + DisplayUtils.dpToPx(context, 24f)
        mBinding.ancBgRight.layoutParams = paramsAnc

        for (index in levels.indices) {
            val value = levels[index]
            val textId = value.first
            val drawableId = value.second
            val mItemsBinding = DataBindingUtil.inflate<IconOnlyBinding>(
                LayoutInflater.from(context),
                R.layout.noise_cancellation_level_item,
                null, false
            )
            val mTab: TabLayout.Tab = mBinding.ancTabTwo.newTab()
            mTab.view.setMinimumWidth(DisplayUtils.dpToPxRounded(context, 74f))
            mTab.setCustomView(mItemsBinding.root)
            // The tag pairs the tab index with its drawable id.
            mTab.customView?.tag = Pair(index, drawableId)
            mTab.view.setOnTouchListener(TouchConsumerListener.NOISE_CONSUMER)
            // The listener gets the index and the drawable id, not the text id.
            mItemsBinding.root.setOnClickListener(NoiseModeClickListener(this, index, drawableId))
            // Every tab in this row shows the same selector drawable; the drawable id from the
            // pair only reaches listeners and the tag.
            mItemsBinding.iconView.setImageResource(R.drawable.ic_noise_on_level_selector)
            // Passing false adds the tab without selecting it, so selection happens only through
            // selectLevelTab.
            mBinding.ancTabTwo.addTab(mTab, false)

            val textView = createTextItem(
                this.context,
                textId
            ) {
                // Label clicks in this row report the drawable id rather than the index.
                noiseClickListener?.onStateChanged(drawableId)
            }
            mBinding.tabLeftContainer.addView(
                textView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // A weight of 1 on every label splits the container height evenly among them.
                    weight = 1f
                })
        }
    }
    
    fun setupNoiseTabs(noiseTabs: Array<Triple<Int, Int, Int>>) {
        //fix margin view width
        if (noiseTabs.size < 3) {
            fixViewWidth(mBinding.ancBgLeft)
            fixViewWidth(mBinding.tabRightContainer)
            fixViewWidth(mBinding.rootLayout)
        }

        for (index in noiseTabs.indices) {
            val item = noiseTabs[index]
            val spaceTextView = createTextItem(context, item.first) {
                // Reports both the index and the third value of the entry.
                noiseClickListener?.onLevelChanged(index, item.third)
            }
            mBinding.tabRightContainer.addView(
                spaceTextView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                })

            val drawableId = item.second
            val valueId = item.third
            val mItemsBinding = DataBindingUtil.inflate<IconBinding>(
                LayoutInflater.from(context),
                R.layout.noise_cancellation_item,
                null, false
            )
            val mTab: TabLayout.Tab = mBinding.ancTabOne.newTab()
            mTab.view.setMinimumWidth(DisplayUtils.dpToPxRounded(context, 74f))
            mTab.setCustomView(mItemsBinding.root)
            mTab.view.setOnTouchListener(ConsumeTouchListener.INSTANCE)
            mItemsBinding.root.setOnClickListener(NoiseLevelClickListener(this, index, valueId))
            // Unlike the other row, the icon comes from each entry's second value.
            mItemsBinding.iconView.setImageResource(drawableId)
            mBinding.ancTabOne.addTab(mTab, false)
        }
    }

    private fun createTextItem(
        context: Context,
        @StringRes textRes: Int,
        onClick: () -> Unit
    ): View {
        val binding = DataBindingUtil.inflate<NoiseLightBinding>(
            LayoutInflater.from(context),
            R.layout.noise_cancellation_text_item,
            null, false
        )
        binding.titleText.setText(textRes)
        // The click is routed through DebouncedActionListener wrapping onClick.
        binding.root.setOnClickListener(DebouncedActionListener(onClick, 0))
        return binding.root
    }

    fun selectLevelTab(pos: Int) {
        mBinding.ancTabTwo.selectTab(mBinding.ancTabTwo.getTabAt(pos), true)
        mBinding.tabLeftContainer.let {
            for (i in 0 until it.childCount) {
                // The label at pos becomes fully opaque and the others drop to 0.65 alpha, which
                // assumes one label per tab in setup order.
                it.getChildAt(i)!!.alpha = if (pos == i) 1.0f else 0.65f
            }
        }
    }

    fun selectNoiseTab(pos: Int) {
        mBinding.ancTabOne.selectTab(mBinding.ancTabOne.getTabAt(pos), true)
        mBinding.tabRightContainer.let {
            for (i in 0 until it.childCount) {
                it.getChildAt(i)!!.alpha = if (pos == i) 1.0f else 0.65f
            }
        }
        // The level row is only shown for the first mode and when it has more than one level
        if (pos == DEFAULT_POSITION) {
            // Exactly one level label hides the row; zero labels or two or more show it.
            if (mBinding.tabLeftContainer.childCount == 1) {
                mBinding.rootLayout.visibility = GONE
            } else {
                mBinding.rootLayout.visibility = VISIBLE
            }
        } else {
            mBinding.rootLayout.visibility = GONE
        }
    }


    /**
     * Has the same effect as assigning noiseClickListener directly.
     */
    fun setNoiseControlClickListener(clickListener: StateListener) {
        noiseClickListener = clickListener
    }

    companion object {
        /**
         * The index of the first tab in the ancTabOne row.
         */
        const val DEFAULT_POSITION = 0
    }

}
