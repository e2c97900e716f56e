/*
 * Holds one knowledge point tied to a question and derives a second id for it from knowledge_id.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;

public class KnowledgePoint implements Serializable {

    /**
     * id : 48681
     * knowledge_id : 999811
     * name : 宏观经济政策和产业发展
     * question_id : 866990
     * right_percent : 0
     */

    public long id;
    public long knowledge_id;
    public String name;
    public long question_id;
    public int right_percent;

    /**
     * @return 服务端给的知识点id
     */
    public long getOriginalKnowledgeId() {
        return knowledge_id;
    }

    /**
     * @return 供接口使用的知识点唯一id（Integer.MAX_VALUE 减去原始id）
     */
    public long getUniKnowledgeId() {
        // The int constant is widened to long before subtracting, so 999811 gives 2147483647 -
        // 999811 = 2146483836.
        return Integer.MAX_VALUE - knowledge_id;
    }
}
