/*
 * Builds a coupon's detail screen model and pages through the goods groups the coupon applies to,
 * reporting results to an ICouponDetailContract view. Each of two loaders creates a
 * CouponDetailModel whose sections hold the coupon info and, when goods exist, a title entry and
 * the first goods page. getCouponDetailWithInstId fetches the goods page only after the coupon
 * detail succeeded, while getCouponDetail runs both requests together through zip. Both loaders
 * reset the shared offset, and getGoodsGroupListByCouponId advances it by one page, so load-more
 * calls must follow a loader. Every call's subscription is added to compositeSubscription.
 */
package com.zaltenex.newclass.coupon.detail

import com.velrono.data.server.coupon.entity.CouponDetail
import com.velrono.data.server.impl.IOtherjApi
import com.zaltenex.newclass.coupon.detail.model.CouponDetailModel
import com.zaltenex.newclass.coupon.detail.model.SECTION_TYPE_COUPON_INFO
import com.zaltenex.newclass.coupon.detail.model.SECTION_TYPE_GOODS_LIST
import com.zaltenex.newclass.coupon.detail.model.SECTION_TYPE_GOODS_TITLE
import com.zaltenex.newclass.storage.DbStore
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import rx.Observable

/**
 * The view type V is passed through to BaseMvpPresenter, so mvpView callbacks are typed to
 * ICouponDetailMvpView.
 */
class CouponDetailMvpPresenterImpl<V : ICouponDetailContract.ICouponDetailMvpView>(
    val api: IOtherjApi
) : BaseMvpPresenter<V>(),
    ICouponDetailContract.ICouponDetailMvpPresenter<V> {

    companion object {
        /**
         * A page that comes back with exactly 5 items is taken to mean more may follow, and any
         * shorter page is taken as the last one.
         */
        private const val PAGE_SIZE = 5
    }

    /**
     * Holds the start index of the last goods page requested. The loaders set it to 0 and each
     * load-more call adds PAGE_SIZE.
     */
    private var offset = 0

    override fun getCouponDetailWithInstId(token: String, couponId: Long) {
        // Starts at 0 here as in getCouponDetail, so the first "load more" asks for offset 5
        // whichever entry point ran.
        offset = 0
        // Both values are written inside flatMap and read in onNext. A value left null means the
        // view is not told about it at all, for example when the detail response is unsuccessful.
        var detailCouponId: Long? = null
        var hasMore: Boolean? = null
        api.getCouponDetail(token, couponId)
            .flatMap { res ->
                val model = CouponDetailModel()

                res.data?.let {
                    if (res.isSuccessful()) {
                        // The id returned by the server, not the couponId argument, is what the
                        // goods request uses and what the view receives.
                        detailCouponId = it.couponId.toLong()

                        // section types: 1 coupon info, 3 goods title, 2 goods list
                        model.sections.add(androidx.core.util.Pair(SECTION_TYPE_COUPON_INFO,
                            listOf<CouponDetail>(it)))
                        val response =
                            api.getGoodsGroupListByCouponIdCall(token, it.couponId.toLong(), offset, PAGE_SIZE).execute()
                        // The page counts only if the HTTP call succeeded, the body is non-null
                        // and the body itself reports success.
                        response?.takeIf { it.isSuccessful }?.body()
                            ?.also { r ->
                                r.data?.takeIf {
                                    r.isSuccessful && it.isNotEmpty()
                                }?.also {
                                    model.addSection(
                                        androidx.core.util.Pair(
                                            SECTION_TYPE_GOODS_TITLE,
                                            listOf<String>("适用课程")
                                        )
                                    )
                                    model.addSection(
                                        androidx.core.util.Pair(
                                            SECTION_TYPE_GOODS_LIST,
                                            r.data
                                        )
                                    )
                                    // For example, 5 items give hasMore true and 3 items give
                                    // false.
                                    hasMore = r.data.size == PAGE_SIZE
                                    // Early return skips the hasMore = false below, which
                                    // only runs when the goods list is empty or unsuccessful.
                                    return@flatMap Observable.just(model)
                                }
                                // This is reached when the body arrived but its data was null,
                                // empty or unsuccessful. A failed HTTP call or a null body leaves
                                // hasMore null.
                                hasMore = false
                            }
                    }
                }
                // The model may hold no sections, when the detail had no data, or only the coupon
                // info. The view still gets it.
                return@flatMap Observable.just(model)
            }.toSubscribeWithoutLoading(compositeSubscription, mvpView, {
                // setCouponId runs before showCouponDetail, so the view has the id when it
                // renders.
                detailCouponId?.let { id -> mvpView.setCouponId(id) }
                hasMore?.let { more -> if (more) mvpView.showHasMoreGoods() else mvpView.showNoMoreGoods() }
                mvpView.showCouponDetail(it)
            }, {
                // This receives errors from the detail request and from the goods call run inside
                // flatMap.
                mvpView.showCouponDetailError(it)
            })
    }


    /**
     * offset is advanced before the request. After a loader, the first call asks for offset 5 and
     * the next for 10.
     */
    override fun getGoodsGroupListByCouponId(token: String, couponId: Long) {
        offset += PAGE_SIZE
        api.getGoodsGroupListByCouponId(token,
                couponId,
                offset,
                PAGE_SIZE).map { res ->
                if (res.isSuccessful) {
                    res.data?.forEach {
                        // Fills in each item's category name from the local category store, only
                        // for successful responses.
                        it.secondCategoryName = queryCategoryName(it.secondCategory)
                    }
                }
                res
            }.toSubscribeWithoutLoading(
            compositeSubscription, mvpView, { res ->
                if (res.isSuccessful) {
                    if (res.data.size == PAGE_SIZE) {
                        mvpView.showHasMoreGoods()
                    } else {
                        mvpView.showNoMoreGoods()
                    }
                    mvpView.showGoodsGroupList(res.data)
                } else {
                    // An unsuccessful page ends paging and passes the response message to the view
                    // as an HqException.
                    mvpView.showNoMoreGoods()
                    mvpView.showGoodsGroupError(HqException(res.message))
                }
            }, {
                // A stream error also ends paging, reported after the error.
                mvpView.showGoodsGroupError(it)
                mvpView.showNoMoreGoods()
            })
    }

    /**
     * Returns null when the store has no category with this id.
     */
    private fun queryCategoryName(id: Int): String? {
        val categoryStorage = DbStore.getInstance().categoryStorage
        val category = categoryStorage.getCategoryById(id)
        return category?.name
    }


    /**
     * The two requests run together, and the goods request always starts at offset 0. Each request
     * falls back to an empty response on error, so zip still emits when one of them fails.
     */
    override fun getCouponDetail(token: String, couponId: Long) {
        offset = 0
        // This starts as false, unlike the nullable flag in the other loader, so the view is
        // always told one of the two paging states.
        var hasMore = false

        val observable = Observable.zip(api.getSalesCouponDetail(token, couponId)
            .onErrorResumeNext(CouponDetailResFallback),
            api.getGoodsGroupListByCouponId(token, couponId, offset, PAGE_SIZE)
                .map { res ->
                    if (res.isSuccessful) {
                        res.data?.forEach {
                            it.secondCategoryName = queryCategoryName(it.secondCategory)
                        }
                    }
                    res
                }
                .onErrorResumeNext(GoodsGroupResFallback),
            { couponRes, goodsRes ->
                val model = CouponDetailModel()
                // The coupon info section is added only when the coupon response succeeded and
                // carries data.
                couponRes.data?.takeIf { couponRes.isSuccessful }?.let {
                    model.sections.add(androidx.core.util.Pair(SECTION_TYPE_COUPON_INFO, listOf<CouponDetail>(it)))
                }
                goodsRes.data?.takeIf { goodsRes.isSuccessful && it.isNotEmpty() }
                    ?.also {
                        model.addSection(androidx.core.util.Pair(SECTION_TYPE_GOODS_TITLE, listOf("适用课程")))
                        model.addSection(androidx.core.util.Pair(SECTION_TYPE_GOODS_LIST, goodsRes.data))
                        // For example, a first page of 5 sets hasMore and a page of 2 leaves it
                        // false.
                        hasMore = goodsRes.data.size == PAGE_SIZE
                    }
                // If both responses lack usable data, the model is returned with no sections.
                return@zip model
            })
        // The views learn whether more goods follow on the main thread, with the detail.
        observable.toSubscribe(compositeSubscription, mvpView, {
            if (hasMore) mvpView.showHasMoreGoods() else mvpView.showNoMoreGoods()
            mvpView.showCouponDetail(it)
        }, {
            mvpView.showCouponDetailError(it)
        })
    }

}
