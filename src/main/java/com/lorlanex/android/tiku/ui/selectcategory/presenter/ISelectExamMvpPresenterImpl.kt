/*
 * Builds the exam category list for an app and passes it to the subclass for display. The group
 * endpoint's three-level tree is flattened into one list of Categories tagged with levels 1 to 3.
 * If that gives nothing, the flat category endpoint is tried. If that also gives nothing, the
 * locally cached categories are used. A non-empty network result replaces the cache, so later
 * storage reads see the same list.
 */
package com.lorlanex.android.tiku.ui.selectcategory.presenter

import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.storage.CategoriesStorage
import com.lorlanex.android.tiku.storage.bean.Categories
import com.lorlanex.android.tiku.ui.selectcategory.response.CategoryGroupRes
import rx.Observable
import rx.functions.Func1

/**
 * Only loadCategories is implemented here, and it only assembles the stream; handleCategories and
 * updateIntentExam are left to subclasses.
 */
abstract class ISelectExamMvpPresenterImpl<V : SelectExamContract.ISelectExamMvpView>(
        private val jApi: JApi,
        private val tikuApi: ITikuApi) : SelectExamContract.ISelectExamMvpPresenter<V>, BaseMvpPresenter<V>() {

    override fun loadCategories(appId: String) {
        val subscription = jApi.getCategoryGroup(appId)
                .onErrorResumeNext(Func1 { Observable.just(CategoryGroupRes()) })
                .flatMap { categoryGroup ->
                    val categoriesList: MutableList<Categories> = ArrayList()
                    if(categoryGroup.isSuccessful) {
                        categoryGroup.data?.let { categoryGroup ->
                            if (!categoryGroup.unitList.isNullOrEmpty())
                            for (group in categoryGroup.unitList) {
                                val groupCategory = Categories()
                                groupCategory.id = group.id.toLong()
                                groupCategory.name = group.name
                                groupCategory.level = 1

                                categoriesList.add(groupCategory)

                                if (!group.unitContentList.isNullOrEmpty()) {
                                    for (category in group.unitContentList) {
                                        val groupStructure = Categories()
                                        groupStructure.id = category.categoryId.toLong()
                                        groupStructure.name = category.categoryName
                                        groupStructure.level = 2
                                        // A level-2 parent_id is the enclosing group's id, and
                                        // buildGroupCategories relies on it to nest categories
                                        // under their groups.
                                        groupStructure.parent_id = group.id.toLong()

                                        categoriesList.add(groupStructure)

                                        if (!category.categoryList.isNullOrEmpty()) {
                                            for (structure in category.categoryList) {
                                                val structureCategory = Categories()
                                                structureCategory.id = structure.id.toLong()
                                                structureCategory.level = 3
                                                structureCategory.name = structure.name
                                                structureCategory.alias = structure.alias
                                                // Level-3 parents come from the structure's own
                                                // parentId, not from the enclosing category.
                                                structureCategory.parent_id = structure.parentId.toLong()
                                                structureCategory.parent_ids = structure.parentIds

                                                categoriesList.add(structureCategory)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Observable.just(categoriesList)
                }
                .flatMap { categoriesList ->
                    // Fall back to the full category list when the groups yield nothing
                    if(categoriesList.isEmpty()) {
                        // Errors from the fallback request also fall back to the empty list, which
                        // leaves the cache as the last source.
                        tikuApi.getAllCategories(appId, 1).flatMap { categories ->
                            Observable.just(categories.data)
                        }.onErrorResumeNext{ Observable.just(categoriesList) }
                    } else
                        Observable.just(categoriesList)
                }
                .map { categoriesList ->
                    // Cache a non-empty result, otherwise use the cached categories
                    val ret: List<Categories>
                    if(categoriesList.isNotEmpty()) {
                        // Clearing before saving makes the cache hold exactly this list, with no
                        // entries left over from an earlier load.
                        CategoriesStorage.getInstance().deleteAll()
                        CategoriesStorage.getInstance().saveAll(categoriesList)
                        ret = categoriesList
                    } else
                        ret = CategoriesStorage.getInstance().loadAll()
                    ret
                }

        // The assembled stream is passed on unsubscribed, and the subclass decides how it is
        // subscribed and displayed.
        handleCategories(subscription)
    }
}
