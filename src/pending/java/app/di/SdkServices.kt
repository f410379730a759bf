/*
 * Declares what callers of the SDK read: six controllers plus remote config setup, analytics
 * settings, a clear action and a result listener, all as read-only properties. Callers depend on
 * this interface rather than on how each object is built. SdkServiceLocator implements it by
 * resolving every property lazily.
 */
package app.di

import analytics.AnalyticsConfig
import controller.ConfigurationController
import controller.GroupController
import controller.PersonalizationController
import controller.ProcessingController
import controller.TestsController
import controller.UserController
import app.session.ClearAction
import app.session.RemoteConfigInitializer
import app.session.ResultListener

interface SdkServices {

    val userController: UserController

    val personalizationController: PersonalizationController

    val remoteConfigInitializer: RemoteConfigInitializer

    val groupController: GroupController

    val processingController: ProcessingController

    val analyticsConfig: AnalyticsConfig

    val configurationController: ConfigurationController

    val clearAction: ClearAction

    val resultListener: ResultListener

    val testsController: TestsController
}
