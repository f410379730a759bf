/*
 * View-group entry whose view type is "constraint_layout" instead of the default.
 */
package app.remoteviews

class ConstraintLayoutView(viewId: Int) : ViewGroupAction(viewId, "constraint_layout")
