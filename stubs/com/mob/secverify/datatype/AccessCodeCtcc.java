// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.datatype;

import org.json.JSONObject;

/** China Telecom's answer: {"result":0,"data":{"number":..,"expiredTime":seconds}}. */
public class AccessCodeCtcc extends AccessCode {
    public AccessCodeCtcc(String resp) {
        this.resp = resp;
        try {
            JSONObject json = new JSONObject(resp);
            JSONObject data = json.optJSONObject("data");
            success = json.optInt("result", -1) == 0 && data != null;
            if (data != null) {
                securityPhone = data.optString("number");
                expireAt = System.currentTimeMillis() + data.optLong("expiredTime") * 1000L;
            }
        } catch (Exception e) {
            success = false;
        }
    }
}
