package app.feedback

import com.taltato.support.entity.CategoryItem

/**
 * A single shared instance that accepts the category list and ignores it.
 */
object EmptyListConsumer : (List<CategoryItem>) -> Unit {
    override fun invoke(categories: List<CategoryItem>) {
        // Intentional no-op.
    }
}
