package com.lorlanex.android.tiku.presenter

/**
 * 章节、知识点的实体类
 */
open class NodeModel(val id: Long, val parentId: Long = 0, val sort: Int)
