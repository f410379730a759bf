/*
 * Keeps two router registries: one keyed by interface class holding live instances, and one keyed
 * by string holding a class name to instantiate by reflection. Instances enter through register,
 * either passed in directly (overwriting) or built from a class name (skipped if already present).
 * initRouter then calls initRouter on every registered instance. Class lookups fall back to a
 * shared, lazily created RouterStub when nothing is registered.
 */
package com.taltato.base.router

import app.router3.RouterStub

open class RouterBase {
    val routerCacheMap = HashMap<String, Pair<String, NTRouter>>()
    val clsCacheMap = HashMap<Class<*>, NTRouter>()
    val nullNTRouter: RouterStub by lazy { RouterStub() }

    /**
     * An unmapped key returns defaultCls. A key added through mapInner carries a RouterStub, so
     * its stored class name is instantiated by reflection.
     */
    fun <T : NTRouter> get(key: String, defaultCls: T): T {
        val clsStr = routerCacheMap[key]
        return if (clsStr != null) {
            if (clsStr.second !is RouterStub) {
                throw NullPointerException()
            } else {
                try {
                    // the created instance is returned; a failure falls back to the default
                    Class.forName(clsStr.first).newInstance() as T
                } catch (e: Exception) {
                    defaultCls
                }
            }
        } else {
            defaultCls
        }
    }

    fun initRouter() {
        var cursor: Iterator<*> = clsCacheMap.values.iterator()
        while (cursor.hasNext()) {
            val router = cursor.next() as NTRouter
            router.initRouter()
        }
    }

    fun <T : NTRouter> register(clazz: Class<T>, router: NTRouter): RouterBase {
        clsCacheMap[clazz] = router
        return this
    }

    fun <T : NTRouter> register(clazz: Class<T>, impl: String) {
        // An empty name or an already registered class leaves the map unchanged, so the first
        // registration wins. Load or instantiation failures are printed and nothing is stored.
        if (impl.length != 0 && !clsCacheMap.containsKey(clazz)) {
            try {
                val implClass = Class.forName(impl)
                // the created instance is registered for the class
                clsCacheMap[clazz] = implClass.newInstance() as NTRouter
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Returns the registered instance, or the single lazily built nullNTRouter when the class was
     * never registered.
     */
    operator fun <T : NTRouter> get(clazz: Class<T>): T {
        val router = clsCacheMap[clazz]
        return if (router != null) {
            router as T
        } else {
            nullNTRouter as T
        }
    }

    /**
     * A later call with the same key replaces the earlier class name.
     */
    fun mapInner(key: String, clsName: String) {
        routerCacheMap[key] = Pair(clsName, RouterStub())
    }
}
