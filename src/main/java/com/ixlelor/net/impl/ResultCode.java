package com.ixlelor.net.impl;

/**
 * 请求错误码。
 */
public interface ResultCode {

  /**
   * Small codes 0 to 3 are outcome states; larger codes are error ranges built from fixed bases.
   */
  int CODE_OK = 0;
  int CODE_FAILED = 1;  // 业务错误
  int CODE_CANCELLED = 2;
  int CODE_RETRY = 3;   // 重试

  /**
   * 网络错误
   */
  int CODE_NETWORK_BASE = 90000000;

  /**
   * 参数错误
   */
  int CODE_PARAM_BASE = CODE_NETWORK_BASE + 0x2710;

  /**
   * 服务端错误
   */
  int CODE_SERVER_BASE = CODE_PARAM_BASE + 0x2710;

  /**
   * 支付错误
   */
  int CODE_PAY_BASE = CODE_SERVER_BASE + 0x2710;
  // 用户中途取消输密码
  int CODE_PAY_CANCEL = CODE_PAY_BASE + 0x3E9;
  // 抖动
  int CODE_PAY_PENDING = 90031010;
  // 支付超时（有可能支付成功）
  int CODE_PAY_TIMEOUT = CODE_PAY_BASE + 0x3EB;
  // 交易失败
  int CODE_PAY_REFUSED = CODE_PAY_BASE + 0x3EC;
  // 超过交易限额
  int CODE_PAY_LIMIT = CODE_PAY_BASE + 0x3F9;

  /**
   * 登录错误
   */
  int CODE_LOGIN_BASE = CODE_PAY_BASE + 0x7D0;

  /**
   * 绑卡错误
   */
  int CODE_BIND_BASE = CODE_LOGIN_BASE + 0x3E8;
  /**
   * Bind codes sit in the 1000-wide block above CODE_BIND_BASE; the next base, CODE_AUTH_BASE,
   * starts 1000 higher.
   */
  int CODE_BIND_EXPIRED = CODE_BIND_BASE + 1;
  int CODE_BIND_INVALID = CODE_BIND_BASE + 2;
  // 超限
  int CODE_BIND_LIMIT = CODE_BIND_BASE + 3;

  /**
   * 实名认证错误
   */
  int CODE_AUTH_BASE = CODE_BIND_BASE + 0x3E8;

  /**
   * 风控
   */
  int CODE_RISK_BASE = CODE_AUTH_BASE + 0x3E8;

  /**
   * 验证
   */
  int CODE_VERIFY_BASE = CODE_RISK_BASE + 0x3E8;

  /**
   * 回调请求结果
   * @param code <code>CODE_*</code>
   * @param message
   * @param requestType 请求类型
   */
  void notifyResult(int code, String message, int requestType);

  /**
   * 自定义param
   */
  void putValue(String key, String value);

  /**
   * 统计用户事件
   * @param name
   * @param extraInfo (JSONObject format)
   */
  void reportEvent(String name, String extraInfo);

  /**
   * Unlike the constants above, these methods must be implemented by any class that implements
   * ResultCode.
   */
  void logError(String tag, String message);
}
