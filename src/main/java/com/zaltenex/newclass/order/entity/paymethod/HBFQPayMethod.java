/*
 * Describes an instalment pay method: it holds the pay units, the stage counts that carry no
 * interest, tip text, a listener for stage changes and the chosen stage count. setPayUnits must
 * run before setFreeInterestPeriods, because the latter marks the stored units in place. The
 * selection is kept only as a stage count; getSelectedPayInfo looks the unit up by that count, and
 * getSelectItem wraps the found unit in a fresh HBFQPayItemInfo for the stage list.
 */
package com.zaltenex.newclass.order.entity.paymethod;

import com.velrono.data.server.order.entity.HBFQPayUnitInfo;
import com.zaltenex.newclass.order.entity.HBFQPayItemInfo;
import com.zaltenex.newclass.order.widget.RadioGroupAdapter;

import java.util.List;

public class HBFQPayMethod extends PayMethod {
    private RadioGroupAdapter.OnCheckedChangeListener<HBFQPayItemInfo> listener;
    private List<HBFQPayUnitInfo> unitInfos;
    private List<Integer> freeStages;
    private double amount;//金额
    private String protocol;
    /**
     * Zero until a stage is chosen through setDefaultStageCount.
     */
    private int selectedStage = 0;

    public HBFQPayMethod(String name) {
        super(name);
    }

    public void setOnCheckedChangeListener(RadioGroupAdapter.OnCheckedChangeListener<HBFQPayItemInfo> listener) {
        this.listener = listener;
    }

    public void setPayUnits(List<HBFQPayUnitInfo> unitInfos){
        this.unitInfos = unitInfos;
    }

    public void setTips(String protocol){
        this.protocol = protocol;
    }

    public int getSelectStageCount() {
        return selectedStage;
    }

    public List<Integer> getFreeInterestStages(){
        return freeStages;
    }

    public String getFenqiTips(){
        return protocol;
    }

    public List<HBFQPayUnitInfo> getPayUnitList() {
        return unitInfos;
    }

    /**
     * Returns the interest-free unit with the most stages, or null when the units or free stages
     * were never set or when no unit is marked. The strict comparison keeps the first unit on
     * ties; for example, units of 3, 6 and 12 stages with 3 and 6 free yield the 6-stage unit.
     */
    public HBFQPayUnitInfo getLongestFreeInterestUnit(){
        if(unitInfos == null || freeStages == null){
            return null;
        }

        HBFQPayUnitInfo item = null;

        for(HBFQPayUnitInfo i: unitInfos){
            if(i.isFreeInterest()
                    && (item == null || item.getStageCount() < i.getStageCount())){
                item = i;
            }
        }

        return item;
    }

    @Override
    public int getType() {
        return 3;
    }

    public RadioGroupAdapter.OnCheckedChangeListener<HBFQPayItemInfo> getListener() {
        return listener;
    }

    /**
     * Marks matching units interest-free; call after setPayUnits, or no unit is marked.
     */
    public void setFreeInterestPeriods(List<Integer> freeStages){
        this.freeStages = freeStages;

        if(unitInfos == null || freeStages == null){
            return;
        }

        // The break marks each unit at most once; units that are already marked stay marked, since
        // nothing here clears the flag.
        for(HBFQPayUnitInfo i: unitInfos){
            for(Integer s: freeStages){
                if(s == i.getStageCount()){
                    i.setFreeInterest(true);
                    break;
                }
            }
        }
    }

    public void setDefaultStageCount(int selectedStage) {
        this.selectedStage = selectedStage;
    }

    /**
     * The pay unit of the selected stage count, or null when none is selected.
     */
    public HBFQPayUnitInfo getSelectedPayInfo() {
        if (unitInfos != null) {
            for (HBFQPayUnitInfo info : unitInfos) {
                if (info.getStageCount() == selectedStage) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * The option of the selected stage count, as the stage list shows it; null when none is selected.
     */
    public HBFQPayItemInfo getSelectItem() {
        HBFQPayUnitInfo info = getSelectedPayInfo();
        // A new HBFQPayItemInfo is built on each call, so two calls return distinct objects with
        // the same unit and stage count.
        return info != null ? new HBFQPayItemInfo(info, selectedStage) : null;
    }
}
