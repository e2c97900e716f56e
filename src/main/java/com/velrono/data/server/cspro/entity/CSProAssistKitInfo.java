/*
 * Serializable description of one simulated-practice set: its combined knowledge id, its name and
 * its CSProResource list. The setter stores the given list and the getter returns that same field,
 * and the list stays null if it is never set. Callers that iterate getResourceList should check it
 * for null first.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 模拟练的资源版本
 * combinationKnowledgeId  模拟练id
 * knowledgeName   模拟练名称
 */

public class CSProAssistKitInfo implements Serializable {

    private int combinationKnowledgeId; // 模拟练id
    private String knowledgeName; // 模拟练名称
    private List<CSProResource> resourceList;

    public int getCombinationKnowledgeId() {
        return combinationKnowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public List<CSProResource> getResourceList() {
        return resourceList;
    }

    public void setCombinationKnowledgeId(int combinationKnowledgeId) {
        this.combinationKnowledgeId = combinationKnowledgeId;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setResourceList(List<CSProResource> resourceList) {
        this.resourceList = resourceList;
    }
}
