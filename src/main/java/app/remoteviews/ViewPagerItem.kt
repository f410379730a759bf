/*
 * Declares a view item of type "viewPager" for the given view id.
 */
package app.remoteviews

class ViewPagerItem(viewId: Int) : ViewGroupAction(viewId, "viewPager")
