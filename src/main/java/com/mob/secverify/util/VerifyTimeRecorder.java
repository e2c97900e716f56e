/*
 * Records timing and error details for the init, preVerify, verify and auth-page stages, keeping
 * one reusable StageReport per stage inside a lazily created shared recorder. Callers first stamp
 * a report with a stage name, a step name and a start time through the begin, mark and restart
 * methods. A later record method for the same report reads that start time back, computes the
 * elapsed milliseconds, fills in the error flag, codes and messages from an optional
 * VerifyException, and hands the report to VerifyReportWriter. OperationType selects which report
 * a mark or record call touches. The same report objects are reused across calls, so a record call
 * measures from whichever start time was last set on that report, and the matching mark call has
 * to come first.
 */
package com.mob.secverify.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.core.AccessCodeCache;
import com.mob.secverify.core.ReportManager;
import com.mob.secverify.datatype.StageReport;
import com.mob.secverify.log.OperationType;
import com.mob.secverify.log.VerifyLog;
import com.mob.secverify.log.VerifyReportWriter;

/**
 * Holds the per-stage reports as mutable fields that the instance methods read or rewrite in
 * place, so every caller of getInstance works on the same report objects.
 */
public class VerifyTimeRecorder {
    /**
     * Shared recorder handed out by getInstance and created on the first request.
     */
    private static VerifyTimeRecorder instance;
    /**
     * The init, preVerify and verify reports are created once in the constructor and then reused,
     * with their stage, step, start time and result fields overwritten on each pass.
     */
    private StageReport initReport;
    private StageReport preVerifyReport;
    private StageReport verifyReport;
    private StageReport authPageReport;//拉起授权页步骤日志

    private StageReport sdkReport;//SDK耗时
    /**
     * Baseline for reportSdkDuration, compared against SystemClock.uptimeMillis(), which is a
     * different clock from the System.currentTimeMillis() values stored in the stage reports.
     */
    private long startUptime;

    /**
     * Lazily builds the shared recorder, checking the field again inside the class lock before
     * constructing it.
     */
    public static VerifyTimeRecorder getInstance() {
        if (instance == null) {
            synchronized (VerifyTimeRecorder.class) {
                if (instance == null) {
                    instance = new VerifyTimeRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the init, preVerify, verify and auth-page reports up front; sdkReport is not created
     * here. Because the constructor is public, an instance built directly keeps its own reports
     * apart from the shared one.
     */
    public VerifyTimeRecorder() {
        initReport = new StageReport();
        preVerifyReport = new StageReport();
        verifyReport = new StageReport();
        authPageReport = new StageReport();
    }

    /**
     * Only names the stage; unlike restartVerify it leaves step and start time alone, so any start
     * time already set on verifyReport stays in effect.
     */
    public void beginVerify() {
        if (verifyReport != null) {
            verifyReport.setStage("verify");
        }
    }

    /**
     * Names the stage and starts its clock, so a record call on PREVERIFY with no mark call in
     * between measures from here.
     */
    public void beginPreVerify() {
        if (preVerifyReport != null) {
            preVerifyReport.setStage("preVerify");
            preVerifyReport.setStartTime(System.currentTimeMillis());
        }
    }

    /**
     * Sets only the stage name; the start time that recordInitResult(INIT, ...) subtracts from
     * comes from markStageInit(INIT).
     */
    public void beginInit() {
        if (initReport != null) {
            initReport.setStage("init");
        }
    }

    /**
     * Sets the stage name and restarts the auth-page clock, leaving the step as it was.
     */
    public void markAuthPageOpened() {
        if (authPageReport != null) {
            authPageReport.setStage("authPageOpend");
            authPageReport.setStartTime(System.currentTimeMillis());
        }
    }

    /**
     * Sets the step rather than the stage and restarts the clock again, so a later
     * recordAuthPageResult measures from this call, not from markAuthPageOpened.
     */
    public void finishAuthPageOpen() {
        if (authPageReport != null) {
            authPageReport.setStep("authPageOpend");
            authPageReport.setStartTime(System.currentTimeMillis());
        }
    }

    /**
     * Resets stage, step and start time together, so the next recordVerifyResult measures only the
     * time after this call.
     */
    public void restartVerify() {
        if (verifyReport != null) {
            verifyReport.setStage("verify");
            verifyReport.setStep("verify");
            verifyReport.setStartTime(System.currentTimeMillis());
        }
    }

    /**
     * Cost time and duration each read uptimeMillis separately, so the two values can differ by
     * the milliseconds between the reads. This report goes to ReportManager.submit rather than to
     * VerifyReportWriter like the stage reports.
     */
    public void reportSdkDuration() {
        if (sdkReport != null) {
            sdkReport.setCostTime(SystemClock.uptimeMillis() - startUptime);
            sdkReport.setDuration(SystemClock.uptimeMillis() - startUptime);
            ReportManager.getInstance().submit(sdkReport);
        }
    }

    /**
     * Starts timing the cache step of the chosen report; recordCacheResult with the same type
     * reads this start time. INIT falls to the default branch and changes nothing.
     */
    public void markStageCached(OperationType type) {
        switch (type) {
            case PREVERIFY:
                if (preVerifyReport != null) {
                    preVerifyReport.setStep("cache");
                    preVerifyReport.setStartTime(System.currentTimeMillis());
                }
                break;
            case VERIFY:
                if (verifyReport != null) {
                    verifyReport.setStep("cache");
                    verifyReport.setStartTime(System.currentTimeMillis());
                }
                break;
            case AUTHPAGE:
                if (authPageReport != null) {
                    authPageReport.setStep("cache");
                    authPageReport.setStartTime(System.currentTimeMillis());
                }
                break;
            default:
                break;

        }
    }

    /**
     * Handles INIT as well as the other three types, and is the only method here that gives
     * initReport a start time, which recordInitResult(INIT, ...) later subtracts from.
     */
    public void markStageInit(OperationType type) {
        switch (type) {
            case PREVERIFY:
                preVerifyReport.setStep("init");
                preVerifyReport.setStartTime(System.currentTimeMillis());
                break;
            case VERIFY:
                verifyReport.setStep("init");
                verifyReport.setStartTime(System.currentTimeMillis());
                break;
            case AUTHPAGE:
                authPageReport.setStep("init");
                authPageReport.setStartTime(System.currentTimeMillis());
                break;
            case INIT:
                initReport.setStep("init");
                initReport.setStartTime(System.currentTimeMillis());
                break;
            default:
                break;
        }
    }

    /**
     * Copies one tag onto the preVerify, auth-page and verify reports; initReport is not changed.
     */
    public void setStageTag(String tag) {
        preVerifyReport.setTag(tag);
        authPageReport.setTag(tag);
        verifyReport.setTag(tag);
    }

    /**
     * 切换到预取号步骤并重新计时
     */
    public void markStagePreVerified(OperationType type) {
        // The step name is preVerify whichever report is chosen, so recordPreVerifyResult with the
        // same type later reads its start time from here; INIT is ignored.
        switch (type) {
            case PREVERIFY:
                if (preVerifyReport != null) {
                    preVerifyReport.setStep("preVerify");
                    preVerifyReport.setStartTime(System.currentTimeMillis());
                }
                break;
            case VERIFY:
                if (verifyReport != null) {
                    verifyReport.setStep("preVerify");
                    verifyReport.setStartTime(System.currentTimeMillis());
                }
                break;
            case AUTHPAGE:
                if (authPageReport != null) {
                    authPageReport.setStep("preVerify");
                    authPageReport.setStartTime(System.currentTimeMillis());
                }
                break;
            default:
                break;
        }
    }


    /**
     * 初始化步骤结果
     *
     * @param type
     * @param e    错误信息
     */
    public void recordInitResult(OperationType type, VerifyException e) {
        // Each branch follows one pattern on its own report: set the step, take elapsed time as
        // now minus the start time left by the matching mark call, log it, fill in the error
        // fields, then write the report. For example, a start of 1000 and a current time of 1450
        // give 450 for duration, cost time and the logged value, with end time 1450.
        switch (type) {
            case PREVERIFY:
                if (preVerifyReport != null) {
                    preVerifyReport.setStep("init");
                    long st = preVerifyReport.getStartTime();
                    long et = System.currentTimeMillis();
                    // Duration and cost time receive the same difference, computed once from st
                    // and et.
                    preVerifyReport.setDuration(et - st);
                    preVerifyReport.setCostTime(et - st);
                    preVerifyReport.setEndTime(et);

                    VerifyLog.getInstance().d("[SecVerify] ==>%s", "预取号步骤初始化接口耗时：" + (et - st));

                    // A null exception marks the step as successful; only the error flag is
                    // written in that case.
                    if (e == null) {
                        preVerifyReport.setError(false);
                    } else {
                        preVerifyReport.setError(true);
                        // Network state is checked before the exception is looked at; with no
                        // network the exception's own code and message are ignored, both codes
                        // become 6119102 and both messages are looked up under the network_unexist
                        // key.
                        if (!MessageUtils.isNetworkAvailable(MobSDK.getContext())) {
                            preVerifyReport.setCode(6119102);
                            preVerifyReport.setInnerCode(6119102);
                            preVerifyReport.setMessage(MessageUtils.getString("network_unexist", "network unexist"));
                            preVerifyReport.setInnerMessage(MessageUtils.getString("network_unexist", "network unexist"));
                        } else {
                            Throwable throwable = e.getCause();
                            String errMsg = e.getMessage();
                            // The inner message prefers the cause's message. A null cause gives an
                            // empty string, and an empty or null cause message falls back to the
                            // exception's own message.
                            String causeMsg = throwable != null ? throwable.getMessage() : "";
                            causeMsg = TextUtils.isEmpty(causeMsg) ? errMsg : causeMsg;
                            int code = e.getCode();

                            // Codes at or above 6119000 are reported unchanged as both outer and
                            // inner code. Lower codes keep their value only as the inner code,
                            // with 6119101 as the outer one. For example, 6119050 yields 6119050
                            // for both, while 404 yields outer 6119101 and inner 404.
                            if (code >= 6119000) {
                                preVerifyReport.setInnerCode(code);
                                preVerifyReport.setCode(code);
                                preVerifyReport.setInnerMessage(causeMsg);
                                preVerifyReport.setMessage(errMsg);
                            } else {
                                preVerifyReport.setInnerCode(code);
                                preVerifyReport.setCode(6119101);
                                preVerifyReport.setInnerMessage(causeMsg);
                                preVerifyReport.setMessage(errMsg);
                            }
                        }
                    }
                    // A clone is written so the writer gets an object separate from the report
                    // this recorder keeps reusing. If cloning throws, the exception is swallowed
                    // and nothing is written for this step.
                    try {
                        VerifyReportWriter.write((StageReport) preVerifyReport.clone());
                    } catch (CloneNotSupportedException clone) {
                    }
                }
                break;
            // Same flow as the preVerify branch, applied to verifyReport, including 6119102 when
            // there is no network and 6119101 as the outer code for codes below 6119000.
            case VERIFY:
                if (verifyReport != null) {
                    verifyReport.setStep("init");
                    long st = verifyReport.getStartTime();
                    long et = System.currentTimeMillis();
                    verifyReport.setDuration(et - st);
                    verifyReport.setCostTime(et - st);
                    verifyReport.setEndTime(et);

                    VerifyLog.getInstance().d("[SecVerify] ==>%s", "取号步骤初始化接口耗时：" + (et - st));

                    if (e == null) {
                        verifyReport.setError(false);
                    } else {
                        verifyReport.setError(true);
                        if (!MessageUtils.isNetworkAvailable(MobSDK.getContext())) {
                            verifyReport.setCode(6119102);
                            verifyReport.setInnerCode(6119102);
                            verifyReport.setMessage(MessageUtils.getString("network_unexist", "network unexist"));
                            verifyReport.setInnerMessage(MessageUtils.getString("network_unexist", "network unexist"));
                        } else {
                            Throwable throwable = e.getCause();
                            String errMsg = e.getMessage();
                            String causeMsg = throwable != null ? throwable.getMessage() : "";
                            causeMsg = TextUtils.isEmpty(causeMsg) ? errMsg : causeMsg;
                            int code = e.getCode();

                            if (code >= 6119000) {
                                verifyReport.setInnerCode(code);
                                verifyReport.setCode(code);
                                verifyReport.setInnerMessage(causeMsg);
                                verifyReport.setMessage(errMsg);
                            } else {
                                verifyReport.setInnerCode(code);
                                verifyReport.setCode(6119101);
                                verifyReport.setInnerMessage(causeMsg);
                                verifyReport.setMessage(errMsg);
                            }
                        }
                    }
                    try {
                        VerifyReportWriter.write((StageReport) verifyReport.clone());
                    } catch (CloneNotSupportedException clone) {
                    }
                }
                break;
            // Same flow again on authPageReport, timed from the last start time set on the
            // auth-page report.
            case AUTHPAGE:
                if (authPageReport != null) {
                    authPageReport.setStep("init");
                    long st = authPageReport.getStartTime();
                    long et = System.currentTimeMillis();
                    authPageReport.setDuration(et - st);
                    authPageReport.setCostTime(et - st);
                    authPageReport.setEndTime(et);

                    VerifyLog.getInstance().d("[SecVerify] ==>%s", "拉取授权页面初始化接口耗时：" + (et - st));

                    if (e == null) {
                        authPageReport.setError(false);
                    } else {
                        authPageReport.setError(true);
                        if (!MessageUtils.isNetworkAvailable(MobSDK.getContext())) {
                            authPageReport.setCode(6119102);
                            authPageReport.setInnerCode(6119102);
                            authPageReport.setMessage(MessageUtils.getString("network_unexist", "network unexist"));
                            authPageReport.setInnerMessage(MessageUtils.getString("network_unexist", "network unexist"));
                        } else {
                            Throwable throwable = e.getCause();
                            String errMsg = e.getMessage();
                            String causeMsg = throwable != null ? throwable.getMessage() : "";
                            causeMsg = TextUtils.isEmpty(causeMsg) ? errMsg : causeMsg;
                            int code = e.getCode();

                            if (code >= 6119000) {
                                authPageReport.setInnerCode(code);
                                authPageReport.setCode(code);
                                authPageReport.setInnerMessage(causeMsg);
                                authPageReport.setMessage(errMsg);
                            } else {
                                authPageReport.setInnerCode(code);
                                authPageReport.setCode(6119101);
                                authPageReport.setInnerMessage(causeMsg);
                                authPageReport.setMessage(errMsg);
                            }
                        }
                    }
                    try {
                        VerifyReportWriter.write((StageReport) authPageReport.clone());
                    } catch (CloneNotSupportedException clone) {
                    }
                }
                break;
            // Differs from the other branches: it clears the from-cache flag and writes initReport
            // itself instead of a clone, so the writer receives the very object this recorder
            // keeps reusing.
            case INIT:
                if (initReport != null) {
                    initReport.setStep("init");
                    long st = initReport.getStartTime();
                    long et = System.currentTimeMillis();
                    initReport.setDuration(et - st);
                    initReport.setEndTime(et);
                    initReport.setCostTime(et - st);

                    // Set to false here, while recordCacheResult sets the same flag to true on the
                    // other reports.
                    initReport.setFromCache(false);

                    VerifyLog.getInstance().d("[SecVerify] ==>%s", "初始化接口耗时：" + (et - st));

                    if (e == null) {
                        initReport.setError(false);
                    } else {
                        initReport.setError(true);
                        if (!MessageUtils.isNetworkAvailable(MobSDK.getContext())) {
                            initReport.setCode(6119102);
                            initReport.setInnerCode(6119102);
                            initReport.setMessage(MessageUtils.getString("network_unexist", "network unexist"));
                            initReport.setInnerMessage(MessageUtils.getString("network_unexist", "network unexist"));
                        } else {
                            Throwable throwable = e.getCause();
                            String errMsg = e.getMessage();
                            String causeMsg = throwable != null ? throwable.getMessage() : "";
                            causeMsg = TextUtils.isEmpty(causeMsg) ? errMsg : causeMsg;
                            int code = e.getCode();

                            if (code >= 6119000) {
                                initReport.setInnerCode(code);
                                initReport.setCode(code);
                                initReport.setInnerMessage(causeMsg);
                                initReport.setMessage(errMsg);
                            } else {
                                initReport.setInnerCode(code);
                                initReport.setCode(6119101);
                                initReport.setInnerMessage(causeMsg);
                                initReport.setMessage(errMsg);
                            }
                        }
                    }
                    VerifyReportWriter.write(initReport);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes the preVerify step of the chosen report, timed from markStagePreVerified or whichever
     * mark last set the start time. Error handling matches recordInitResult except for codes below
     * 6119000, where the outer code and message depend on the operator name held by
     * AccessCodeCache. INIT is not handled.
     */
    public void recordPreVerifyResult(OperationType type, VerifyException e) {
        switch (type) {
            case PREVERIFY:
                if (preVerifyReport != null) {
                    preVerifyReport.setStep("preVerify");
                    long st = preVerifyReport.getStartTime();
                    long et = System.currentTimeMillis();
                    preVerifyReport.setDuration(et - st);
                    preVerifyReport.setCostTime(et - st);
                    preVerifyReport.setEndTime(et);

                    VerifyLog.getInstance().d("[SecVerify] ==>%s", "预取号步骤运营商預取号接口耗时：" + (et - st));

                    if (e == null) {
                        preVerifyReport.setError(false);
                    } else {
                        preVerifyReport.setError(true);
                        // The no-network path here also uses 6119102 for both codes, as in
                        // recordInitResult.
                        if (!MessageUtils.isNetworkAvailable(MobSDK.getContext())) {
                            preVerifyReport.setCode(6119102);
                            preVerifyReport.setInnerCode(6119102);
                            preVerifyReport.setMessage(MessageUtils.getString("network_unexist", "network unexist"));
                            preVerifyReport.setInnerMessage(MessageUtils.getString("network_unexist", "network unexist"));
                        } else {
                            Throwable throwable = e.getCause();
                            String errMsg = e.getMessage();
                            String causeMsg = throwable != null ? throwable.getMessage() : "";
                            causeMsg = TextUtils.isEmpty(causeMsg) ? errMsg : causeMsg;
                            int code = e.getCode();

                            // Codes at or above 6119000 pass through unchanged, with the
                            // cause-based text as the inner message and the exception's message
                            // outside.
                            if (code >= 6119000) {
                                preVerifyReport.setInnerCode(code);
                                preVerifyReport.setInnerMessage(causeMsg);
                                preVerifyReport.setCode(code);
                                preVerifyReport.setMessage(errMsg);
                            } else {
                                // Below 6119000 the outer code is picked by the cached operator
                                // name: the three names checked map in order to 6119127, 6119128
                                // and 6119129, each with its own pre-error string. If the name
                                // matches none of them, the outer code and message are not set
                                // here, while the inner code and cause-based message are set in
                                // every case.
                                if ("CMCC".equals(AccessCodeCache.getInstance().getOperatorName())) {
                                    preVerifyReport.setCode(6119127);
                                    preVerifyReport.setMessage(MessageUtils.getString("cmcc_pre_err", "cmcc pre err"));
                                } else if ("CUCC".equals(AccessCodeCache.getInstance().getOperatorName())) {
                                    preVerifyReport.setCode(6119128);
                                    preVerifyReport.setMessage(MessageUtils.getString("cucc_pre_err", "cucc pre err"));
                                } else if ("CTCC".equals(AccessCodeCache.getInstance().getOperatorName())) {
                                    preVerifyReport.setCode(6119129);
                                    preVerifyReport.setMessage(MessageUtils.getString("ctcc_pre_err", "ctcc pre err"));
                                }
                                preVerifyReport.setInnerCode(code);
                                preVerifyReport.setInnerMessage(causeMsg);
                            }
                        }
                    }
                    try {
                        VerifyReportWriter.write((StageReport) preVerifyReport.clone());
                    } catch (CloneNotSupportedException clone) {
                    }
                }
                break;
            // Same timing as the preVerify branch, but the operator-specific outer messages use
            // the get-token strings while keeping codes 6119127 to 6119129.
            case VERIFY:
                if (verifyReport != null) {
                    verifyReport.setStep("preVerify");
                    long st = verifyReport.getStartTime();
                    long et = System.currentTimeMillis();
                    verifyReport.setDuration(et - st);
                    verifyReport.setCostTime(et - st);
                    verifyReport.setEndTime(et);

                    VerifyLog.getInstance().d("[SecVerify] ==>%s", "取号步骤运营商預取号接口耗时：" + (et - st));

                    if (e == null) {
                        verifyReport.setError(false);
                    } else {
                        verifyReport.setError(true);
                        if (!MessageUtils.isNetworkAvailable(MobSDK.getContext())) {
                            verifyReport.setCode(6119102);
                            verifyReport.setInnerCode(6119102);
                            verifyReport.setMessage(MessageUtils.getString("network_unexist", "network unexist"));
                            verifyReport.setInnerMessage(MessageUtils.getString("network_unexist", "network unexist"));
                        } else {
                            Throwable throwable = e.getCause();
                            String errMsg = e.getMessage();
                            String causeMsg = throwable != null ? throwable.getMessage() : "";
                            causeMsg = TextUtils.isEmpty(causeMsg) ? errMsg : causeMsg;
                            int code = e.getCode();

                            // Unlike the preVerify branch, codes at or above 6119000 store the
                            // exception's own message as the inner message, not the cause-based
                            // text.
                            if (code >= 6119000) {
                                verifyReport.setInnerCode(code);
                                verifyReport.setInnerMessage(errMsg);
                                verifyReport.setCode(code);
                                verifyReport.setMessage(errMsg);
                            } else {
                                if ("CMCC".equals(AccessCodeCache.getInstance().getOperatorName())) {
                                    verifyReport.setCode(6119127);
                                    verifyReport.setMessage(MessageUtils.getString("cmcc_get_token_err", "cmcc get token err"));
                                } else if ("CUCC".equals(AccessCodeCache.getInstance().getOperatorName())) {
                                    verifyReport.setCode(6119128);
                                    verifyReport.setMessage(MessageUtils.getString("cucc_get_token_err", "cucc_get token err"));
                                } else if ("CTCC".equals(AccessCodeCache.getInstance().getOperatorName())) {
                                    verifyReport.setCode(6119129);
                                    verifyReport.setMessage(MessageUtils.getString("ctcc_get_token_err", "ctcc get token err"));
                                }
                                // The original code and cause-based message are kept as inner
                                // values whichever operator name matched.
                                verifyReport.setInnerCode(code);
                                verifyReport.setInnerMessage(causeMsg);
                            }
                        }
                    }

                    try {
                        VerifyReportWriter.write((StageReport) verifyReport.clone());
                    } catch (CloneNotSupportedException clone) {
                    }
                }
                break;
            // Mirrors the VERIFY branch on authPageReport, including the get-token strings and the
            // exception message as inner message for codes at or above 6119000.
            case AUTHPAGE:
                if (authPageReport != null) {
                    authPageReport.setStep("preVerify");
                    long st = authPageReport.getStartTime();
                    long et = System.currentTimeMillis();
                    authPageReport.setDuration(et - st);
                    authPageReport.setCostTime(et - st);
                    authPageReport.setEndTime(et);

                    VerifyLog.getInstance().d("[SecVerify] ==>%s", "拉取授权页面步骤运营商預取号接口耗时：" + (et - st));

                    if (e == null) {
                        authPageReport.setError(false);
                    } else {
                        authPageReport.setError(true);
                        if (!MessageUtils.isNetworkAvailable(MobSDK.getContext())) {
                            authPageReport.setCode(6119102);
                            authPageReport.setInnerCode(6119102);
                            authPageReport.setMessage(MessageUtils.getString("network_unexist", "network unexist"));
                            authPageReport.setInnerMessage(MessageUtils.getString("network_unexist", "network unexist"));
                        } else {
                            Throwable throwable = e.getCause();
                            String errMsg = e.getMessage();
                            String causeMsg = throwable != null ? throwable.getMessage() : "";
                            causeMsg = TextUtils.isEmpty(causeMsg) ? errMsg : causeMsg;
                            int code = e.getCode();

                            // For codes at or above 6119000 the cause-based text is not used; both
                            // messages come from the exception itself.
                            if (code >= 6119000) {
                                authPageReport.setInnerCode(code);
                                authPageReport.setInnerMessage(errMsg);
                                authPageReport.setCode(code);
                                authPageReport.setMessage(errMsg);
                            } else {
                                if ("CMCC".equals(AccessCodeCache.getInstance().getOperatorName())) {
                                    authPageReport.setCode(6119127);
                                    authPageReport.setMessage(MessageUtils.getString("cmcc_get_token_err", "cmcc get token err"));
                                } else if ("CUCC".equals(AccessCodeCache.getInstance().getOperatorName())) {
                                    authPageReport.setCode(6119128);
                                    authPageReport.setMessage(MessageUtils.getString("cucc_get_token_err", "cucc_get token err"));
                                } else if ("CTCC".equals(AccessCodeCache.getInstance().getOperatorName())) {
                                    authPageReport.setCode(6119129);
                                    authPageReport.setMessage(MessageUtils.getString("ctcc_get_token_err", "ctcc get token err"));
                                }
                                authPageReport.setInnerCode(code);
                                authPageReport.setInnerMessage(causeMsg);
                            }
                        }
                    }

                    try {
                        VerifyReportWriter.write((StageReport) authPageReport.clone());
                    } catch (CloneNotSupportedException clone) {
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes the whole auth-page step, setting stage and step together and timing from the last
     * start time set by markAuthPageOpened, finishAuthPageOpen or another auth-page mark. For
     * example, a start of 2000 and a record call at 2600 give 600 for duration and cost time, with
     * end time 2600.
     */
    public void recordAuthPageResult(VerifyException error) {
        if (authPageReport != null) {
            authPageReport.setStage("authPageOpend");
            authPageReport.setStep("authPageOpend");

            long st = authPageReport.getStartTime();
            long et = System.currentTimeMillis();
            authPageReport.setDuration(et - st);
            authPageReport.setCostTime(et - st);
            authPageReport.setEndTime(et);

            VerifyLog.getInstance().d("[SecVerify] ==>%s", "授权页耗时：" + (et - st));

            if (error == null) {
                authPageReport.setError(false);
            } else {
                authPageReport.setError(true);
                // With no network this method uses 6119122 for both codes, not the 6119102 used by
                // recordInitResult.
                if (!MessageUtils.isNetworkAvailable(MobSDK.getContext())) {
                    authPageReport.setCode(6119122);
                    authPageReport.setInnerCode(6119122);
                    authPageReport.setMessage(MessageUtils.getString("network_unexist", "network unexist"));
                    authPageReport.setInnerMessage(MessageUtils.getString("network_unexist", "network unexist"));
                } else {
                    // There is no cause lookup here: the exception's message serves as both inner
                    // and outer message, and codes below 6119000 again get 6119101 as the outer
                    // code.
                    String errMsg = error.getMessage();
                    int code = error.getCode();

                    if (code >= 6119000) {
                        authPageReport.setInnerCode(code);
                        authPageReport.setCode(code);
                        authPageReport.setInnerMessage(errMsg);
                        authPageReport.setMessage(errMsg);
                    } else {
                        authPageReport.setInnerCode(code);
                        authPageReport.setCode(6119101);
                        authPageReport.setInnerMessage(errMsg);
                        authPageReport.setMessage(errMsg);
                    }
                }
            }

            // Written as a clone like the other stages; a failed clone skips the write without any
            // error reaching the caller.
            try {
                VerifyReportWriter.write((StageReport) authPageReport.clone());
            } catch (CloneNotSupportedException clone) {
            }
        }
    }

    /**
     * Closes the cache step opened by markStageCached and sets the from-cache flag on the chosen
     * report. The no-network code depends on the report: 6119122 for preVerify, 6119142 for verify
     * and auth page. INIT is ignored.
     */
    public void recordCacheResult(OperationType type, VerifyException e) {
        switch (type) {
            case PREVERIFY:
                if (preVerifyReport != null) {
                    preVerifyReport.setStep("cache");
                    long st = preVerifyReport.getStartTime();
                    long et = System.currentTimeMillis();
                    preVerifyReport.setDuration(et - st);
                    preVerifyReport.setCostTime(et - st);
                    preVerifyReport.setEndTime(et);

                    preVerifyReport.setFromCache(true);

                    VerifyLog.getInstance().d("[SecVerify] ==>%s", "预取号步骤缓存接口耗时：" + (et - st));

                    if (e == null) {
                        preVerifyReport.setError(false);
                    } else {
                        preVerifyReport.setError(true);
                        if (!MessageUtils.isNetworkAvailable(MobSDK.getContext())) {
                            preVerifyReport.setCode(6119122);
                            preVerifyReport.setInnerCode(6119122);
                            preVerifyReport.setMessage(MessageUtils.getString("network_unexist", "network unexist"));
                            preVerifyReport.setInnerMessage(MessageUtils.getString("network_unexist", "network unexist"));
                        } else {
                            Throwable throwable = e.getCause();
                            String errMsg = e.getMessage();
                            // Same cause-message rule as elsewhere: an absent or empty cause
                            // message is replaced by the exception's own message.
                            String causeMsg = throwable != null ? throwable.getMessage() : "";
                            causeMsg = TextUtils.isEmpty(causeMsg) ? errMsg : causeMsg;
                            int code = e.getCode();

                            // Same threshold rule as recordInitResult: codes from 6119000 up are
                            // kept, and lower codes are reported as 6119101 outside with the
                            // original kept as the inner code.
                            if (code >= 6119000) {
                                preVerifyReport.setInnerCode(code);
                                preVerifyReport.setCode(code);
                                preVerifyReport.setInnerMessage(causeMsg);
                                preVerifyReport.setMessage(errMsg);
                            } else {
                                preVerifyReport.setInnerCode(code);
                                preVerifyReport.setCode(6119101);
                                preVerifyReport.setInnerMessage(causeMsg);
                                preVerifyReport.setMessage(errMsg);
                            }
                        }
                    }
                    try {
                        VerifyReportWriter.write((StageReport) preVerifyReport.clone());
                    } catch (CloneNotSupportedException clone) {
                    }
                }
                break;
            case VERIFY:
                if (verifyReport != null) {
                    verifyReport.setStep("cache");
                    long st = verifyReport.getStartTime();
                    long et = System.currentTimeMillis();
                    verifyReport.setDuration(et - st);
                    verifyReport.setCostTime(et - st);
                    verifyReport.setEndTime(et);

                    verifyReport.setFromCache(true);

                    VerifyLog.getInstance().d("[SecVerify] ==>%s", "取号步骤缓存接口耗时：" + (et - st));

                    if (e == null) {
                        verifyReport.setError(false);
                    } else {
                        verifyReport.setError(true);
                        // The verify report's cache step uses 6119142 when there is no network,
                        // unlike the preVerify cache branch.
                        if (!MessageUtils.isNetworkAvailable(MobSDK.getContext())) {
                            verifyReport.setCode(6119142);
                            verifyReport.setInnerCode(6119142);
                            verifyReport.setMessage(MessageUtils.getString("network_unexist", "network unexist"));
                            verifyReport.setInnerMessage(MessageUtils.getString("network_unexist", "network unexist"));
                        } else {
                            Throwable throwable = e.getCause();
                            String errMsg = e.getMessage();
                            String causeMsg = throwable != null ? throwable.getMessage() : "";
                            causeMsg = TextUtils.isEmpty(causeMsg) ? errMsg : causeMsg;
                            int code = e.getCode();

                            if (code >= 6119000) {
                                verifyReport.setInnerCode(code);
                                verifyReport.setCode(code);
                                verifyReport.setInnerMessage(causeMsg);
                                verifyReport.setMessage(errMsg);
                            } else {
                                verifyReport.setInnerCode(code);
                                verifyReport.setCode(6119101);
                                verifyReport.setInnerMessage(causeMsg);
                                verifyReport.setMessage(errMsg);
                            }
                        }
                    }
                    try {
                        VerifyReportWriter.write((StageReport) verifyReport.clone());
                    } catch (CloneNotSupportedException clone) {
                    }
                }
                break;
            case AUTHPAGE:
                if (authPageReport != null) {
                    authPageReport.setStep("cache");
                    long st = authPageReport.getStartTime();
                    long et = System.currentTimeMillis();
                    authPageReport.setDuration(et - st);
                    authPageReport.setCostTime(et - st);
                    authPageReport.setEndTime(et);

                    authPageReport.setFromCache(true);

                    VerifyLog.getInstance().d("[SecVerify] ==>%s", "拉取授权页面步骤缓存接口耗时：" + (et - st));

                    if (e == null) {
                        authPageReport.setError(false);
                    } else {
                        authPageReport.setError(true);
                        // The auth-page cache branch shares the 6119142 no-network code with the
                        // verify branch.
                        if (!MessageUtils.isNetworkAvailable(MobSDK.getContext())) {
                            authPageReport.setCode(6119142);
                            authPageReport.setInnerCode(6119142);
                            authPageReport.setMessage(MessageUtils.getString("network_unexist", "network unexist"));
                            authPageReport.setInnerMessage(MessageUtils.getString("network_unexist", "network unexist"));
                        } else {
                            Throwable throwable = e.getCause();
                            String errMsg = e.getMessage();
                            String causeMsg = throwable != null ? throwable.getMessage() : "";
                            causeMsg = TextUtils.isEmpty(causeMsg) ? errMsg : causeMsg;
                            int code = e.getCode();

                            if (code >= 6119000) {
                                authPageReport.setInnerCode(code);
                                authPageReport.setCode(code);
                                authPageReport.setInnerMessage(causeMsg);
                                authPageReport.setMessage(errMsg);
                            } else {
                                authPageReport.setInnerCode(code);
                                authPageReport.setCode(6119101);
                                authPageReport.setInnerMessage(causeMsg);
                                authPageReport.setMessage(errMsg);
                            }
                        }
                    }
                    try {
                        VerifyReportWriter.write((StageReport) authPageReport.clone());
                    } catch (CloneNotSupportedException clone) {
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 取号
     *
     * @param e 错误信息
     */
    public void recordVerifyResult(VerifyException e) {
        // Closes the final verify step, timed from restartVerify or whichever mark last set the
        // start time on verifyReport; the step name is written after the start time is read and
        // does not enter the calculation.
        if (verifyReport != null) {
            long st = verifyReport.getStartTime();
            long et = System.currentTimeMillis();
            verifyReport.setStep("verify");
            verifyReport.setDuration(et - st);
            verifyReport.setCostTime(et - st);
            verifyReport.setEndTime(et);

            VerifyLog.getInstance().d("[SecVerify] ==>%s", "取号步骤运营商取號接口耗时：" + (et - st));

            if (e == null) {
                verifyReport.setError(false);
            } else {
                verifyReport.setError(true);
                // With no network both codes become 6119142 and both messages use the
                // network_unexist key.
                if (!MessageUtils.isNetworkAvailable(MobSDK.getContext())) {
                    verifyReport.setCode(6119142);
                    verifyReport.setInnerCode(6119142);
                    verifyReport.setMessage(MessageUtils.getString("network_unexist", "network unexist"));
                    verifyReport.setInnerMessage(MessageUtils.getString("network_unexist", "network unexist"));
                } else {
                    Throwable throwable = e.getCause();
                    String errMsg = e.getMessage();
                    String causeMsg = throwable != null ? throwable.getMessage() : "";
                    causeMsg = TextUtils.isEmpty(causeMsg) ? errMsg : causeMsg;
                    int code = e.getCode();

                    // Codes at or above 6119000 keep the exception message as the inner message.
                    // Lower codes take the operator mapping, here 6119167, 6119168 and 6119169
                    // with the get-token strings. When the operator name matches none of these,
                    // the outer code and message are left unset. For example, code 300 with the
                    // first name checked gives outer 6119167 and inner 300.
                    if (code >= 6119000) {
                        verifyReport.setInnerCode(code);
                        verifyReport.setInnerMessage(errMsg);
                        verifyReport.setCode(code);
                        verifyReport.setMessage(errMsg);
                    } else {
                        if ("CMCC".equals(AccessCodeCache.getInstance().getOperatorName())) {
                            verifyReport.setCode(6119167);
                            verifyReport.setMessage(MessageUtils.getString("cmcc_get_token_err", "cmcc get token err"));
                        } else if ("CUCC".equals(AccessCodeCache.getInstance().getOperatorName())) {
                            verifyReport.setCode(6119168);
                            verifyReport.setMessage(MessageUtils.getString("cucc_get_token_err", "cucc_get token err"));
                        } else if ("CTCC".equals(AccessCodeCache.getInstance().getOperatorName())) {
                            verifyReport.setCode(6119169);
                            verifyReport.setMessage(MessageUtils.getString("ctcc_get_token_err", "ctcc get token err"));
                        }
                        // The inner code and cause-based message are recorded regardless of which
                        // operator name matched.
                        verifyReport.setInnerCode(code);
                        verifyReport.setInnerMessage(causeMsg);
                    }
                }
            }
            // As in the other record methods, a clone is written and a failed clone silently skips
            // the write.
            try {
                VerifyReportWriter.write((StageReport) verifyReport.clone());
            } catch (CloneNotSupportedException clone) {
            }
        }
    }
}
