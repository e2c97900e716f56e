/*
 * Groups a list of StageDetailInfo stages under an id and a name, with an int isGroup flag; all of
 * it is plain get/set state.
 */
package com.velrono.data.courseschedule.entity;

import java.util.List;

public class StageGroupInfo {
    private int id;
    private int isGroup;
    private String name;
    /**
     * Stored and returned by reference, not copied; null until it is set.
     */
    private List<StageDetailInfo> stages;

    public int getId() {
        return id;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public String getName() {
        return name;
    }

    public List<StageDetailInfo> getStages() {
        return stages;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStages(List<StageDetailInfo> stages) {
        this.stages = stages;
    }
}
