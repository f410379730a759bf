// Stand-in for the card-widget host SDK's ScheduleInfo (app.schedule), which no file holds: the part of a card that
// names the host's refresh callbacks (on_view_resumed, on_view_stopped).
package app.schedule

import app.json.JsonAction

class ScheduleInfo : JsonAction(4)
