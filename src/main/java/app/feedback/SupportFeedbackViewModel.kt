/*
 * Holds the support feedback form as observable fields and LiveData that the screen binds to and
 * ProblemUploader reads on submit. getServiceProduct fills earItems from EarItemCache, else from
 * the stored product table (written back to the cache), else from a network request, and selects
 * the entry named after the device. getCategoryList reloads categories for a model on the IO
 * dispatcher, then calls checkCategoryItem to keep or re-pick categoryId.
 */
package app.feedback

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltato.feedback.R
import com.taltato.support.entity.CategoryItem
import com.taltato.support.entity.EarItem
import com.taltato.support.entity.EarProductApi
import com.taltato.support.entity.EarProductItem
import earphone.support.EarItemCache
import files.EqProfile.EqProfileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.support.net.categoryListContinuation
import app.support.net.ProductImageRequest
import app.support.net.SupportRepo
import app.base.repo.ApiResult
import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.util.LogHelper
import app.util.getString as getStringRes
import util.applicationOf

/**
 * SupportFeedbackViewModel - Ticket form state for the support feedback screen.
 *
 * - [categoryId] starts at "1900004818833".
 * - [resultState] is posted 1 after a successful submission and 2 after a failed one.
 * - [countdown] starts at -1 and is driven by [TickTask].
 * - [categoryLoaded] is true once a category request has finished.
 */
class SupportFeedbackViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * ProblemUploader sends this as the category field value; it starts as the select_category
     * prompt and nothing here changes it.
     */
    val serviceHint = ObservableField(getStringRes(R.string.select_category))

    val selectedName = ObservableField("")

    /**
     * Value of the selected product; it becomes null when getServiceProduct finds no matching
     * name.
     */
    val selectedValue = ObservableField("")

    val categoryHint = ObservableField(getStringRes(R.string.select_category))

    /**
     * A decimal id string, since ProblemUploader parses it with toLong.
     */
    val categoryId = ObservableField("1900004818833")

    val earItems = ArrayList<EarItem>()
    val categoryItems = ArrayList<CategoryItem>()

    val attachmentItems = ArrayList<EqProfileInfo>()

    val isSubmitting = MutableLiveData(false)

    val resultState = MutableLiveData<Int>(0)

    var tickTask: TickTask? = null

    val countdown = MutableLiveData(-1)

    private val earProducts: ArrayList<EarProductItem> = arrayListOf()

    val categoryLoaded: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Any nonzero selectId takes the first item whose id differs from the default, e.g. ids
     * [default, 42] give 42; with no such item, categoryId becomes null. Both branches reset
     * categoryHint to the prompt and clear every item's selected flag.
     */
    fun checkCategoryItem(selectId: Int) {
        LogHelper.log(
            Log.DEBUG,
            "CategoryList checkCategoryItem selectId:$selectId,selectType:${categoryId.get()}"
        )
        if (selectId == 0) {
            categoryId.set("1900004818833")
            LogHelper.log(Log.DEBUG, "CategoryList checkCategoryItem select suggestion:${categoryId.get()}")
            categoryHint.set(getStringRes(R.string.select_category))
            categoryItems.forEach {
                it.selected = false
            }
        } else {
            // first category other than the default one
            val categoryItem = categoryItems.find { it.id != "1900004818833" }
            categoryId.set(categoryItem?.id)
            LogHelper.log(Log.DEBUG, "CategoryList checkCategoryItem select iusse:${categoryId.get()}")
            categoryHint.set(getStringRes(R.string.select_category))
            categoryItems.forEach {
                it.selected = false
            }
        }
    }

    fun getCategoryList(modelId: String) {
        LogHelper.log(Log.DEBUG, "getCategoryList modelId:$modelId")
        // The list is emptied and categoryLoaded is posted false before the request starts, so
        // observers see the not-loaded state until the coroutine posts true.
        categoryItems.clear()
        categoryLoaded.postValue(false)
        viewModelScope.launch(Dispatchers.IO) {
            val result = SupportRepo.instance.safeCall<List<CategoryItem>> { categoryListContinuation(modelId) }
            if (result is ApiResult.Success) {
                categoryItems.addAll(result.data)
                // Keeps the default id when it is current; otherwise it re-picks the first
                // non-default category from the new list, which may differ from the one chosen
                // before.
                if (categoryId.get() == "1900004818833") {
                    checkCategoryItem(0)
                } else {
                    checkCategoryItem(1)
                }
            }
            categoryLoaded.postValue(true)
        }
    }

    /**
     * Rebuilds earItems from the first source that yields items and selects the one whose name
     * equals deviceName. The two local branches also persist that name in AppPreferences; the
     * network branch does not.
     */
    fun getServiceProduct(deviceName: String) {
        earItems.clear()
        if (EarItemCache.loadItems().isNotEmpty()) {
            earItems.addAll(EarItemCache.loadItems())
            val earItem = EarItemCache.loadItems().find {
                it.name == deviceName
            }
            // The persisted name, not deviceName, drives the value lookup and the selected flags
            // that follow.
            AppPreferences.supportSelectName = earItem?.name ?: ""
            selectedName.set(AppPreferences.supportSelectName)

            val productItem = EarItemCache.loadItems().find {
                it.name == AppPreferences.supportSelectName
            }
            selectedValue.set(productItem?.value)

            earItems.forEach { item ->
                item.selected = item.name == AppPreferences.supportSelectName
            }
        } else {
            // orEmpty and filterNotNull turn a null table result or null rows into nothing. The
            // built list replaces the cache contents before it is read back.
            val productList = DatabaseRegistry.productDao.getAll().orEmpty().filterNotNull()
            productList.forEach { product ->
                earProducts.add(
                    EarProductItem(
                        product.name,
                        product.value,
                        "",
                        product.modeId,
                        product.categoryId,
                        product.label
                    )
                )
            }
            EarItemCache.replaceItems(earProducts)
            if (EarItemCache.loadItems().isNotEmpty()) {
                earItems.addAll(EarItemCache.loadItems())
                val earItem = EarItemCache.loadItems().find {
                    it.name == deviceName
                }
                AppPreferences.supportSelectName = earItem?.name ?: ""
                selectedName.set(AppPreferences.supportSelectName)

                val productItem = EarItemCache.loadItems().find {
                    it.name == AppPreferences.supportSelectName
                }
                selectedValue.set(productItem?.value)

                earItems.forEach { item ->
                    item.selected = item.name == AppPreferences.supportSelectName
                }
            } else {
                // Reached only when neither the cache nor the product table yields items; this
                // branch runs on the IO dispatcher and does not call EarItemCache.
                viewModelScope.launch(Dispatchers.IO) {
                    val result =
                        SupportRepo.instance.safeCall<EarProductApi>(ProductImageRequest())
                    if (result is ApiResult.Success) {
                        result.data.earphones?.let {
                            earProducts.addAll(it)
                        }

                        val earItemList: MutableList<EarItem> = mutableListOf()
                        earProducts.forEach {
                            earItemList.add(
                                EarItem(
                                    it.name ?: "",
                                    it.value ?: "",
                                    false,
                                    it.modeId ?: ""
                                )
                            )
                        }
                        earItems.addAll(earItemList)

                        LogHelper.log(
                            Log.DEBUG, "device name :${deviceName},device_:${earItems.lastOrNull()?.name}"
                        )

                        val earItem = earItems.find {
                            it.name == deviceName
                        }

                        // Every appended item starts unselected, so only the first item matching
                        // deviceName is selected here. With no match, the name and value set below
                        // become null.
                        earItem?.selected = true

                        val selectedItem = earItems.find {
                            it.selected == true
                        }
                        val name = selectedItem?.name
                        LogHelper.log(
                            Log.DEBUG,
                            "device name :${deviceName},device_:${earItems.lastOrNull()?.name},name:$name"
                        )

                        // The bound fields are written on the main dispatcher, unlike the list
                        // changes above.
                        withContext(Dispatchers.Main) {
                            selectedName.set(name)
                            selectedValue.set(selectedItem?.value)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Custom-field id under which ProblemUploader sends the selected product value.
         */
        const val CUSTOM_HEADPHONE_ID = 1900004828553

        /**
         * Reads the running app's package info. From API 28 it uses the long version code, and
         * below that the deprecated int versionCode, returned as a string after the version name.
         */
        fun getAppVersion(viewModel: SupportFeedbackViewModel): Pair<String, String> {
            val pi = applicationOf(viewModel).packageManager.getPackageInfo(applicationOf(viewModel).packageName, 0)
            val longVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pi.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION") pi.versionCode.toString()
            }
            return Pair(pi.versionName, longVersion)
        }
    }
}
