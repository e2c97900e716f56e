/*
 * Turns a flat category list into the grouped list that the exam selection view shows.
 * handleCategories passes each emitted list through buildGroupCategories and hands the result, or
 * any error, to the view. The grouping reads the local database to put a synthetic group of
 * recently chosen exams first. One group follows for each level-1 category, holding its level-2
 * children.
 */
package com.lorlanex.android.tiku.ui.selectcategory.presenter

import android.util.SparseArray
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.tiku.TikuApp
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.storage.bean.Categories
import com.lorlanex.android.tiku.storage.dao.CategoriesDao
import com.lorlanex.android.tiku.storage.dao.SelectExamRecordDao
import com.lorlanex.android.tiku.ui.selectcategory.model.GroupCategory
import rx.Observable
import java.util.ArrayList

class UnionSelectExamMvpPresenterImpl<V : SelectExamContract.ISelectExamMvpView> : ISelectExamMvpPresenterImpl<V> {
    private val jApi: JApi
    private val tikuApi: ITikuApi

    constructor(jApi: JApi, tikuApi: ITikuApi) : super(jApi, tikuApi) {
        this.jApi = jApi
        this.tikuApi = tikuApi
    }

    /**
     * Each list the source emits is grouped once and delivered to showGroupCategories. An error
     * from the source, or one thrown while grouping, such as a database failure, goes to onFailure
     * instead.
     */
    override fun handleCategories(observable: Observable<List<Categories>>) {
        val group: Observable<List<GroupCategory>> = observable.flatMap { categories ->
            Observable.just(
                buildGroupCategories(
                    categories
                )
            )
        }
        group.toSubscribe(compositeSubscription, mvpView, { list ->
            mvpView!!.showGroupCategories(
                list
            )
        }, { error ->
            mvpView!!.onFailure(
                error
            )
        })
    }

    private fun buildGroupCategories(list: List<Categories>): List<GroupCategory> {
        val result: MutableList<GroupCategory> = ArrayList()
        val db = TikuApp.getDbProxy()
        // Only the 9 newest select-exam records, newest first by CreateTime, feed the recent
        // group. With no records that group is left out entirely.
        val records = db!!.selectExamRecordDao.queryBuilder()
            .orderDesc(SelectExamRecordDao.Properties.CreateTime).limit(9).list()
        //已选考试
        if (records.size > 0) {
            // ids keeps record order, so ids[0] is the most recent choice, and a category chosen
            // twice appears twice.
            val ids: MutableList<Long> = ArrayList(records.size)
            for (record in records) {
                ids.add(record.categoryId)
            }

            val dbIntent = TikuApp.getDbProxy()
            val selectCategoryList: List<Categories> = dbIntent!!.categoriesDao.queryBuilder()
                .where(CategoriesDao.Properties.Id.`in`(ids))
                .orderRaw(StringBuilder()
                    .apply {
                        append("CASE")
                        val idLength: Int = ids.size
                        append(" ").append(CategoriesDao.Properties.Id.columnName)
                        for (i in 0 until idLength) {
                            append(" ").append("WHEN").append(" ").append(ids[i]).append(" ")
                                .append("THEN").append(" ").append(i).append(" ")
                        }
                        append("END")
                    }.toString()
                ).list()
            // Records whose category no longer exists drop out of the IN query, so the group is
            // added only if at least one category still matches. It wraps the matches in a
            // placeholder Categories with id 0. It comes before every full group and is the only
            // group marked not selected.
            if (selectCategoryList.isNotEmpty()) {
                val newCate = Categories(0L)
                newCate.name = "已选考试"
                newCate.children = selectCategoryList
                val groupCategory = GroupCategory()
                groupCategory.isSelected = false
                groupCategory.category = newCate
                result.add(groupCategory)
            }
        }
        //所有考试
        val categories = SparseArray<Categories>()
        //单独的一类（包括考试）
        for (category in list) {
            if (category.level == 1) {
                categories.put(category.id.toInt(), category)
            }
        }
        //根据所有考试的parentId，归到对应考试下面
        for (category in list) {
            if (category.level == 2 && category.parent_id > 0) {
                val parent: Categories? = categories.get(category.parent_id.toInt())
                if (parent != null && parent.children != null) {
                    parent.children.add(category)
                } else if (parent != null) {
                    val child: MutableList<Categories?> = ArrayList<Categories?>()
                    child.add(category)
                    parent.children = child
                }
            }
        }
        for (i in 0 until categories.size()) {
            val category: Categories = categories.valueAt(i)
            val groupCategory = GroupCategory()
            groupCategory.category = category
            groupCategory.isSelected = true
            result.add(groupCategory)
        }
        return result
    }

    override fun updateIntentExam(token: String, userId: Long, categories: Categories, exclude: Boolean) {
        TODO("Not yet implemented")
    }
}
