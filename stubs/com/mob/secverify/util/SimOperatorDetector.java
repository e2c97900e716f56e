// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.mob.MobSDK;

/** The carrier of the SIM: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 none of them. */
public class SimOperatorDetector {
    public static int getOperatorType() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return 0;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return 0;
        }
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 1;
            case "46001": case "46006": case "46009":
                return 2;
            case "46003": case "46005": case "46011":
                return 3;
            default:
                return 0;
        }
    }
}
