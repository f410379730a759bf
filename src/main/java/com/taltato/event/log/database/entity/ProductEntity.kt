package com.taltato.event.log.database.entity

/**
 * description：产品实体类
 */
class ProductEntity constructor(
    /**
     * 项目名称
     */
    val project_name: String,
)
