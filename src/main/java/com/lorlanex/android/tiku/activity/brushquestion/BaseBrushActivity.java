/*
 * Gives brush-question screens a shared lifecycle. onCreate sets the layout and reads the category
 * and tech ids. It then runs the subclass hooks for listeners and views, attaches the fetch and
 * submit presenters, and loads data. Presenter results come back through the View callbacks, which
 * are empty here so subclasses override only the ones they need. onDestroy detaches both
 * presenters.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.os.Bundle;

import com.lorlanex.android.tiku.activity.brushquestion.presenter.BrushQuestionGetPresenter;
import com.lorlanex.android.tiku.activity.brushquestion.presenter.BrushQuestionSubmitPresenter;
import com.lorlanex.android.tiku.activity.brushquestion.presenter.IBrushQuestionGetPresenter;
import com.lorlanex.android.tiku.activity.brushquestion.presenter.IBrushQuestionSubmitPresenter;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.storage.MaterialeStorage;
import com.lorlanex.android.tiku.storage.bean.Materiale;

import java.util.List;

public abstract class BaseBrushActivity extends BaseActivity implements IBrushQuestionGetPresenter.View,
        IBrushQuestionSubmitPresenter.View{

    protected int categoryId;
    protected long techId;

    /**
     * Millisecond timestamps that subclasses set and subtract to get durations.
     */
    protected long startTime;
    protected long endTime;

    protected IBrushQuestionGetPresenter presenter;
    protected IBrushQuestionSubmitPresenter submitPresenter;

    /**
     * Both presenters take this activity as their view, and this must happen before loadData,
     * which subclasses use to call them.
     */
    protected void initPresenters() {
        presenter = new BrushQuestionGetPresenter<>();
        presenter.onAttach(this);

        submitPresenter = new BrushQuestionSubmitPresenter<>();
        submitPresenter.onAttach(this);
    }

    protected void loadIds(){
        categoryId = getIntent().getIntExtra("extra_category_id", 0);
        techId = getIntent().getLongExtra("extra_tech_id", 0);

        // Fall back to the first material of the category when no tech id was passed
        if (techId == 0 && categoryId > 0) {
            // The category id is passed to storage as a string, and the first entry's id becomes
            // the tech id. On a null or empty result techId stays 0.
            List<Materiale> matAll = MaterialeStorage.getInstance().findByCategoryId(String.valueOf(categoryId));
            if (matAll != null && matAll.size() > 0) {
                techId = matAll.get(0).getId();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The ids are read before the hooks and presenters so they are set when loadData sends its
        // request. initListeners runs before initViews, so views found there exist when initViews
        // runs.
        loadIds();
        initListeners();
        initViews();
        initPresenters();
        loadData();
    }

    protected abstract int getLayoutId();

    protected void loadData(){

    }

    protected void initViews(){

    }

    protected void initListeners(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes initPresenters already ran in onCreate.
        presenter.onDetach();
        submitPresenter.onDetach();
    }


    @Override
    public void showLoadFailure(Throwable error) {

    }

    @Override
    public void showBrushQuestion(Homework info, OpPkAnswerInfo opPkAnswerInfo) {

    }

    @Override
    public void showSubmitSuccess() {

    }

    @Override
    public void showSubmitFailure(Throwable throwable) {

    }
}
