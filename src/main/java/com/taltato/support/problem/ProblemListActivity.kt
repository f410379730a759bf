/*
 * Lists support articles for one device across tabs. It reads the "DEVICE_ITEM" extra, passes the
 * device's label and category id to the view model, and pairs a non-swipeable ViewPager2 with a
 * TabLayout, both driven by the view model's tabs. With a network, it clears the view model's
 * lists and starts IO loaders: two separate loaders when isNothing is true, otherwise one CMF
 * loader; without a network, it only shows an error snackbar. Three LiveData observers react to
 * load completion, tab index and busy state, and onReady opens a search popup that is created once
 * and reused.
 */
package com.taltato.support.problem

import android.os.Bundle
import android.view.Gravity
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.bigdata.EventLogger
import app.network.NetworkAvailability
import app.problem.CmfArticlesCoroutine
import app.problem.NetworkErrorObserver
import app.problem.ProductFeatureArticlesLoader
import app.problem.ProblemListRefreshObserver
import app.problem.ProblemListSearchObserver
import app.problem.ProblemListSetupLambda
import app.problem.ProblemListViewModel
import app.problem.TabTextStyleListener
import app.problem.TroubleShootingArticleLoader
import app.text.DisplayUtils
import app.ui2.ActivityTrackerViewModel
import app.ui2.ViewConfig
import adapter.InflatingAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.taltato.base.view.BaseActivity
import com.taltato.event.log.database.entity.EventParams
import com.taltato.feedback.R
import com.taltato.support.entity.EarProductItem
import feedback.databinding.TabbedFeedbackBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import search.ui.SearchDialog
import search.ui.SearchDialogShowCoroutine
import search.ui.SearchDialogFadeOuterLambda
import search.ui.SearchDialogFocusCoroutine
import anim.Animations
import ui.binding2.PanelBinding

class ProblemListActivity : BaseActivity<TabbedFeedbackBinding>() {

    private var activityHelper: ActivityTrackerViewModel? = null
    var device: EarProductItem? = null

    lateinit var viewModel: ProblemListViewModel

    /**
     * Created on the first showSearchPopup call and reused afterwards; its window is dismissed in
     * onDestroy.
     */
    private var searchPopup: SearchDialog? = null

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this)[ProblemListViewModel::class.java]
        activityHelper = (application as? ViewModelStoreOwner)?.let {
            ViewModelProvider(
                it
            )[ActivityTrackerViewModel::class.java]
        }
        config.layoutRes = R.layout.common_support_activity
        // data binding variable id
        config.addBinding(7, viewModel)
        activityHelper?.trackActivity(this)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // The container animation starts before any data is requested.
        val makeUpAnimal  =  AnimationUtils.loadAnimation(this, R.anim.connecting_animal)
        mBinding.tabContainer.startAnimation(makeUpAnimal)
        device = intent.extras?.getParcelable("DEVICE_ITEM")
        // A missing device extra leaves both ids as empty strings.
        viewModel.troubleShootingId = device?.label ?: ""
        viewModel.productId = device?.categoryId ?: ""

        actionBarBinding.actionView.apply {
            setRightIcon(R.drawable.ic_search)
            setSubtitleText(device?.name ?: "")
        }

        mBinding.viewPager.apply {
            adapter = InflatingAdapter(
                R.layout.problem_viewpager_list,
                viewModel.tabs,
                ProblemListSetupLambda(this@ProblemListActivity)
            )
            // Swiping is disabled, so pages change only through the tabs.
            isUserInputEnabled = false
        }

        // Set up TabLayout with ViewPager2
        mBinding.tabLayout.apply {
            // Each tab's text comes from viewModel.tabs at the same position the adapter uses, so
            // both read the same list.
            TabLayoutMediator(this, mBinding.viewPager) { tab, position ->
                tab.text = viewModel.tabs[position].name
            }.attach()
            // Aligns the tab indicator and selected-tab text with the pager's current page.
            setScrollPosition(mBinding.viewPager.currentItem, 0f, true, true)
            addOnTabSelectedListener(TabTextStyleListener())
        }

        val hasNetwork = NetworkAvailability.isNetworkAvailable(this)
        if (hasNetwork) {
            // With isNothing true, each list is cleared right before its own loader starts.
            // Otherwise, all three lists, including extraItems, are cleared before the single CMF
            // load.
            if (device?.isNothing == true) {
                viewModel.productFeatureItems.clear()
                viewModel.viewModelScope.launch(Dispatchers.IO) { ProductFeatureArticlesLoader(viewModel).load() }
                viewModel.troubleShootingItems.clear()
                viewModel.viewModelScope.launch(Dispatchers.IO) { TroubleShootingArticleLoader(viewModel).load() }
            } else {
                viewModel.productFeatureItems.clear()
                viewModel.troubleShootingItems.clear()
                viewModel.extraItems.clear()
                viewModel.viewModelScope.launch(Dispatchers.IO) { with(CmfArticlesCoroutine(viewModel)) { loadCmfArticles() } }
            }
        } else {
            // Without a network, no load is started and the lists keep their current contents.
            showErrorSnackbar(getString(R.string.user_network_error_message), false)
        }
    }

    // LiveData observer
    override fun observeViewModel(binding: TabbedFeedbackBinding) {
        viewModel.loadFinished.observe(this, Observer(ProblemListRefreshObserver(this)))
        viewModel.selectedTabIndex.observe(this, Observer(NetworkErrorObserver(this)))
        viewModel.busyFlag.observe(this, Observer(ProblemListSearchObserver(this)))
    }

    override fun onReady() {
        showSearchPopup()
    }

    private fun showSearchPopup() {
        viewModel.loadingVisible.let {
            // While the loading indicator is showing, the method returns before logging or opening
            // anything; a null value counts as not loading.
            if (it.get() == true) return
        }
        EventLogger.instance.logEvent(EventParams("Search", "0", "int"), "App_support")
        if (searchPopup == null) {
            searchPopup = SearchDialog(viewModel)
        }
        searchPopup?.let { popup ->
            synchronized(popup) {
                popup.showing = true
                popup.searchInput?.setText("")
                popup.controller.viewModelScope.launch(Dispatchers.IO) { SearchDialogShowCoroutine(popup).run() }
                if (popup.popupWindow == null) {
                    // The PopupWindow is built only once, with clipping disabled so it may extend
                    // beyond the screen bounds.
                    popup.popupWindow = popup.createPopupWindow(layoutInflater).also {
                        it.isClippingEnabled = false
                    }
                }
                popup.popupWindow?.isOutsideTouchable = false
                // The window is not shown on a finishing activity; the showing flag and the show
                // coroutine are still set and started above.
                if (!isFinishing) {
                    popup.popupWindow?.showAtLocation(window.decorView, Gravity.TOP, 0, 0)
                    // After layout, the popup fades in from 0 to 1 over 400 ms; input focus
                    // follows 220 ms later.
                    popup.parentLayout?.post { Animations.animate(floatArrayOf(0f, 1f), 400L, SearchDialogFadeOuterLambda(popup)) }
                    popup.searchInput?.postDelayed({ SearchDialogFocusCoroutine(popup).run() }, 220L)
                }
            }
        }
    }

    override fun onDestroy() {
        // The popup window is dismissed before super.onDestroy so it is not left attached to a
        // destroyed activity.
        searchPopup?.popupWindow?.dismiss()
        super.onDestroy()
    }

    override fun applyStatusBarPadding(binding: PanelBinding) {
        binding.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
