/*
 * Adds effect, id, uid and updateDate fields to the inherited V3 setting fields, with plain
 * accessors and no logic. Serializable support comes from the parent class.
 */
package com.velrono.data.server.cspro.entity;

public class DailyStudySettingV3Bean extends DailyStudySettingV3UploadBean {

    /**
     * This int is kept apart from the inherited effectType, and the two are never synchronised.
     */
    private int effect;

    private long id;

    private long uid;

    private long updateDate; // 最后修改时间

    public int getEffect() {
        return effect;
    }

    public long getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

}
