/*
 * Upgrades schema 1 to 2. It throws away and rebuilds the chapter and knowledge tables, creates
 * the home-item table, then copies the user's chosen categories out of an old properties file into
 * course storage. The rebuild discards any rows those two tables held.
 */
package com.lorlanex.android.tiku.storage.migration;

import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.CourseSecondStorage;
import com.lorlanex.android.tiku.storage.CourseStorage;
import com.lorlanex.android.tiku.storage.bean.Course;
import com.lorlanex.android.tiku.storage.bean.CourseSecond;
import com.lorlanex.android.tiku.storage.dao.ChapterDao;
import com.lorlanex.android.tiku.storage.dao.HomeItemDao;
import com.lorlanex.android.tiku.storage.dao.KnowledgeDao;
import com.lorlanex.android.tiku.utils.PropertiesUtils;
import com.lorlanex.android.tiku.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class MigrateV1ToV2 extends MigrationImpl {
    @Override
    public int getFromVersion() {
        return 1;
    }

    @Override
    public int getToVersion() {
        return 2;
    }

    @Override
    public IMigration getNextMigration() {
        return null;
    }

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        // Runs the shared base-class step before any table is changed.
        beforeMigrate(db, version);

        // 重建这两张表
        ChapterDao.dropTable(db, true);
        // Dropping before creating gives both tables the current column layout, since createTable
        // alone would keep an old table as it is.
        KnowledgeDao.dropTable(db, true);

        ChapterDao.createTable(db, true);
        KnowledgeDao.createTable(db, true);
        // Created without a drop, so an existing home-item table keeps its layout here.
        HomeItemDao.createTable(db, true);
        // Runs only after the tables exist again.
        importCategoryPreferences();
        return getToVersion();
    }

    /** 从老版本分类的配置中取出用户分类保存起来，注意！！！！此方法只能老版本适用**/
    private void importCategoryPreferences(){
        String firstCate;
        String secondIds;
        // Any failure while reading the properties file is printed and ends the import with
        // nothing saved.
        try {
            Properties props = PropertiesUtils.getInstance().getProperties(TikuApp.getInstance2(), Constants.PROPERTIES_FILE_NAME);
            firstCate = props.getProperty(PropertiesUtils.getInstance().getPrefix() + "first_category");
            secondIds = props.getProperty(PropertiesUtils.getInstance().getPrefix() +  "second_category");
        }catch (Exception ignored){
            ignored.printStackTrace();
            return;
        }
        // Both keys must be non-empty. If either is missing or empty, nothing is imported.
        if (StringUtils.isEmpty(firstCate) || StringUtils.isEmpty(secondIds)){
            return;
        }
        String[] secondArray = secondIds.split(",");
        // A value that is not a number throws NumberFormatException here, outside the try, and the
        // exception leaves the migration. The same applies to each id in the loop below.
        long firstCateId = Long.parseLong(firstCate);

        Course course = CourseStorage.getInstance().getByRowId(firstCateId);
        List<CourseSecond> secondList = new ArrayList<>();
        // If the stored course is not found, a placeholder with that id is built: display flag 1
        // and an empty name. Otherwise new entries are added to its existing children.
        if (course == null) {
            course = new Course();
            course.setIs_display(1);
            course.setName("");
            course.setId(firstCateId);
        }else {
            if(course.getChildren() != null) {
                secondList = course.getChildren();
            }
        }
        // Example: first_category "5" and second_category "21,22" yield two CourseSecond entries,
        // ids 21 and 22, each with course id 5 and display flag 1.
        for (int i = 0; i < secondArray.length; i++) {
            CourseSecond second = new CourseSecond();
            second.setCourseId(firstCateId);
            second.setId(Long.parseLong(secondArray[i]));
            second.setName("");
            second.setIs_display(1);
            secondList.add(second);
        }
        // The course is saved before its second-level entries.
        CourseStorage.getInstance().saveCourse(course);
        CourseSecondStorage.getInstance().saveCourseSeconds(secondList);
    }
}
