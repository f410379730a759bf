// Stand-in for the card-widget host SDK's parameter kinds (app.remoteviews.constants), which no file holds: the kind
// of value a card's parameter carries (text, text size, string extra, float, the page a page indicator follows).
package app.remoteviews.constants

object PageIndicatorIds {
    const val TEXT = 1
    const val TEXT_SIZE = 2
    const val STRING = 3
    const val indicatorId = 4
    const val pageParamType = 5
}
