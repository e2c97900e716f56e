/*
 * User roles keyed by the integer the server sends, with a reverse lookup and three grouping
 * checks. Declaration order does not follow the codes (STUDENT4 is 0 but declared fifth), so
 * ordinal() and compareTo say nothing about the code; use value instead.
 */
package com.zaltenex.im.user;

import java.util.HashMap;
import java.util.Map;

//用户角色类型
public enum RoleType {
    STUDENT(1),         //学员
    STUDENT1(20),       //VIP
    STUDENT2(25),       //专属管家
    STUDENT3(50),       //网校学员
    STUDENT4(0),        //系统用户
    TEACHER1(102),      //外聘老师
    TEACHER3(105),      //班主任
    TEACHER(150),       //主讲老师
    TEACHER4(175),      //学管老师
    MANAGER(200),       //助教、班级管理员
    MANAGER1(300),      //系统管理员
    MANAGER2(80),       //专业网校运营
    MANAGER3(81),       //专业课辅助
    MANAGER4(103),      //答疑人
    MANAGER5(104),      //点评辅导
    MANAGER6(255);      //测试用户

    public final int value;
    private static final Map<Integer, RoleType> map = new HashMap<Integer, RoleType>();

    static {
        for (RoleType roleType : RoleType.values()) {
            map.put(roleType.value, roleType);
        }
    }

    RoleType(int value) {
        this.value = value;
    }

    public static RoleType from(int i) {
        // Returns null for codes with no constant, such as 2; the message parser stores that null
        // as the sender's role.
        return map.get(i);
    }

    /**
     * True only for MANAGER and MANAGER1 to MANAGER6; like the two checks below, a null role gives
     * false, since every branch is an identity comparison.
     */
    public static boolean isManager(RoleType roleType) {
        return roleType == RoleType.MANAGER ||
                roleType == RoleType.MANAGER1 ||
                roleType == RoleType.MANAGER2 ||
                roleType == RoleType.MANAGER3 ||
                roleType == RoleType.MANAGER4 ||
                roleType == RoleType.MANAGER5 ||
                roleType == RoleType.MANAGER6;
    }

    /**
     * Covers STUDENT through STUDENT4, so code 0 also counts as a student here.
     */
    public static boolean isStudent(RoleType roleType) {
        return roleType == RoleType.STUDENT ||
                roleType == RoleType.STUDENT1 ||
                roleType == RoleType.STUDENT2 ||
                roleType == RoleType.STUDENT3 ||
                roleType == RoleType.STUDENT4;
    }

    public static boolean isTeacher(RoleType roleType) {
        return roleType == RoleType.TEACHER ||
                roleType == RoleType.TEACHER1 ||
                roleType == RoleType.TEACHER3 ||
                roleType == RoleType.TEACHER4 ||
                roleType == RoleType.TEACHER;
    }

    public int value() {
        return value;
    }
}
