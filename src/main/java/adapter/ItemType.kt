/*
 * Lets an item report the view type that MultiTypeAdapter uses to pick its layout and bindings.
 */
package adapter

interface ItemType {
    fun getItemViewType():Int
}
