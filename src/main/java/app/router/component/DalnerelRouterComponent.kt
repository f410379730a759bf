/*
 * Registered under the given router path, this component caches a new DalnerelRouterImpl in
 * DeviceCache on each initRouter call.
 */
package app.router.component

import app.dalnerel.device.DalnerelRouterImpl
import app.device3.DeviceCache
import app.router2.AppRouter
import com.taltato.modularization.router.annotation.RouterComponent

@RouterComponent(path = "com.taltato.core.router.DalnerelRouter")
class DalnerelRouterComponent : AppRouter {
    /**
     * Each call caches a new DalnerelRouterImpl instance in DeviceCache.
     */
    override fun initRouter() {
        DeviceCache.cacheProduct(DalnerelRouterImpl())
    }

    /**
     * Leaves DeviceCache untouched, so cached instances remain after clearing.
     */
    override fun clear() {
    }
}
