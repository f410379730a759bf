/*
 * Container view entry whose viewType defaults to "view_group" unless a subclass passes another
 * type.
 */
package app.remoteviews

open class ViewGroupAction(viewId: Int, viewType: String = "view_group") : ViewItemBuilder(viewId, viewType)
