/*
 * Contract for reporting which login fields failed: email, password, or both.
 */
package app.auth

interface FieldsSelector {
    fun track(fieldsOption: FieldsOption)

    sealed class FieldsOption {
        object EmailFieldsOption : FieldsOption()
        object PasswordFieldsOption : FieldsOption()
        object EmailAndPasswordFieldsOption : FieldsOption()
    }
}
