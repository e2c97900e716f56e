/*
 * Pairs a mock activity id with the ranking entries that belong to it.
 */
package com.lorlanex.android.tiku.ui.mockexam.detail.model

import com.lorlanex.android.tiku.data.mockexam.response.MockRankingListRes

data class MockRankModel(val mockActivityId:Long, val data:List<MockRankingListRes.DataBean>)
