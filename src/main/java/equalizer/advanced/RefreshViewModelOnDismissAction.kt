/*
 * Dismiss callback that makes the fragment's view model resend the current profile.
 */
package equalizer.advanced

internal class RefreshViewModelOnDismissAction(private val fragment: AdvancedEqualizerFragment) : Function0<Unit> {
    override fun invoke() { fragment.viewModel.resendCurrentProfile() }
}
