/*
 * Turns the server's initialization map into SDK state and into a carrier-specific login task.
 * applyConfig pushes the map into LocalConfig, into the AccessCodeCache close flags and timeouts,
 * and into the CacheOAuthManager cache settings. obtainOperatorLogin picks the carrier from the
 * SIM's operator type and checks the forbid status and the per-carrier close flags. It then builds
 * a CmccLogin, CuccLogin, WoCuccLogin or CtImpl from the matching sub-map, loading the CtaApiLib
 * native library for the telecom case. Errors met while building the task are returned as a
 * VerifyException in the result array.
 */
package com.mob.secverify.pure.core;

import cn.com.chinatelecom.account.api.Helper;

import com.mob.commons.ForbThrowable;
import com.mob.secverify.common.exception.VerifyErr;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.core.AccessCodeCache;
import com.mob.secverify.log.VerifyLog;
import com.mob.secverify.login.impl.cache.CacheOAuthManager;
import com.mob.secverify.pure.core.ope.OperatorTask;
import com.mob.secverify.pure.core.ope.cm.CmccLogin;
import com.mob.secverify.pure.core.ope.ct.CtImpl;
import com.mob.secverify.pure.core.ope.cu.CuccLogin;
import com.mob.secverify.pure.core.ope.wo.WoCuccLogin;
import com.mob.secverify.pure.storage.CarrierStatusChecker;
import com.mob.secverify.pure.storage.PreVerifyCache;
import com.mob.secverify.util.LocalConfig;
import com.mob.secverify.util.SimOperatorDetector;
import com.mob.secverify.util.VerifyTimeRecorder;

import java.util.ArrayList;
import java.util.HashMap;

public class OperatorConfigurator {

    /**
     * applyClientConfig and applyCacheConfig do nothing for a null map. The WoCucc flag that
     * applyCacheConfig sets here is overwritten by obtainOperatorLogin when the SIM is operator
     * type 2.
     */
    public static void applyConfig(HashMap data) {
        LocalConfig.update(data);
        applyClientConfig(data);
        applyCacheConfig(data);
    }


    /**
     * Returns a two-element array: index 0 holds the VerifyException or null, and index 1 holds
     * the OperatorTask or null. For example, operator type 3 with cs[0] == 0 and a ctccLogin map
     * yields a CtImpl. If the native library then fails to load, an error is returned as well, so
     * both slots can be non-null.
     */
    public static Object[] obtainOperatorLogin(HashMap data) {
        String carrierName;
        // Types 1, 2 and 3 map to CMCC, CUCC and CTCC. Any other value is labelled CMCC for the
        // verify token but never gets a login task below.
        int operatorType = SimOperatorDetector.getOperatorType();

        switch (operatorType) {
            case 1:
                carrierName = "CMCC";
                break;
            case 2:
                carrierName = "CUCC";
                break;
            case 3:
                carrierName = "CTCC";
                break;
            default:
                carrierName = "CMCC";
        }

        // Set before any check, so the token name is recorded even when the call ends in an error.
        PreVerifyCache.getInstance().setVerifyToken(carrierName);

        VerifyException error = null;
        OperatorTask login = null;

        //被禁用
        if (AccessCodeCache.getInstance().getForbidStatus() != 0) {
            // A non-zero forbid status overrides everything else, and no carrier config is read.
            error = new VerifyException(new ForbThrowable());
        } else {
            if (data != null) {
                // Flag order runs opposite to operator type: index 2 belongs to type 1, index 1 to
                // type 2 and index 0 to type 3.
                int[] cs = CarrierStatusChecker.getCloseFlags();
                // A flag of 1 marks the operator as closed; unknown operators are never supported
                boolean opx;
                switch (operatorType) {
                    case 1:
                        opx = cs[2] != 1;
                        break;
                    case 2:
                        opx = cs[1] != 1;
                        break;
                    case 3:
                        opx = cs[0] != 1;
                        break;
                    default:
                        opx = false;
                }

                if (!opx) {//不支持该运营商,卡类型不对
                    error = new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR);
                } else {
                    //根据运营商获取配置
                    try {
                        HashMap map;
                        // Stays false unless a usable woCuccLogin map is found. It chooses
                        // WoCuccLogin over CuccLogin and is stored in AccessCodeCache either way.
                        boolean isWoCucc = false;
                        switch (operatorType) {
                            case 1:
                                map = (HashMap) data.get("cmccLogin");
                                if (map != null) {
                                    applyClientId(map);
                                    login = new CmccLogin(map);
                                } else {
                                    Throwable err = new Throwable("Can not get cm operator config, problem encountered during sdk initializing");
                                    error = new VerifyException(VerifyErr.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, err);
                                }
                                break;
                            case 2:
                                // A woCuccLogin map counts only when it carries both clientId and
                                // clientSecret. A map missing either one is replaced by the plain
                                // cuccLogin map, even if that map is null.
                                if(AccessCodeCache.getInstance().isWoCuccEnabled()) {
                                    //添加区分标记  此次数据获取的是否为wo的联调数据
                                    map = (HashMap) data.get("woCuccLogin");
                                    if (map != null && map.get("clientId") != null && map.get("clientSecret") != null) {
                                        isWoCucc = true;
                                    }else {
                                    //适应wo联调替换为cucc返回非wo数据
                                        map = (HashMap) data.get("cuccLogin");
                                    }
                                }else{
                                    map = (HashMap) data.get("cuccLogin");
                                }
                                // Overrides the useWocucc value stored by applyCacheConfig, so for
                                // a type-2 SIM the flag tells which map was actually chosen.
                                AccessCodeCache.getInstance().setWoCucc(isWoCucc);
                                if (map != null) {
                                    applyClientId(map);
                                    // Constructor failures are caught here, so they are reported
                                    // as a carrier-init error rather than the generic config error
                                    // from the outer catch.
                                    try {
                                        login = isWoCucc ? new WoCuccLogin(map) : new CuccLogin(map);
                                    } catch (Throwable err) {
                                        error = new VerifyException(VerifyErr.C_INIT_CARRIER_ERROR, err);
                                    }
                                } else {
                                    Throwable err = new Throwable("Can not get cu operator config, problem encountered during sdk initializing");
                                    error = new VerifyException(VerifyErr.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, err);
                                }
                                break;
                            case 3:
                                map = (HashMap) data.get("ctccLogin");
                                if (map != null) {
                                    applyClientId(map);
                                    // The task is kept even if the library load below fails, so
                                    // the caller receives both the task and the error.
                                    login = new CtImpl(map);
                                    // 加载CtaApiLib.so库
                                    Throwable err = loadCarrierLib();
                                    if (err != null) {
                                        error = new VerifyException(VerifyErr.C_INIT_CARRIER_ERROR, err);
                                    }
                                } else {
                                    Throwable err = new Throwable("Can not get ct operator config, problem encountered during sdk initializing");
                                    error = new VerifyException(VerifyErr.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, err);
                                }
                                break;
                        }
                    } catch (Throwable err) {
                        error = new VerifyException(VerifyErr.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, err);
                    }
                }
            } else {
                // Reached when the forbid status is zero but the data map is null.
                error = new VerifyException(VerifyErr.C_RESPONSE_DATA_ABNORMAL);
            }
        }


        Object[] result = new Object[2];
        result[0] = error;
        result[1] = login;
        return result;
    }

    /**
     * Passes the clientId to VerifyTimeRecorder as the stage tag; a missing key passes null. Only
     * a non-String value or a throw from the recorder reaches the catch, where it is logged and
     * swallowed.
     */
    private static void applyClientId(HashMap map) {
        if (map == null) {
            return;
        }
        try {
            String tag = (String) map.get("clientId");
            VerifyTimeRecorder.getInstance().setStageTag(tag);
        } catch (Throwable t) {
            VerifyLog.getInstance().d("[SecVerify] ==>%s", "appId is null,please check server config");
        }
    }

    private static void applyCacheConfig(HashMap data) {
        if (data != null) {
            Object object = data.get("cacheType");
            // A missing cacheType becomes -1. A non-Integer value throws ClassCastException, which
            // is not caught here and propagates to the caller of applyConfig.
            int cacheType = object != null ? ((Integer) object).intValue() : -1;

            CacheOAuthManager.getInstance().setCacheType(cacheType);
            // cacheUrl is passed on unchecked, including null when the key is absent.
            String cacheUrl = (String) data.get("cacheUrl");
            CacheOAuthManager.getInstance().setCacheUrl(cacheUrl);
            Object o = data.get("useWocucc");
            // A missing useWocucc key means false.
            boolean useWocucc = o != null ? ((Boolean) o).booleanValue() : false;
            AccessCodeCache.getInstance().setWoCucc(useWocucc);
        }
    }

    /**
     * 客户配置应用
     *
     * @param data 客户配置信息
     */
    private static void applyClientConfig(HashMap data) {
        if (data != null) {
            // Every key in clientConfig is optional. The close flags, isClose, oppoNet and
            // allowNoUI default to 0, and the three timeouts default to 4000. A missing or empty
            // clientConfig leaves all current AccessCodeCache values as they were.
            HashMap cconfig = (HashMap) data.get("clientConfig");
            if (cconfig!=null && !cconfig.isEmpty()) {
                Object object;

                object = cconfig.get("cmccClose");
                int cmccClose = object != null ? ((Integer) object).intValue() : 0;
                AccessCodeCache.getInstance().setCmccClose(cmccClose);

                object = cconfig.get("cuccClose");
                int cuccClose = object != null ? ((Integer) object).intValue() : 0;
                AccessCodeCache.getInstance().setCuccClose(cuccClose);

                object = cconfig.get("ctccClose");
                int ctccClose = object != null ? ((Integer) object).intValue() : 0;
                AccessCodeCache.getInstance().setCtccClose(ctccClose);

                object = cconfig.get("isClose");
                int isClose = object != null ? ((Integer) object).intValue() : 0;
                AccessCodeCache.getInstance().setCloseStatus(isClose);

                object = cconfig.get("oppoNet");
                int oppoNet = object != null ? ((Integer) object).intValue() : 0;
                AccessCodeCache.getInstance().setOppoNet(oppoNet);

                // notUpload has no default, so a missing key passes null to setNotUpload.
                ArrayList arrayList = (ArrayList) cconfig.get("notUpload");
                AccessCodeCache.getInstance().setNotUpload(arrayList);

                object = cconfig.get("openTimeOut");
                int openTimeOut = object != null ? ((Integer) object).intValue() : 4000; //默认取值时间为4秒
                AccessCodeCache.getInstance().setOpenTimeOut(openTimeOut);

                object = cconfig.get("preTimeOut");
                int preTimeOut = object != null ? ((Integer) object).intValue() : 4000; //默认获取preSim时间为4秒
                AccessCodeCache.getInstance().setPreTimeOut(preTimeOut);

                object = cconfig.get("verifyTimeOut");
                int verifyTimeOut = object != null ? ((Integer) object).intValue() : 4000; //默认超时时间为4秒
                AccessCodeCache.getInstance().setVerifyTimeOut(verifyTimeOut);

                object = cconfig.get("allowNoUI");
                int noUIFlag = object != null ? (Integer) object : 0;    // 默认无界面模式开关为不开启
                // The same allowNoUI value is written to both PreVerifyCache and LocalConfig, so
                // both see the setting.
                PreVerifyCache.getInstance().setStatus(noUIFlag);
                LocalConfig.setAllowNoUi(noUIFlag);
            }
        }
    }


    /**
     * 判断是否出现异常
     */
    private static Throwable loadCarrierLib() {
        // Returns null on success, or else the Throwable from whichever step failed. A load
        // failure returns at once without calling Helper.cepahsul.
        try {
            // System.loadLibrary throws UnsatisfiedLinkError when no libCtaApiLib.so is found for
            // the device; catching Throwable covers that Error.
            System.loadLibrary("CtaApiLib");
        } catch (Throwable t) {
            VerifyLog.getInstance().d("[SecVerify] ==>%s", "CtaApiLib not exists,please check you ABI config in build.gradle: " + t.getMessage());
            return t;
        }
        try {
            // Reached only after the library has loaded. Any throw from this call is logged and
            // returned as the error.
            Helper.cepahsul(true);
            return null;
        } catch (Throwable t) {
            VerifyLog.getInstance().d("[SecVerify] ==>%s", "CtaApiLib abnormal work: " + t.getMessage());
            return t;
        }
    }
}
