/*
 * Shared click listener that opens the material package list from the clicked view's context.
 */
package com.lorlanex.android.tiku.ui.material

import android.view.View

//跳转到套看套列表页
internal object OpenMaterialPackageListOnClick : View.OnClickListener {

    override fun onClick(v: View) {
        MaterialPackageListActivity.start(v.context)
    }

}
