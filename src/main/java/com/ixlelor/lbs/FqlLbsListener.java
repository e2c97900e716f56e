/*
 * Receives one location result; the callers here pass a null location whenever success is false.
 */
package com.ixlelor.lbs;

public interface FqlLbsListener {
  void onReceiveLocation(boolean success, FqlLocation location);
}
