/*
 * Router component, found through the annotation path. On init it caches a WidgetUpdater in
 * DeviceCache.
 */
package device.stick.router

import androidx.fragment.app.Fragment
import app.device3.DeviceCache
import earstick.EarStickService
import app.stick.nav.WidgetUpdater
import com.taltato.modularization.router.annotation.RouterComponent

@RouterComponent(path = "com.taltato.base.router.device.stick.StickRouter")
class StickRouterImpl : EarStickService {
    override fun initRouter() {
        DeviceCache.cacheProduct(WidgetUpdater())
    }

    override fun getHomeFragment(): Fragment {
        // Each call returns a new Fragment instance.
        return Fragment()
    }

    /**
     * Does nothing, so the cached WidgetUpdater stays in DeviceCache.
     */
    override fun clear() {
    }
}
