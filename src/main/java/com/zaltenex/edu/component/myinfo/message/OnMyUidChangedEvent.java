/*
 * Event that carries one user id, fixed at construction and read back through getUid.
 */
package com.zaltenex.edu.component.myinfo.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnMyUidChangedEvent extends BaseEvent {
  long uid;

  public OnMyUidChangedEvent(long uid) {
    this.uid = uid;
  }

  public long getUid() {
    return uid;
  }
}
