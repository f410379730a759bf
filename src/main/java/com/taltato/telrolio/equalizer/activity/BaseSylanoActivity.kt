/*
 * Shows an equalizer screen with two pages, simple and advanced, in a ViewPager2 that cannot be
 * swiped, so only the custom tabs and the mode observer change the page. onInitData first fills
 * pageFragments in a fixed order. It then adds two tabs whose actions move the pager, show or hide
 * the action bar's right icon, and launch a suspend init. Last, it observes the view model's
 * entity so the stored mode picks the opening page. onReady toggles a share/import popup anchored
 * to that right icon, building its window and animators before the first show, and onStop
 * dismisses it.
 */
package com.taltato.telrolio.equalizer.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.taltato.base.popupwindow.ActionBarPopupWindow
import com.taltato.base.view.BaseActivity
import com.taltato.core.entity.AdvanceCustomEQEntity
import com.taltato.ear.base.R
import com.taltato.event.log.database.entity.EventParams
import com.taltato.util.R as UtilR
import androidx.lifecycle.lifecycleScope
import adapter.BindingAdapter
import motion.Interpolators
import app.anc.callback.TouchConsumerListener
import app.bigdata.EventLogger
import app.data.AppPreferences
import app.databinding.TabPagerBinding
import app.databinding.TextLabelBinding
import app.device3.DeviceCache
import app.popup.BackPressCallback
import app.popup.DismissAnimatorListener
import app.popup.PopupViewModel
import app.text.DisplayUtils
import app.ui2.BaseFragment
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import kotlinx.coroutines.launch
import equalizer.advanced.AdvanceEQFragment
import equalizer.advanced.AdvancedEqualizerFragment
import equalizer.viewmodel.AdvanceEqualizerViewModel
import belrania.EqualizerTabClickListener
import ui.binding2.PanelBinding
import ui.binding2.RecyclerViewBinding
import java.lang.ref.WeakReference

/**
 * Hosts the simple and advanced sylano pages in a ViewPager2 driven only by its tabs; the
 * stored EQ mode picks which page opens.
 */
class BaseSylanoActivity : BaseActivity<TabPagerBinding>() {

    /**
     * Assigned in configureContent; onInitData reads entityData from it, so configureContent must
     * have run first or the lateinit access throws.
     */
    lateinit var viewModel: AdvanceEqualizerViewModel

    /**
     * Holds the popup built by the last onReady so the next onReady and onStop can dismiss it;
     * null until onReady first builds one.
     */
    var popupWindow: ActionBarPopupWindow? = null

    /**
     * Index 0 is the simple page and index 1 the advanced page; the adapter, the tabs and the menu
     * actions all read it by position, so this order must be kept.
     */
    val pageFragments = ArrayList<BaseFragment<*>>()

    companion object {
        // The advanced page's index, 1, is written as a literal elsewhere in this class.
        const val SIMPLE_PAGE_INDEX: Int = 0
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.equalizer)
        config.rightIcon = R.drawable.actionbar_more
    }

    override fun configureContent(config: ViewConfig) {
        // The view model comes from the activity's ViewModelProvider, so the same instance
        // survives configuration changes.
        viewModel = ViewModelProvider(this)[AdvanceEqualizerViewModel::class.java]
        config.layoutRes = R.layout.base_sylano_activity
    }

    override fun onInitData(bundle: Bundle?) {
        val product = DeviceCache.findProductByModelId(AppPreferences.currentModel)
        // Falls back to AdvanceEQFragment when no product matches the current model or the product
        // has no page config.
        val simpleFragment = product?.pageConfig?.createPageData() ?: AdvanceEQFragment()
        // Cleared first so a repeated call does not stack extra pages after the first two.
        pageFragments.clear()
        pageFragments.add(simpleFragment)
        pageFragments.add(AdvancedEqualizerFragment())

        // The action is handed to EqualizerTabClickListener and runs when the tab's custom view is
        // clicked; tab actions animate the page change.
        val simpleTab = addTab(R.string.eq_simple, false) {
            binding.viewPager.setCurrentItem(SIMPLE_PAGE_INDEX, true)
            // The more-menu icon is shown only on the advanced page.
            actionBarBinding.actionView.right.setVisibility(View.GONE)

            // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch { this@BaseSylanoActivity.simpleTabInitSuspend() }
        }
        val advancedTab = addTab(R.string.eq_advanced, true) {
            binding.viewPager.setCurrentItem(1, true)
            actionBarBinding.actionView.right.setVisibility(View.VISIBLE)

            lifecycleScope.launch { this@BaseSylanoActivity.advanceTabInitSuspend() }
        }
        // With swiping off, the user can change pages only through the tabs. With state saving
        // off, the pager does not restore its own position; the observer below chooses the page.
        binding.viewPager.setUserInputEnabled(false)
        binding.viewPager.setSaveEnabled(false)
        val queryAdvanceEntity = viewModel.entityData

        queryAdvanceEntity?.let {
            // Maps the entity to whether its mode is ON, so a null entity counts as simple mode.
            // distinctUntilChanged drops repeats: ON then ON does nothing the second time, while
            // ON then OFF moves to the simple page.
            val preEQMode = it.map { advanceCustomEQEntity ->
                advanceCustomEQEntity?.model == AdvanceCustomEQEntity.Mode.ON
            }.distinctUntilChanged()

            // The adapter is attached on the first emission only, so the pager stays empty until
            // entityData emits, and never gets an adapter if entityData is null.
            preEQMode.observe(this) { preActiveMode ->
                if (binding.viewPager.adapter == null) {
                    val pagerAdapter = SylanoPagerAdapter(this, pageFragments)
                    // The offscreen limit equals the item count, 2, so both pages stay created
                    // while the other is shown.
                    binding.viewPager.setOffscreenPageLimit(pagerAdapter.itemCount)
                    binding.viewPager.adapter = pagerAdapter
                }
                if (preActiveMode == true) {
                    // Jumps driven by the stored mode are not animated, unlike tab clicks.
                    // Selecting the tab keeps the tab strip in step with the page.
                    binding.viewPager.setCurrentItem(
                        1,
                        false
                    )
                    binding.tabLayout.selectTab(advancedTab, true)
                    actionBarBinding.actionView.right.setVisibility(View.VISIBLE)
                } else {
                    binding.viewPager.setCurrentItem(SIMPLE_PAGE_INDEX, false)
                    binding.tabLayout.selectTab(simpleTab, true)
                    actionBarBinding.actionView.right.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Pages of the simple and advanced sylano tabs.
     */
    inner class SylanoPagerAdapter(
        activity: FragmentActivity, fragmentList: List<Fragment>
    ) : FragmentStateAdapter(activity) {

        /**
         * Counts the activity's pageFragments list, which is 2 after onInitData.
         */
        override fun getItemCount(): Int = pageFragments.size

        /**
         * Returns the fragment instance already held in pageFragments at that position.
         */
        override fun createFragment(position: Int): Fragment = pageFragments[position]
    }

    override fun setupActionBar(panelBinding: PanelBinding) {
        super.setupActionBar(panelBinding)
        // Top padding equals the status bar height so the action view sits below the status bar.
        actionBarBinding.actionView.setPadding(
            0,
            DisplayUtils.getStatusBarHeight(
                resources
            ),
            0,
            0
        )
    }

    // This screen keeps the action bar as it is.
    override fun styleActionBar(panelBinding: PanelBinding) {
    }

    /**
     * 添加Tab(Simple & Advanced)，执行切Tab需要执行的逻辑
     */
    fun addTab(titleRes: Int, advanced: Boolean, action: () -> Unit): TabLayout.Tab {
        val tabLayout = binding.tabLayout

        val tabItemBinding = DataBindingUtil.inflate<TextLabelBinding>(
            LayoutInflater.from(this), R.layout.base_sylano_tab_item, null, false, null
        )
        // Each tab gets its own inflated label view, set as the tab's custom view, and that view
        // takes the click listener.
        val tab: TabLayout.Tab = tabLayout.newTab()
        tab.setCustomView(tabItemBinding.root)

        tab.view.setOnTouchListener(TouchConsumerListener.SYLANO_CONSUMER)

        tabItemBinding.root.setOnClickListener(
            EqualizerTabClickListener(action, advanced, this, tab)
        )
        tabItemBinding.labelText.setText(getString(titleRes))
        // Added unselected; the mode observer makes the first selection.
        binding.tabLayout.addTab(tab, false)
        return tab
    }

    override fun onReady() {
        // Does nothing when the action view reports it cannot handle a click.
        if (!actionBarBinding.actionView.canHandleClick()) {
            return
        }

        // Calling again while the popup is showing closes it instead of opening another one.
        if (popupWindow != null && popupWindow!!.isPopupShowing) {
            popupWindow?.dismiss()
        } else {
            // Menu items carry position 0 for share and 1 for import; the click listener below
            // dispatches on that position.
            val menuPopup = ActionBarPopupWindow(
                this, ArrayList<PopupViewModel>().apply {
                    PopupViewModel().apply {
                        position = 0
                        number.set(R.drawable.share_icon)
                        text.set(
                            getString(R.string.eq_share)
                        )
                        add(this)
                    }
                    PopupViewModel().apply {
                        position = 1
                        number.set(R.drawable.import_icon)
                        text.set(getString(R.string.eq_import))
                        add(this)
                    }
                }).apply {
                    // Dismisses first. The fragment calls run inside runCatching, so an exception
                    // from them is caught. Each action runs only when page 1 is an
                    // AdvancedEqualizerFragment, and only share logs an event.
                    clickListener = { popupViewModel ->
                        this.dismiss()
                        runCatching {
                            if (popupViewModel.position == 0) {
                                if (pageFragments[1] is AdvancedEqualizerFragment) {
                                    (pageFragments[1] as AdvancedEqualizerFragment).shareEq()
                                    EventLogger.logEvent(EventParams("advanced_ed_share", "0", "int"))
                                }
                            } else {
                                if (pageFragments[1] is AdvancedEqualizerFragment) {

                                    (pageFragments[1] as AdvancedEqualizerFragment).showImportDialog()
                                }
                            }
                        }
                    }
                }
            // Stored before showing so a later onReady or onStop can reach this instance.
            popupWindow = menuPopup

            val anchor: ImageView = actionBarBinding.actionView.right
            // Builds the popup and its animations on first show.
            if (menuPopup.popupWindow == null) {
                var contentView: View? = null
                var contentHeight = 0
                val hostActivity: ComponentActivity = menuPopup.activity
                menuPopup.activityRef = WeakReference(hostActivity)
                // The back callback and lifecycle observer are registered only when no back
                // callback exists yet.
                if (menuPopup.backCallback == null) {
                    menuPopup.backCallback = BackPressCallback(menuPopup)
                    menuPopup.activity.lifecycle.addObserver(menuPopup)
                    menuPopup.activity.onBackPressedDispatcher.addCallback(
                        menuPopup.backCallback as OnBackPressedCallback
                    )
                }
                val popBinding = DataBindingUtil.inflate<RecyclerViewBinding>(
                    menuPopup.activity.layoutInflater, UtilR.layout.acionbar_pop_window, null, false, null
                )
                menuPopup.actionItems = popBinding
                contentView = popBinding?.root
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Focusable plus
                // outside-touchable with a transparent background lets a tap outside close the
                // window.
                val window = PopupWindow(menuPopup.actionItems!!.root, -1, -2)
                window.setFocusable(true)
                window.setOutsideTouchable(true)
                window.setBackgroundDrawable(ColorDrawable(0))
                menuPopup.popupWindow = window
                val listBinding = menuPopup.actionItems!!
                listBinding.recyclerView.layoutManager = LinearLayoutManager(menuPopup.activity)
                val recyclerView = listBinding.recyclerView
                val builder = BindingAdapter.Builder<PopupViewModel>()
                builder.layoutRes = UtilR.layout.acionbar_pop_window_item
                builder.extraState = menuPopup
                // A null item list becomes an empty list.
                builder.setItems(menuPopup.items.orEmpty())
                recyclerView.adapter = BindingAdapter(builder)
                val content = contentView
                if (content != null) {
                    // Zero specs are UNSPECIFIED measure specs, so the view reports its natural
                    // height, which becomes the animation's full height.
                    content.measure(0, 0)
                    val measuredHeight = content.measuredHeight
                    content.measuredWidth
                    contentView = content
                    contentHeight = measuredHeight
                    if (menuPopup.showAnimator == null) {
                        // Show animation: height grows from 0 to the measured height while alpha
                        // goes from 0 to 1, both over 200 ms; for a 240 px menu the height reaches
                        // 240 px after 200 ms.
                        val set = AnimatorSet()
                        val view = contentView
                        if (view != null) {
                            val heightAnimator = menuPopup.createAnimator(view, 0, contentHeight)
                            val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f)
                            set.playTogether(heightAnimator, alphaAnimator)
                            set.interpolator = Interpolators.STANDARD
                            set.duration = 200L
                        }
                        menuPopup.showAnimator = set
                    }
                    if (menuPopup.hideAnimator == null) {
                        val set = AnimatorSet()
                        val view = contentView
                        if (view != null) {
                            // Hide animation reverses the show animation, from full height and
                            // alpha 1 down to 0, and attaches DismissAnimatorListener to the set.
                            val heightAnimator = menuPopup.createAnimator(view, contentHeight, 0)
                            val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f)
                            set.playTogether(heightAnimator, alphaAnimator)
                            set.addListener(DismissAnimatorListener(menuPopup))
                            set.interpolator = Interpolators.STANDARD
                            set.duration = 200L
                        }
                        menuPopup.hideAnimator = set
                    }
                }
                // Tapping the menu content itself also dismisses the popup.
                contentView?.setOnClickListener { menuPopup.dismiss() }
            }
            menuPopup.popupWindow?.setTouchInterceptor(menuPopup)
            // Drops down below the right icon, shifted down by 14 dp converted to pixels.
            menuPopup.popupWindow?.showAsDropDown(
                anchor,
                0,
                DisplayUtils.dpToPx(menuPopup.activity, 14.0f),
            )
            // Started after the window is shown so the expand animation is visible.
            menuPopup.showAnimator?.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismissed when the activity stops so the popup does not stay up after the screen leaves
        // view.
        popupWindow?.dismiss()
    }
}
