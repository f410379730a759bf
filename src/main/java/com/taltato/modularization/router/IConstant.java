package com.taltato.modularization.router;

/**
 * desc   :常量
 */
public interface IConstant {

    /**
     * Java类名
     */
    String ROUTE_CLASS_NAME = "RouterFactory";

    /**
     * 包名
     */
    String ROUTE_MANAGER_PACKAGE = "com.taltato.base.router";

    /**
     * 类 Path
     */
    String ROUTE_INIT_CLASS_PACKAGE = "com.taltato.modularization.router";

    /**
     * 方法 名称
     */
    String ROUTE_INIT_CLASS_METHOD = "init";

    /**
     * 模块分别初始化类
     */
    String ROUTE_INIT_MODULE_CLASS_PREFIX = "Router_InitClass_";

    /**
     * key 模块名称
     */
    String KEY_MODULE_NAME = "moduleName";
}
