package com.ixlelor.net;

/**
 * 请求缓存策略
 */
public enum UseCacheType {
    DO_NOT(false, false);

    private final boolean readCache;
    private final boolean writeCache;

    UseCacheType(boolean readCache, boolean writeCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
    }

    public boolean getReadCacheFlag() {
        return readCache;
    }

    public boolean getWriteCacheFlag() {
        return writeCache;
    }
}
