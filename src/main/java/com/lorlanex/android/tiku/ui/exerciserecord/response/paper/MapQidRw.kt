/*
 * Empty class kept from shrinking; Gson reading JSON into it ignores every key.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.response.paper

import androidx.annotation.Keep

@Keep
class MapQidRw
