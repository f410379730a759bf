/*
 * Lets the user pick one feedback category from a list handed in by the caller and sends the
 * chosen item's content back as the activity result. onInitData copies the "SELECT_CATEGORY" extra
 * into the view model's categories list. It then binds that list to a recycler view that shows a
 * radio icon per row, and each row's clicks go to CategorySelectListener. Both back paths then
 * read the list again and finish with either RESULT_OK plus "SELECT_RESULT_CATEGORY", or
 * RESULT_CANCELED.
 */
package com.taltato.support.feedback

import android.app.Activity
import android.os.Bundle
import adapter.InflatingAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.CategoryListViewModel
import app.feedback.CategorySelectListener
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.view.BaseActivity
import com.taltato.feedback.R
import feedback.databinding.CategoryItemBinding
import feedback.databinding.ScreenShotListBinding
import com.taltato.support.entity.CategoryItem

class FeedbackCategoryActivity : BaseActivity<ScreenShotListBinding>() {

    lateinit var categoryViewModel: CategoryListViewModel

    override fun configureActionBar(titleBarConfig: TitleBarConfig) {
        titleBarConfig.subtitle = getString(R.string.feedback_category)
    }

    override fun configureContent(viewConfig: ViewConfig) {
        // categoryViewModel is lateinit, so onInitData and both back handlers throw
        // UninitializedPropertyAccessException unless this has run first.
        categoryViewModel = ViewModelProvider(this).get(CategoryListViewModel::class.java)
        viewConfig.layoutRes = R.layout.feedback_category_activity
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        val categories = intent.extras?.getParcelableArrayList<CategoryItem>("SELECT_CATEGORY")
        // With no extra the existing list is left as is; with one, clearing first replaces the
        // contents instead of appending duplicates.
        if (categories != null) {
            categoryViewModel.categories.clear()
            categoryViewModel.categories.addAll(categories)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = InflatingAdapter(CategoryItemBinding::inflate, categoryViewModel.categories) { _, holder, item ->
                holder.binding.item = item
                // Comparing with true treats a null selected flag as unselected.
                if (item.selected == true) {
                    holder.binding.icon.setImageResource(R.drawable.ic_radio_select)
                } else {
                    holder.binding.icon.setImageResource(R.drawable.ic_radio_unselect)
                }
                // The listener is set again on every bind, so a recycled holder never keeps a
                // listener for the item it showed before.
                holder.itemView.setOnClickListener(CategorySelectListener(holder, this@FeedbackCategoryActivity, this@apply, item))
            }
        }
    }

    override fun onBackClick() {
        // Only the first selected item counts; no selection or null content gives "", which leads
        // to RESULT_CANCELED.
        val categoryItem = categoryViewModel.categories.find { it.selected == true }?.content ?: ""
        if (categoryItem.isNotEmpty()) {
            // The result goes into the incoming intent, so the returned intent still carries the
            // original "SELECT_CATEGORY" extra.
            intent.putExtra("SELECT_RESULT_CATEGORY", categoryItem)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun dispatchBackPressed() {
        // Same steps as onBackClick, so the system back press and the title bar back button return
        // the same result.
        val categoryItem = categoryViewModel.categories.find { it.selected == true }?.content ?: ""
        if (categoryItem.isNotEmpty()) {
            intent.putExtra("SELECT_RESULT_CATEGORY", categoryItem)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }
}
