package com.zaltenex.newclass.message;

/**
 * 消息下载
 */
public enum CommonDownloadMessageType {
    KEY_DOWNLOAD_CONNECTIVITY_CHANGE, //下载网络改变
    KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE, //下载已经下载更新
    KEY_DOWNLOAD_SUCCESS, //下载成功
    KEY_DOWNLOAD_ADD, //下载添加
    KEY_DOWNLOAD_REMOVE_DOWNLOADING, //下载移除
    KEY_DOWNLOAD_LOADING, //下载中
    KEY_DOWNLOAD_DATA_CHANGED, //下载数据改变
    KEY_SET_USER_TAG, //把标签设置给用户
}
