/*
 * Pairs a numeric uid with an account string and serializes them for the protocol. marshall writes
 * the uid as 8 bytes and then the string through MediaUtils, size reports that same total, and
 * unmarshall reads the two back in the same order.
 */
package sg.bigo.opensdk.api.struct;

import android.text.TextUtils;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import sg.bigo.opensdk.proto.InvalidProtocolData;

import app.protocol.Marshallable;

import app.audio.MediaUtils;

public class UserInfo implements Marshallable {

  public long uid;

  public String userAccount;

  public UserInfo() {
    uid = 0;
    userAccount = "";
  }

  public UserInfo(long uid, String userAccount) {
    this.uid = uid;
    this.userAccount = userAccount;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof UserInfo)) {
      return false;
    }
    UserInfo temp = (UserInfo) o;
    // An object whose uid is 0 is never equal to anything, not even to itself.
    return uid != 0 && temp.uid != 0
        && TextUtils.equals(temp.userAccount, userAccount)
        && temp.uid == uid;
  }

  @Override
  public ByteBuffer marshall(ByteBuffer out) {
    out.putLong(uid);
    MediaUtils.writeString(out, userAccount);
    return out;
  }

  @Override
  public int size() {
    return 8 + MediaUtils.calcStringSize(userAccount);
  }

  @Override
  public String toString() {
    return "UserInfo{"
        + "uid=" + uid + ","
        + "userAccount=" + userAccount + "}";
  }

  @Override
  public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
    // A short buffer is rethrown as InvalidProtocolData; if the string read fails, uid has already
    // been overwritten.
    try {
      uid = in.getLong();
      userAccount = MediaUtils.readString(in);
    } catch (BufferUnderflowException e) {
      throw new InvalidProtocolData(e);
    }
  }
}
