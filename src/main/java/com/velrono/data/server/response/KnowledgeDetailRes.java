package com.velrono.data.server.response;

import com.velrono.data.server.entity.KnowledgeDetail;
import com.lorlanex.android.platform.server.BaseRes;

/**
 *Describe : 知识点详情接口返回JavaBean
 */
public class KnowledgeDetailRes extends BaseRes {

    /***
     * data : {"notes_id":1012,"content":"<p>一、建设工程的分类<\/p><p>(一&nbsp; 按建设性质的分类<\/p><p>按照工程建造的专业内容，可将建设工程的分为建筑工程、土木工程、机电工程以及装饰装修工程。<\/p>","isShow":0,"knowledgeId":548,"knowledge_name":"1-1-1 掌握建设工程的分类","documentId":324,"hasMore":1,"hasPrev":0,"hasNext":1,"prevId":409,"nextId":537,"questionCount":2,"isQuestion":1}
     */

    public KnowledgeDetail data;
}
