/*
 * Turns a MsgInfo's list of options into a non-cancelable dialog whose buttons or rows report the
 * chosen option's url to a DialogWrapperClickListener. The option count picks the widget: one
 * option gives a single right button, two give left and right buttons in list order, and three
 * give a list dialog. More than three calls onUnsupported instead, and an empty list shows nothing
 * and calls nothing.
 */
package com.lorlanex.android.account.ui.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.MsgInfo;
import com.lorlanex.android.account.util.UserInfoUtils;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.CommonListDialog;

import java.util.List;

/**
 * 管控消息对话框包装
 */
public class MsgInfoDialogWrapper {
    /**
     * Option counts used as switch cases to pick the dialog form in showDialog.
     */
    private static final int ONE_OPT = 1;
    private static final int TWO_OPT = 2;
    private static final int THREE_OPT = 3;

    private Context context;
    /**
     * Optional; while it is null, taps on options report nothing.
     */
    private DialogWrapperClickListener listener;

    public MsgInfoDialogWrapper(Context context) {
        this.context = context;
    }

    public void setClickListener(DialogWrapperClickListener listener) {
        this.listener = listener;
    }

    /**
     * onUrlSelected receives the url of the tapped option; onUnsupported is called when there are
     * more than three options.
     */
    public interface DialogWrapperClickListener {
        void onUrlSelected(String url);

        void onUnsupported();
    }

    public void showDialog(final MsgInfo info) {
        final List<MsgInfo.MsgOpt> opts = info.msgopt;
        final int size = opts.size();
        // An empty option list returns before any dialog is built or callback is made.
        if (size <= 0) {
            return;
        }
        // The highlighted message is built once and used by whichever dialog form the switch
        // picks.
        SpannableStringBuilder sb = UserInfoUtils.buildHighlightedMessage(context, info);
        // For example, with two options opts[0] becomes the left button and opts[1] the right,
        // while four options fall through to default.
        switch (size) {
            case MsgInfoDialogWrapper.ONE_OPT:
                // Each form is made non-cancelable, so the user can only leave by choosing an
                // option.
                new CommonDialog.Builder(context)
                        .setTitle(R.string.account_tips)
                        .setMessage(sb)
                        .setRightButton(opts.get(0).opt, new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                if (listener != null) {
                                    listener.onUrlSelected(opts.get(0).url);
                                }
                            }
                        }).setCancelable(false).show();
                break;
            case MsgInfoDialogWrapper.TWO_OPT:
                new CommonDialog.Builder(context)
                        .setTitle(R.string.account_tips)
                        .setMessage(sb)
                        .setLeftButton(opts.get(0).opt, new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                if (listener != null) {
                                    listener.onUrlSelected(opts.get(0).url);
                                }
                            }
                        })
                        .setRightButton(opts.get(1).opt, new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                if (listener != null) {
                                    listener.onUrlSelected(opts.get(1).url);
                                }
                            }
                        }).setCancelable(false).show();
                break;
            case MsgInfoDialogWrapper.THREE_OPT:
                final CommonListDialog<MsgInfo.MsgOpt> dialog = new CommonListDialog<>(context);
                dialog.setTitle(R.string.account_tips);
                dialog.setMessage(sb);
                // All three options are listed; the tapped row's position indexes back into opts
                // to find its url.
                dialog.setData(opts);
                dialog.setOnItemClickListener(new CommonListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(ListItemBean bean, int position) {
                        if (listener != null) {
                            listener.onUrlSelected(opts.get(position).url);
                        }
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
                break;
            // Reached only for four or more options, since counts of zero or less returned
            // earlier.
            default:
                if (listener != null) {
                    listener.onUnsupported();
                }
        }
    }
}
