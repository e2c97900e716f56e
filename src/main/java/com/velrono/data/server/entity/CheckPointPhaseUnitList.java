package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One unit of a check-point phase, read from JSON whose sample is kept below; each unit owns its
 * list of tasks.
 */
public class CheckPointPhaseUnitList implements Serializable {
    /*
     * {
     "sort": 0,
     "lock": 0,
     "weike_id":54836,
     "complete": 100,
     "short_name": "历年真题",
     "plan_id": 155,
     "is_unlock": 0,
     "phase_id": 644,
     "is_finished": 1,
     "unit_type": 8,
     "count": 6,
     "start_time": 1627035840800,
     "unit_id": 5977,
     "name": "2019年 普通高等学校招生全国统一考试（新课标 II 卷） 政治",
     "tasks": [
         {
             "unit_id": 5977,
             "plan_id": 155,
             "sort": 1,
             "lesson_id": 4335044,
             "counter_id": -1,
             "del_flag": "0",
             "lock": 0,
             "is_finished": 1,
             "name": "第1讲 2019年 普通高等学校招生全国统一考试（新课标 II 卷） 政治上",
             "id": 266,
             "type": 1,
             "target_id": 5320554,
             "update_date": 1627808228000,
             "start_time": 1627035840800,
             "phase_id": 644,
             "weike_id":5320554
         }
     }
     */
    public int sort;
    public int lock;
    public int complete;
    public String short_name;
    public int plan_id;
    public int weike_id;
    public int is_unlock;
    public int phase_id;
    public int is_finished;
    /**
     * Declared as a String although the sample sends the number 8, so comparisons must be made on
     * text.
     */
    public String unit_type;
    public int count;
    public long start_time;
    public int unit_id;
    public String name;
    /**
     * May be absent or empty in a response; read it with a null check.
     */
    public List<PhaseUnitTask> tasks;

    /**
     * Task entry within a unit; the shared task fields come from BaseCheckPointTaskDetail.
     */
    public static class PhaseUnitTask extends BaseCheckPointTaskDetail implements Serializable {
        /*
        "unit_id": 5977,
        "plan_id": 155,
        "sort": 1,
        "pak_url":"",//pak网址
        "lesson_id": 4335044,
        "counter_id": -1,
        "del_flag": "0",
        "lock": 0,
        "is_finished": 1,
        "name": "第1讲 2019年 普通高等学校招生全国统一考试（新课标 II 卷） 政治上",
        "id": 266,
        "type": 1,
        "target_id": 5320554,
        "update_date": 1627808228000,
        "start_time": 1627035840800,
        "phase_id": 644,
        "weike_id":5320554,
        "is_unit_test": false
         */
        public int sort;
        public int lesson_id;
        public String pak_url;
        /**
         * A boolean, as the sample sends it (false).
         */
        public boolean is_unit_test;

    }

    /**
     * Only the value 1 counts as a lock; any other value reads as unlocked.
     */
    public boolean hasLock() {
        return this.lock == 1;
    }

    // 是否属于锁定状态
    public boolean isLocked() {
        // A unit that carries a lock and has also been unlocked is never locked, whatever its
        // start time.
        if (hasLock() && isUnLock()) {
            return false;
        } else {
            // The device clock is compared with start_time, so start_time is in milliseconds, as
            // in the sample 1627035840800.
            long time = System.currentTimeMillis();
            // Strictly after the start counts as open; at exactly start_time the unit is still
            // locked.
            if (time > start_time) {
                return false;
            } else {
                return true;
            }
        }
    }

    //是否已解锁
    public boolean isUnLock() {
        // Only the value 1 counts as unlocked.
        return this.is_unlock == 1;
    }
}
