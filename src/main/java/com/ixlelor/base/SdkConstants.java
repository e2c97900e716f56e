/*
 * Fixed SDK-wide values: log tags for each subsystem, a package name with a version code, and one
 * long hex-encoded string constant.
 */
package com.ixlelor.base;

public class SdkConstants {

    /**
     * Fields declared in an interface are implicitly public, static and final, so the explicit
     * modifiers change nothing. Every tag shares the "FqlPaySDK-" prefix, so one log filter on
     * that prefix catches all of them.
     */
    public interface LogTags {
        public static final String TAG_CORE     = "FqlPaySDK-Core";
        public static final String TAG_ANTI     = "FqlPaySDK-Anti";
        public static final String TAG_WEBVIEW  = "FqlPaySDK-WebView";
        public static final String TAG_NETWORK  = "FqlPaySDK-Network";

        public static final String TAG_LBS      = "FqlPaySDK-LBS";
    }

    /**
     * PACKAGE_NAME and VERSION_CODE are compile-time constants, so javac inlines them into the
     * classes that use them. Changing either one requires recompiling those classes too.
     */
    public static final String PACKAGE_NAME     = "com.ixlelor.ixlelor";
    public static final int VERSION_CODE        = 29;

    public static final String SIGNATURE = "308202bf308201a7a003020102020425090221300d06092a864886f70d01010b05003010310e300c0603550403130564656e6e79301e170d3134303730323033313031375a170d3339303632363033313031375a3010310e300c0603550403130564656e6e7930820122300d06092a864886f70d01010105000382010f003082010a0282010100a0d32942ea2435c567b80e50ab378444bcf3c9f9b7b143ddde589297e5406e461bfa37a07360aea838385311148a55beca1d1f2e1473f2370b41161bf8cc05598996512453f2c28d0c21c1d2d21930b6135f9b639fdb31418c6c5ab0c0a4cecd29652b90bddc85a75eac2c6f138baf90ce9c54b954d8457045432df47922fce7c2ea068b13539107dd1c4db11eb3b46c1e66ba48e1d0422da598f59065cf62fa8e0e546f8d061d958a1e8ba391f4725674594f0213f894e5204efa164ac89bf188653d47e469c732bebb8f45a0cfe83c143db0c5526fde40aeff850aa354853dbb6f500a16693d6343a8dcaa26b8d1c6c3762c1208018e7b6cfb0dffdacb5f490203010001a321301f301d0603551d0e04160414c2dcbc74325a7f0c6cc2542feba9fe499a2ff27b300d06092a864886f70d01010b050003820101009bafa37efdb3910a107734bcc5b5db73b9d7d30405f027ec59e297ba647044d88d3e5ee195398d1932a538d28b9e227b12f85cb81151a2e9160ccd7d4fb2ccc11f0f031e2f2398057c57b10819e78b707009438ca0f10c69f88d222fd3bf77c90c935901cf11a6b4cee8b54a3e189ee28689b2751c77ca86de3cbab17137130fdf19187e3f31602c4e96a89d823cbc0a872b05633bfda8af0ba1ea0014f18bf1424b2e30b170261fb533b16782be79e248c68c8debf272d04e47c9ad8bddc82e480fca5b55814efb1d5b9b0145d65d9110727574fd874df2f6610b7c413d7d90ea2e383fbe5aee213452742bb092151db5ef86659a4584ac04befba51c2f608f";
}
