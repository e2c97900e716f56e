/*
 * Gives names to resolution preset numbers as compile-time int constants, for code that passes the
 * number itself rather than an enum constant. The names are listed alphabetically, not by number,
 * so finding a number means searching rather than reading down. As constant variables, these
 * values are copied into each calling class when it is compiled, so a changed number reaches only
 * callers that are recompiled.
 */
package com.ralbevan.mobile.videosdk;

/**
 * Plain int constants, kept apart from the enum of the same name in VideoEncoderConfiguration;
 * they are set here by hand to that enum's value field, the preset numbers the consuming code
 * decodes.
 */
public final class VideoResolutionConfigType {
    /**
     * The numbers named here span 0 to 61, with 47 and 48 left unnamed. Each number matches the
     * enum constant of the same name; e.g. this 51 is the enum's Resolution_1User_180p(51).
     */
    public static final int Resolution_1User_180p = 51;
    public static final int Resolution_1User_fluent = 50;
    public static final int Resolution_1User_high = 46;
    public static final int Resolution_1User_std = 49;
    public static final int Resolution_1to2_fluent = 58;
    public static final int Resolution_1to2_ratio9to8_180p = 13;
    public static final int Resolution_1to2_ratio9to8_270p = 9;
    public static final int Resolution_1to2_ratio9to8_360p = 5;
    public static final int Resolution_3to4_fluent = 59;
    public static final int Resolution_3to4_high = 52;
    public static final int Resolution_3to4_ratio9to16_180p = 14;
    public static final int Resolution_3to4_ratio9to16_270p = 10;
    public static final int Resolution_3to4_ratio9to16_360p = 6;
    public static final int Resolution_3to4_std = 55;
    public static final int Resolution_4User_1to2_fluent = 41;
    public static final int Resolution_4User_1to2_high = 31;
    public static final int Resolution_4User_1to2_std = 36;
    public static final int Resolution_4User_3to4_fluent = 42;
    public static final int Resolution_4User_3to4_high = 32;
    public static final int Resolution_4User_3to4_std = 37;
    public static final int Resolution_5to6_fluent = 60;
    public static final int Resolution_5to6_high = 53;
    public static final int Resolution_5to6_ratio9to12_180p = 15;
    public static final int Resolution_5to6_ratio9to12_270p = 11;
    public static final int Resolution_5to6_ratio9to12_360p = 7;
    public static final int Resolution_5to6_std = 56;
    public static final int Resolution_6User_1_fluent = 43;
    public static final int Resolution_6User_1_high = 33;
    public static final int Resolution_6User_1_std = 38;
    public static final int Resolution_6User_2to3_fluent = 44;
    public static final int Resolution_6User_2to3_high = 34;
    public static final int Resolution_6User_2to3_std = 39;
    public static final int Resolution_6User_4to6_fluent = 45;
    public static final int Resolution_6User_4to6_high = 35;
    public static final int Resolution_6User_4to6_std = 40;
    public static final int Resolution_7to8_ratio9to8_180p = 16;
    public static final int Resolution_7to8_ratio9to8_270p = 12;
    public static final int Resolution_7to8_ratio9to8_360p = 8;
    /**
     * The _lcr suffix appears on two names, 28 and 61, and each is a separate number from its
     * neighbour without the suffix (Resolution_multiUser_7to9_120p is 24).
     */
    public static final int Resolution_7to9_fluent_lcr = 61;
    public static final int Resolution_7to9_high = 54;
    public static final int Resolution_7to9_std = 57;
    public static final int Resolution_fluent = 2;
    /**
     * The two _pk presets, 29 and 30, sit after the multiUser block (17 to 28) and before the
     * 4User and 6User blocks (31 to 45).
     */
    public static final int Resolution_fluent_pk = 30;
    /**
     * Zero is the lowest preset number and matches the enum's first constant, whose ordinal is
     * also 0.
     */
    public static final int Resolution_hd = 0;
    public static final int Resolution_interactive_9to12 = 4;
    public static final int Resolution_interactive_9to16 = 3;
    public static final int Resolution_multiUser_1to2_120p = 25;
    public static final int Resolution_multiUser_1to2_240p = 21;
    public static final int Resolution_multiUser_1to2_360p = 17;
    public static final int Resolution_multiUser_3to4_120p = 26;
    public static final int Resolution_multiUser_3to4_240p = 22;
    public static final int Resolution_multiUser_3to4_360p = 18;
    public static final int Resolution_multiUser_5to6_120p = 27;
    public static final int Resolution_multiUser_5to6_160p = 23;
    public static final int Resolution_multiUser_5to6_240p = 19;
    public static final int Resolution_multiUser_7to9_120p = 24;
    public static final int Resolution_multiUser_7to9_120p_lcr = 28;
    public static final int Resolution_multiUser_7to9_240p = 20;
    /**
     * 1 matches the enum's Resolution_std, the preset that VideoEncoderConfiguration's no-argument
     * constructor picks for both resolution fields.
     */
    public static final int Resolution_std = 1;
    public static final int Resolution_std_pk = 29;
}
