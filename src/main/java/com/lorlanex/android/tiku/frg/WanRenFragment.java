/*
 * Adds nothing to AppBaseFragment; all behavior comes from that base class.
 */
package com.lorlanex.android.tiku.frg;

import com.lorlanex.android.tiku.common.base.AppBaseFragment;

public class WanRenFragment extends AppBaseFragment {
}
