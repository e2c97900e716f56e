/*
 * Shows the category stream as a flat list of level-2 categories or as groups, and saves the
 * user's intended exam. handleCategories reads the cached level-1 count after loadCategories has
 * refreshed the cache. Groups start with an entry holding up to nine recently chosen categories,
 * taken from the records that updateIntentExam writes. One group then follows for each level-1
 * category, with its level-2 children attached.
 */
package com.lorlanex.android.tiku.ui.selectcategory.presenter

import android.util.SparseArray
import androidx.core.util.Pair
import com.lorlanex.android.account.repo.AccountRepoFactory
import com.lorlanex.android.account.response.UserResponseRes
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithLoading
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.tiku.TikuApp
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.storage.CategoriesStorage
import com.lorlanex.android.tiku.storage.bean.Categories
import com.lorlanex.android.tiku.storage.bean.SelectExamRecord
import com.lorlanex.android.tiku.storage.dao.CategoriesDao
import com.lorlanex.android.tiku.storage.dao.SelectExamRecordDao
import com.lorlanex.android.tiku.ui.selectcategory.model.GroupCategory
import rx.Observable

class SingleSelectExamMvpPresenterImpl<V : SelectExamContract.ISelectExamMvpView>(
        private val jApi: JApi,
        private val tikuApi: ITikuApi) : ISelectExamMvpPresenterImpl<V>(jApi, tikuApi) {

    /**
     * Groups come out as the recent-choices entry, if there is one, followed by the level-1
     * categories in ascending id order, because SparseArray keeps its keys sorted; level-1 ids 7,
     * 3, 5 give groups 3, 5, 7. Level-3 categories are placed in no group.
     */
    private fun buildGroupCategories(categories: List<Categories>): List<GroupCategory> {
        val groups = ArrayList<GroupCategory>()

        // Takes at most 9 recent selection records, ordered newest first by creation time.
        val recordList = TikuApp.getDbProxy().selectExamRecordDao.queryBuilder().orderDesc(SelectExamRecordDao.Properties.CreateTime).limit(9).list()
        if(recordList.size > 0) {
            val idList = ArrayList<Long>(recordList.size)
            for(record in recordList)
                idList.add(record.categoryId)
            val idArgList: List<Any?> = idList

            // Keep the categories in the order of the records
            val sql = StringBuilder()
                    .append("CASE")
                    .append(" ")
                    .append(CategoriesDao.Properties.Id.columnName)
            // Each record adds WHEN id THEN index; ids 42 then 17 give CASE <id column> WHEN 42
            // THEN 0 WHEN 17 THEN 1 END, so 42 sorts before 17, and a repeated id keeps its first
            // index.
            for((index, id) in idList.withIndex()) {
                sql.append(" ")
                        .append("WHEN")
                        .append(" ")
                        .append(id)
                        .append(" ")
                        .append("THEN")
                        .append(" ")
                        .append(index)
                        .append(" ")
            }
            sql.append("END")

            // Only categories still present in the local table appear, so records whose category
            // is gone drop out.
            val firstSelected = TikuApp.getDbProxy().categoriesDao.queryBuilder()
                    .where(
                            CategoriesDao.Properties.Id.`in`(idArgList)
                    )
                    .orderRaw(sql.toString())
                    .list()
            if(firstSelected.size > 0) {
                // The recent choices are wrapped in a category built here rather than loaded, and
                // its children are the rows just read from the database.
                val selectedCategories = Categories(0L)
                selectedCategories.name = "已选考试"
                selectedCategories.children = firstSelected

                val selectedGroup = GroupCategory()
                selectedGroup.isSelected = false
                selectedGroup.category = selectedCategories

                groups.add(selectedGroup)
            }
        }

        val map = SparseArray<Categories>()
        for(category in categories) {
            val level = category.level
            if (level != null && level == 1) {
                map.put(category.id.toInt(), category)
            }
        }

        for(category in categories) {
            val level = category.level
            if (level != null && level == 2) {
                // A level-2 entry with no positive parent_id, or whose parent is not a level-1
                // entry in this list, is left out of every group.
                if (category.parent_id > 0) {
                    val parent = map[category.parent_id.toInt()]
                    if (parent != null)
                        // Children are appended to the Categories objects passed in, and the list
                        // is created with the first child.
                        if (parent.children != null)
                            parent.children.add(category)
                        else {
                            val children = ArrayList<Categories>()
                            children.add(category)
                            parent.children = children
                        }
                }
            }
        }

        for(i in 0 until map.size()) {
            val groupCategory = GroupCategory()
            groupCategory.category = map.valueAt(i)
            groupCategory.isSelected = true
            groups.add(groupCategory)
        }

        return groups
    }

    override fun handleCategories(categoriesObservable: Observable<List<Categories>>) {
        val observable = categoriesObservable.flatMap { categories ->
            val countLapL1 = CategoriesStorage.getInstance().countByLevel(1)
            val countLapL1Int = countLapL1
            val categoryResult: Any
            // The level-1 count comes from storage, which loadCategories replaced upstream
            // whenever the network returned categories; exactly one gives the flat list, while
            // zero or several give groups.
            if (countLapL1 == 1) {
                categoryResult = filterSecondLevel(categories)
                // The count travels with the result so the subscriber knows which list type to
                // cast to.
                Observable.just(Pair(countLapL1Int, categoryResult))
            } else {
                categoryResult = buildGroupCategories(categories)
                Observable.just(Pair<Int, Any>(countLapL1Int, categoryResult))
            }
        }
        observable.toSubscribeWithoutLoading(compositeSubscription, mvpView, {
            if(it.first == 1) {
                mvpView.showCategories(it.second as List<Categories>)
            } else {
                mvpView.showGroupCategories(it.second as List<GroupCategory>)
            }
        }, {
            mvpView.onFailure(it)
        })
    }

    /**
     * Keeps level-2 categories in their input order and drops entries whose level is null or
     * different.
     */
    private fun filterSecondLevel(categories: List<Categories>): List<Categories> {
        val categoryList = ArrayList<Categories>()
        for(category in categories) {
            if(category.level != null) {
                val level = category.level
                if (level != null && level == 2)
                    categoryList.add(category)
            }
        }
        return categoryList
    }

    override fun updateIntentExam(token: String, userId: Long, categories: Categories, isGroup: Boolean) {
        // Both branches send the same update request, but only the group path also records the
        // category with the current time on success, which feeds the recent-choices entry.
        val observable: Observable<UserResponseRes> = if (isGroup) {
            AccountRepoFactory.getInstance().accountRepo.updateIntentExam(userId, token, categories.id.toString()).map { res ->
                if (res.isSuccessful)
                    TikuApp.getDbProxy().selectExamRecordDao.insertOrReplace(SelectExamRecord(categories.id, System.currentTimeMillis()))
                res
            }
        } else {
            AccountRepoFactory.getInstance().accountRepo.updateIntentExam(userId, token, categories.id.toString())
        }
        // A response that is not successful is shown as an error carrying its message, and a
        // failed request is shown as its throwable.
        observable.toSubscribeWithLoading(compositeSubscription, mvpView, {
            if(it.isSuccessful)
                mvpView.showSelectedCategory(categories)
            else
                mvpView.showError(HqException(it.message))
        }, {
            mvpView.showError(it)
        })
    }
}
