/*
 * Process-wide holder of one LiveData carrying the current sale bean, reached through getInstance
 * or innerInstance.
 */
package com.lorlanex.android.tiku.ui.home.index.model

import androidx.lifecycle.MutableLiveData
import com.velrono.data.server.wechatsale.entity.ISaleBean

class WeChatSaleBeanManager private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(): WeChatSaleBeanManager {
            return innerInstance
        }

        /**
         * The lazy delegate first reads HOLDER.manager on first access, so the single instance is
         * created then.
         */
        val innerInstance: WeChatSaleBeanManager by lazy { HOLDER.manager }
    }

    val saleBeanLiveData = MutableLiveData<ISaleBean>()

    //单例持有者
    private object HOLDER {
        val manager = WeChatSaleBeanManager()
    }
}
