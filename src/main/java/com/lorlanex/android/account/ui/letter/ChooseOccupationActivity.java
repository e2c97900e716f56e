/*
 * Shows a caller-supplied dictionary list in a letter-indexed list that can be filtered by typing,
 * and returns the tapped entry's name to the calling activity. The type extra, "4", "5" or "6",
 * picks the title and search hint here and the request code in start, so the caller can tell in
 * onActivityResult which field the result belongs to. A tap sets RESULT_OK with extra_select_name
 * and finishes.
 */
package com.lorlanex.android.account.ui.letter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.UserInfoDicItemBean;
import com.lorlanex.android.account.ui.letter.adapter.SortModel;
import com.lorlanex.android.account.ui.letter.widget.LetterFilterListView;
import com.lorlanex.android.account.ui.letter.widget.SearchLayout;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择专业
 *
 */
public class ChooseOccupationActivity extends BaseActivity implements
        LetterFilterListView.OnFilterItemClickListener, TextWatcher {

    private LetterFilterListView filterListView;
    private EditText searchEditText;
    private TitleBar titleBar;
    private String type;
    private ArrayList<UserInfoDicItemBean> dicList;

    /**
     * Maps the type to a request code: "4" to 4, "5" to 3, "6" to 5, and any other value, null
     * included, to 0.
     */
    private static int getRequestCode(String type) {
        if ("4".equals(type)) {
            return 4;
        } else if ("5".equals(type)) {
            return 3;
        } else if ("6".equals(type)) {
            return 5;
        }
        return 0;
    }

    /**
     * Needs an Activity because the result comes back through startActivityForResult; the list
     * travels as a parcelable extra under extra_dic_list and is read back in onCreate.
     */
    public static void start(Activity activity, String type, ArrayList<UserInfoDicItemBean> dicList) {
        Intent intent = new Intent(activity, ChooseOccupationActivity.class);
        intent.putExtra("extra_type", type);
        int requestCode = getRequestCode(type);
        intent.putParcelableArrayListExtra("extra_dic_list", dicList);
        activity.startActivityForResult(intent, requestCode);
    }

    private void loadFilterData() {
        filterListView.setFilterData((List)dicList);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change refilters with the whole current search text, not just the edited part.
        filterListView.filter(s.toString());
    }

    private void initViews() {
        filterListView = (LetterFilterListView) findViewById(R.id.letter_filter_lv);
        SearchLayout searchLayout = (SearchLayout) findViewById(R.id.search_layout);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        searchEditText = searchLayout.getSearchET();
        searchEditText.addTextChangedListener(this);
        filterListView.setOnItemClickListener(this);
        // For any other type the title and hint keep whatever the layout sets.
        if ("4".equals(type)) {
            titleBar.setTitle("专业");
            searchEditText.setHint("请输入专业");
        } else if ("5".equals(type)) {
            titleBar.setTitle("行业");
            searchEditText.setHint("请输入行业");
        } else if ("6".equals(type)) {
            titleBar.setTitle("职业");
            searchEditText.setHint("请输入职业");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_occupation);
        // Extras are read before initViews, which needs type, and loadFilterData runs after it
        // because filterListView is assigned there.
        type = getIntent().getStringExtra("extra_type");
        dicList = getIntent().getParcelableArrayListExtra("extra_dic_list");
        initViews();
        loadFilterData();
        // Selection is handled on the list's sort adapter, and only the item name is returned, not
        // the dictionary entry.
        filterListView.getSortAdapter().setBaseOnItemClickListener(new AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<SortModel>() {
            @Override
            public void onItemClick(SortModel object, int position) {
                Intent i = new Intent();
                i.putExtra("extra_select_name", object.getName());
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(ChooseOccupationActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
