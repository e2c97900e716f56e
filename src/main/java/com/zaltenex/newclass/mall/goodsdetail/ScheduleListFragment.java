/*
 * Shows a product's schedule as a flat list in which each course group adds a category header row
 * followed by one row per product in that group. The groups must be supplied through
 * setCourseGroups before the view is created, since onCreateView builds the rows from them; with
 * no groups an empty notice is shown instead. Clicking a product row resolves its category names
 * and opens the schedule detail activity for that product.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.Category;
import com.velrono.data.server.entity.GoodsGroupProductList;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseFragment;
import com.zaltenex.newclass.mall.goodsdetail.adapter.GoodsDetailAdapter;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCategoryModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCourseModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailScheduleCourseHolder;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListFragment extends MallBaseFragment {
    private List<GoodsGroupProductList> courseGroups;

    private RecyclerView recyclerView;
    private LoadingDataStatusView statusView;

    private GoodsDetailAdapter adapter;

    /**
     * Only read in onCreateView, so groups set after the view exists do not change the list.
     */
    public void setCourseGroups(List<GoodsGroupProductList> courseGroups) {
        this.courseGroups = courseGroups;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.mall_goods_detail_fragment_schedule_list, null);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        statusView = (LoadingDataStatusView) root.findViewById(R.id.data_status_layout);
        // Hidden by default and shown only in the empty branch below.
        statusView.setVisibility(View.GONE);

        adapter = new GoodsDetailAdapter(getActivity());
        // The click listener field is already set when this runs, because field initializers run
        // when the fragment is constructed.
        adapter.setScheduleCourseClickListener(clickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Flattening example: group A with 2 products and group B with 1 give five rows in order:
        // header A, product, product, header B, product.
        if(courseGroups != null && courseGroups.size() > 0) {
            List<Visitable> visitableList = new ArrayList<>();
            for(int i=0; i<courseGroups.size(); i++) {
                GoodsGroupProductList goodsGroupProductList = courseGroups.get(i);
                ScheduleCategoryModel scheduleCategoryModel = new ScheduleCategoryModel();
                scheduleCategoryModel.categoryId = goodsGroupProductList.categoryId;
                scheduleCategoryModel.name = goodsGroupProductList.categoryName;
                visitableList.add(scheduleCategoryModel);

                for(int j=0; j<goodsGroupProductList.goodsProductBean.size(); j++) {
                    ScheduleCourseModel scheduleCourseModel = new ScheduleCourseModel();
                    scheduleCourseModel.product = goodsGroupProductList.goodsProductBean.get(j);
                    visitableList.add(scheduleCourseModel);
                }
            }
            adapter.setData(visitableList);
        } else {
            // A null or empty group list shows the notice; the adapter is still attached below,
            // with no data.
            statusView.showEmptyView("当前无课程表信息");
            statusView.setVisibility(View.VISIBLE);
        }
        recyclerView.setAdapter(adapter);


        return root;
    }

    /**
     * 课表的item点击监听，启动课表详情Activity
     */
    private GoodsDetailScheduleCourseHolder.OnScheduleCourseClickListener clickListener =
            new GoodsDetailScheduleCourseHolder.OnScheduleCourseClickListener() {
        @Override
        public void onCourseClick(GoodsGroupProductList.GoodsGroupProductBean goodsGroupProductBean) {

            String secondCategoryName = "";
            String categoryName = "";
            // The second category name is looked up only for a positive id; otherwise it stays an
            // empty string.
            if (goodsGroupProductBean.secondCategory > 0){
                secondCategoryName = DbStore.getInstance().getCategoryStorage().getCategoryName(goodsGroupProductBean.secondCategory);
            }
            // A category id of 0 takes its name from a string resource; any other id is looked up
            // in local storage, and the name falls back to an empty string when nothing is found.
            if(goodsGroupProductBean.categoryId == 0) {
                categoryName = getString(R.string.mall_tab_course_schedule_zero_secondcategory_name);
            } else {
                Category category = DbStore.getInstance().getCategoryStorage().getCategoryById(goodsGroupProductBean.categoryId);
                if (category != null){
                    categoryName = category.name;
                } else {
                    categoryName = "";
                }
            }

            if(goodsGroupProductBean.isSupportPreListen()){ // 只对支持试听的商品埋点
                StatAgent.onEvent(getActivity(), "Home_CourseDetail_CourseCatalogue_clickAudition");
            }
            // objId becomes the course id and type becomes the course type; on the detail page a
            // type of 13 loads the live schedule and any other type the recorded lessons.
            CourseScheduleDetailActivity.start(getActivity(), goodsGroupProductBean.categoryId, categoryName,
                    goodsGroupProductBean.productName, goodsGroupProductBean.objId,
                    goodsGroupProductBean.type, goodsGroupProductBean.secondCategory, secondCategoryName);
        }
    };

}
