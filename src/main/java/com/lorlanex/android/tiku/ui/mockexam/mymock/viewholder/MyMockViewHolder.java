/*
 * Binds one mock exam row. onBindViewHolder shows the mock name and stores the model as the row's
 * tag. A click on the row reads that tag, opens MockExamActivity for the model's id, and then
 * records the click for analytics. ButterKnife fills the two view fields in the constructor.
 */
package com.lorlanex.android.tiku.ui.mockexam.mymock.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.data.mockexam.bean.MockSubjectListDataBean;
import com.lorlanex.android.tiku.ui.mockexam.detail.MockExamActivity;
import com.lorlanex.android.tiku.ui.mockexam.mymock.model.MyMockModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MyMockViewHolder extends BaseViewHolder<MyMockModel> {

    private int position;

    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    @BindView(R.id.tv_mock_name)
    TextView mTvMockName;

    public MyMockViewHolder(View rootView, AbstractBaseRecycleViewAdapter.BaseOnItemClickListener mOnItemClickListener) {
        super(rootView);
        // Must run before any bind, since it fills mTvMockName and mIvArrow through
        // MyMockViewHolder_ViewBinding.
        ButterKnife.bind(this, rootView);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The tag is set only in onBindViewHolder, and only when the model and its bean
                // are non-null.
                MyMockModel model = (MyMockModel) rootView.getTag();
                MockExamActivity.start(v.getContext(), Long.valueOf(model.getData().getId()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, MyMockModel data, int adapterPosition) {
        position = adapterPosition;
        // The position is recorded first, even for a null model; the tag and name keep whatever
        // they held before.
        if (data == null || data.getData() == null) {
            return;
        }
        MockSubjectListDataBean mockSubjectListDataBean = data.getData();
        itemView.setTag(data);
        mTvMockName.setText(mockSubjectListDataBean.getMockName());
    }
}
