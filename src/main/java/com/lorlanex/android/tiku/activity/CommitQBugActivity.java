/*
 * Lets the user report a problem with a question: they tick one or more options in a grid built
 * from the bug_options string array and type a message of at most 100 characters. The submit
 * button is enabled only while at least one option is ticked and the message is not empty. The
 * question id, source and source id come from the launching intent and are read once in onCreate.
 * On submit, the ticked positions and the message go to QuestionDataLoader. loadHandler then
 * either closes the screen after a success toast or shows the failure description.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.CommitQBugAdapter;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.SuperGridView;
import com.lorlanex.android.tiku.dataloader.QuestionDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交题目BUG主页
 */
public class CommitQBugActivity extends BaseActivity implements View.OnClickListener, IEnvironment
{

    @BindView(R.id.gv_bug_options)
    SuperGridView gvBugOptions;
    @BindView(R.id.edtv_input_bug_msg)
    AppCompatEditText edtvInputBugMsg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private CommitQBugAdapter adapter;
    /**
     * Upper bound on message length; any longer text is cut back to this many characters while it
     * is typed.
     */
    private final int maxInputLength = 100;

    private String source;
    private String sourceId;
    private String questionId;

    /**
     * Receives the submit result. On success it hides the keyboard before finishing; on failure
     * the screen stays open with its input intact and shows the description carried by
     * DataFailType.
     */
    private IBaseLoadHandler loadHandler = new IBaseLoadHandler()
    {

        @Override
        public void onDataBack(Object data)
        {
            ToastUtils.showShort(CommitQBugActivity.this, "提交成功");
            GlobalUtils.hideKeyBoard(CommitQBugActivity.this, edtvInputBugMsg);
            finish();
        }

        @Override
        public void onDataFail(DataFailType type)
        {
            ToastUtils.showShort(CommitQBugActivity.this, type.getDesc());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_commit_q_bug);
        // Views must be bound before the init methods run, since they dereference tvSubmit, the
        // grid and the edit text.
        ButterKnife.bind(this);
        readIntentExtras();
        // Runs before the adapter exists, so updateSubmitState sees a null adapter and the button
        // starts disabled at half opacity.
        initSubmitButton();
        initOptionsAndInput();
    }

    private void readIntentExtras()
    {
        Intent intent = getIntent();
        // Any of these extras is null if the caller did not supply it; they are passed on
        // unchanged at submit.
        source = intent.getStringExtra("source");
        sourceId = intent.getStringExtra("sourceId");
        questionId = intent.getStringExtra("questionId");
    }

    /**
     * 提交按钮初始化
     */
    private void initSubmitButton()
    {
        tvSubmit.setOnClickListener(this);
        updateSubmitState();
    }

    /**
     * 初始化选项部分和信息内容部分
     */
    private void initOptionsAndInput()
    {
        String[] optionsResource = getResources().getStringArray(R.array.bug_options);
        adapter = new CommitQBugAdapter(this, optionsResource);
        // Every tick change re-evaluates the button, because the options half of the enable rule
        // depends on the current selection.
        adapter.setOnCheckListener(new CommitQBugAdapter.OnCheckListener()
        {
            @Override
            public void onSelectionChanged(ArrayList<Integer> selectedList)
            {
                updateSubmitState();
            }
        });
        gvBugOptions.setAdapter(adapter);

        edtvInputBugMsg.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
                // Reads the widget's live editable rather than charSequence, so len is the length
                // of the whole current text.
                Editable editable = edtvInputBugMsg.getText();
                int len = editable.length();
                // Called with the untruncated text; when the text is cut, the nested setText
                // triggers this method again for the shortened text.
                updateSubmitState();
                // Example: pasting 120 characters gives len 120, so the text is replaced by its
                // first 100 and the cursor is moved to position 100, the end. The setText call
                // fires this watcher again, but len is then 100 and this branch is skipped.
                if (len > maxInputLength)
                {
                    ToastUtils.showShort(CommitQBugActivity.this, getString(R.string.reach_max_input_lenght));
                    String newStr = editable.toString().substring(0, maxInputLength);
                    edtvInputBugMsg.setText(newStr);
                    editable = edtvInputBugMsg.getText();
                    int newLen = editable.length();
                    if (Selection.getSelectionEnd(editable) > newLen)
                    {
                        editable.length();
                    }
                    Selection.setSelection(editable, maxInputLength);
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitState()
    {
        // All four conditions must hold: an adapter exists, at least one option is ticked, the
        // edit text is bound and its text is non-empty. The null checks are needed because
        // initSubmitButton calls this before the adapter is created.
        boolean enable = adapter != null
                && !adapter.isSelectionEmpty()
                && edtvInputBugMsg != null
                && !TextUtils.isEmpty(edtvInputBugMsg.getText());
        if (enable)
        {
            tvSubmit.setEnabled(true);
            // Alpha 255 is fully opaque; the disabled branch uses 128, about half, as the visual
            // cue.
            tvSubmit.getBackground().setAlpha(255);
        }
        else
        {
            tvSubmit.getBackground().setAlpha(128);
            tvSubmit.setEnabled(false);
        }
    }

    /**
     * 提交内容
     */
    private void submitFeedback()
    {
        List<Integer> checkedList = adapter.getSelectedPositions();
        String content = edtvInputBugMsg.getText().toString();
        // Rechecks the selection even though the button is normally disabled when nothing is
        // ticked.
        if (checkedList.size() == 0)
        {
            ToastUtils.showShort(this, R.string.no_checked_options);
            return;
        }
        // The activity is passed both as context and as its IEnvironment. Positions travel as
        // List.toString, for example [0, 2] for the first and third options, and nullToEmpty turns
        // a null message into an empty string.
        QuestionDataLoader.getInstance().commitQuestionBug(this, this, questionId,
                source, sourceId, checkedList.toString(), Strings.nullToEmpty(content), loadHandler);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.tv_arrow_title)
        {
            finish();
        }
        else if (id == R.id.tv_submit)
        {
            submitFeedback();
        }
        // Tracking runs after either branch, including after finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public String getEnvironmentTag()
    {
        // Identifies this screen to the data loader by its simple class name.
        return CommitQBugActivity.class.getSimpleName();
    }
}
