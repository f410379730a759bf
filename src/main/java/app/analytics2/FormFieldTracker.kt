/*
 * Contract for reporting a form field, named by one of three singleton FormField objects.
 */
package app.analytics2

interface FormFieldTracker {
    fun track(field: FormField)

    sealed class FormField {
        object EmailField : FormField()
        object PasswordField : FormField()
        object PasswordValidationField : FormField()
    }
}
