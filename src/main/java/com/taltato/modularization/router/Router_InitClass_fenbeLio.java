package com.taltato.modularization.router;

import app.router3.RouterHub;

import fenbelio.FenbeLioService;

import router.FenbeLioRouterImpl;

public final class Router_InitClass_fenbeLio implements IModule {

    /**
     * Each call stores a new FenbeLioRouterImpl under the FenbeLioService.class key.
     */
    public static void init() {
        RouterHub.INSTANCE.getClsCacheMap().put(FenbeLioService.class,new FenbeLioRouterImpl());
    }
}
