/*
 * Fetches course data over HTTP and passes the results to an IBaseLoadHandler, all through one
 * shared loader instance. Each load method builds a request object from its arguments, builds the
 * call with the environment's tag, and queues it through HttpUtils with an anonymous
 * BaseJsonUICallback. Most of these callbacks only name the Gson type of the payload in
 * getDataType. The permission and paper-list loaders override handleResponse and walk the JSON
 * themselves. The permission loader also replaces the current user's rows in three permission
 * tables before it reports back.
 */
package com.lorlanex.android.tiku.dataloader;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.dataloader.base.BaseDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.ActTime;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.callback.BaseJsonUICallback;
import com.lorlanex.android.tiku.net.request.GetActTimeRequest;
import com.lorlanex.android.tiku.net.request.GetAllCategoriesRequest;
import com.lorlanex.android.tiku.net.request.GetCategoriesRequest;
import com.lorlanex.android.tiku.net.request.GetPaperListRequest;
import com.lorlanex.android.tiku.net.request.GetPermissionsRequest;
import com.lorlanex.android.tiku.net.request.GetQBoxListRequest;
import com.lorlanex.android.tiku.net.request.GetQuestionBoxRequest;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.PermissionStorage;
import com.lorlanex.android.tiku.storage.PermissionThirdStorage;
import com.lorlanex.android.tiku.storage.PermissionTwoStorage;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.Course;
import com.lorlanex.android.tiku.storage.bean.Permission;
import com.lorlanex.android.tiku.storage.bean.PermissionThird;
import com.lorlanex.android.tiku.storage.bean.PermissionTwo;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseDataLoader extends BaseDataLoader {

    /**
     * Volatile, so a thread that reads a non-null value in getInstance's unlocked check sees a
     * fully constructed loader.
     */
    private volatile static CourseDataLoader instance;

    /**
     * Private, so getInstance is the only way to get the loader.
     */
    private CourseDataLoader() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static CourseDataLoader getInstance() {
        if (instance == null) {
            synchronized (CourseDataLoader.class) {
                if (instance == null) {
                    instance = new CourseDataLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Requests the permission tree for mSectionInfoMap and flattens it into Permission,
     * PermissionTwo and PermissionThird rows for the current user, replacing that user's stored
     * rows; the handler receives the list of top-level Permission objects.
     */
    public void loadPermissions(Context context, IEnvironment environment, IBaseLoadHandler handler, Map<String, String> mSectionInfoMap) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, handler) {
            @Override
            protected boolean isRawResponse() {
                // Goes together with the handleResponse override below, which casts the result to
                // a JSONObject and walks it key by key, so getDataType names no type.
                return true;
            }

            @Override
            protected Type getDataType() {
                return null;
            }

            @Override
            protected void handleResponse(Object result) {
                JSONObject response = (JSONObject) result;
                List<Permission> permisionList = new ArrayList<>();
                List<PermissionTwo> permissionTwos = new ArrayList<>();
                List<PermissionThird> permissionThirds = new ArrayList<>();
                // This user id is stored on every row, prefixes every composite key, and selects
                // the rows deleted before the new ones are saved.
                Integer userId = UserHelper.getUserId(context);
                try {
                    // Each top-level key is parsed as an integer permission id; a key that is not
                    // numeric makes Integer.valueOf throw, which ends the whole walk through the
                    // catch below.
                    Iterator keys = response.keys();
                    String key;
                    Object value;
                    while (keys.hasNext()) {
                        key = (String) keys.next();
                        value = response.opt(key);
                        Permission permission = new Permission();
                        permission.setId(Integer.valueOf(key));
                        // Composite key from user id and permission id, joined by "_"; the child
                        // keys are built by appending to it.
                        String key_pid = userId + "_" + permission.getId();
                        permission.setUserid(userId);
                        permission.setUid_pid(key_pid);
                        // An object value holds second-level entries, each decoded with Gson into
                        // a PermissionTwo whose questionbox_lock_key_list supplies the third
                        // level; an array value instead holds elements whose permission field is
                        // read as a boolean.
                        if (value instanceof JSONObject) {
                            JSONObject object = (JSONObject) value;
                            Iterator iterator = object.keys();
                            while (iterator.hasNext()) {
                                JSONObject childObject = object.optJSONObject(((String) iterator.next()));
                                PermissionTwo permissionTwo = (PermissionTwo) mGson.fromJson(childObject.toString(), new TypeToken<PermissionTwo>() {
                                }.getType());
                                // Child key is the parent key with "_" and this entry's id
                                // appended, for example a parent key "4_12" with id 5 gives
                                // "4_12_5". Each PermissionThird key extends this key the same way.
                                String key_pid2 = key_pid + "_" + permissionTwo.getId();
                                permissionTwo.setUid_pid(key_pid2);  //PermissionStorage 的id作为PermissionTwo的外键
                                // The parent link stores the parent's composite key rather than
                                // its numeric id, so the link also carries the user prefix.
                                permissionTwo.setPermissionId(key_pid);
                                permissionTwo.setUserid(userId);
                                //循环处理第三个表
                                for (PermissionThird permissionThird : permissionTwo.getQuestionbox_lock_key_list()) {
                                    // Third-level keys append the entry's key_id, e.g. parent key
                                    // "4_12_5" with key_id 9 gives "4_12_5_9"; the parent link is
                                    // the PermissionTwo key.
                                    String key_pid3 = key_pid2 + "_" + permissionThird.getKey_id();
                                    permissionThird.setUid_pid(key_pid3);
                                    permissionThird.setPermissionTwoId(key_pid2);
                                    permissionThird.setUserid(userId);
                                    permissionThirds.add(permissionThird);
                                }
                                permissionTwos.add(permissionTwo);
                            }
                            // The Permission is added only after all of its children are handled,
                            // so an exception partway through leaves it out of permisionList while
                            // children already added stay in their lists.
                            permisionList.add(permission);
                        } else if (value instanceof JSONArray) {
                            JSONArray valueArray = (JSONArray) value;
                            List<Boolean> list = new ArrayList<>();
                            for (int j = 0; j < valueArray.length(); j++) {
                                JSONObject object = valueArray.getJSONObject(j);
                                list.add(object.getBoolean("permission"));
                            }
                            // The permission flag comes from the first array element only.
                            permission.setPermisson(list.get(0));
                            permisionList.add(permission);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //之前数据清空
                PermissionStorage.getInstance().deleteByUser(userId);
                PermissionTwoStorage.getInstance().deleteByUser(userId);
                PermissionThirdStorage.getInstance().deleteByUser(userId);
                //保存所有数据
                PermissionThirdStorage.getInstance().saveAll(permissionThirds);
                PermissionTwoStorage.getInstance().saveAll(permissionTwos);
                PermissionStorage.getInstance().saveAll(permisionList);
                // Top-level entries that came from an array carry a permission flag; entries that
                // came from an object never have setPermisson called.
                handler.onDataBack(permisionList);
            }
        };
        HttpUtils.enqueue(new GetPermissionsRequest(mSectionInfoMap).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * Fetches the courses for group and has the callback decode the payload as a List<Course>; the
     * Gson-typed loaders below follow the same pattern with their own request and type.
     */
    public void loadCourses(Context context, IEnvironment environment, IBaseLoadHandler handler, String group) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, handler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<Course>>(){}.getType();
            }
        };
        HttpUtils.enqueue(new GetCategoriesRequest(group).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * Like loadCourses, but keyed by categoryId and decoding a list of QuestionBox.
     */
    public void loadQuestionBoxes(Context context, IEnvironment environment, IBaseLoadHandler handler, String categoryId) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, handler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<QuestionBox>>() {
                }.getType();
            }
        };
        HttpUtils.enqueue(new GetQuestionBoxRequest(categoryId).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * Uses a different request from loadQuestionBoxes, keyed by chapterId, but decodes the same
     * List<QuestionBox> type.
     */
    public void loadQuestionBoxList(Context context, IEnvironment environment, IBaseLoadHandler handler, String chapterId) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, handler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<QuestionBox>>() {
                }.getType();
            }
        };
        HttpUtils.enqueue(new GetQBoxListRequest(chapterId).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * Fetches papers for params and reads the status and the data itself in handleResponse.
     */
    public void loadPaperList(Context context, IEnvironment environment, IBaseLoadHandler handler, Map<String, String> params) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, handler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<PaperInfo>>() {
                }.getType();
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected boolean isCheckStatus() {
                // Status checking is left to handleResponse: a missing status object, or any code
                // other than 0, is reported as DATA_FAIL.
                return false;
            }

            @Override
            protected void handleResponse(Object result) {
                JSONObject response = (JSONObject) result;
                JSONObject object = response.optJSONObject("status");
                if (!(object != null && object.optInt("code") == 0)) {
                    handler.onDataFail(DataFailType.DATA_FAIL);
                    return;
                }
                // The papers sit under data.list; if the data object is missing the handler gets
                // onDataBack(null) rather than a failure, and total is only logged.
                JSONObject dataObj = response.optJSONObject("data");
                if (dataObj != null) {
                    Log.e("total", "toal------------->>" + dataObj.optInt("total"));
                    JSONArray array = dataObj.optJSONArray("list");
                    // getDataType still supplies List<PaperInfo>, used here to decode the list
                    // array by hand.
                    handler.onDataBack(mGson.fromJson(array.toString(),getDataType()));
                } else {
                    handler.onDataBack(null);
                }
            }
        };
        HttpUtils.enqueue(new GetPaperListRequest(params).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * Fetches the categories for bizId as a List<Categories>.
     */
    public void loadAllCategories(Context context,IEnvironment environment,IBaseLoadHandler handler,String bizId) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, handler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<Categories>>(){}.getType();
            }
        };
        HttpUtils.enqueue(new GetAllCategoriesRequest(bizId).buildRequest(environment.getEnvironmentTag()), callback);
    }


    /**
     * Fetches a single ActTime object; catrgory and diff are passed to the request in that order.
     */
    public void loadActTime(Context context,IEnvironment environment,IBaseLoadHandler handler,String catrgory,String diff) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, handler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<ActTime>(){}.getType();
            }
        };
        HttpUtils.enqueue(new GetActTimeRequest(catrgory,diff).buildRequest(environment.getEnvironmentTag()), callback);
    }



}
