package com.lorlanex.android.service.download;

/**
 * 下载服务，由 ServiceFactory 以 "app" 取得
 */
public interface IRouterDownloadService {
}
