/*
 * Fetches the user with the given year of birth, then calls retryPolicy.send once fetchUser
 * returns.
 */
package app.onboarding

internal suspend fun EstimateHearingAnalyticsViewModel.submitYearOfBirth(
    yearOfBirth: Int
) {
    userController.fetchUser(yearOfBirth)
    retryPolicy.send()
}
