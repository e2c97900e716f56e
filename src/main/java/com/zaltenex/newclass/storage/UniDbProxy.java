/*
 * Defines the app's single SQLite database, its file name, schema version 12 and eleven tables, as
 * a subclass of DbProxy. getTableNames and getCreateStatements describe the current schema.
 * upgradeTables replays the numbered migration steps one version at a time, so an old file ends up
 * matching those create statements. init must run before getInstance, which otherwise throws.
 */
package com.zaltenex.newclass.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class UniDbProxy extends DbProxy {
    public static final String DB_NAME = "com_qa.db";
    /**
     * The last migration step is case 11, which moves version 11 to 12. Raising this number needs
     * a new case in upgradeTables and a matching change to the create statements.
     */
    private static final int DB_VERSION = 12;

    /**
     * Stays null until init runs. Each later init replaces it.
     */
    private static UniDbProxy instance = null;

    /**
     * Builds a new proxy on every call, so a second call drops the earlier instance.
     */
    public static void init(Context context) {
        instance = new UniDbProxy(context);
    }

    /**
     * Throws a RuntimeException if init was never called.
     */
    public static UniDbProxy getInstance() {
        if (instance == null) {
            throw new RuntimeException("You must call init first!");
        }
        return instance;
    }

    @Override
    protected String[] getTableNames() {
        // Names the same eleven tables as getCreateStatements. The order differs slightly: courses
        // and qa_categories are swapped.
        return new String[]{
                "lessons",
                "courses",
                "qa_categories",
                "lessons_cache",
                "lesson_timekeeper",
                "lesson_play_recorder",
                "home_data",
                "video_record",
                "video_log",
                "exam_time",
                "announce"
        };
    }

    @Override
    protected String[] getCreateStatements() {
        // Each statement gives a table's full version-12 layout. "if not exists" means running
        // them against a file that already holds the table raises no error.
        return new String[]{"CREATE TABLE if not exists lessons (lessonId INT NOT NULL,json TEXT,classId INT,PRIMARY KEY(lessonId,classId))",
                "CREATE TABLE if not exists qa_categories (id INT NOT NULL,json TEXT,parentId INT,level INT,sort INT,PRIMARY KEY(id))",
                "CREATE TABLE if not exists courses (courseId INT NOT NULL,userId INT,name TEXT,first_category INT,second_category INT,category_id INT,class_type INT,category_name TEXT," +
                        "second_category_name TEXT,start_time TEXT,end_time TEXT,is_expired INT,sign_status INT,course_type INT,resource INT,show_priority real,teacher_name TEXT,PRIMARY KEY(courseId,userId))",
                "CREATE TABLE if not exists lessons_cache (lessonId INT NOT NULL,classId INT,title TEXT,download_url TEXT,isAddedToDownload INT,state INT," +
                        "sort_number INT,status INT,publish_date TEXT,userId INT,PRIMARY KEY(lessonId,classId,userId))",
                "CREATE TABLE if not exists lesson_timekeeper (lessonId INT NOT NULL,json TEXT,userId TEXT,PRIMARY KEY(lessonId,userId))",
                "CREATE TABLE if not exists lesson_play_recorder(classId INT NOT NULL ,lessonId INT NOT NULL," +
                        "examId INT NOT NULL,userId INT NOT NULL,position INT NOT NULL,name TEXT,subjectName TEXT,courseName TEXT,watchTime INTEGER,watchType INTEGER,goodsId INTEGER,liveProductId INTEGER,PRIMARY KEY(classId,userId))",
                "CREATE TABLE if not exists home_data(url TEXT PRIMARY KEY NOT NULL,json TEXT )",
                "CREATE TABLE if not exists video_record(lessonId INT PRIMARY KEY NOT NULL,position INT NOT NULL,duration INT)",
                "CREATE TABLE if not exists video_log(second_category INT NOT NULL,userId INT,json TEXT,PRIMARY KEY(second_category,userId))",
                "CREATE TABLE if not exists exam_time(second_category INT NOT NULL,userId INT,json TEXT,PRIMARY KEY(second_category,userId))",
                "CREATE TABLE if not exists announce(announceId INT NOT NULL,title TEXT,content TEXT,push_time INTEGER," +
                        "pull_time INTEGER,is_readed INT,is_pop INT,userId INT,PRIMARY KEY(announceId,userId))"
                };
    }

    private UniDbProxy(Context context) {
        super(context, DB_NAME, DB_VERSION);
    }

    @Override
    protected void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With equal versions the loop below would also do nothing. This returns early.
        if (oldVersion == newVersion) {
            return;
        }
        // Each pass applies the step from version i to i+1. For example, oldVersion 9 and
        // newVersion 12 run cases 9, 10 and 11, adding teacher_name, goodsId and liveProductId.
        // Versions 0 and 1 fall to default and change nothing.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 2:
                    // The column is added with no declared type, which SQLite accepts.
                    db.execSQL("ALTER TABLE video_record ADD COLUMN duration");
                    break;
                case 3:
                    db.execSQL("ALTER TABLE courses ADD COLUMN is_expired INT");
                    db.execSQL("ALTER TABLE courses ADD COLUMN sign_status INT");
                    // Dropping and recreating lessons_cache loses every cached row. In return the
                    // table gets the three-part key with userId, the same as the current create
                    // statement.
                    db.execSQL("drop table lessons_cache");
                    db.execSQL("CREATE TABLE if not exists lessons_cache (lessonId INT NOT NULL,classId INT,title TEXT,download_url TEXT," +
                            "isAddedToDownload INT,state INT,sort_number INT,status INT,publish_date TEXT,userId INT,PRIMARY KEY(lessonId,classId,userId))");
                    break;
                case 4:
                    // Matches the announce create statement, so upgraded and fresh files agree.
                    db.execSQL("CREATE TABLE if not exists announce(" +
                            "announceId INT NOT NULL," +
                            "title TEXT," +
                            "content TEXT," +
                            "push_time INTEGER," +
                            "pull_time INTEGER," +
                            "is_readed INT," +
                            "is_pop INT," +
                            "userId INT," +  // 保存所属用户的id
                            "PRIMARY KEY(announceId,userId))");
                    break;
                case 5:
                    db.execSQL("ALTER TABLE courses ADD COLUMN course_type INT");
                    break;
                case 6:
                    db.execSQL("ALTER TABLE courses ADD COLUMN resource INT");
                    break;
                case 7:
                    // Recreating the table deletes all stored play records. goodsId and
                    // liveProductId are left out here because cases 10 and 11 add them later in
                    // the same loop.
                    db.execSQL("drop table lesson_play_recorder");
                    db.execSQL("CREATE TABLE lesson_play_recorder(classId INT NOT NULL ,lessonId INT NOT NULL," +
                            "examId INT NOT NULL,userId INT NOT NULL,position INT NOT NULL,name TEXT,subjectName TEXT,courseName TEXT,watchTime INTEGER,watchType INTEGER,PRIMARY KEY(classId,userId))");
                    db.execSQL("ALTER TABLE qa_categories ADD COLUMN sort INT");
                    // Rows written before the sort column existed would have it null. Deleting
                    // them leaves the table empty.
                    db.execSQL("DELETE from qa_categories");
                    break;
                case 8:
                    db.execSQL("ALTER TABLE courses ADD COLUMN show_priority REAL");
                    break;
                case 9:
                    db.execSQL("ALTER TABLE courses ADD COLUMN teacher_name TEXT");
                    break;
                case 10:
                    // Step 10 to 11. Step 11 to 12 follows with liveProductId.
                    db.execSQL("ALTER TABLE lesson_play_recorder ADD COLUMN goodsId INT");
                    break;
                case 11:
                    db.execSQL("ALTER TABLE lesson_play_recorder ADD COLUMN liveProductId INT");
                    break;
                default:
                    break;
            }
        }
    }
}
