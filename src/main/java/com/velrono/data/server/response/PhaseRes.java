/*
 * Response whose data field holds a list of Phase entries.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Phase;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class PhaseRes extends BaseRes {

   public List<Phase> data;
}
