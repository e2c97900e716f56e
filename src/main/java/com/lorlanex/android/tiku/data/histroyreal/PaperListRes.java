/*
 * Response type carrying a list of PaperInfo, together with int codes for paper types and static
 * helpers that map a code to a display label or test it against groups of codes. The helpers read
 * only the constants, so they can be called without an instance.
 */
package com.lorlanex.android.tiku.data.histroyreal;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.PaperInfo;

import java.util.List;

/**
 * 服务器返回的历年真题试卷列表（模拟考试，往年真题）
 */
public class PaperListRes extends BaseRes {
    private List<PaperInfo> data;

    public List<PaperInfo> getData() {
        return data;
    }

    public void setData(List<PaperInfo> data) {
        this.data = data;
    }

    /**
     * 历年真题
     */
    public static final int PAPER_TYPE_HIS_REAL = 2;
    /**
     * 模拟考试
     */
    public static final int PAPER_TYPE_SIMUL_EXAM = 3;

    /**
     * 精讲考点
     */
    public static final int PAPER_TYPE_JING_JIANG = 5;
    /**
     * 高频考点
     */
    public static final int PAPER_TYPE_HIGH_FREQUENCY_EXAM = 6;


    /**
     * 满真机考
     */
    public static final int PAPER_TYPE_FULL_REAL_MACHINE_EXAM = 4;

    /**
     * 套餐试卷
     */
    public static final int PAPER_TYPE_PACKAGES = 7;

    /**
     * 月考演练
     */
    public static final int TYPE_MONTHLY_EXAM = 8;

    /**
     * 入学测试试卷
     */
    public static final int TYPE_ENTRANCE_PAPER = 9;
    /**
     * 周测试题
     */
    public static final int TYPE_WEEKLY_TEST = 10;

    /**
     * Checks codes 2, 3, 5, 6 and 4 in turn. Any other code, including 7 to 10 and unknown values,
     * falls back to the same label as code 2, so code 9 returns the text for code 2.
     */
    public static String getPaperTypeString(int paperType) {
        if (paperType == PAPER_TYPE_HIS_REAL) {
            return "历年真题";
        } else if (paperType == PAPER_TYPE_SIMUL_EXAM) {
            return "模拟考试";
        } else if (paperType == PAPER_TYPE_JING_JIANG) {
            return "精讲考点";
        } else if (paperType == PAPER_TYPE_HIGH_FREQUENCY_EXAM) {
            return "高频考点";
        } else if (paperType == PAPER_TYPE_FULL_REAL_MACHINE_EXAM) {
            return "万人模考";
        }
        return "历年真题";
    }

    /**
     * 满真机考不支持AI 诊断
     */
    public static boolean isTypeSupportPaperAdvice(int paperType) {
        // Only codes 2 and 3 pass, so codes 4 through 10 all return false.
        return paperType == PAPER_TYPE_HIS_REAL || paperType == PAPER_TYPE_SIMUL_EXAM;
    }

    public static boolean isTypePackages(int paperType) {
        return (paperType == PAPER_TYPE_PACKAGES);
    }

    public static boolean isTypeHisRealOrSimulOrJingJiang(int paperType) {
        // True for codes 2, 3 and 5, so code 6, for example, returns false.
        return paperType == PAPER_TYPE_HIS_REAL || paperType == PAPER_TYPE_SIMUL_EXAM ||
                paperType == PAPER_TYPE_JING_JIANG;
    }
}
