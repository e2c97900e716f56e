/*
 * Holds the sf_ fields of a push message, mapped by Gson from snake_case JSON names, and carries
 * them between components as a Parcelable. EduPushReceiver reads it from the extra_msg_sf_data
 * intent extra. The getters and setters are plain field access, and the Parcel write and read
 * follow one fixed field order.
 */
package com.lorlanex.android.tiku.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushMessageSfData implements Parcelable {

    @SerializedName("sf_plan_id")
    private String sfPlanId;
    /**
     * This is the only numeric field; it is parcelled with writeInt and readInt, while the other
     * four use strings.
     */
    @SerializedName("sf_audience_id")
    private int sfAudienceId;
    @SerializedName("sf_plan_strategy_id")
    private String sfPlanStrategyId;
    @SerializedName("sf_strategy_unit_id")
    private String sfStrategyUnitId;
    @SerializedName("sf_plan_type")
    private String sfPlanType;


    public int getSfAudienceId () {
        return sfAudienceId;
    }

    public String getSfPlanId () {
        return sfPlanId;
    }

    public String getSfPlanStrategyId () {
        return sfPlanStrategyId;
    }

    public String getSfPlanType () {
        return sfPlanType;
    }

    public String getSfStrategyUnitId () {
        return sfStrategyUnitId;
    }

    public void setSfAudienceId (int sfAudienceId) {
        this.sfAudienceId = sfAudienceId;
    }

    public void setSfPlanId (String sfPlanId) {
        this.sfPlanId = sfPlanId;
    }

    public void setSfPlanStrategyId (String sfPlanStrategyId) {
        this.sfPlanStrategyId = sfPlanStrategyId;
    }

    public void setSfPlanType (String sfPlanType) {
        this.sfPlanType = sfPlanType;
    }

    public void setSfStrategyUnitId (String sfStrategyUnitId) {
        this.sfStrategyUnitId = sfStrategyUnitId;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        // The field order is plan id, audience id, plan strategy id, strategy unit id, plan type,
        // which differs from the declaration order. The Parcel constructor must read in this same
        // order, or values land in the wrong fields.
        dest.writeString(this.sfPlanId);
        dest.writeInt(this.sfAudienceId);
        dest.writeString(this.sfPlanStrategyId);
        dest.writeString(this.sfStrategyUnitId);
        dest.writeString(this.sfPlanType);
    }

    public PushMessageSfData () {
    }

    protected PushMessageSfData (Parcel in) {
        this.sfPlanId = in.readString();
        this.sfAudienceId = in.readInt();
        this.sfPlanStrategyId = in.readString();
        this.sfStrategyUnitId = in.readString();
        this.sfPlanType = in.readString();
    }

    public static final Parcelable.Creator<PushMessageSfData> CREATOR = new Parcelable.Creator<PushMessageSfData>() {
        @Override
        public PushMessageSfData createFromParcel (Parcel source) {
            return new PushMessageSfData(source);
        }

        @Override
        public PushMessageSfData[] newArray (int size) {
            return new PushMessageSfData[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents () {
        return 0;
    }
}
