package com.taltato.modularization.router;

import app.ear.router.JalreRioRouter;

import app.router3.RouterHub;

import mimi2.MiMiSdkRouter;

public final class Router_InitClass_jalreRio implements IModule {

    /**
     * Each call stores a new JalreRioRouter under the MiMiSdkRouter.class key.
     */
    public static void init() {
        RouterHub.INSTANCE.getClsCacheMap().put(MiMiSdkRouter.class,new JalreRioRouter());
    }
}
