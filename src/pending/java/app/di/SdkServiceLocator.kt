/*
 * Implements SdkServices by forwarding each property to a Lazy held in SdkComponent,
 * ComponentHolder, ServiceModule or the sync repository. The outer by-lazy delegate caches the
 * resolved object, so later reads skip the inner Lazy entirely. No service is created while this
 * locator is constructed.
 */
package app.di

import analytics.AnalyticsConfig
import androidx.viewpager2.widget.d_2
import component.ComponentHolder
import controller.ConfigurationController
import controller.GroupController
import controller.PersonalizationController
import controller.ProcessingController
import controller.TestsController
import controller.UserController
import app.session.ClearAction
import app.session.RemoteConfigInitializer
import app.session.ResultListener

/**
 * The result listener is read from the sync repository's field c, cast to Lazy<*>, and its value
 * cast to ResultListener; if either cast does not match, reading the property throws
 * ClassCastException.
 */
internal class SdkServiceLocator(
    componentHolder: ComponentHolder,
    component: SdkComponent,
    syncRepository: d_2,
    serviceModule: ServiceModule,
) : SdkServices {

    // Each service is resolved lazily from the component that owns it.
    override val resultListener: ResultListener by lazy {
        (syncRepository.c as Lazy<*>).value as ResultListener
    }

    override val configurationController: ConfigurationController by lazy {
        component.configService.value
    }

    override val userController: UserController by lazy {
        component.usersService.value
    }

    override val testsController: TestsController by lazy {
        component.testsService.value
    }

    override val processingController: ProcessingController by lazy {
        component.processingService.value
    }

    override val personalizationController: PersonalizationController by lazy {
        component.personalizationService.value
    }

    override val groupController: GroupController by lazy {
        // The group controller comes from the component's fittingService property.
        component.fittingService.value
    }

    /**
     * Clear action and remote config initializer come from the component holder, not from
     * SdkComponent.
     */
    override val clearAction: ClearAction by lazy {
        componentHolder.clearAction.value
    }

    override val remoteConfigInitializer: RemoteConfigInitializer by lazy {
        componentHolder.remoteConfigInitializer.value
    }

    override val analyticsConfig: AnalyticsConfig by lazy {
        serviceModule.analyticsConfig.value
    }
}
