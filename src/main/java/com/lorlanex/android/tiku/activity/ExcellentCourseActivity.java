/*
 * Lists featured video courses for the user's current question category. A properties asset maps
 * each category id to a comma-separated list of course ids. Each position in that list is paired
 * with the entry at the same position in a JSON asset of courses, and entries whose id is 0 are
 * dropped. The filtered list feeds the ListView, and a tap opens the video detail screen for that
 * course id. In onCreate, loadCourseIds must fill courseList before setupCourseList reads it.
 */
package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.res.app_res.ResourceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.ExcellentCourseListAdapter;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.model.ExcellentCourse;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.PropertiesUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 精品课程
 */
public class ExcellentCourseActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, View.OnClickListener
{

    @BindView(R.id.tv_arrow_title)
    TextView mTvArrowTitle;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.btn_title_right)
    Button btnTitleRight;
    @BindView(R.id.tv_course_select)
    TextView tvCourseSelect;
    @BindView(R.id.lv_course_list)
    ListView lvCourseList;

    /**
     * 根据categoryId，过滤获得的当前过滤列表
     */
    private List<ExcellentCourse> courseList;
    /**
     * 从资源文件获得的全部列表
     */
    private List<ExcellentCourse> allCourses;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_excellent_course);
        ButterKnife.bind(this);

        initViews();
        loadCourseIds();
        setupCourseList();
    }

    /**
     * Leaves courseList null or empty when the category id, the properties file, its entry or the
     * course asset is missing, and setupCourseList then shows nothing. Example: with ids 11,0,13,
     * course entries 0 and 2 receive ids 11 and 13, and entry 1 is skipped.
     */
    private void loadCourseIds()
    {
        String categoryId = EduPrefStore.getInstance().getCurrentQuestionCategoryId(this);
        Properties properties = PropertiesUtils.getInstance().getProperties(this, "video_good_id.properties");
        if (properties == null || StringUtils.isEmpty(categoryId))
        {
            return;
        }

        String idsInString = properties.getProperty(categoryId, "");
        if (!StringUtils.isEmpty(idsInString))
        {
            String[] ids = idsInString.split(",");
            // A value made only of commas, such as ",", splits to an empty array, so this check is
            // reachable.
            if (ids.length < 1)
            {
                return;
            }

            allCourses = loadCourseListFromResource();
            courseList = new ArrayList<>();
            if (allCourses == null || allCourses.size() == 0)
            {
                return;
            }

            for (int i = 0; i < ids.length ; i++)
            {
                String id = ids[i];
                // 跳过值为0的项
                if (!id.equals("0"))
                {
                    // Pairing is by index: the i-th id is written onto the i-th course object,
                    // which is the same object held in allCourses.
                    ExcellentCourse course = allCourses.get(i);
                    course.courseId = id;
                    courseList.add(course);
                }
            }
        }
    }


    private void initViews()
    {
        tvMiddleTitle.setText("精品课程");
        mTvArrowTitle.setOnClickListener(this);
    }

    private void setupCourseList()
    {
        // With nothing to show, neither an adapter nor a click listener is set.
        if (courseList == null || courseList.size() == 0)
        {
            return;
        }
        ExcellentCourseListAdapter adapter = new ExcellentCourseListAdapter(this, courseList);
        lvCourseList.setAdapter(adapter);
        lvCourseList.setOnItemClickListener(this);
    }

    private List<ExcellentCourse> loadCourseListFromResource()
    {
        try
        {
            Gson gson = new Gson();
            Type jsonType = new TypeToken<ArrayList<ExcellentCourse>>()
            {
            }.getType();
            // Parses the courses JSON asset as UTF-8 into an ArrayList. Any exception, including a
            // missing asset, is printed and the method returns null.
            InputStream ins = ResourceHelper.openAsset(this, ResourceHelper.HOME_ITEM_JSON_DIR + File.separator + ResourceHelper.EXCELLENT_COURSE_JSON_FILE);
            InputStreamReader reader = new InputStreamReader(ins, "UTF-8");
            List<ExcellentCourse> courseList = gson.fromJson(reader, jsonType);
            return courseList;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        ExcellentCourse excellentCourse = courseList.get(position);
        // The last argument is true when the tapped course is found at index 0 of allCourses, the
        // first entry in the JSON asset.
        ActUtils.toVideoDetailAct(this, false, excellentCourse.courseId,
                allCourses.indexOf(excellentCourse) == 0);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // Only the back arrow has a case; other ids reach just the tracking call.
        switch (v.getId())
        {
            case R.id.tv_arrow_title:
                onBackPressed();
                break;
            default:
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
