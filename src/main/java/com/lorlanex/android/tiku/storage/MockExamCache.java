/*
 * Holds a list of cached mock-exam keys that serializes to JSON with Gson; matchesExam reports
 * whether an exam is among them.
 */
package com.lorlanex.android.tiku.storage;

import com.google.gson.Gson;
import com.lorlanex.android.tiku.data.base.IJsonable;
import com.lorlanex.android.tiku.model.TenThousandExamModel;

import java.util.ArrayList;
import java.util.List;

public class MockExamCache implements IJsonable {

    public static class CacheModel {
        public long secondCategory;
        public long id;
        public long paperId;
    }

    public List<CacheModel> cacheModels = new ArrayList<>();

    /**
     * Static, so Gson leaves it out of the JSON.
     */
    private static Gson gson = new Gson();

    /**
     * True only when a single cached entry matches the exam's id, second category and paper id all
     * at once; an empty list gives false.
     */
    public boolean matchesExam(TenThousandExamModel.MockExam mockExam) {
        boolean result = false;
        for (CacheModel model : cacheModels) {
            if (model.id == mockExam.id && model.secondCategory == mockExam.second_category && model.paperId == mockExam.paper_id) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public String writeJson() {
        return gson.toJson(this);
    }
}
