/*
 * Defines the preferences file name and the key strings used by AntiConfigStore; the timestamp
 * keys hold longs, the security-lock key holds an int, and the other keys hold booleans.
 */
package com.ixlelor.risk_manage;

/**
 * @describe 防欺诈配置缓存键名常量
 */
public class AntiConfigKeys {
    public static final String PREFS_NAME = "ixlelor_anti_config";
    public static final String KEY_LAST_REPORT_TIME = "anti_data_last_report_time";
    public static final String KEY_LAST_SMS_TIME = "last_get_sms_time";
    public static final String KEY_LAST_CALL_TIME = "last_get_call_time";
    public static final String KEY_REFUSE_CALL_LOG = "has_refuse_call_log";
    public static final String KEY_REFUSE_SMS = "has_refuse_sms";
    public static final String KEY_REFUSE_CONTACTS = "has_refuse_contacts";
    public static final String KEY_SECURITY_LOCK = "has_security_lock";
    public static final String KEY_EMPTY_CONTACT_NAME = "has_report_empty_contact_name";
}
