/*
 * Shows the support product grid. configureContent creates the view model and binds it to the
 * layout. onInitData sizes the grid items from the screen width, wires a GridLayoutManager and an
 * adapter over displayProducts, then, when online, empties the product lists and starts
 * ProductListCoroutine on the IO dispatcher. observeData hands changes of the visible flag to
 * RefreshOnShowListener.
 */
package com.taltato.support

import adapter.InflatingAdapter
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import feedback.databinding.ProductListBinding
import com.blankj.utilcode.util.ScreenUtils
import com.taltato.base.view.BaseActivity
import com.taltato.feedback.BR
import com.taltato.feedback.R
import com.taltato.support.entity.SupportItemSize
import earphone.support.EarProductViewModel
import earphone.support.ProductItemBinder
import earphone.support.ProductItemInflater
import earphone.support.ProductListCoroutine
import earphone.support.RefreshOnShowListener
import earphone.support.SupportItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.NetworkAvailability
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import androidx.lifecycle.viewModelScope

class SupportActivity : BaseActivity<ViewDataBinding>() {

    lateinit var viewModel: EarProductViewModel

    override fun configureContent(viewConfig: ViewConfig) {
        // onInitData and observeData read this lateinit field, so it has to be assigned before
        // they run.
        viewModel = ViewModelProvider(this)[EarProductViewModel::class.java]
        viewConfig.layoutRes = R.layout.support_activity
        viewConfig.addBinding(BR.host, this)
        viewConfig.addBinding(BR.vm, viewModel)
    }

    override fun configureActionBar(titleBarConfig: TitleBarConfig) {
        titleBarConfig.subtitle = getString(R.string.support)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        val loadAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.connecting_animal)
        // A screenSizeClass of 0 gives two columns, and any other value gives three.
        viewModel.columns = if (screenSizeClass == 0) {
            2
        } else {
            3
        }
        val columns = viewModel.columns
        // Each item takes the screen width minus one 24 dp gap per column plus one. At 1080 px
        // wide, 3 px per dp and two columns this is (1080 - 72 * 3) / 2 = 432.
        val width = (ScreenUtils.getScreenWidth() - DisplayUtils.dpToPx(
            this@SupportActivity, 24f
        ) * (columns + 1)) / columns

        // Height and image height scale the 171 dp design by the same factor, so 432 / 513 ≈ 0.842
        // turns 123 dp and 117 dp into 310 and 295 px after truncation.
        val scaleRate = width * 1.0f / DisplayUtils.dpToPx(
            this@SupportActivity, 171f
        )
        val height =
            (scaleRate * DisplayUtils.dpToPx(this@SupportActivity, 123f)).toInt()
        val itemImageHeight =
            (scaleRate * DisplayUtils.dpToPx(this@SupportActivity, 117f)).toInt()
        viewModel.itemSize = SupportItemSize(width, height, itemImageHeight)

        binding<ProductListBinding>().apply {

            recyclerView.layoutManager = GridLayoutManager(this@SupportActivity, viewModel.columns, RecyclerView.VERTICAL, false)//设置列表布局
            recyclerView.addItemDecoration(SupportItemDecoration(this@SupportActivity, recyclerView))

            // The adapter is built over viewModel.displayProducts itself, the same collection that
            // is cleared below before loading.
            val supportProductAdapter = InflatingAdapter(
                ProductItemInflater,
                viewModel.displayProducts,
                ProductItemBinder(this@SupportActivity)
            )
            recyclerView.adapter = supportProductAdapter
            recyclerView.adapter?.notifyDataSetChanged()
            placeholderLayout.startAnimation(loadAnimation)
        }

        if (NetworkAvailability.isNetworkAvailable(this)) {
            viewModel.loading.set(true)
            viewModel.visible.postValue(false)
            // All three lists are emptied before the IO job starts, so the job begins with empty
            // collections.
            viewModel.earProducts.clear()
            viewModel.supportProducts.clear()
            viewModel.displayProducts.clear()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                ProductListCoroutine(viewModel)
            }
        } else {
            // When offline, nothing is loaded and only an error snackbar is shown.
            showErrorSnackbar(getString(R.string.user_network_error_message), false)
        }
    }

    override fun observeData(binding: ViewDataBinding) {
        viewModel.visible
            .observe(
                this@SupportActivity,
                RefreshOnShowListener(this@SupportActivity)
            )
    }
}
