package com.velrono.data.server.faq;

import com.velrono.data.server.faq.response.FAQChaperListRes;
import com.velrono.data.server.faq.response.FAQKnowledgeListRes;
import com.velrono.data.server.material.response.MaterialListRes;
import com.velrono.data.server.response.ExamMaterialListRes;

import rx.Observable;

/**
 * Each method returns an Observable, so no request is made until the caller subscribes.
 */
public interface IFAQApi {
    /**
     * 获取对应的技术编号章节列表
     * @param tech_id 技术编号
     * @return 章节列表结果
     */
    Observable<FAQChaperListRes> getChapterList(int tech_id);

    /**
     * 获取考点列表
     * @param cp_id 章节id
     * @return 考点列表
     */
    Observable<FAQKnowledgeListRes> getKnowledgeList(int cp_id);

    /**
     * 获取教材列表
     * @return 教材列表
     */
    Observable<ExamMaterialListRes> getExamMaterialList(String token,int secondCategory);

    /**
     * 获取备考中心教材列表
     * @return 教材列表结果
     */
    Observable<MaterialListRes> getMaterialList(String token, int category);
}
