/*
 * Prefill values for the login fields, plus whether sign-up opened the step.
 */
package app.auth

data class LoginStepData(val user: String?, val password: String?, val openedFromSignUp: Boolean)
