/*
 * A process-wide single access point to the storage objects. The instance lives in a nested holder
 * class, so it is built the first time getInstance runs. Each getter creates its storage on first
 * request and returns the same object after that.
 */
package com.zaltenex.newclass.storage;

/**
 * 本地数据库存储
 *
 */
public class DbStore {

    /**
     * The JVM initializes the holder class once, which makes this the only instance.
     */
    private static class DbStoreHolder {
        private static DbStore instance = new DbStore();
    }

    public static DbStore getInstance() {
        return DbStoreHolder.instance;
    }

    private CategoryStorage categoryStorage;
    private CourseStorage courseStorage;
    private VideoRecordStorage videoRecordStorage;
    private VideoLogStorage videoLogStorage;
    private PlayRecordStorage playRecordStorage;

    /**
     * The category, course and play record storages extend UniBaseStorage and so share the
     * UniDbProxy instance.
     */
    public CategoryStorage getCategoryStorage() {
        if (categoryStorage == null) {
            categoryStorage = new CategoryStorage();
        }
        return categoryStorage;
    }

    public CourseStorage getCourseStorage() {
        if (courseStorage == null) {
            courseStorage = new CourseStorage();
        }
        return courseStorage;
    }

    public PlayRecordStorage getPlayRecordStorage() {
        if (playRecordStorage == null) {
            playRecordStorage = new PlayRecordStorage();
        }
        return playRecordStorage;
    }

    public VideoLogStorage getVideoLogStorage() {
        if (videoLogStorage == null) {
            videoLogStorage = new VideoLogStorage();
        }
        return videoLogStorage;
    }

    public VideoRecordStorage getVideoRecordStorage() {
        if (videoRecordStorage == null) {
            videoRecordStorage = new VideoRecordStorage();
        }
        return videoRecordStorage;
    }
}
