/*
 * Binds EarStickService.class in RouterHub's class cache; each call stores a fresh StickRouterImpl
 * under that key.
 */
package com.taltato.modularization.router;

import app.router3.RouterHub;

import device.stick.router.StickRouterImpl;

import earstick.EarStickService;

public final class Router_InitClass_earStick implements IModule {

    public static void init() {
        RouterHub.INSTANCE.getClsCacheMap().put(EarStickService.class,new StickRouterImpl());
    }
}
