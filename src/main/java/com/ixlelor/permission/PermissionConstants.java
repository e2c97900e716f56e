/*
 * Integer ids for nine permission categories (1 to 9) and string subtype codes that PermissionType
 * pairs with Android permission names. Categories with several permissions number their subtypes
 * from "1" upward, in the order PermissionType lists the matching permissions. The same digit
 * strings repeat across categories, so a subtype code means something only together with its
 * category.
 */
package com.ixlelor.permission;

public class PermissionConstants {

    // 定位(1：精准  2：模糊)
    public static final int LOCATION = 0X01;

    /**
     * Subtype codes are plain digits because PermissionType tests them with String.contains
     * against a caller's type string.
     */
    public static final String LOCATION_SUBTYPE_1 = "1";

    public static final String LOCATION_SUBTYPE_2 = "2";

    /**
     * Camera has no subtype codes here, and PermissionType gives it one empty subtype instead.
     */
    public static final int CAMERA = 0X02;

    // 存储(1.读  2.写)
    public static final int STORAGE = 0x03;

    public static final String STORAGE_SUBTYPE_1 = "1";

    public static final String STORAGE_SUBTYPE_2 = "2";

    /**
     * Microphone is single-permission like camera, so it has no subtype constants.
     */
    public static final int MICROPHONE = 0x04;

    // 联系人(子类型：1.读、2.写、3.读取帐户列表)
    public static final int CONTACTS = 0x05;

    public static final String CONTACTS_SUBTYPE_1 = "1";

    public static final String CONTACTS_SUBTYPE_2 = "2";

    public static final String CONTACTS_SUBTYPE_3 = "3";
    // 日历(子类型：1.读、2.写)
    public static final int CALENDAR = 0x06;

    public static final String CALENDAR_SUBTYPE_1 = "1";

    public static final String CALENDAR_SUBTYPE_2 = "2";

    // 电话(子类型：1、读取本机状态 2、拨打电话 3、读取通话日志 4、写入通话日志 5、访问互联网价格电话 6、监听呼出 7、添加语音邮箱)
    public static final int PHONE = 0x07;

    /**
     * Phone subtypes "1" to "7" map in order to the seven phone permissions in PermissionType.
     */
    public static final String PHONE_SUBTYPE_1 = "1";

    public static final String PHONE_SUBTYPE_2 = "2";

    public static final String PHONE_SUBTYPE_3 = "3";

    public static final String PHONE_SUBTYPE_4 = "4";

    public static final String PHONE_SUBTYPE_5 = "5";

    public static final String PHONE_SUBTYPE_6 = "6";

    public static final String PHONE_SUBTYPE_7 = "7";

    /**
     * Sensors has a single permission and no subtype codes.
     */
    public static final int SENSORS = 0x08;

    // 短信(1.发送 2.接受 3.读取 4.接受WAPush 5.接受彩信 6.读取小区广播)
    public static final int SMS = 0x09;

    /**
     * SMS subtypes "1" to "6" map in order to the six SMS permissions in PermissionType.
     */
    public static final String SMS_SUBTYPE_1 = "1";

    public static final String SMS_SUBTYPE_2 = "2";

    public static final String SMS_SUBTYPE_3 = "3";

    public static final String SMS_SUBTYPE_4 = "4";

    public static final String SMS_SUBTYPE_5 = "5";

    public static final String SMS_SUBTYPE_6 = "6";


}
