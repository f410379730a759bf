/*
 * Reports login validation failures to analytics, recording which fields failed as a single
 * "fields" property on a LoginValidationFailureEvent.
 */
package app.auth

import analytics.AnalyticsService
import app.config.MimiSdkHolder
import app.analytics.events2.LoginValidationFailureEvent
import app.util.toEventProperties

/**
 * The default service comes from MimiSdkHolder; callers may pass in another.
 */
internal class FieldsEventReporter(
    private val analyticsService: AnalyticsService = MimiSdkHolder
        .getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
) : FieldsSelector {

    override fun track(fieldsOption: FieldsSelector.FieldsOption) {
        val properties = HashMap<String, String>()
        // The when covers every case of the sealed FieldsOption, so "fields" is always set; the
        // both-fields case stores the comma-joined text "email, password".
        when (fieldsOption) {
            FieldsSelector.FieldsOption.EmailFieldsOption -> {
                properties["fields"] = "email"
            }

            FieldsSelector.FieldsOption.PasswordFieldsOption -> {
                properties["fields"] = "password"
            }

            FieldsSelector.FieldsOption.EmailAndPasswordFieldsOption -> {
                properties["fields"] = "email, password"
            }
        }
        analyticsService.track(LoginValidationFailureEvent(properties.toEventProperties()))
    }
}
