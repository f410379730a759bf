/*
 * Sends a sign-up validation failure analytics event that names the failing form field. The
 * analytics service is fetched once, at construction. Each track call maps the FormField object to
 * a string under the "fields" key and passes the event to that service.
 */
package app.analytics2

import analytics.AnalyticsService
import app.analytics.events2.SignUpValidationFailureTrackingEvent
import app.config.MimiSdkHolder
import app.util.toImmutableMap

class FormFieldAnalyticsTracker : FormFieldTracker {

    private val analyticsService: AnalyticsService =
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")

    override fun track(field: FormFieldTracker.FormField) {
        val payload = HashMap<String, String>()
        // For the three FormField objects declared in FormFieldTracker, one branch matches and
        // puts one "fields" entry in the payload; any other subtype leaves the payload empty.
        if(field == FormFieldTracker.FormField.EmailField) {
            payload["fields"] = "email"
        } else if(field == FormFieldTracker.FormField.PasswordField) {
            payload["fields"] = "password"
        } else if(field == FormFieldTracker.FormField.PasswordValidationField) {
            payload["fields"] = "passwordValidation"
        }

        val event = SignUpValidationFailureTrackingEvent(
            properties = payload.toImmutableMap()
        )

        analyticsService.track(event)
    }
}
