/*
 * Shows one help article, read from the "ARTICLE_ITEM" extra in onPreCreate. Its HTML body fills
 * the header, its label goes into the view model, and its vote sum and count seed the like count,
 * which a property callback copies into tvLikeCount whenever it changes. A linked footer opens the
 * feedback screen when a network is available and otherwise shows an error snackbar. On resume,
 * when isCmf is false, a short delayed coroutine measures the views once and sets margins or
 * heights so the footer sits near the screen bottom, then shows it; in every other case, including
 * a missing article, the footer is hidden.
 */
package com.taltato.support.problem

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.bigdata.EventLogger
import app.network.NetworkAvailability
import app.problem.ProblemDetailViewModel
import app.text.DisplayUtils
import app.text.setLinkedText
import app.ui2.ActivityTrackerViewModel
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.blankj.utilcode.util.ScreenUtils
import com.taltato.base.view.BaseActivity
import com.taltato.event.log.database.entity.EventParams
import com.taltato.feedback.R
import com.taltato.support.entity.ArticleItem
import com.taltato.support.feedback.SupportFeedbackActivity
import feedback.databinding.ProblemDetailBinding
import feedback.databinding.ProblemDetailBindingImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding2.PanelBinding

class ProblemDetailActivity : BaseActivity<ProblemDetailBinding>() {

    private var activityHelper: ActivityTrackerViewModel? = null
    @JvmField
    var article: ArticleItem? = null
    /**
     * Set on the first main-thread layout pass in onResume and never reset, so later resumes keep
     * the margins already applied instead of measuring again.
     */
    private var layoutPending = true

    lateinit var viewModel: ProblemDetailViewModel

    override fun configureActionBar(config: TitleBarConfig) {
        // A missing article gives an empty subtitle rather than null.
        config.subtitle = article?.title ?: ""
    }

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this)[ProblemDetailViewModel::class.java]
        // The tracker is shared at application scope only when the application is a
        // ViewModelStoreOwner; otherwise it stays null and tracking is skipped.
        activityHelper = (application as? ViewModelStoreOwner)?.let {
            ViewModelProvider(it)[ActivityTrackerViewModel::class.java]
        }
        config.layoutRes = R.layout.problem_detail_activity
        // data binding variable ids
        config.addBinding(4, this)
        config.addBinding(7, viewModel)
        activityHelper?.trackActivity(this)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // The two-argument Html.fromHtml exists only from API 24 (N), so older devices fall back
        // to the deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding.tvHeader.text = Html.fromHtml(article?.body ?: "", Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            mBinding.tvHeader.text = Html.fromHtml(article?.body ?: "")
        }
        viewModel.text.set(article?.problem_label ?: "")
        // Holds [vote_sum, vote_count], with 0 standing in for either value when the article is
        // missing.
        viewModel.votes = intArrayOf(article?.vote_sum ?: 0, article?.vote_count ?: 0)
        // The count shows once the vote is taken.
        viewModel.likeCount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                (mBinding as ProblemDetailBindingImpl).tvLikeCount.text = viewModel.likeCount.get()
            }
        })
        mBinding.tvFooter.setLinkedText(
            R.string.feedback_text,
            intArrayOf(R.string.send_feedback)
        ) { _, _ ->
            if (NetworkAvailability.isNetworkAvailable(this)) {
                EventLogger.instance.logEvent(EventParams("enter", "article ID", "string"), "App_feedback")
                startActivity(Intent(this, SupportFeedbackActivity::class.java))
            } else {
                showErrorSnackbar(
                    getString(R.string.user_network_error_message),
                    false
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (article?.isCmf == false) {
            // The 10 ms delay runs on IO, but every view read and layout-parameter change happens
            // after switching to Main.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                delay(10L)
                withContext(Dispatchers.Main) {
                    if (layoutPending) {
                        layoutPending = false
                        val myLocation = IntArray(2)
                        mBinding.tvFooter.getLocationInWindow(myLocation)

                        val screenHeight = ScreenUtils.getScreenHeight()
                        // Reserved height for the footer: its own height plus the action bar plus
                        // 90dp of slack.
                        val footerHeight = mBinding.tvFooter.height + DisplayUtils.getActionBarHeight(resources) + DisplayUtils.dpToPx(this@ProblemDetailActivity, 90f)

                        val containerLocation = IntArray(2)
                        mBinding.llContainer.getLocationInWindow(containerLocation)
                        // Height needed for the whole block: the footer reservation, 24dp and the
                        // container's measured height.
                        val containerTotalHeight = footerHeight + DisplayUtils.dpToPx(this@ProblemDetailActivity, 24f) + mBinding.llContainer.height

                        // Space from the container's top in the window down to the screen bottom.
                        val variableSpace = screenHeight - containerLocation[1]
                        if (containerTotalHeight <= variableSpace) {
                            // This gap pushes the container down so the block ends near the
                            // bottom. For example, with a screen of 2000, a container top of 300,
                            // a containerTotalHeight of 1200 (1200 ≤ 1700) and 24dp = 24px, the
                            // top margin becomes 2000 + 24 − 1200 − 300 = 524.
                            val margin = screenHeight +
                                    DisplayUtils.dpToPx(this@ProblemDetailActivity, 24f) -
                                    containerTotalHeight -
                                    containerLocation[1]

                            mBinding.llContainer.apply {
                                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                                    it.topMargin = margin
                                    requestLayout()
                                }
                            }
                        } else {
                            // This is a tighter estimate without the 90dp slack: action bar,
                            // footer, container, 24dp and 40dp.
                            val totalHeight = DisplayUtils.getActionBarHeight(resources) + mBinding.tvFooter.height + mBinding.llContainer.height + DisplayUtils.dpToPx(this@ProblemDetailActivity, 24f) + DisplayUtils.dpToPx(this@ProblemDetailActivity, 40f)
                            if (totalHeight <= variableSpace) {
                                // The spare space is added to the footer's 40dp base margin. For
                                // example, with variableSpace 1700 and totalHeight 1650, the
                                // margin is 40dp + 50.
                                val footerParams = mBinding.tvFooter.layoutParams
                                (footerParams as? ViewGroup.MarginLayoutParams)?.topMargin = DisplayUtils.dpToPx(this@ProblemDetailActivity, 40f) + (variableSpace - totalHeight)
                            } else {
                                // When even the tighter estimate overflows, only a top spacer of
                                // action bar height plus 24dp and a fixed 40dp footer margin are
                                // applied.
                                val actionBarHeight = DisplayUtils.getActionBarHeight(resources) + DisplayUtils.dpToPx(this@ProblemDetailActivity, 24f)
                                mBinding.viewTop.apply {
                                    layoutParams.height = actionBarHeight
                                    requestLayout()
                                }
                                mBinding.tvFooter.apply {
                                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                                        it.topMargin = DisplayUtils.dpToPx(this@ProblemDetailActivity, 40f)
                                        requestLayout()
                                    }
                                }
                            }
                        }

                        // The footer becomes visible only after its position has been settled.
                        mBinding.tvFooter.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            mBinding.tvFooter.visibility = View.GONE
        }
    }

    override fun applyStatusBarPadding(binding: PanelBinding) {
        // Pads the content by the status-bar height so it starts below the status bar.
        binding.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }

    override fun onPreCreate() {
        // Without this extra, article stays null and every reader of it falls back to empty
        // strings, zeros or a hidden footer.
        article = intent.extras?.getParcelable("ARTICLE_ITEM")
    }
}
