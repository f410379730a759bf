/*
 * Shows a support-article search screen: it takes articles and a query from the launching intent,
 * runs the view model's search, and lists the filtered results in a RecyclerView with a feedback
 * link below them. When the activity resumes, a coroutine waits briefly and then calls
 * adjustBottomLayout on the main thread. That method measures window positions to place the
 * feedback text near the bottom and to size the bottom root view. The shared layoutPending flag
 * limits that adjustment to the first resume of each activity instance. Search completion is
 * observed once the binding is ready.
 */
package com.taltato.support.search

import adapter.InflatingAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.taltato.base.view.BaseActivity
import com.taltato.event.log.database.entity.EventParams
import com.taltato.feedback.R
import feedback.databinding.ArticleBinding
import feedback.databinding.SearchBinding
import com.taltato.support.entity.ArticleItem
import com.taltato.support.feedback.SupportFeedbackActivity
import app.bigdata.EventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui3.ItemClickListener
import app.util.LogHelper
import app.network.NetworkAvailability
import app.ui2.ActivityTrackerViewModel
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import search.ui.SearchActivityEditorListener
import search.ui.SearchActivityObserverLambda
import search.ui.SearchViewModel
import app.text.DisplayUtils
import app.text.setLinkedText

class SearchActivity : BaseActivity<ViewDataBinding>() {
    lateinit var viewModel: SearchViewModel
    lateinit var applicationViewModel: ActivityTrackerViewModel
    /**
     * adjustBottomLayout clears this on its first run, so later resumes skip the measurement;
     * nothing shown sets it back to true.
     */
    var layoutPending = true

    companion object {
        /**
         * Used as the title bar layout resource in configureActionBar.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Reads view positions and heights, so it only gives useful numbers after layout has run;
         * this is why onResume delays before calling it on the main thread.
         */
        fun adjustBottomLayout(searchActivity: SearchActivity) {

            if (searchActivity.layoutPending) {
                searchActivity.layoutPending = false

                //获取nsvContent在窗口中的位置
                val nsvTopIntArray = IntArray(2)
                (searchActivity.mBinding as SearchBinding).nsvContent.getLocationInWindow(nsvTopIntArray)

                val nsvScrollY = nsvTopIntArray[1] //nsv在窗口中的y坐标
                val searchScreenHeight = ScreenUtils.getAppScreenHeight() //应用实际高度

                val rvResultTopIntArray = IntArray(2)
                // 获取rvResult在窗口中的位置
                (searchActivity.mBinding as SearchBinding).rvResults.getLocationInWindow(rvResultTopIntArray)

                val rcvScrollY  = rvResultTopIntArray[1] //rvResults在窗口中的y坐标
                val rcvHeight = (searchActivity.mBinding as SearchBinding).rvResults.height
                val seedBackHeight = (searchActivity.mBinding as SearchBinding).tvEmpty.height
                // Height of the bottom area: 24dp plus 6dp plus the navigation bar.
                val bottomViewHeight = DisplayUtils.dpToPx(searchActivity, 24f) + DisplayUtils.dpToPx(searchActivity, 6f) +
                            DisplayUtils.getNavigationBarHeight(searchActivity.resources)
                LogHelper.log(Log.DEBUG, "search seedBackHeight:$seedBackHeight,appScreenHeight:$searchScreenHeight,scrollY:$nsvScrollY,rcvHeight:$rcvHeight,bottomViewHeight:$bottomViewHeight")
                // This branch handles a result list with zero height. The margin places tvEmpty
                // near the bottom of the space below nsvContent. For example, take a screen of
                // 2000px, nsvContent at y=200 and tvEmpty 100px tall. With 6dp=16, 3dp=8, a 70px
                // navigation bar and a bottom area of 150, the margin is
                // 16+(2000-200-0-150-100)-8-70=1488.
                if (rcvHeight == 0) {
                    (searchActivity.mBinding as SearchBinding).tvEmpty.layoutParams.apply {
                        if (this is ViewGroup.MarginLayoutParams) {
                            val rootMarginTop =
                                DisplayUtils.dpToPx(searchActivity, 6f) + (searchScreenHeight - nsvScrollY - rcvHeight - bottomViewHeight - seedBackHeight) - DisplayUtils.dpToPx(
                                    searchActivity, 3f
                                ) - DisplayUtils.getNavigationBarHeight(searchActivity.resources)
                            topMargin = rootMarginTop
                            (searchActivity.mBinding as SearchBinding).tvEmpty.requestLayout()
                        }
                    }
                    (searchActivity.mBinding as SearchBinding).rootView.layoutParams.apply {
                        // rootView collapses to zero height because the margin alone pushes the
                        // text down.
                        height = 0
                        (searchActivity.mBinding as SearchBinding).rootView.requestLayout()
                    }

                } else {
                    // Space left below the result list. For example, 2000-300-1200-150=350.
                    val leftHeight = searchScreenHeight - rcvScrollY - rcvHeight - bottomViewHeight
                    // If the feedback text fits in that space, a margin pushes it down. Otherwise
                    // it sits 6dp under the list, and rootView reserves the bottom area.
                    if (seedBackHeight <= leftHeight) {
                        (searchActivity.mBinding as SearchBinding).tvEmpty.layoutParams.apply {
                            if (this is ViewGroup.MarginLayoutParams) {
                                val rootMarginTop =
                                    DisplayUtils.dpToPx(searchActivity, 6f) + (leftHeight - seedBackHeight) - DisplayUtils.dpToPx(
                                        searchActivity, 3f
                                    )
                                // With leftHeight 350, seedBackHeight 100, 6dp=16, 3dp=8, a 70px
                                // navigation bar and 24dp=64, rootMarginTop is 16+250-8=258 and
                                // topMargin is 258-70-64=124.
                                topMargin = rootMarginTop - DisplayUtils.getNavigationBarHeight(searchActivity.resources)-  DisplayUtils.dpToPx(searchActivity, 24f)
                                LogHelper.log(Log.DEBUG, "search topMargin:${topMargin}")
                                (searchActivity.mBinding as SearchBinding).tvEmpty.requestLayout()
                                (searchActivity.mBinding as SearchBinding).rootView.layoutParams.apply {
                                    height =  0
                                    (searchActivity.mBinding as SearchBinding).rootView.requestLayout()
                                }
                            }
                        }
                    } else {
                        (searchActivity.mBinding as SearchBinding).tvEmpty.layoutParams.apply {
                            if (this is ViewGroup.MarginLayoutParams) {
                                topMargin = DisplayUtils.dpToPx(searchActivity, 6f)
                                LogHelper.log(Log.DEBUG, "search topMargin:${topMargin}")
                                (searchActivity.mBinding as SearchBinding).tvEmpty.requestLayout()
                            }
                        }

                        (searchActivity.mBinding as SearchBinding).rootView.layoutParams.apply {
                            // Same sum as bottomViewHeight, so the reserved strip matches the
                            // space subtracted in the other branches.
                            height =  DisplayUtils.dpToPx(searchActivity, 6f) + DisplayUtils.dpToPx(searchActivity, 24f) + DisplayUtils.getNavigationBarHeight(searchActivity.resources)
                            (searchActivity.mBinding as SearchBinding).rootView.requestLayout()
                        }
                    }

                }

            }
        }
    }

    /**
     * Creates both view models scoped to this activity and registers the activity and the search
     * view model as layout binding variables. The tracker view model then records this activity.
     */
    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this)[SearchViewModel::class.java]
        applicationViewModel = ViewModelProvider(this)[ActivityTrackerViewModel::class.java]

        config.layoutRes = R.layout.search_activity
        config.addBinding(4, this)
        config.addBinding(7, viewModel)

        applicationViewModel.trackActivity(this)
    }



    override fun onInitData(savedInstanceState: Bundle?) {
        // The passed articles are appended before the search call below, so the search sees them.
        intent.extras?.getParcelableArrayList<ArticleItem>("SEARCH_DATA")
            ?.let { viewModel.articles.addAll(it) }

        // A missing query falls back to an empty string, which is still passed to search.
        val searchKey = intent.extras?.getString("SEARCH_KEY")?: ""
        // Only a true value hides the feedback text. False or an absent key leaves its visibility
        // as the layout set it.
        intent.extras?.getBoolean("IS_CMF")?.let { isCmf ->
            if (isCmf) {
                (mBinding as SearchBinding).tvEmpty.visibility = View.GONE
            }
        }

        (mBinding as SearchBinding).etSearch.setText(searchKey)

        (mBinding as SearchBinding).etSearch.setOnEditorActionListener(
            SearchActivityEditorListener(this)
        )

        (mBinding as SearchBinding).tvEmpty.setLinkedText(
            R.string.feedback_text,
            intArrayOf(R.string.send_feedback)
        ) { _, _ ->
            if (NetworkAvailability.isNetworkAvailable(this)) {
                // The event is logged only when the network is available, just before the feedback
                // screen opens.
                EventLogger.logEvent(
                    EventParams("enter", "support", "string"),
                    "App_feedback"
                )
                startActivity(Intent(this, SupportFeedbackActivity::class.java))
            } else {
                // When offline, no event is logged and no screen opens; only an error snackbar is
                // shown.
                showErrorSnackbar(getString(R.string.user_network_error_message), false)
            }
        }

        viewModel.search(searchKey)

        val recyclerView = (mBinding as SearchBinding).rvResults
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // The adapter is backed by the view model's filteredArticles. Each row binds its item and
        // gets a click listener built with this activity, the item and 5.
        recyclerView.adapter = InflatingAdapter(
            ArticleBinding::inflate, viewModel.filteredArticles
        ) { _, holder, item ->
            (holder.binding as ArticleBinding).setItem(item)
            holder.itemView.setOnClickListener(ItemClickListener(this@SearchActivity, item, 5))
        }
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        binding as SearchBinding
        // Search completion is observed with this activity as lifecycle owner, so updates stop
        // when it is destroyed.
        viewModel.searchFinished.observe(this, SearchActivityObserverLambda(this))
    }

    override fun onResume() {
        super.onResume()
        // The 10ms delay runs on IO inside viewModelScope. Control then switches to Main, because
        // adjustBottomLayout touches views.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            delay(10)
            withContext(Dispatchers.Main) {
                adjustBottomLayout(this@SearchActivity)
            }
        }
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.layoutRes = DEFAULT_VALUE
    }

    /**
     * Always reports this screen as an app settings screen.
     */
    override fun isAppSettingsScreen(): Boolean {
        return true
    }

}
