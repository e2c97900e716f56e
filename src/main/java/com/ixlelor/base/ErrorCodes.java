/*
 * Holds the SDK's numeric error and status codes as int constants whose names repeat their own
 * values, so a code seen in a log maps straight to its constant. The values are not kept in
 * numeric order. They cluster by their leading digits, and a few small codes from 0 to 9 come at
 * the end. Every value is far below Integer.MAX_VALUE, so each can be stored, compared and
 * switched on as a plain int.
 */
package com.ixlelor.base;

/**
 * SDK内部错误码、状态码
 */
public class ErrorCodes {

    /**
     * Because each name spells its value, changing a number here also means renaming the constant,
     * or the name will read as a different code than the one it holds.
     */
    public static final int CODE_90000000 = 90000000;

    public static final int CODE_90001000 = 90001000;

    public static final int CODE_90002000 = 90002000;

    public static final int CODE_90003000 = 90003000;

    public static final int CODE_90004000 = 90004000;

    public static final int CODE_90005000 = 90005000;

    public static final int CODE_90006000 = 90006000;

    public static final int CODE_90007000 = 90007000;

    public static final int CODE_90008000 = 90008000;

    public static final int CODE_90009000 = 90009000;

    /**
     * Each value in this run is distinct, so a plain equality check tells them apart.
     */
    public static final int CODE_90001100 = 90001100;
    public static final int CODE_90001200 = 90001200;
    public static final int CODE_90001300 = 90001300;
    public static final int CODE_90001400 = 90001400;
    public static final int CODE_90001500 = 90001500;
    public static final int CODE_90001600 = 90001600;

    public static final int CODE_90001700 = 90001700;
    public static final int CODE_90001800 = 90001800;
    public static final int CODE_90001900 = 90001900;

    public static final int CODE_90002100 = 90002100;
    public static final int CODE_90002200 = 90002200;

    public static final int CODE_90002300 = 90002300;
    public static final int CODE_90002400 = 90002400;
    public static final int CODE_90002500 = 90002500;
    public static final int CODE_90002600 = 90002600;
    public static final int CODE_90002700 = 90002700;
    public static final int CODE_90010000 = 90010000;

    public static final int CODE_90020000 = 90020000;
    public static final int CODE_90030000 = 90030000;
    /**
     * Codes ending in non-zero units, such as 90031001, are exact values and not bit flags, so
     * compare them with ==.
     */
    public static final int CODE_90031001 = 90031001;
    public static final int CODE_90031003 = 90031003;
    public static final int CODE_90031004 = 90031004;
    public static final int CODE_90031010 = 90031010;
    public static final int CODE_90031017 = 90031017;
    public static final int CODE_90033000 = 90033000;
    public static final int CODE_90033001 = 90033001;
    public static final int CODE_90033002 = 90033002;
    public static final int CODE_90033003 = 90033003;
    public static final int CODE_90033004 = 90033004;
    public static final int CODE_90040000 = 90040000;
    /**
     * CODE_90041017 is listed between 90040000 and 90040001; compare by value, not by position in
     * the file.
     */
    public static final int CODE_90041017 = 90041017;
    public static final int CODE_90040001 = 90040001;

    public static final int CODE_90050000 = 90050000;
    public static final int CODE_90051017 = 90051017;
    public static final int CODE_90051018 = 90051018;
    public static final int CODE_90051019 = 90051019;
    public static final int CODE_90051020 = 90051020;
    public static final int CODE_90051021 = 90051021;
    public static final int CODE_90051022 = 90051022;
    public static final int CODE_90051023 = 90051023;
    public static final int CODE_90051024 = 90051024;

    /**
     * CODE_99010001 is the only value here that starts with 99.
     */
    public static final int CODE_90042000 = 90042000;
    public static final int CODE_99010001 = 99010001;
    public static final int CODE_90003505 = 90003505;
    public static final int CODE_90003506 = 90003506;
    public static final int CODE_90003600 = 90003600;
    public static final int CODE_90003601 = 90003601;
    public static final int CODE_90003602 = 90003602;
    public static final int CODE_90003603 = 90003603;
    public static final int CODE_90003604 = 90003604;
    public static final int CODE_90003700 = 90003700;
    public static final int CODE_90003710 = 90003710;

    /**
     * This block opens with 9006xxxx codes and closes with 90070000 and two 900012xx codes that
     * belong to an earlier range by value.
     */
    public static final int CODE_90061000 = 90061000;
    public static final int CODE_90062000 = 90062000;
    public static final int CODE_90063000 = 90063000;
    public static final int CODE_90064000 = 90064000;
    public static final int CODE_90065000 = 90065000;
    public static final int CODE_90069000 = 90069000;
    public static final int CODE_90061300 = 90061300;
    public static final int CODE_90061700 = 90061700;
    public static final int CODE_90061800 = 90061800;
    public static final int CODE_90061900 = 90061900;
    public static final int CODE_90062100 = 90062100;
    public static final int CODE_90062200 = 90062200;
    public static final int CODE_90062300 = 90062300;
    public static final int CODE_90062301 = 90062301;
    public static final int CODE_90070000 = 90070000;
    public static final int CODE_90001201 = 90001201;
    public static final int CODE_90001202 = 90001202;

    /**
     * CODE_0 and CODE_DEFAULT share the value 0, so a switch may use only one of them as a case
     * label; two labels with the same constant value do not compile.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_DEFAULT = 0;
    public static final int CODE_90001010 = 90001010;
    public static final int CODE_90001601 = 90001601;
    public static final int CODE_90001602 = 90001602;
    public static final int CODE_90002800 = 90002800;
    public static final int CODE_90002900 = 90002900;
    public static final int CODE_90003100 = 90003100;
    public static final int CODE_90003200 = 90003200;
    public static final int CODE_90003300 = 90003300;
    public static final int CODE_90003400 = 90003400;
    public static final int CODE_90003401 = 90003401;
    public static final int CODE_90003402 = 90003402;
    public static final int CODE_90003500 = 90003500;
    public static final int CODE_90003501 = 90003501;
    public static final int CODE_90003502 = 90003502;
    public static final int CODE_90003503 = 90003503;
    public static final int CODE_90003504 = 90003504;
    /**
     * Single-digit codes 1, 3, 5, 6, 7 and 9; they cannot collide with the eight-digit codes
     * above.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_3 = 3;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_9 = 9;
    /**
     * These last three extend the 900621xx and 900623xx runs declared earlier.
     */
    public static final int CODE_90062101 = 90062101;
    public static final int CODE_90062102 = 90062102;
    public static final int CODE_90062302 = 90062302;

}
