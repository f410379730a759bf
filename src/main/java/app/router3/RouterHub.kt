/*
 * Fills clsCacheMap with one instance per router interface and hands them out through typed
 * getters. initDeviceRouter creates each implementation by reflection with its no-argument
 * constructor, stores it under the interface's Class key, and then runs RouterInit.init() and
 * initRouter(). Each getter looks up its key in clsCacheMap at the time of the call and falls back
 * to nullNTRouter when the key is absent. So a read made before initDeviceRouter, or one for an
 * entry whose creation failed, gets nullNTRouter. initDeviceRouter therefore has to run before a
 * getter can return a real implementation.
 */
package app.router3

import account.AccountRouter
import app.AppRouter
import com.taltato.base.router.RouterBase
import com.taltato.control.router.DeviceRouterImpl
import com.taltato.feedback.router.FeedBackRouterImpl
import com.taltato.home.router.HomeRouterImpl
import com.taltato.modularization.router.RouterInit
import com.taltato.smart.widgets.router.WidgetRouterImpl
import com.taltato.smartcenter.AppRouterImpl
import com.taltato.user.core.router.UserRouterImpl
import app.navigation2.DeviceRouter
import debug.TestToolsRouter
import fenbelio.FenbeLioService
import mimi2.MiMiSdkRouter
import support.feedback.SupportRouter
import app.route.GlobalRouter
import globalcore.GlobalImpl
import app.home4.HomeNavigator
import os.OsRouter
import earstick.EarStickService
import widget.SqlWidgetRouter

object RouterHub: RouterBase() {
    /**
     * 初始化获取设备路由信息
     */
    fun initDeviceRouter() {
        // Each block is keyed by an interface class and writes only when clsCacheMap lacks that
        // key, so a second call to initDeviceRouter keeps the instances from the first call and
        // creates no new ones.
        if ("com.taltato.smartcenter.AppRouterImpl".isNotEmpty() && !clsCacheMap.containsKey(AppRouter::class.java)) {
            try {
                // Class.newInstance calls the public no-argument constructor. If that call or the
                // cast throws, the exception is printed and the key stays unset, so the matching
                // getter returns nullNTRouter.
                clsCacheMap[AppRouter::class.java] = AppRouterImpl::class.java.newInstance() as AppRouter //类名
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if ("com.taltato.home.router.HomeRouterImpl".isNotEmpty() && !clsCacheMap.containsKey(HomeNavigator::class.java)) {
            try {
                // Example: if HomeRouterImpl's constructor throws, the Exception branch prints it
                // and HomeNavigator stays unmapped, so homeRouter yields nullNTRouter; the
                // remaining blocks still run.
                clsCacheMap[HomeNavigator::class.java] = HomeRouterImpl::class.java.newInstance() as HomeNavigator //类名
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if ("com.taltato.control.router.DeviceRouterImpl".isNotEmpty() && !clsCacheMap.containsKey(DeviceRouter::class.java)) {
            try {
                clsCacheMap[DeviceRouter::class.java] = DeviceRouterImpl::class.java.newInstance() as DeviceRouter //类名
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if ("com.taltato.smart.widgets.router.WidgetRouterImpl".isNotEmpty() && !clsCacheMap.containsKey(SqlWidgetRouter::class.java)) {
            try {
                // Stored under SqlWidgetRouter, so widgetRouter is the getter that returns this
                // WidgetRouterImpl.
                clsCacheMap[SqlWidgetRouter::class.java] = WidgetRouterImpl::class.java.newInstance() as SqlWidgetRouter //类名
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if ("com.taltato.feedback.router.FeedBackRouterImpl".isNotEmpty() && !clsCacheMap.containsKey(SupportRouter::class.java)) {
            try {
                clsCacheMap[SupportRouter::class.java] = FeedBackRouterImpl::class.java.newInstance() as SupportRouter //类名
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if ("com.taltato.user.core.router.UserRouterImpl".isNotEmpty() && !clsCacheMap.containsKey(AccountRouter::class.java)) {
            try {
                clsCacheMap[AccountRouter::class.java] = UserRouterImpl::class.java.newInstance() as AccountRouter //类名
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if ("com.taltato.os.device.router.OsRouterImpl".isNotEmpty() && !clsCacheMap.containsKey(OsRouter::class.java)) {
            try {
                // Loaded by name through Class.forName rather than through a class reference, so a
                // missing class surfaces at runtime as the ClassNotFoundException caught below,
                // and osRouter then returns nullNTRouter.
                clsCacheMap[OsRouter::class.java] = Class.forName("com.taltato.os.device.router.OsRouterImpl").newInstance() as OsRouter //类名
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if ("com.taltato.debug.router.TestToolsRouterImpl".isNotEmpty() && !clsCacheMap.containsKey(TestToolsRouter::class.java)) {
            try {
                // Also loaded by name; if loading or construction fails, testToolsRouter yields
                // nullNTRouter.
                clsCacheMap[TestToolsRouter::class.java] = Class.forName("com.taltato.debug.router.TestToolsRouterImpl").newInstance() as TestToolsRouter //类名
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if ("com.taltato.global.core.router.GlobalImpl".isNotEmpty() && !clsCacheMap.containsKey(GlobalRouter::class.java)) {
            try {
                clsCacheMap[GlobalRouter::class.java] = GlobalImpl::class.java.newInstance() as GlobalRouter //类名
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs after all nine blocks above have been attempted, whether or not each one succeeded.
        RouterInit.init()
        initRouter()
    }

    val appRouter: AppRouter
        get() {
            // The map is read on every access rather than held in a field, so an entry added after
            // initDeviceRouter is seen on the next read.
            return clsCacheMap[AppRouter::class.java]?.let {
                it as AppRouter
            } ?: nullNTRouter
        }
    val homeRouter: HomeNavigator
        get() {
            return clsCacheMap[HomeNavigator::class.java]?.let {
                it as HomeNavigator
            } ?: nullNTRouter
        }
    val deviceRouter: DeviceRouter
        get() {
            return clsCacheMap[DeviceRouter::class.java]?.let {
                it as DeviceRouter
            } ?: nullNTRouter
        }
    /**
     * initDeviceRouter puts no EarStickService entry into clsCacheMap, so this getter yields
     * nullNTRouter unless another path fills that key.
     */
    val stickRouter: EarStickService
        get() {
            return clsCacheMap[EarStickService::class.java]?.let {
                it as EarStickService
            } ?: nullNTRouter
        }
    /**
     * As with stickRouter, initDeviceRouter stores no FenbeLioService.
     */
    val fenbeLioRouter: FenbeLioService
        get() {
            return clsCacheMap[FenbeLioService::class.java]?.let {
                it as FenbeLioService
            } ?: nullNTRouter
        }
    /**
     * As with stickRouter, initDeviceRouter stores no MiMiSdkRouter.
     */
    val jalreRioRouter: MiMiSdkRouter
        get() {
            return clsCacheMap[MiMiSdkRouter::class.java]?.let {
                it as MiMiSdkRouter
            } ?: nullNTRouter
        }
    val widgetRouter: SqlWidgetRouter
        get() {
            return clsCacheMap[SqlWidgetRouter::class.java]?.let {
                it as SqlWidgetRouter
            } ?: nullNTRouter
        }
    val feedBackRouter: SupportRouter
        get() {
            return clsCacheMap[SupportRouter::class.java]?.let {
                it as SupportRouter
            } ?: nullNTRouter
        }
    val userRouter: AccountRouter
        get() {
            return clsCacheMap[AccountRouter::class.java]?.let {
                it as AccountRouter
            } ?: nullNTRouter
        }
    val osRouter: OsRouter
        get() {
            return clsCacheMap[OsRouter::class.java]?.let {
                it as OsRouter
            } ?: nullNTRouter
        }
    val testToolsRouter: TestToolsRouter
        get() {
            return clsCacheMap[TestToolsRouter::class.java]?.let {
                it as TestToolsRouter
            } ?: nullNTRouter
        }
    /**
     * Like every getter here, this returns nullNTRouter rather than null or an exception when no
     * GlobalRouter entry was stored.
     */
    val globalRouter: GlobalRouter
        get() {
            return clsCacheMap[GlobalRouter::class.java]?.let {
                it as GlobalRouter
            } ?: nullNTRouter
        }
}
