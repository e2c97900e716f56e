/*
 * Keeps course categories in the qa_categories table. Each row holds the whole Category as Gson
 * JSON, plus id, parentId, level and sort columns used for filtering and ordering. Every read
 * selects the json column and decodes it through CategoryRowMapper. The "shown" lookups sort by
 * sort descending in SQL, then drop entries whose is_show is not 1 in Java. Writes use REPLACE
 * INTO, either batched in one transaction or one row at a time with errors only logged.
 */
package com.zaltenex.newclass.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.velrono.data.server.entity.Category;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类
 */
public class CategoryStorage extends UniBaseStorage {

    /**
     * 查询指定层级的全部分类列表
     *
     * @param level 分类层级
     * @return
     */
    public List<Category> getCategoriesByLevel(int level) {
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        String sql = "SELECT json FROM qa_categories WHERE level = ?";
        Object[] args = new Object[] { level };
        return queryList(sql, new CategoryRowMapper(), args);
    }

    /**
     * 查询指定 id 的分类详情
     *
     * @param id 分类ID
     * @return
     */
    @CheckResult
    @Nullable
    public Category getCategoryById(int id) {
        String sql = "SELECT json FROM qa_categories WHERE id = ?";
        Object[] args = new Object[] { id };
        // Null when no row matches or decoding fails, because the proxy logs the error and returns
        // null.
        return queryOne(sql, new CategoryRowMapper(), args);
    }

    /**
     * 查询指定父分类下的分类列表
     *
     * @param parentId 父分类ID
     * @return
     */
    public List<Category> getCategoriesByParentId(int parentId) {
        String sql = "select json from qa_categories where parentId = ? ";
        Object[] args = new Object[]{parentId};
        return queryList(sql, new CategoryRowMapper(), args);
    }

    /**
     * 查询指定 id 的分类名称
     *
     * @param id 分类ID
     * @return
     */
    @Nullable
    public String getCategoryName(int id) {
        // Decodes the full JSON row only to read the name; returns null when the id is unknown.
        Category category = getCategoryById(id);
        if (category != null) {
            return category.name;
        }
        return null;
    }

    /**
     * 清空当前数据表
     */
    @Override
    public void clearTable() {
        deleteFromTable("qa_categories");
    }

    /**
     * 查询当前数据表记录总数
     *
     * @return
     */
    public int countAll() {
        String sql = "SELECT COUNT(*) FROM qa_categories";
        // Null args are sent as an empty argument array; the count is 0 if the query fails.
        return queryCount(sql, null);
    }

    /**
     * 查询当前数据表中全部分类数据
     * （不分层级，不分顺序）
     *
     * @return
     */
    public List<Category> getAll() {
        String sql = "SELECT json From qa_categories";
        return queryList(sql, new CategoryRowMapper(), null);
    }

    /**
     * 查询指定层级的已显示（is_show） 状态的分类列表
     *
     * @param level 分类层级
     * @return
     */
    public List<Category> getShownByLevel(int level) {
        String sql = "SELECT json FROM qa_categories WHERE level = ? order by sort desc";
        Object[] args = new Object[] { level };
        List<Category> list = queryList(sql, new CategoryRowMapper(), args);
        // Filtering keeps the SQL order: rows with sort 5, 3, 1 and is_show 1, 0, 1 give the
        // categories with sort 5 and 1. An empty result is returned as is.
        if (list != null && list.size() > 0) {
            List<Category> shownCategories = new ArrayList<>();
            for (Category category : list) {
                if(category.is_show==1){
                    shownCategories.add(category);
                }
            }
            return shownCategories;
        }
        return list;
    }

    /**
     * 查询指定父分类下已显示（is_show） 状态的分类列表
     *
     * @param parentId 父分类ID
     * @return
     */
    public List<Category> getShownByParentId(int parentId) {
        String sql = "select json from qa_categories where parentId = ? order by sort desc";
        Object[] args = new Object[]{parentId};
        List<Category> list = queryList(sql, new CategoryRowMapper(), args);
        if (list != null && list.size() > 0) {
            List<Category> shownCategories = new ArrayList<>();
            for (Category category : list) {
                if(category.is_show==1){
                    shownCategories.add(category);
                }
            }
            return shownCategories;
        }
        return list;
    }

    // 返回值读取转化器
    public static class CategoryRowMapper implements RowMapper<Category> {

        @Override
        public Category mapRow(Cursor cursor) throws Exception {
            // A new Gson is created for each row; the column is looked up by name, so queries must
            // select it as json.
            String json = cursor.getString(cursor.getColumnIndex("json"));
            Gson gson = new Gson();
            return gson.fromJson(json, Category.class);
        }
    }

    /***
     * 批量保存分类列表
     */
    public void saveAll(List<Category> categories) {
        Gson gson = new Gson();
        // A null or empty list does nothing. All rows share one transaction: if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the
        // batch.
        if (categories != null && categories.size() > 0) {
            beginTransaction();
            try {
                String sql = "REPLACE INTO qa_categories (id,json,parentId,level,sort) VALUES (?,?,?,?,?)";
                // The statement is compiled once and reused; clearBindings after each execute
                // resets the five parameters before the next category. Null entries are skipped.
                SQLiteStatement sqLiteStatement = getWritableDb().compileStatement(sql);
                for (Category category : categories) {
                    if (category != null) {
                        sqLiteStatement.bindLong(1, category.id);
                        sqLiteStatement.bindString(2, gson.toJson(category));
                        sqLiteStatement.bindLong(3, category.parent_id);
                        sqLiteStatement.bindLong(4, category.level);
                        sqLiteStatement.bindLong(5, category.sort);

                        sqLiteStatement.execute();
                        sqLiteStatement.clearBindings();
                    }
                }
                setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                endTransaction();
            }
        }
    }

    /**
     * 保存单个分类记录
     */
    public void save(Category category) {
        Gson gson = new Gson();
        // Runs outside any transaction and logs errors instead of throwing; category must not be
        // null because its fields are read directly.
        executeSqlSafely("REPLACE INTO qa_categories (id,json,parentId,level,sort) VALUES (?,?,?,?,?)",
                new Object[]{
                        category.id,
                        gson.toJson(category),
                        category.parent_id,
                        category.level,
                        category.sort
                });
    }

}
