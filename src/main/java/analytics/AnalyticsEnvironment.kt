package analytics

/**
 * The analytics project events go to: production or development.
 */
enum class AnalyticsEnvironment {
    PROD, DEV
}
