/*
 * Holds one proxy endpoint as an int IPv4 address and a short port, with an optional user name and
 * password. It can travel as a NodeInfo, through an Android Parcel, or by Java serialization. Each
 * of the three constructors fills the four fields and then caches an "ip:port" text in
 * description, which toString returns. The NodeInfo getters map onto these fields in a fixed
 * pairing, and the NodeInfo constructor reads them back with the same pairing, so converting there
 * and back keeps every value.
 */
package sg.bigo.opensdk.rtm.internal.proxy;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import app.rpc.NodeInfo;
import app.sdk.common.utils.NetworkUtils2;

public class ProxyInfo implements Parcelable, NodeInfo, Serializable {

    /**
     * Rebuilds instances through the Parcel constructor, which must read the fields in the same
     * order that writeToParcel writes them.
     */
    public static final Creator<ProxyInfo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new ProxyInfo(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ProxyInfo[size];
        }
    };
    public int ip = 0;
    /**
     * Signed, so a port above 32767 is held as a negative number.
     */
    public short port = 0;
    public String username = null;//用户名
    public String password = null;//密码
    /**
     * Built only in the constructors; assigning ip or port later leaves this text unchanged.
     */
    public String description = null;

    public ProxyInfo(int ip, short port, String username, String password) {
        this.ip = ip;
        this.port = port;
        this.username = username;
        this.password = password;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(NetworkUtils2.intToIp(this.ip));
        stringBuilder.append(":");
        stringBuilder.append(this.port);
        this.description = stringBuilder.toString();
    }

    /**
     * Answers the NodeInfo host with the user name; the NodeInfo constructor reads getHost back
     * into username, so the pairing must change in both places together.
     */
    @Override
    public String getHost() {
        return this.username;
    }

    @Override
    public short getPort() {
        return this.port;
    }

    /**
     * Likewise, the password travels as the NodeInfo scheme and the raw ip as the kind.
     */
    @Override
    public String getScheme() {
        return this.password;
    }

    @Override
    public int getKind() {
        return this.ip;
    }

    /**
     * Any failure while turning the text address into an InetAddress yields null instead of an
     * exception.
     */
    public InetAddress getInetAddress() {
        try {
            return InetAddress.getByName(NetworkUtils2.intToIp(this.ip));
        } catch (Exception unused) {
            return null;
        }
    }

    public InetSocketAddress getSocketAddress() {
        return new InetSocketAddress(NetworkUtils2.intToIp(this.ip), port);
    }

    /**
     * True only when both the user name and the password are non-null and non-empty.
     */
    public boolean hasCredentials() {
        return !TextUtils.isEmpty(this.username) && !TextUtils.isEmpty(this.password);
    }

    @Override
    public String toString() {
        return this.description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ip);
        // The port is widened to an int here and cast back to short in the Parcel constructor;
        // description is not written and is rebuilt on read.
        dest.writeInt(port);
        dest.writeString(username);
        dest.writeString(password);
    }

    public ProxyInfo(NodeInfo nodeInfo) {
        this.ip = nodeInfo.getKind();
        this.port = nodeInfo.getPort();
        this.username = nodeInfo.getHost();
        this.password = nodeInfo.getScheme();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(NetworkUtils2.intToIp(this.ip));
        stringBuilder.append(":");
        stringBuilder.append(this.port);
        this.description = stringBuilder.toString();
    }

    public ProxyInfo(Parcel in) {
        this.ip = in.readInt();
        this.port = (short) in.readInt();
        this.username = in.readString();
        this.password = in.readString();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(NetworkUtils2.intToIp(this.ip));
        stringBuilder.append(":");
        stringBuilder.append(this.port);
        this.description = stringBuilder.toString();
    }
}
