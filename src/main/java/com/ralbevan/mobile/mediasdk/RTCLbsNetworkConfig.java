/*
 * Immutable network endpoint configuration holding lists of backup IPs, hard-coded IPs, host names
 * and ports. It is Parcelable: writeToParcel writes the four lists in this fixed order with
 * writeList. The Parcel constructor creates four empty lists and fills each from the parcel in the
 * same order, so adding or reordering a field means changing both.
 */
package com.ralbevan.mobile.mediasdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 网络配置
 */
public final class RTCLbsNetworkConfig implements Parcelable {
    /**
     * 备用IP列表
     */
    public final ArrayList<String> mBackupIps;
    /**
     * 硬编码IP列表
     */
    public final ArrayList<String> mHardCodeIps;
    /**
     * 主机名列表
     */
    public final ArrayList<String> mHostNames;
    /**
     * Port numbers are kept as a separate list, and this class enforces no index link between them
     * and the address lists.
     */
    public final ArrayList<Integer> mPorts;

    /**
     * All four lists are stored by reference, with no null or size check.
     */
    public RTCLbsNetworkConfig(ArrayList<String> backupIps, ArrayList<String> hardCodeIps,
                                      ArrayList<String> hostNames, ArrayList<Integer> ports) {
        mBackupIps = backupIps;
        mHardCodeIps = hardCodeIps;
        mHostNames = hostNames;
        mPorts = ports;
    }

    public ArrayList<String> getBackupIps() {
        return mBackupIps;
    }

    public ArrayList<String> getHardCodeIps() {
        return mHardCodeIps;
    }

    public ArrayList<String> getHostNames() {
        return mHostNames;
    }

    public ArrayList<Integer> getPorts() {
        return mPorts;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RTCLbsNetworkConfig").append("{");
        sb.append("mBackupIps=").append(mBackupIps).append(",");
        sb.append("mHardCodeIps=").append(mHardCodeIps).append(",");
        sb.append("mHostNames=").append(mHostNames).append(",");
        sb.append("mPorts=").append(mPorts);
        sb.append("}");
        return sb.toString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The sequence backupIps, hardCodeIps, hostNames, ports is the format the Parcel constructor
     * expects.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mBackupIps);
        dest.writeList(mHardCodeIps);
        dest.writeList(mHostNames);
        dest.writeList(mPorts);
    }

    public static final Creator<RTCLbsNetworkConfig> CREATOR = new Creator<RTCLbsNetworkConfig>() {
        public RTCLbsNetworkConfig createFromParcel(Parcel source) {
            return new RTCLbsNetworkConfig(source);
        }

        public RTCLbsNetworkConfig[] newArray(int size) {
            return new RTCLbsNetworkConfig[size];
        }
    };

    /**
     * Each field gets a new list that readList fills in place, so after unparceling no field is
     * null, even though the public constructor accepts null.
     */
    public RTCLbsNetworkConfig(Parcel in) {
        this.mBackupIps = new ArrayList<String>();
        ClassLoader cl = this.getClass().getClassLoader();
        in.readList(mBackupIps, cl);
        this.mHardCodeIps = new ArrayList<String>();
        in.readList(mHardCodeIps, cl);
        this.mHostNames = new ArrayList<String>();
        in.readList(mHostNames, cl);
        this.mPorts = new ArrayList<Integer>();
        in.readList(mPorts, cl);
    }
}
