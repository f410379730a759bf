/*
 * Zero-argument callback fired after the consent step's accessory button navigates onward.
 */
package signup.terms.ui

interface ClickTracker {
    operator fun invoke()
}
