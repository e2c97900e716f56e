/*
 * Renders a chat message list in a RecyclerView. getItemViewType sorts each Message into one of
 * five numeric view types (info, text, uploading picture, downloaded picture, consultation text),
 * onCreateItemViewHolder inflates a matching holder, and onBindItemViewHolder dispatches on the
 * holder class to a bind method. The text binds cache the styled, smiley-converted text in the
 * message's remark, so later binds reuse it. Picture items keep their adapter position in view
 * tags so the click listeners can look the message up again. A picture click opens one reused
 * preview dialog, and its recorded message id lets showRecalledTip warn when that message is
 * withdrawn.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.ImageLoader;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.component.chat.model.SmileysUtils;
import com.zaltenex.edu.component.message.message.CheckReSendMessageEvent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.ghost.utils.LayoutHelper;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.base.BaseAdapter;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.zaltenex.im.content.ContentType;
import com.zaltenex.im.content.ImageContent;
import com.zaltenex.im.content.TextContent;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageStatus;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.RoleType;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageListAdapter extends BaseAdapter<Message> {
    private static final String TAG = "MessageListAdapter";

    /**
     * Compared with Message.getUid() in the consultation and customer-service picture binds, where
     * a match shows "我" on the right. It stays 0 until a subclass sets it.
     */
    protected long selfId;//自己
    private PreviewDialog previewDialog;
    /**
     * Id of the message shown in the preview dialog. dismissPreview resets it to -1, and
     * showRecalledTip reacts only when a recalled message's id equals it.
     */
    private long previewMessageId;

    /**
     * Maps the sender role to the label shown before the nickname, checking teacher first and then
     * manager. Any other role gives the empty string, which callers treat as an ordinary user with
     * no label.
     */
    private String getRoleName(Message message) {
        if (RoleType.isTeacher(message.getRoleType())) { //老师角色
            return "老师";
        }

        if (RoleType.isManager(message.getRoleType())) { //助教角色
            return "助教";
        }

        return "";
    }

    /**
     * Resets previewMessageId only when the dialog was showing. A hidden dialog keeps its old id,
     * which showRecalledTip ignores because it checks isShowing first.
     */
    private void dismissPreview() {
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
            previewMessageId = -1;
        }
    }

    /**
     * The order of checks matters. System and recalled messages become 100 before the content is
     * inspected, so a recalled picture shows only the recall notice. Image content is tested
     * before the customer-service type, so customer-service pictures get 300 or 400 and
     * bindDownloadPictureMsg handles their layout itself. Only these five values are returned, and
     * they are exactly the ones onCreateItemViewHolder handles.
     */
    @Override
    public int getItemViewType(int position) {
        Message message = getItem(position);
        if (message.getType() == MessageType.SYSTEM) {
            return 100;
        }
        if (message.isReCalled()) {
            //消息被撤回
            return 100;
        }

        ContentType contentType = message.getContent().getType();
        if (contentType == ContentType.IMAGE) {
            //图片本地地址，表明正在上传，否则，表明已上传成功
            ImageContent content = (ImageContent) message.getContent();
            String url = content.getImageUrl();
            // A URL starting with "http" (for example one starting "https") means the image is
            // already on the server and gives 400. Anything else, such as a local file path still
            // being uploaded, gives 300.
            if (url.startsWith("http")) {
                return 400;
            }
            return 300;
        }

        if (message.getType() == MessageType.CUSTOMER_SERVICE) {
            return 500;
        }

        return 200;
    }

    /**
     * The holder class chosen here for each view type is what onBindItemViewHolder later
     * dispatches on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == 100) {
            View view = inflater.inflate(R.layout.lc_message_item_info_msg, parent, false);
            holder = new InfoMsgVh(view);
        } else if (viewType == 200) {
            View view = inflater.inflate(R.layout.lc_message_item_text_msg, parent, false);
            holder = new TextMsgVH(view);
        } else if (viewType == 300) {
            View view = inflater.inflate(R.layout.lc_message_item_ulpic_msg, parent, false);
            holder = new UploadPictureMsgVH(view);
        } else if (viewType == 400) {
            View view = inflater.inflate(R.layout.lc_message_item_dlpic_msg, parent, false);
            holder = new DownloadPictureMsgVH(view);
        } else if (viewType == 500) {
            View view = inflater.inflate(R.layout.lc_message_item_consultation_text_msg, parent, false);
            holder = new ConsultationTextMsgVH(view);
        }

        return holder;

    }

    /**
     * Both picture holders extend TextMsgVH, so they must be tested before TextMsgVH. Moving the
     * TextMsgVH branch up would send picture items to bindTextMsg.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder vh, int position, Message message) {
        if (vh instanceof DownloadPictureMsgVH) {
            bindDownloadPictureMsg((DownloadPictureMsgVH) vh, position, message);
        } else if (vh instanceof UploadPictureMsgVH) {
            bindUploadPictureMsg((UploadPictureMsgVH) vh, position, message);
        } else if (vh instanceof InfoMsgVh) {
            bindInfoMsg((InfoMsgVh) vh, position, message);
        } else if (vh instanceof TextMsgVH) {
            bindTextMsg((TextMsgVH) vh, position, message);
        } else if (vh instanceof ConsultationTextMsgVH) {
            bindConsultationTextMsg((ConsultationTextMsgVH) vh, position, message);
        }
    }

    private void bindInfoMsg(InfoMsgVh vh, int position, Message message) {
        // 首先判断这条消息是不是被撤回了
        if (message.isReCalled()) {
            // The recall notice names the token when one is set, which updateRecalledMessage
            // copies from the recall event. Otherwise it falls back to the sender's nickname.
            vh.timeView.setText((StringUtils.isEmpty(message.getToken()) ? message.getNickname() : message.getToken()) + "撤回了一条消息");
        } else {
            vh.timeView.setText(message.getContentText());  // 正常消息就直接显示
        }
    }

    /**
     * Every branch sets the name, background and gravity, so a recycled holder keeps nothing from
     * its previous message.
     */
    private void bindConsultationTextMsg(ConsultationTextMsgVH vh, int position, Message message) {
        vh.itemView.setTag(vh);

        //如果是自己，显示在右边
        if (message.getUid() == selfId) {
            vh.nameView.setText("我");
            vh.contentView.setBackgroundResource(R.drawable.lc_message_item_bg1);
            vh.rootLayout.setGravity(Gravity.RIGHT);
        } else {
            vh.nameView.setText(message.getNickname());
            vh.contentView.setBackgroundResource(R.drawable.lc_message_item_bg);
            vh.rootLayout.setGravity(Gravity.LEFT);
        }

        // The remark is a per-message cache of the rendered text. It is built once, and later
        // binds, such as after a send status change, reuse it. If smiley conversion throws, the
        // plain text is cached instead.
        if (TextUtils.isEmpty(message.getRemark())) {
            TextContent content = (TextContent) message.getContent();
            CharSequence text = content.getText();

            try {
                text = SmileysUtils.getInstance().toSmileySpannable(vh.contentView.getContext(), text);
            } catch (Exception e) {
                e.printStackTrace();
            }
            message.setRemark(text);
        }
        vh.contentView.setText(message.getRemark());

        // Exactly one of the three states is applied on each bind, so a recycled holder never
        // keeps a stale spinner or error icon. Statuses other than sending and failed hide both.
        MessageStatus status = message.getStatus();
        if (status == MessageStatus.SENDING) {  //正在发送中，显示发送中的效果
            vh.errorView.setVisibility(View.GONE);
            vh.loadingView.setVisibility(View.VISIBLE);
        } else if (status == MessageStatus.SEND_FAIL) {   //发送失败了，显示感叹号，提示可点击重发
            vh.errorView.setVisibility(View.VISIBLE);
            vh.loadingView.setVisibility(View.GONE);
        } else {
            vh.errorView.setVisibility(View.GONE);
            vh.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the nickname and text as one spannable line of the form "<indent>nickname: text".
     * The role label and platform icon are overlaid at the start of that line, and the tab indent
     * leaves room for them.
     */
    private void bindTextMsg(TextMsgVH vh, int position, Message message) {
        vh.itemView.setTag(vh);

        String roleName = getRoleName(message);
        //昵称前的缩进，给角色标签和平台图标留出位置
        String indent;
        //角色名称为空，表明是普通用户
        if (StringUtils.isEmpty(roleName)) {
            vh.roleLabel.setVisibility(View.GONE);
            indent = "";
        } else {
            vh.roleLabel.setVisibility(View.VISIBLE);
            vh.roleLabel.setText(roleName);
            // Four tabs reserve space for the role label. Three more are added below when the
            // platform icon shows, giving seven tabs when both are present.
            indent = "\t\t\t\t";
        }

        if (isSpecialRole(message.getSender().getPlatform())) {//显示平台图标
            vh.platformIcon.setVisibility(View.VISIBLE);
            // With the icon visible, the role label moves 18dp right so it sits after the icon
            // rather than over it.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vh.roleLabel.getLayoutParams();
            layoutParams.leftMargin = DisplayUtils.dip2px(vh.itemView.getContext(), 18);
            vh.roleLabel.setLayoutParams(layoutParams);
            indent = indent + "\t\t\t";
        } else {
            vh.platformIcon.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(message.getRemark())) {
            TextContent content = (TextContent) message.getContent();
            String name = indent + message.getNickname();
            CharSequence text = name + ": " + content.getText();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(vh.itemView.getResources().getColor(R.color.lc_text_color3));
            // For example, with an empty indent, nickname "Ann" and text "hello", name has length
            // 3. The range [0,4) colours "Ann:" with lc_text_color3. The range [4,10) colours "
            // hello" with color1 for ordinary users or color2 for teachers and assistants.
            builder.setSpan(blackSpan, 0, name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan roleSpan;
            if (roleName.equals("")) {
                //展示用户角色
                roleSpan = new ForegroundColorSpan(vh.itemView.getResources().getColor(R.color.lc_text_color1));
            } else {
                //展示老师角色
                roleSpan = new ForegroundColorSpan(vh.itemView.getResources().getColor(R.color.lc_text_color2));
            }
            builder.setSpan(roleSpan, name.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            try {
                // The conversion runs on the styled builder so the colour spans carry into its
                // result.
                text = SmileysUtils.getInstance().toSmileySpannable(vh.contentView.getContext(), builder);
                //表情matcher
                Pattern p = Pattern.compile("/\\{[a-z|A-Z|0-9]{2,3}", Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(text);
                FrameLayout.LayoutParams layoutParams;
                if (m.find()) {
                    layoutParams = (FrameLayout.LayoutParams) vh.roleLabel.getLayoutParams();
                    layoutParams.topMargin = DisplayUtils.dip2px(vh.itemView.getContext(), 20);
                } else {
                    layoutParams = (FrameLayout.LayoutParams) vh.roleLabel.getLayoutParams();
                    layoutParams.topMargin = DisplayUtils.dip2px(vh.itemView.getContext(), 2);
                }
                vh.roleLabel.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the smiley conversion threw, text still holds the plain String built above,
            // without colour spans, and that is what gets cached.
            message.setRemark(text);
        }
        vh.contentView.setText(message.getRemark());

        MessageStatus status = message.getStatus();
        if (status == MessageStatus.SENDING) {  //正在发送中，显示发送中的效果
            vh.errorView.setVisibility(View.GONE);
            vh.loadingView.setVisibility(View.VISIBLE);
        } else if (status == MessageStatus.SEND_FAIL) {   //发送失败了，显示感叹号，提示可点击重发
            vh.errorView.setVisibility(View.VISIBLE);
            vh.loadingView.setVisibility(View.GONE);
        } else {
            vh.errorView.setVisibility(View.GONE);
            vh.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a picture the user is sending from a local file. It is always labelled "我", sized by
     * calculateImageSize, and covered by a translucent mask whose opacity follows upload progress,
     * with a tap-to-resend error icon.
     */
    private void bindUploadPictureMsg(UploadPictureMsgVH vh, int position, Message message) {
        vh.itemView.setTag(vh);
        if (isSpecialRole(message.getSender().getPlatform())) {//显示平台图标
            vh.platformIcon.setVisibility(View.VISIBLE);
        } else {
            vh.platformIcon.setVisibility(View.GONE);
        }
        StringBuffer buffer = new StringBuffer(message.getNickname());
        vh.contentView.setText("我");

        vh.errorView.setClickable(true);
        // onResendClickListener reads this position back to find the message, and every bind
        // refreshes it.
        vh.errorView.setTag(position);
        vh.errorView.setOnClickListener(onResendClickListener);

        ImageContent content = (ImageContent) message.getContent();
        Point imageSize = calculateImageSize(content.getWidth(), content.getHeight());
        int padding = DisplayUtils.dip2px(vh.itemView.getContext(), 24);
        // The container is 24dp wider and taller than the image.
        LayoutHelper.setSize(vh.imageContainer, imageSize.x + padding, imageSize.y + padding);
        LayoutHelper.setSize(vh.imageView, imageSize.x, imageSize.y);

        //1-XX/100.0*0.6+0.3
        double remaining = 100 - (int) (content.getSize() * 100.0f / content.getDuration());
        float alpha;
        if (message.getStatus() == MessageStatus.SEND_SUCCESS) {
            alpha = 0.0f;
        } else {
            alpha = (float) (remaining * 0.6 / 100.0) + 0.3f;
        }
        vh.maskView.setAlpha(alpha);

        vh.imageView.setTag(R.id.lc_list_item_im_message_content_pic, position);
        vh.imageView.setClickable(true);
        vh.imageView.setOnClickListener(onPictureClickListener);

        String url = content.getImageUrl();
        // The image reloads only when its URL differs, ignoring case, from the one this holder
        // last showed. This stops the frequent rebinds from progress updates from restarting the
        // load.
        if (vh.lastImageUrl == null || !vh.lastImageUrl.equalsIgnoreCase(url)) {
            vh.lastImageUrl = url;
            ImageLoader.ImageLoaderOption option = new ImageLoader.ImageLoaderOption();
            option.placeholderResId = R.drawable.lc_photo_loading_place_holder;
            option.errorResId = R.drawable.lc_photo_loading_error;
            option.scaleType = ImageLoader.BitmapOptions.centerCrop;
            ImageLoader.getInstance().display(vh.itemView.getContext(), url, vh.imageView, option);
        }

        // Success hides the error icon, spinner and mask. Failure shows only the error icon. Any
        // other status shows the spinner and mask.
        MessageStatus status = message.getStatus();
        if (status == MessageStatus.SEND_SUCCESS) {
            vh.errorView.setVisibility(View.GONE);
            vh.loadingView.setVisibility(View.GONE);
            vh.maskView.setVisibility(View.GONE);
        } else if (status == MessageStatus.SEND_FAIL) {
            vh.errorView.setVisibility(View.VISIBLE);
            vh.loadingView.setVisibility(View.GONE);
            vh.maskView.setVisibility(View.GONE);
        } else {
            vh.errorView.setVisibility(View.GONE);
            vh.loadingView.setVisibility(View.VISIBLE);
            vh.maskView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a picture that is already on the server. Ordinary messages show the role label and
     * "nickname: " with the image container at the image's size. Customer-service messages get a
     * padded bubble instead, on the right with "我" for the user's own messages, or on the left
     * with the nickname.
     */
    private void bindDownloadPictureMsg(DownloadPictureMsgVH vh, int position, Message message) {
        vh.itemView.setTag(vh);

        if (isSpecialRole(message.getSender().getPlatform())) {//显示平台图标
            vh.platformIcon.setVisibility(View.VISIBLE);
        } else {
            vh.platformIcon.setVisibility(View.GONE);
        }

        boolean isCS = message.getType() == MessageType.CUSTOMER_SERVICE;//客服消息
        if (!isCS) {
            String roleName = getRoleName(message);
            //角色名称为空，表明是普通用户
            if (StringUtils.isEmpty(roleName)) {
                vh.roleLabel.setVisibility(View.GONE);
            } else {
                vh.roleLabel.setVisibility(View.VISIBLE);
                vh.roleLabel.setText(roleName);
            }

            StringBuffer buffer = new StringBuffer(message.getNickname()).append(": ");
            vh.contentView.setText(buffer.toString());
        }
        //客服消息
        else {
            vh.roleLabel.setVisibility(View.GONE);
            // The 12dp padding on each side matches the 24dp added to the container size below, so
            // the image keeps its computed size inside the bubble.
            int padding = DisplayUtils.dip2px(vh.itemView.getContext(), 12);
            vh.imageContainer.setPadding(padding, padding, padding, padding);
            //如果是自己，显示在右边
            if (message.getUid() == selfId) {
                vh.imageContainer.setBackgroundResource(R.drawable.lc_message_item_bg1);
                vh.contentLayout.setGravity(Gravity.RIGHT);
                vh.contentView.setText("我");
            } else {
                vh.imageContainer.setBackgroundResource(R.drawable.lc_message_item_bg);
                vh.contentLayout.setGravity(Gravity.LEFT);

                StringBuffer buffer = new StringBuffer(message.getNickname());
                vh.contentView.setText(buffer.toString());
            }
        }

        vh.errorView.setClickable(true);
        vh.errorView.setTag(position);
        // Tapping the error icon only makes onRetryClickListener rebind this position.
        vh.errorView.setOnClickListener(onRetryClickListener);

        ImageContent content = (ImageContent) message.getContent();
        Point imageSize = calculateImageSize(content.getWidth(), content.getHeight());
        if (isCS) {
            int padding = DisplayUtils.dip2px(vh.itemView.getContext(), 24);
            LayoutHelper.setSize(vh.imageContainer, imageSize.x + padding, imageSize.y + padding);
        } else {
            LayoutHelper.setSize(vh.imageContainer, imageSize.x, imageSize.y);
        }
        LayoutHelper.setSize(vh.imageView, imageSize.x, imageSize.y);
        vh.imageView.setTag(R.id.lc_list_item_im_message_content_pic, position);
        vh.imageView.setClickable(true);
        vh.imageView.setOnClickListener(onPictureClickListener);

        //downloadUrl有可能变了，重新下载图片
        String url = content.getThumbnailUrl();
        if (vh.lastImageUrl == null || !vh.lastImageUrl.equalsIgnoreCase(url)) {
            vh.lastImageUrl = url;
            ImageLoader.ImageLoaderOption option = new ImageLoader.ImageLoaderOption();
            option.placeholderResId = R.drawable.lc_photo_loading_gif;
            option.errorResId = R.drawable.lc_photo_loading_error;
            option.scaleType = ImageLoader.BitmapOptions.centerCrop;
            ImageLoader.getInstance().display(vh.itemView.getContext(), url, vh.imageView, option);
        }

        // The error icon is hidden on every bind of this type.
        vh.errorView.setVisibility(View.GONE);
    }

    /**
     * Fits an image into a width of one third of ViewLayout.shortSide. A zero width or height
     * gives a maxLen square. Widths up to maxLen keep the original size, and wider images are
     * narrowed to maxLen with the height scaled in proportion. Example with shortSide 1080: maxLen
     * is 360, 200×100 stays 200×100, and 720×540 becomes 360×270.
     */
    private Point calculateImageSize(int imageWidth, int imageHeight) {
        float maxLen = ViewLayout.shortSide / 3.0f;
        int width = (int) maxLen;
        int height = (int) maxLen;
        if (imageWidth == 0 || imageHeight == 0) {
            return new Point(width, height);
        }
        if (imageWidth <= maxLen) {
            width = imageWidth;
            height = imageHeight;
        } else {
            height = (int) (maxLen / imageWidth * imageHeight);
        }
        return new Point(width, height);
    }

    /**
     * One PreviewDialog is created from the first context passed and then reused. Recording msgId
     * before showing it lets showRecalledTip match a later recall to the image on screen.
     */
    private void showPreview(Context context, long msgId, String imageUrl, int w, int h) {
        if (previewDialog == null) {
            previewDialog = new PreviewDialog(context);
        }

        previewMessageId = msgId;
        previewDialog.loadImage(imageUrl, w, h);
        previewDialog.show();
    }

    /**
     * Does nothing unless the preview is open on the recalled message. Otherwise it opens a
     * full-screen, cancelable notice over the preview. Its confirm button closes the notice and
     * then the preview, while cancelling only closes the notice.
     */
    protected void showRecalledTip(final Message message) {
        if (previewDialog == null || !previewDialog.isShowing()) {
            return;
        }

        if (previewMessageId != message.getId()) {
            return;
        }

        DialogExt dlgExt = new DialogExt(previewDialog.getContext());
        dlgExt.setCancelable(true);
        dlgExt.setCanceledOnTouchOutside(true);
        dlgExt.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        dlgExt.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        dlgExt.setGravity(Gravity.CENTER);
        dlgExt.setContentView(new CommonDialogView.Builder(dlgExt).setLayout(R.layout.lc_dlg_common_5)
                                                                  .setMessage("消息被撤回")
                                                                  .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(DialogInterface dialog, int which) {
                                                                          dialog.dismiss();
                                                                          dismissPreview();
                                                                      }
                                                                  })
                                                                  .build());
        dlgExt.show();
    }


    private static class ConsultationTextMsgVH extends RecyclerView.ViewHolder {
        protected LinearLayout rootLayout;
        protected TextView nameView;
        protected UrlClickableTextView contentView;
        protected View errorView;
        protected View loadingView;

        public ConsultationTextMsgVH(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rootView);
            nameView = (TextView) itemView.findViewById(R.id.lc_list_item_im_message_name);
            contentView = (UrlClickableTextView) itemView.findViewById(R.id.lc_list_item_im_message_content);
            errorView = itemView.findViewById(R.id.lc_list_item_im_message_err);
            loadingView = itemView.findViewById(R.id.lc_list_item_im_message_loading);
        }
    }

    /**
     * Shared base holder. The picture holders extend it and so also look up the role label,
     * platform icon, content, error and loading views from their own layouts.
     */
    private static class TextMsgVH extends RecyclerView.ViewHolder {
        protected TextView roleLabel;
        protected ImageView platformIcon;
        protected UrlClickableTextView contentView;
        protected View errorView;
        protected View loadingView;

        public TextMsgVH(View itemView) {
            super(itemView);
            roleLabel = (TextView) itemView.findViewById(R.id.lc_list_item_im_message_icon);
            platformIcon = (ImageView) itemView.findViewById(R.id.lc_platform_iv);
            contentView = (UrlClickableTextView) itemView.findViewById(R.id.lc_list_item_im_message_content);
            errorView = itemView.findViewById(R.id.lc_list_item_im_message_err);
            loadingView = itemView.findViewById(R.id.lc_list_item_im_message_loading);
        }
    }

    /**
     * Holds the single text view used for system and recall notices.
     */
    private static class InfoMsgVh extends RecyclerView.ViewHolder {
        private TextView timeView;

        public InfoMsgVh(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.lc_list_item_im_time_time);
        }
    }

    /**
     * lastImageUrl records the URL this holder last loaded so rebinds can skip reloading. It
     * belongs to the recycled holder, not to the message.
     */
    private static class UploadPictureMsgVH extends TextMsgVH {
        protected String lastImageUrl;
        protected View imageContainer;
        protected View maskView;
        protected ImageView imageView;

        public UploadPictureMsgVH(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.lc_list_item_im_message_content_pic);
            imageContainer = itemView.findViewById(R.id.lc_list_item_im_message_image_container);
            maskView = itemView.findViewById(R.id.lc_list_item_im_message_content_pic_mask);
        }
    }

    /**
     * contentLayout's gravity places customer-service pictures on the left or right.
     */
    private static class DownloadPictureMsgVH extends TextMsgVH {
        protected String lastImageUrl;
        protected View imageContainer;
        protected LinearLayout contentLayout;
        protected ImageView imageView;

        public DownloadPictureMsgVH(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.lc_list_item_im_message_content_pic);
            imageContainer = itemView.findViewById(R.id.lc_list_item_im_message_image_container);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.lc_list_item_im_message_content_layout);
        }
    }

    /**
     * Reads the position tagged at bind time and posts a resend check event with the message's
     * type, target uid and request sequence. The resend itself is left to whichever EventBus
     * subscriber receives it.
     */
    private View.OnClickListener onResendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            Message message = getItem(position);
            EventBus.getDefault()
                    .post(new CheckReSendMessageEvent(message.getType(), message.getToUid(), message.getReqSeq()));
        }
    };

    /**
     * Opens the preview with the full image URL and the original dimensions of the message at the
     * tagged position.
     */
    private View.OnClickListener onPictureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.lc_list_item_im_message_content_pic);
            Message message = getItem(position);
            ImageContent content = (ImageContent) message.getContent();
            showPreview(v.getContext(), message.getId(), content.getImageUrl(), content.getWidth(), content.getHeight());
        }
    };

    /**
     * A retry here only rebinds the item.
     */
    private View.OnClickListener onRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            notifyItemChanged(position);
        }
    };

    /**
     * Only the platform value 7 returns true. Callers use the result to show the platform icon.
     */
    private boolean isSpecialRole(int role) {
        return role == 7;
    }
}
