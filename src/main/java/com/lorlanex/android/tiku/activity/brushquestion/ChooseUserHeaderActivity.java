/*
 * Lets the saved user pick one of twelve bundled avatars from a four-column grid and edit the
 * nickname, then saves both to the account service. onCreate first binds the views and creates the
 * adapter, then fills the adapter with the local avatar names. Tapping a grid cell records its
 * position in selectedIndex and previews that image. The title-bar confirm button checks the
 * nickname, turns selectedIndex into a remote image path (or keeps the saved face) and sends the
 * nickname and then the face. On success it stores the user locally, posts a refresh event and
 * closes the screen.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.frg.BaseFullLoadingFragment;
import com.lorlanex.android.tiku.model.ChooseUserHeaderBean;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChooseUserHeaderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * With the four-column grid this gives three full rows, and the path mapping in logoutUser
     * expects positions 0 to 11.
     */
    private static final int HEADER_COUNT = 12;//可选头像的数量
    private EditText nickEdit;
    private ImageView userImageView;
    private ChooseHeaderRecycleViewAdapter headerAdapter;
    /**
     * Handed to the adapter through setData; each bean's isSelected flag is what the grid draws as
     * the highlighted cell.
     */
    private List<ChooseUserHeaderBean> headerList = new ArrayList<>();
    /**
     * -1 means no grid cell has been tapped yet, so logoutUser falls back to the face already
     * saved on the user; otherwise it holds the adapter position 0 to 11.
     */
    private int selectedIndex  = -1;
    /**
     * Builds one bean per position from a resource prefix plus the index, e.g. prefix + "3" for
     * the fourth cell; showKickOutDialog later resolves these names to mipmap ids. It needs
     * headerAdapter, so it must run after getThemeType, and a second call would append another
     * twelve beans.
     */
    private void applyPendingTheme() {
        for (int index = 0;index < HEADER_COUNT;index ++) {
            ChooseUserHeaderBean headerBean = new ChooseUserHeaderBean();
            String headerUrl = getResources().getString(R.string.prefix_of_local_user_header_png_string) + index;
            headerBean.headerUrl = headerUrl;
            headerList.add(headerBean);
        }
        headerAdapter.setData(headerList);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * 统计汉字个数
     */
    private int countChineseChars(String str) {
        // Each find() moves past one character in the range U+4E00 to U+9FA5, so count ends equal
        // to the number of such characters; "ab中文" gives 2 and an empty string gives 0.
        int count = 0;
        //匹配汉字的正则表达式
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        while (m.find()) {
            count++;
        }
        return count;
    }

    /**
     * Binds the title bar, preview image, nickname field and avatar grid, and routes the title
     * clicks to onClick. It creates headerAdapter, which applyPendingTheme then fills, and shows
     * the stored nickname and face when a user is saved.
     */
    private void getThemeType() {
        View btnExit = findViewById(R.id.tv_arrow_title);
        TextView tvSetFriend = (TextView) findViewById(R.id.tv_middle_title);
        TextView tvFinish = (TextView) findViewById(R.id.btn_title_right);
        userImageView = (ImageView) findViewById(R.id.choose_user_img);
        nickEdit = (EditText) findViewById(R.id.choose_header_set_nick_edit);

        RecyclerView headerListView = (RecyclerView) findViewById(R.id.choose_header_list_recycle_view);
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        layoutManager.setAutoMeasureEnabled(true);
        headerListView.setLayoutManager(layoutManager);
        headerListView.addItemDecoration(new GridDividerDecoration(ChooseUserHeaderActivity.this));
        headerAdapter = new ChooseHeaderRecycleViewAdapter(ChooseUserHeaderActivity.this);
        headerListView.setAdapter(headerAdapter);

        tvSetFriend.setText(getString(R.string.choose_header_middle_title_notice));
        tvFinish.setText(getString(R.string.choose_header_right_title_notice));
        btnExit.setOnClickListener(this);
        tvSetFriend.setOnClickListener(this);

        tvFinish.setVisibility(View.VISIBLE);
        tvFinish.setOnClickListener(this);
        // Hides the hint while the field has focus and restores it on blur, parking the hint text
        // in the view's tag in between; the hint must be non-null when focus first arrives,
        // because it is read with toString().
        nickEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                EditText editText = (EditText) view;
                switch (view.getId()) {
                    case R.id.choose_header_set_nick_edit:
                        if (hasFocus) {
                            // 获得焦点
                            editText.setTag(editText.getHint().toString());
                            editText.setHint("");
                        } else {
                            // 失去焦点
                            editText.setHint(view.getTag().toString());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // With no saved user the field stays empty and the preview keeps its layout image; a face
        // that fails to load shows the default avatar.
        User user = UserHelper.getUser(getApplicationContext());
        if (user != null) {
            nickEdit.setText(user.getNickName());
            Glide.with(getApplicationContext()).load(user.getFace()).error(R.mipmap.default_ic_avatar).into(userImageView);
        }
    }

    /**
     * 更新用户信息
     */
    private void logoutUser() {
        /*
        昵称:当文本长度大于16的时候，需要提示用户（不能超过8个汉字或16个字符）

         */
        String nickName = nickEdit.getText().toString().trim();
        // The text is trimmed first, so a nickname made only of spaces is rejected here as empty.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showShort(getApplicationContext(),"昵称不能为空");
            return;
        }

        // Both limits apply. For width, any character outside 0x00-0xFF counts as two, so "abc中文"
        // has width 7 and 2 Chinese characters and passes, while nine Chinese characters fail on
        // both width 18 and count 9.
        int strWidth = getStrWidth(nickName);
        int chNum = countChineseChars(nickName);

        if (strWidth > 16 || chNum > 8 ) {
            ToastUtils.showShort(getApplicationContext(),"昵称不能超过8个汉字或16个字符");
            return;
        }
        //序号1~6前补0，7及以上加4后作为文件名，以.png结尾
        String headerPrefix = getString(R.string.prefix_of_net_user_header_url_string);
        String imagePath = "";
        // No cell tapped: reuse the saved face URL, or stop with a prompt when there is none.
        if (selectedIndex == -1) {
            User user = UserHelper.getUser(getApplicationContext());
            if (user != null && !TextUtils.isEmpty(user.getFace())) {
                imagePath = user.getFace();
            } else {
                ToastUtils.showShort(getApplicationContext(),"请选择一个用户头像");
                return;
            }
        } else {
            // Worked mapping from grid position: position 2 gives 3 and a name ending "03.png";
            // position 6 gives 7, plus 4 is 11, so "11.png"; position 11 ends at "16.png".
            int headerIndex = selectedIndex + 1;
            if (headerIndex < 7) {

                imagePath = headerPrefix + "0" + headerIndex + ".png";
            } else {
                headerIndex = headerIndex + 4;
                imagePath = headerPrefix + headerIndex + ".png";
            }
        }

        // Read again so the callbacks below hold a final reference; with no saved user nothing is
        // sent and no message is shown.
        final User user = UserHelper.getUser(this);
        if (user == null) {
            return;
        }
        // Final copy so the inner callbacks can send it and write it back to the user on success.
        final String faceUrl = imagePath;
        // The request runs on io, because the subscribeOn nearest the source wins. The later
        // subscribeOn(mainThread) only governs doOnSubscribe above it, so the loading dialog is
        // shown on the main thread. The nickname is sent first; the face only once it is accepted.
        Subscription subscription =  AccountRepoFactory.getInstance().getUserApi()
                .setNickName(user.getId(), user.getPassport(), nickName)
                .flatMap(new Func1<UserResponseRes, Observable<UserResponseRes>>() {
                    @Override
                    public Observable<UserResponseRes> call(UserResponseRes nickRes) {
                        // A null or failed nickname reply is passed on unchanged, so the face
                        // request is skipped and onNext shows that reply's error.
                        if (nickRes == null || !nickRes.isSuccessful()) {
                            return Observable.just(nickRes);
                        }
                        return AccountRepoFactory.getInstance().getUserApi()
                                .updateUserInfo(user.getId(), user.getPassport(), faceUrl, UserInfoUpdateType.ON_UPDATE_FACEURL);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showDialogFragment(BaseFullLoadingFragment.class);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Completion and error both close the loading dialog; an error shows the
                        // user no message.
                        dismissLoading();
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        // A null reply is ignored and the screen stays open.
                        if (userResponseRes != null) {
                            if (userResponseRes.isSuccessful()) {
                                // The local user is changed only after both requests succeed. It
                                // is then saved and announced through EventBus with
                                // ON_FRESH_USER_HEADER, and the screen closes.
                                user.setFace(faceUrl);
                                user.setNickName(nickName);
                                UserHelper.saveUser(getApplicationContext(), user);

                                ToastUtils.showShort(getApplicationContext(),"用户信息修改成功");
                                CommonMessage commonMessage = new CommonMessage(CommonMessage.Type.ON_FRESH_USER_HEADER);
                                EventBus.getDefault().post(commonMessage);
                                finish();
                            } else {
                                // Shows the server's message with its code, whether the failure
                                // came from the nickname or the face request.
                                ToastUtils.showShort(ChooseUserHeaderActivity.this, userResponseRes.rMsg + "（错误代码：" + userResponseRes.rCode +"）");
                            }
                        }
                    }
                });
        // Registered in the inherited subscriptions collection.
        subscriptions.add(subscription);
    }


    /**
     * Opens this screen with request code 1; this class never calls setResult itself.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChooseUserHeaderActivity.class);
        activity.startActivityForResult(intent, 1);
    }
    /**
     * Resolves a bundled avatar name to its mipmap resource id in this package;
     * Resources.getIdentifier returns 0 when no such resource exists.
     */
    public int showKickOutDialog(String idName){
        Context ctx = getBaseContext();
        int resId = getResources().getIdentifier(idName, "mipmap", ctx.getPackageName());
        return resId;
    }

    /**
     * Width in single-byte units: every char outside 0x00-0xFF is replaced by two asterisks before
     * taking the length, so "ab中" becomes "ab**" and measures 4.
     */
    public int getStrWidth(String str) {
        str = str.replaceAll("[^\\x00-\\xff]", "**");
        int length = str.length();
        return length;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_user_header);
        // Order matters: getThemeType creates headerAdapter, which applyPendingTheme needs.
        getThemeType();
        applyPendingTheme();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the right title button (save) and the arrow (close) act. The middle title also
        // routes here but matches neither branch, and the analytics call runs for every click.
        int id = v.getId();
        if (id == R.id.btn_title_right) {
            logoutUser();

        } else if (id == R.id.tv_arrow_title) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Grid adapter over the shared bean list. It keeps the selection on the beans themselves and
     * writes the tapped position back into the activity's selectedIndex and preview.
     */
    private class ChooseHeaderRecycleViewAdapter  extends AbstractBaseRecycleViewAdapter<ChooseUserHeaderBean>{



        public ChooseHeaderRecycleViewAdapter(Context context) {
            super(context);
        }
        private View createItemView(ViewGroup viewGroup, int layoutId){
            return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId,viewGroup,false);
        }

        /**
         * Leaves exactly one bean selected when itemIndex is in range; an out-of-range index
         * clears them all.
         */
        public void selectItem(int itemIndex) {
            for (int i = 0;i < datas.size();i ++) {
                ChooseUserHeaderBean headerBean = datas.get(i);
                if (i != itemIndex) {
                    headerBean.isSelected = false;
                } else {
                    headerBean.isSelected = true;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = createItemView(parent,R.layout.item_chooose_header_list);
            return new ChooseUserHeaderViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
            // The highlight comes from the bean's isSelected through the view's selected state,
            // and the image comes from its name resolved by showKickOutDialog.
            ChooseUserHeaderViewHolder viewHolder = (ChooseUserHeaderViewHolder)holder;
            final ChooseUserHeaderBean headerBean = datas.get(position);
            if (headerBean.isSelected) {
                viewHolder.headerImage.setSelected(true);
            } else {
                viewHolder.headerImage.setSelected(false);
            }
            viewHolder.headerImage.setImageResource(showKickOutDialog(headerBean.headerUrl));
            // The listener captures the position at bind time. After selecting, the whole list is
            // refreshed so the previously highlighted cell is redrawn unselected.
            viewHolder.headerImage.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    selectItem(position);
                    selectedIndex = position;
                    userImageView.setImageResource(showKickOutDialog(headerBean.headerUrl));
                    headerAdapter.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


        public class ChooseUserHeaderViewHolder extends RecyclerView.ViewHolder {

            private ImageView headerImage;

            public ChooseUserHeaderViewHolder(View itemView) {
                super(itemView);

                headerImage = (ImageView) itemView.findViewById(R.id.item_header_image);
            }
        }
    }

    /**
     * Adds 6dp on every side of each cell, so neighbouring avatars end up 12dp apart and outer
     * cells sit 6dp from the grid edge.
     */
    private static class GridDividerDecoration extends RecyclerView.ItemDecoration {
        private int spacing;// 定义网格之间的间隔

        public GridDividerDecoration(Context context) {
            this.spacing = DpUtils.dp2px(context, 6);
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }


}
