/*
 * Holds an exposureCount counter in one shared instance, created lazily on first use and obtained
 * through getInstance, since the constructor is private.
 */
package com.lorlanex.android.examchannel.stat

/**
 * 单例管理类
 */
class ExposureStatManager {

    var exposureCount=0

    private constructor() {}

    companion object {
        // 懒加载实现单例模式
        val innerInstance by lazy { HOLDER.manager }
        @JvmStatic
        fun getInstance(): ExposureStatManager =  innerInstance
    }

    private object HOLDER {
        val manager = ExposureStatManager()
    }

}
