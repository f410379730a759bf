package com.taltato.modularization.router;

import app.router.component.DalnerelRouterComponent;

import app.router2.AppRouter;

import app.router3.RouterHub;

public final class Router_InitClass_dalnerel implements IModule {

    /**
     * Each call stores a new DalnerelRouterComponent under the AppRouter.class key.
     */
    public static void init() {
        RouterHub.INSTANCE.getClsCacheMap().put(AppRouter.class,new DalnerelRouterComponent());
    }
}
