/*
 * Zero-argument callback that SignUpTermsStep invokes once its views are bound.
 */
package signup.terms.ui

interface ScreenViewTracker {
    operator fun invoke()
}
