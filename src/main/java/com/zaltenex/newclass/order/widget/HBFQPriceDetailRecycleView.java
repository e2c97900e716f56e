/*
 * Horizontal list of instalment options with one adapter, created once per view in initView and
 * reused. setPayUnits clears that adapter and rebuilds one item model per pay unit. It marks
 * interest-free stages on the units and selects the option whose stage count matches.
 * getSelectPayUnitInfo reads the chosen unit back from the adapter.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.order.entity.HBFQPayUnitInfo;
import com.zaltenex.newclass.order.adapter.OrderHBFQPriceAdapter;
import com.zaltenex.newclass.order.entity.HBFQPayItemInfo;
import com.zaltenex.newclass.order.model.OrderHBFQDetailItemModel;
import com.lorlanex.android.platform.utils.DisplayUtils;

import java.util.List;

public class HBFQPriceDetailRecycleView extends RecyclerView {

    private OrderHBFQPriceAdapter adapter;
    private List<HBFQPayUnitInfo> payUnitInfos;

    public HBFQPriceDetailRecycleView(@NonNull Context context) {
        super(context);
        initView();
    }

    public HBFQPriceDetailRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HBFQPriceDetailRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new OrderHBFQPriceAdapter(getContext());
        if (payUnitInfos != null) {
            setPayUnits(payUnitInfos, -1, null);
        }
        setAdapter(adapter);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item, including the last, gets a 10dp gap on its right.
                outRect.right = DisplayUtils.dpToPx(10.0F);
            }
        });
        setScrollBarSize(0);
    }

    /**
     * A null infoList leaves the current items and selection unchanged.
     */
    public void setPayUnits(List<HBFQPayUnitInfo> infoList, int stageCount, List<Integer> freeList) {
        if (infoList != null) {
            payUnitInfos = infoList;
            adapter.clearData();
            int selectItem = -1;
            for (int i = 0; i < infoList.size(); i++) {
                HBFQPayUnitInfo info = infoList.get(i);
                HBFQPayItemInfo itemInfo = new HBFQPayItemInfo(info, info.getStageCount());
                // 期数在免息列表中时标记为免息
                if (freeList != null) {
                    // The flag is set on the caller's HBFQPayUnitInfo objects, and stages not in
                    // the list are never reset to false. For example, freeList [3, 6] with stages
                    // 3, 6 and 12 marks 3 and 6 and leaves 12 as it was.
                    for (Integer freei : freeList) {
                        if (freei == info.getStageCount()) {
                            info.setFreeInterest(true);
                            break;
                        }
                    }
                }
                OrderHBFQDetailItemModel itemModel = new OrderHBFQDetailItemModel(itemInfo);
                adapter.addData(itemModel);
                // If several units share the stage count, the last one wins. A stageCount of -1
                // normally matches none, which leaves nothing selected.
                if (stageCount == itemInfo.getPayUnitInfo().getStageCount()) {
                    selectItem = i;
                }
            }
            if (selectItem >= 0) {
                adapter.selectItemAt(selectItem);
            }
            // A full refresh is done because the whole data set was replaced.
            adapter.notifyDataSetChanged();
        }
    }

    public HBFQPayUnitInfo getSelectPayUnitInfo() {
        // Only the first selected item counts; with no selection the result is null.
        if (adapter.getSelectedItems().size() > 0) {
            return adapter.getSelectedItems().get(0).getPayUnitInfo();
        }
        return null;
    }


}
