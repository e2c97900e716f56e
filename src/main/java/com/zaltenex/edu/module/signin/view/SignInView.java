/*
 * View side of sign-in: SignInView creates a SignInDialog on the first showSignIn and forwards
 * rank data and submit results to it. The dialog runs a countdown over the activity window through
 * main-looper handler messages. When the end time passes, it switches to its finished state and
 * asks the presenter for ranks, retrying with growing delays until a rank payload parses to a
 * non-null result. Clicking sign submits once per prompt, and the close button dismisses the
 * dialog and tells the presenter to ignore the activity. Clicks and closes are posted to EventBus
 * as LiveReportEvent.
 */
package com.zaltenex.edu.module.signin.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.answercard.model.AnswerRanks;
import com.zaltenex.edu.module.answercard.widget.AnswerCardRankListAdapter;
import com.zaltenex.edu.third.skyfishjy.RippleBackground;
import com.zaltenex.ghost.utils.DateUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class SignInView implements SignInContract.View {
    private Context context;
    private SignInDialog dialog;
    private SignInContract.Presenter presenter;
    private GroupManager groupManager;
    private static final String TAG = "SignInView";

    public SignInView(Context context, GroupManager groupManager) {
        this.context = context;
        this.groupManager = groupManager;
    }

    @Override
    public void destroy() {
        // Detaches first so presenter callbacks stop reaching this view; setPresenter must have
        // been called before destroy.
        this.presenter.detachView();
        if (dialog != null) {
            dialog.dismiss();
            dialog.destroy();
            // Clearing the field makes a later showSignIn build a new dialog.
            dialog = null;
        }
    }

    @Override
    public void onSignInResult(boolean isOK) {
        CLog.logInfo(TAG, "onSignInResp " + isOK);
        if (dialog != null) {
            dialog.showResult(isOK);
        }
    }

    @Override
    public void setPresenter(SignInContract.Presenter presenter) {
        this.presenter = presenter;
        // Links both directions; the presenter sends callbacks only to the view attached here.
        presenter.attachView(this);
    }

    @Override
    public void showSignIn(long beginTime, long endTime, String nickname) {
        // One dialog is reused for each activity, and start resets its state every time.
        if (dialog == null) {
            dialog = new SignInDialog(context, groupManager);
        }
        dialog.start(beginTime, endTime, nickname);
    }

    @Override
    public void showRanks(String json) {
        // Rank data that arrives before any dialog exists is dropped.
        if (dialog != null) {
            dialog.showRanks(json);
        }
    }

    public class SignInDialog extends FineDialog {
        /**
         * Handler message ids; cancelMessages removes both together.
         */
        private static final int MSG_UPDATE_COUNTDOWN = 1030;
        private static final int MSG_RETRY_QUERY = 1040;

        private AnswerCardRankListAdapter rankAdapter;

        private ProgressBar progressBar;
        private TextView timeView;
        private TextView signButton;

        private TextView rightCountTv;

        private TextView rankTv;
        private TextView nameTv;

        private View rankLayout;
        private View myRankItem;
        private View rankingTV;
        private RecyclerView rank_recyclerview;
        private RippleBackground sign_ripple;

        /**
         * signed records a confirmed sign-in. submitted is set only by showSignedState and cleared
         * by start; before a result arrives, repeat taps are blocked by disabling the button
         * instead.
         */
        private boolean signed;

        private boolean submitted = false;
        private long startTime;
        private long endTime;
        private int totalDuration;

        /**
         * Grows by one on each failed rank parse and is reset to 1 by start.
         */
        private int retryCount = 1;

        /**
         * Bound to the main looper, so countdown updates and rank queries run on the UI thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_UPDATE_COUNTDOWN:
                        updateCountdown();
                        break;
                    case MSG_RETRY_QUERY:
                        if (presenter != null) {
                            presenter.querySignInActivity();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        public SignInDialog(@NonNull Context context, GroupManager groupManager) {
            super(context);
            applyWindowStyle();
            applyWindowFlags();
            applyWindowLayout();
            attach(groupManager);
            setPriority(10000);
            setGravity(Gravity.CENTER);
            // Back presses and outside taps do not close the dialog; the close button dismisses it
            // and marks the activity as ignored.
            setCancelable(false);
            setContentView(R.layout.lc_dlg_sign_in);
            findViewById(R.id.lc_sign_in_close).setClickable(true);
            findViewById(R.id.lc_sign_in_close).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismiss();
                    // Ignoring persists the id, so this activity is not offered again.
                    presenter.ignoreSignInActivity();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            signButton = findViewById(R.id.lc_sign_in_sign);
            signButton.setClickable(true);
            signButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (!submitted) {
                        // The button stays disabled until showResult: a failure re-enables it, and
                        // a success switches to the signed state.
                        signButton.setEnabled(false);
                        presenter.submitSignIn();
                        reportClick(SignInView.this.context.getResources().getString(R.string.event_button_signin_btn));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            progressBar = findViewById(R.id.lc_sign_in_countdown);
            timeView = findViewById(R.id.lc_time_view);

            rankLayout = findViewById(R.id.lc_p_rank_layout);
            myRankItem = findViewById(R.id.lc_p_my_rank_item);
            rankingTV = findViewById(R.id.lc_p_ranking_tv);
            rank_recyclerview = findViewById(R.id.lc_p_rank_recyclerview);

            rankTv = findViewById(R.id.rankTv);
            nameTv = findViewById(R.id.nameTv);

            sign_ripple = findViewById(R.id.lc_sign_ripple);

            findViewById(R.id.totalCountTv).setVisibility(View.GONE);
            rightCountTv = findViewById(R.id.rightCountTv);
            // Fixes the height of the user's own rank row at 20 dp.
            myRankItem.getLayoutParams().height = DisplayUtils.dip2px(getContext(), 20.0F);

            initRankList();
        }

        private void cancelMessages() {
            handler.removeMessages(MSG_UPDATE_COUNTDOWN);
            handler.removeMessages(MSG_RETRY_QUERY);
        }

        /**
         * Final state shared by success and countdown expiry: the ripple and timer are hidden, the
         * button text depends on signed, and the rank area shows its placeholder until showRanks
         * fills the list.
         */
        private void showSignedState() {
            sign_ripple.stopRippleAnimation();
            progressBar.setVisibility(View.GONE);

            timeView.setVisibility(View.GONE);
            submitted = true;
            signButton.setBackgroundResource(R.drawable.lc_bg_signin1);
            if (signed) {
                signButton.setText("\u5df2\u7b7e\u5230");
            } else {
                signButton.setText("\u672a\u7b7e\u5230");
            }
            rankLayout.setVisibility(View.VISIBLE);
            rank_recyclerview.setVisibility(View.GONE);
            myRankItem.setVisibility(View.GONE);
            rankingTV.setVisibility(View.VISIBLE);
        }

        private void initRankList() {
            //Recy相关
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            rank_recyclerview.setLayoutManager(linearLayoutManager);
            rankAdapter = new AnswerCardRankListAdapter();
            rank_recyclerview.setAdapter(rankAdapter);

        }

        private void updateCountdown() {
            long now = System.currentTimeMillis();
            // Elapsed ms since the window start; with start 1000, end 61000 and now 31000, past is
            // 30000 and the bar shows 30000 of 60000.
            int past = (int) (now - startTime);

            progressBar.setProgress(totalDuration - past);
            if (now < endTime) {
                timeView.setText("\u5012\u8ba1\u65f6" + (int) ((endTime - now) / 1000) + "\u79d2");
                // Reschedules itself about every 16 ms while the window is open; the seconds label
                // floors, so 2500 ms left shows 2.
                handler.sendEmptyMessageDelayed(MSG_UPDATE_COUNTDOWN, 16);
            } else {
                // Clears pending ticks, then the first rank query follows one second after expiry.
                cancelMessages();
                showSignedState();
                handler.sendEmptyMessageDelayed(MSG_RETRY_QUERY, 1000);
            }
        }

        public void showResult(boolean isOK) {
            if (isOK) {
                signed = true;
                // Success goes through showSignedState, which sets submitted so that later taps do
                // nothing.
                showSignedState();
            } else {
                Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
                toast.setText("\u7b7e\u5230\u5931\u8d25");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // A failed submit leaves submitted false, so re-enabling the button allows another
                // try.
                signButton.setEnabled(true);
            }
        }

        @Override
        public void dismiss() {
            super.dismiss();
            // Removing messages here stops the countdown and rank retries for a dismissed dialog.
            cancelMessages();
            sign_ripple.stopRippleAnimation();
            // Every dismiss is reported as a close event, including the one called from
            // SignInView.destroy.
            if (context != null) {
                reportClick(context.getResources().getString(R.string.event_button_close));
            }
        }

        @Override
        protected void onStop() {
            super.onStop();
            // onStop also clears messages, which covers stops that do not go through dismiss.
            cancelMessages();
        }

        private void reportClick(String eventName) {
            EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick", context.getResources().getString(R.string.event_belong_seat_signin), eventName,null));
        }

        public void start(long beginTime, long endTime, String nickName) {
            // Shows the dialog and resets the button, the flags and the retry count for a new
            // activity.
            this.show();
            sign_ripple.startRippleAnimation();
            signButton.setText("\u7b7e\u5230");
            retryCount = 1;

            rankLayout.setVisibility(View.GONE);
            signButton.setEnabled(true);
            progressBar.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(nickName)) {
                nameTv.setText(nickName);
            }

            signButton.setBackgroundResource(R.drawable.lc_bg_signin);
            signed = false;
            submitted = false;
            // The window is reset only when it changes; the countdown is rescheduled on every call.
            if (this.startTime != beginTime || this.endTime != endTime) {
                this.startTime = beginTime;
                this.endTime = endTime;
                // The window length in ms as an int; begin 1000 and end 61000 give 60000, which is
                // used as both the bar's max and its starting progress.
                this.totalDuration = (int) (this.endTime - this.startTime);
                progressBar.setMax(totalDuration);
                progressBar.setProgress(totalDuration);
            }
            // Drops any pending tick or retry before the immediate update, so only one countdown
            // chain runs.
            cancelMessages();
            updateCountdown();
        }

        public void showRanks(String jsonString) {
            // Gson returns null for null or empty input, which takes the retry branch; malformed
            // JSON throws instead.
            AnswerRanks answerRanks = new Gson().fromJson(jsonString, AnswerRanks.class);
            if (answerRanks != null) {
                rank_recyclerview.setVisibility(View.VISIBLE);
                rankingTV.setVisibility(View.GONE);
                myRankItem.setVisibility(View.VISIBLE
                );
                rankAdapter.setData(answerRanks.questionCardRankLists);

                if (answerRanks.userRank != null) {
                    // With a user rank, the row shows the index, the nickname with a suffix and
                    // the formatted createTime; otherwise it shows placeholder text.
                    rankTv.setText(answerRanks.userRank.index + "" );
                    nameTv.setText(answerRanks.userRank.nickName + "\uff08\u6211\uff09");
                    rightCountTv.setText(DateUtils.formatTime(answerRanks.userRank.createTime));

                } else {
                    rankTv.setText( "\u672a\u4e0a\u699c");
                    rightCountTv.setText( "--");
                }

            } else {
                cancelMessages();
                // Pre-increment means the first retry waits 2000 ms, the next 3000 ms, and so on.
                handler.sendEmptyMessageDelayed(MSG_RETRY_QUERY, 1000 * (++retryCount));
            }
        }
    }

}
