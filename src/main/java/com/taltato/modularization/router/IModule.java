package com.taltato.modularization.router;

/**
 * desc   :带编译调用接口
 */
public interface IModule {
}
