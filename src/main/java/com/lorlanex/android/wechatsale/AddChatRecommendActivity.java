package com.lorlanex.android.wechatsale;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPView;
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenter;
import com.lorlanex.android.wechatsale.util.WechatSaleUtil;
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.zaltenex.newclass.mall.databinding.MallActivityAddChatRecommendBinding;

/**
 * 添加老师推荐页: a teacher's card (avatar, name, introduction, QR code) with a button that opens
 * WeChat to add the teacher. The teacher comes as JSON in the intent, or is loaded by icon or
 * banner id.
 */
public class AddChatRecommendActivity extends BaseActivity implements IWechatSaleMVPView {

    private MallActivityAddChatRecommendBinding binding;
    private final WechatSalePresenter presenter = new WechatSalePresenter();
    private String belongPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MallActivityAddChatRecommendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadingView = binding.loadingStatusLayout;
        binding.ivBack.setOnClickListener(v -> finish());
        // The status layout shows load errors; tapping it runs the same load again.
        binding.loadingStatusLayout.setOnClickListener(v -> loadSale());
        belongPage = getIntent().getStringExtra("extra_belongPage");
        // Attached before the first load so results reach this page; detached in onDestroy before
        // super.
        presenter.onAttach(this);

        String json = getIntent().getStringExtra("extra_consult_teacher_json");
        // A teacher passed as JSON is shown at once with no request; malformed JSON makes Gson
        // throw here.
        if (!TextUtils.isEmpty(json)) {
            onSaleLoaded(new Gson().fromJson(json, WechatSaleBean.class));
        } else {
            loadSale();
        }
    }

    private void loadSale() {
        // A positive icon id wins; otherwise the banner id is used, and with neither extra set
        // loadTeacherBanner gets 0.
        long iconId = getIntent().getLongExtra("extra_iconId", 0);
        if (iconId > 0) {
            presenter.loadIconSale(iconId);
        } else {
            presenter.loadTeacherBanner(getIntent().getLongExtra("extra_bannerId", 0));
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onSaleLoaded(final ISaleBean saleBean) {
        binding.loadingStatusLayout.setVisibility(View.GONE);
        binding.containerData.setVisibility(View.VISIBLE);
        // Only WechatSaleBean has its own avatar; other beans show their sale icon instead.
        String avatar = saleBean instanceof WechatSaleBean ? ((WechatSaleBean) saleBean).getAvatar() : saleBean.getSaleIcon();
        Glide.with(this).load(avatar)
                .apply(RequestOptions.placeholderOf(R.mipmap.default_ic_avatar))
                .into(binding.ivTeacherAvatar);
        // Without a QR code URL the image view keeps what the layout gives it.
        if (!TextUtils.isEmpty(saleBean.getQrCodeUrl())) {
            Glide.with(this).load(saleBean.getQrCodeUrl()).into(binding.ivQrCode);
        }
        binding.tvTitle.setText(saleBean.getTitle());
        binding.tvTeacherName.setText(saleBean.getName());
        binding.tvIntro.setText(saleBean.getRemark());
        binding.tvConsult.setText(saleBean.getAddText());
        binding.tvConsult.setOnClickListener(v -> WechatSaleUtil.shareToWechat(this, belongPage, saleBean));
    }

    @Override
    public void onCourseAssistBound(BindWechatSaleRes.BindWechatSaleBean saleBean, int position) {
        // This page binds no course assistant.
    }

    @Override
    public void onLoadFailed(boolean isBindAssist, Throwable e) {
        binding.containerData.setVisibility(View.GONE);
        binding.loadingStatusLayout.setVisibility(View.VISIBLE);
        binding.loadingStatusLayout.showErrorView(e);
    }
}
