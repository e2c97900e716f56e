/*
 * Lists the signed-in user's announcements, filling the list from local storage at once and again
 * after a server fetch has been merged into that storage. loadAnnounces is the single refresh
 * path: it replaces the announces field and the adapter together, so a list position is also an
 * index into announces. A tap marks the announcement read in the database, posts an
 * ON_READ_ANNOUNCE event and opens AnnounceDetailActivity for a result. Returning from it redraws
 * the list so the new read state shows.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.adapter.AnnounceAdapter;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.storage.AnnounceStorage;
import com.lorlanex.android.tiku.storage.bean.Announce;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnnounceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.notification_list)
    ListView notification_list;
    @BindView(R.id.tv_arrow_title)
    TextView tv_arrow_title;
    @BindView(R.id.tv_middle_title)
    TextView tv_middle_title;
    @BindView(R.id.error_page)
    CryErrorPage mErrorPage;
    private AnnounceAdapter adapter;
    /**
     * Backing list for the adapter, and the list onItemClick reads by position; each load replaces
     * it rather than changing it.
     */
    private List<Announce> announces;
    /**
     * Request code passed to startActivityForResult; onActivityResult does not check it.
     */
    private static final int requestCode = 1;

    /**
     * A null or empty storage result shows the error page with the no-content text and sets no new
     * adapter; otherwise a fresh adapter is built on the new list. This touches bound views, so it
     * must run after ButterKnife.bind.
     */
    private void loadAnnounces() {
        Long uid = UserHelper.getUserId();
        announces = AnnounceStorage.getInstance().getByUid(uid);
        if (announces == null || announces.size() <= 0) {
            mErrorPage.setErrorDest(getString(R.string.common_no_content)).show(true);
        } else {
            mErrorPage.show(false);
            adapter = new AnnounceAdapter(announces);
            notification_list.setAdapter(adapter);
        }
    }

    private void openDetail(Announce announce) {
        Intent intent = new Intent(this, AnnounceDetailActivity.class);
        intent.putExtra("title", announce.getTitle());
        // push_time is taken as epoch milliseconds and formatted in the device locale's default
        // date-and-time style, so the detail screen receives display text, not the raw number.
        String time = SimpleDateFormat.getDateTimeInstance().format(new Date(announce.getPush_time()));
        intent.putExtra("pushtime", time);
        intent.putExtra("content",announce.getContent());
        startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onItemClick set is_read on the same Announce object the adapter holds, so a redraw shows
        // it as read without reloading from storage.
        adapter.notifyDataSetChanged();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_arrow_title:
                finish();
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_announce);
        ButterKnife.bind(this);
        tv_middle_title.setText("公告");
        tv_arrow_title.setOnClickListener(this);
        // First fill comes from storage, so the list shows before the network answers.
        loadAnnounces();
        notification_list.setOnItemClickListener(this);
        // the server's announcements join the stored ones (their read flags kept), then the list shows them all
        CommonDataLoader.getInstance().getAnnounces(this, this, new IBaseLoadHandler<List<Announce>>() {
            @Override
            public void onDataBack(List<Announce> remote) {
                Long uid = UserHelper.getUserId();
                // The merge reads the stored list again rather than reusing the field; if the
                // merge returns null nothing is saved, but loadAnnounces still reruns and shows
                // the stored list.
                List<Announce> merged = AnnounceStorage.getInstance().mergeAnnounces(AnnounceStorage.getInstance().getByUid(uid), remote);
                if (merged != null) {
                    AnnounceStorage.getInstance().saveAll(merged, uid);
                }
                loadAnnounces();
            }

            @Override
            public void onDataFail(DataFailType failType) {
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Announce announce = announces.get(position);
        // A null flag counts as unread, so only the first open of an announcement writes the
        // database and posts the event; repeat taps post nothing.
        if (announce.getIs_read() == null || !announce.getIs_read()) {
            announce.setIs_read(true);
            TikuApp.getDbProxy().getDaoSession().update(announce);
            EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_READ_ANNOUNCE));
        }
        openDetail(announce);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
