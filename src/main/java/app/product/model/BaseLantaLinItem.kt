/*
 * Immutable product entry holding a model id, names and labels, Int image and message references,
 * two view flags, animation JSON and an optional feedback flag.
 */
package app.product.model

data class BaseLantaLinItem(
    val modelId: String,
    val productName: String,
    val productImage: Int,
    val productIntroduceTitle: Int,
    val productIntroduceMsg: Int,
    val productIntroduceImage: Int = 0,
    val isTowView: Boolean = false,
    val isSpecView: Boolean = true,
    val animalJson: String,
    val animalImage: Int?,
    val productId: String = "",
    val lable: String = "",
    val deviceName: String = "",
    val lightText: Int,
    val isHasFeedback: Boolean?
)
