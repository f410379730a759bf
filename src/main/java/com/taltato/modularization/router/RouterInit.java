/*
 * Fills RouterHub's class cache by running the four module init methods in a fixed order.
 */
package com.taltato.modularization.router;

public class RouterInit {

    public static void init() {

        Router_InitClass_dalnerel.init();

        Router_InitClass_fenbeLio.init();

        Router_InitClass_earStick.init();

        Router_InitClass_jalreRio.init();

    }
}
