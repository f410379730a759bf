/*
 * Fills the view model's product lists for the support screen. Local loading and a remote
 * device-list request run as concurrent children. The remote path builds one SupportProductItem
 * per returned product, sized from itemSize, and a failed call adds nothing. Afterwards all items
 * are copied to displayProducts, hidden and made visible, then shown a second later with loading
 * cleared.
 */
package earphone.support

import app.base.repo.ApiResult
import app.support.cmf.CMFRepo
import app.support.cmf.getCMFDeviceList
import com.taltato.support.entity.CMFProductData
import com.taltato.support.entity.SupportProductItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.ProductListCoroutine(
    viewModel: EarProductViewModel,
) {
    with(viewModel) {
        // An async block completes only after its launched children finish, so the join below
        // waits for both loads.
        val job = async {
            launch { loadProducts() }
            launch {
                when (val result = CMFRepo.instance.safeCall<CMFProductData> { getCMFDeviceList() }) {
                    is ApiResult.Success -> {
                        result.data.products?.forEach { product ->
                            val item = SupportProductItem(false)
                            item.name.set(product.display_name)
                            item.categoryId = "${product.category_id}"
                            item.httpUrlImage.set(product.large_image)
                            item.size.set(itemSize.size)
                            item.imageWidth.set(itemSize.imageWidth)
                            item.imageHeight.set(itemSize.imageHeight)
                            supportProducts.add(item)
                        }
                    }
                    else -> {}
                }
            }
        }
        job.join()
        // Hide all products first, then show them again after a second.
        displayProducts.addAll(supportProducts)
        displayProducts.forEach { it.isShow.set(false) }
        withContext(Dispatchers.Main) {
            visible.postValue(true)
        }
        delay(1000L)
        displayProducts.forEach { it.isShow.set(true) }
        withContext(Dispatchers.Main) {
            loading.set(false)
            visible.postValue(true)
        }
    }
}
