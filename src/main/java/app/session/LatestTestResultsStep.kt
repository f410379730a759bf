/*
 * Fetches the latest test results through the owner's API client and converts them with the
 * owner's dispatcherProvider.
 */
package app.session

internal class LatestTestResultsStep(
  private val owner: TestResultsUseCaseImpl,
) {
  suspend operator fun invoke() = owner.dispatcherProvider.convert(owner.apiClient.latestTestResults())
}
