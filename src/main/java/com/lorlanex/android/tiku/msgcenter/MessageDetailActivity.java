package com.lorlanex.android.tiku.msgcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.msgcenter.HQMessage;
import com.velrono.data.server.msgcenter.MessageListRes;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.databinding.ActivityMessageDetailBinding;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息详情: the title, date and body (html or a page) of one message.
 */
public class MessageDetailActivity extends BaseActivity {

    private static final String EXTRA_MSG_ID = "extra_msg_id";

    private ActivityMessageDetailBinding binding;

    public static void start(Context context, long msgId) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(EXTRA_MSG_ID, msgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("消息详情");
        // This is 0 when the activity is started without the extra, and the request still goes out
        // with it.
        long msgId = getIntent().getLongExtra(EXTRA_MSG_ID, 0);
        subscriptions.add(DataApiFactory.getInstance().getMsgCenterApi()
                .getMessageBody(msgId, UserHelper.getUserId(), UserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageListRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here this is the Subscriber, not the activity.
                        YLog.error(this, "getMessageBody", e);
                        ToastUtil.showWarningMessage(MessageDetailActivity.this, "消息加载失败");
                    }

                    @Override
                    public void onNext(MessageListRes res) {
                        // Only the first message is shown. A null or empty reply leaves the page
                        // blank and shows no toast.
                        if (res != null && res.data != null && !res.data.isEmpty()) {
                            showMessage(res.data.get(0));
                        }
                    }
                }));
    }

    private void showMessage(HQMessage message) {
        binding.tvTitle.setText(message.title);
        // ctime is in seconds, so 1700000000 becomes 1700000000000 ms. The 1000L keeps the product
        // a long.
        binding.tvDate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(message.ctime * 1000L)));
        // An empty body leaves the web view blank but still shows the title and date.
        if (TextUtils.isEmpty(message.body)) {
            return;
        }
        if (message.bodyType == HQMessage.BODY_TYPE_URL) {
            binding.webView.loadUrl(message.body);
        } else {
            // With a null base URL, relative links and images in the html do not resolve.
            binding.webView.loadDataWithBaseURL(null, message.body, "text/html", "utf-8", null);
        }
    }
}
