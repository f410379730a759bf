/*
 * Wraps a BaseLantaLinItem in observable fields for data binding. The name and the two image
 * values are copied at construction, the three counters start at zero, and both texts are resolved
 * from string resources.
 */
package app.lantalin

import androidx.databinding.ObservableField
import app.product.model.BaseLantaLinItem
import com.taltato.base.util.AppGlobals

class LantaLinItemViewModel(
    val productItem: BaseLantaLinItem
) {
    /**
     * Fields are filled once, so later changes to productItem do not show up in them.
     */
    val title: ObservableField<String> = ObservableField(productItem.productName)
    val count: ObservableField<Int> = ObservableField(productItem.productImage)

    //默认0
    val selectedCount: ObservableField<Int> = ObservableField(0)
    val connectedCount: ObservableField<Int> = ObservableField(0)
    val lastCount: ObservableField<Int> = ObservableField(0)
    val value: ObservableField<Int> = ObservableField(productItem.animalImage)

    /**
     * AppGlobals.get() must not be null when a model is built, and productIntroduceMsg and
     * lightText must be valid string resource ids.
     */
    val summary: ObservableField<String> = ObservableField(AppGlobals.get()!!.getString(productItem.productIntroduceMsg))

    val description: ObservableField<String> = ObservableField(AppGlobals.get()!!.getString(productItem.lightText))
}
