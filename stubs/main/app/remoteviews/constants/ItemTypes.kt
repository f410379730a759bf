// Stand-in for the card-widget host SDK's item kinds (app.remoteviews.constants), which no file holds: the names the
// card JSON gives each piece, as this tree's stand-in host (service/binder/WidgetServiceHost) reads them.
package app.remoteviews.constants

object ItemTypes {
    const val viewItem = "view"
    const val VIEW_CLICK = "view_click"
    const val LAYOUT = "layout"
    const val INTENT = "intent"
    const val START_ACTIVITY = "start_activity"
    const val BUNDLE_VALUE = "bundle_value"
    const val PARAM_VALUE = "param_value"
    const val RESULT_VALUE = "result_value"
    const val OBJECT_ANIMATOR = "object_animator"
    const val ANIMATOR_SET = "animator_set"
    const val PAGE_LISTENER = "page_listener"
}
