/*
 * Demo screen whose buttons exercise AreaStorage: saving one hand-built Area, saving one or all of
 * four prepared areas, loading every row into the result text, querying rows by parent_id, and
 * deleting all rows. onCreate binds the buttons, sends all their clicks to onClick, and fills the
 * areas list that the save1 and save2 buttons read, so those buttons depend on onCreate having run
 * first. Each handled click ends with SensorsDataAutoTrackHelper.trackViewOnClick, and an id that
 * is not listed is tracked and then throws.
 */
package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.AreaStorage;
import com.lorlanex.android.tiku.storage.bean.Area;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 这是一个用来测试 GreenDao 使用的  demo，对 greenDao的用法进行测试
 */
public class GreenDaoTestActivity extends FragmentActivity implements View.OnClickListener {

    @BindView(R.id.btn)
    Button btnInsert;
    @BindView(R.id.save1)
    Button save1;
    @BindView(R.id.save2)
    Button save2list;
    @BindView(R.id.all)
    Button all;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.deteleAll)
    Button deteleAll;
    @BindView(R.id.deteleOnly)
    Button deteleOnly;
    @BindView(R.id.loadOne)
    Button loadOne;

    /**
     * Position in areas that save1 saves. It starts at 0 and nothing in this class changes it, so
     * save1 always saves the prepared area with id 0.
     */
    int index =0;
    /**
     * Filled once in onCreate with four areas and shared by the save1 and save2 buttons.
     */
    List<Area> areas =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_green_dao);
        ButterKnife.bind(this);
        btnInsert.setOnClickListener(this);
        save1.setOnClickListener(this);
        save2list.setOnClickListener(this);
        all.setOnClickListener(this);
        deteleAll.setOnClickListener(this);
        deteleOnly.setOnClickListener(this);
        loadOne.setOnClickListener(this);
        // Builds four areas with ids 0 to 3, each with parent_id equal to its id and create_time
        // set when it is built.
        for (int i = 0; i < 4; i++) {
            Area area = new Area();
            area.setId(i);
            area.setName("edu_name");
            area.setParent_id(i);

            area.setId(i);
            area.setName("edu_name");
            area.setParent_id(i);
            area.setParent_name("parent_name");
            area.setCreate_time(new Date());
            areas.add(area);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Hand-built area with id 1 and parent_id 3, saved separately from the prepared
                // list.
                Area area = new Area();
                area.setId(1);
                area.setName("edu_name111");
                area.setParent_id(3l);
                area.setParent_name("parent_name11");

                area.setCreate_time(new Date());
                AreaStorage.getInstance().save(area);
                break;
            case R.id.save1:
                AreaStorage.getInstance().save(areas.get(index));
                break;
            case R.id.save2:
                AreaStorage.getInstance().saveAll(areas);
                break;
            case R.id.all:
                // Reads every stored area, logs the count, then writes one line per area into the
                // result view.
                List<Area> mAreas = AreaStorage.getInstance().loadAll();
                Log.e("good", "------------>>>" + mAreas.size());
                StringBuffer buffer = new StringBuffer();
                for (Area mArea : mAreas) {
                    Log.e("good", "-------------" + mArea.getName() + "---" + mArea.getParent_name() + "----" + mArea.getParent_id());
                    buffer.append("id---" );
                    buffer.append("name---" + mArea.getName());
                    buffer.append("ParentName---" + mArea.getParent_name());
                    buffer.append("ParentId---" + mArea.getParent_id());
                    // CRLF separates the entries so each area appears on its own row in the
                    // TextView.
                    buffer.append("\r\n");
                }
                result.setText(buffer.toString());
                break;
            case R.id.deteleOnly:
                AreaStorage.getInstance().loadAll();
                break;
            case R.id.deteleAll:
                AreaStorage.getInstance().deleteAll();

                break;
            case R.id.loadOne:
                // The where clause has one placeholder, and the "4" argument is bound to it, so
                // only areas with parent_id 4 are returned and logged.
                List<Area> areas = AreaStorage.getInstance().queryRaw("where parent_id = ?", "4");
                Log.e("good", "------------>>>" + areas.size());
                for (Area area1 : areas) {
                    Log.e("good", "-------------" + area1.getName() + "---" + area1.getParent_name());
                }
                break;
            default:
                // The exception is built before tracking so that an unexpected id is still
                // recorded as a click before it is thrown.
                IllegalStateException exception = new IllegalStateException("Unexpected value: " + view.getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                throw exception;
        }
        // Reached after every handled case, since each one ends with break.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
