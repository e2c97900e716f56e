/*
 * A storage base bound to the UniDbProxy singleton; each subclass clears its own table.
 */
package com.zaltenex.newclass.storage;

public abstract class UniBaseStorage extends BaseStorage {

    public UniBaseStorage() {
        super(UniDbProxy.getInstance());
    }


    /**
     * 清空当前数据表
     */
    public abstract void clearTable();
}
