/*
 * Builds a live-detail page as a fixed list of two or three sections: an HTML introduction, the
 * teacher card and a list of recommended courses. The introduction row exists only when
 * introduceHtml is non-empty, and it moves the teacher and recommend rows down one slot. The
 * setters only store data, so the caller must notify the adapter after changing it.
 * onBindViewHolder fills each inner holder from the shared fields: the teacher holder keeps an
 * expand state in a view tag, and the recommend holder keeps a nested GoodsListAdapter that it
 * reuses across binds.
 */
package com.zaltenex.newclass.mall.liveinfo.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.liveinfo.entity.LiveDetailTeacherBeanInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.goodslist.GoodsListAdapter;
import com.zaltenex.newclass.mall.liveinfo.widget.WebViewConfig;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GoodsLiveDetailAdapter extends RecyclerView.Adapter {

    public static final int VIEW_TYPE_INTRODUCE = 0;//介绍
    public static final int VIEW_TYPE_TEACHER = 1;//老师
    public static final int VIEW_TYPE_RECOMMEND = 2;//推荐

    /**
     * Context used to measure the screen width when the teacher description is shortened.
     */
    private Context context;
    /**
     * Null or empty removes the introduction row, so the count drops from 3 to 2.
     */
    private String introduceHtml;

    /**
     * A null teacherInfo makes the teacher row show an empty-state view instead of its content.
     */
    private LiveDetailTeacherBeanInfo teacherInfo;

    /**
     * Owned by this adapter: setRecommendList copies into it instead of keeping the caller's list,
     * and it is never null.
     */
    private List<GoodsGroupListBean> recommendList = new ArrayList<>();

    public GoodsLiveDetailAdapter(Context context) {
        this.context = context;
    }

    public void setIntroduceHtml(String introduceHtml) {
        this.introduceHtml = introduceHtml;
    }

    @Override
    public int getItemCount() {
        // Teacher and recommend rows are always present; only the introduction row is optional.
        if (TextUtils.isEmpty(introduceHtml)) {
            return 2;
        }
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout with an introduction: 0 is introduction, 1 is teacher, 2 is recommend. Without
        // one: 0 is teacher, 1 is recommend.
        if (position == 0) {
            if (!TextUtils.isEmpty(introduceHtml)) {
                return VIEW_TYPE_INTRODUCE;
            } else {
                return VIEW_TYPE_TEACHER;
            }
        } else if (position == 1) {
            if (!TextUtils.isEmpty(introduceHtml)) {
                return VIEW_TYPE_TEACHER;
            } else {
                return VIEW_TYPE_RECOMMEND;
            }
        }
        return VIEW_TYPE_RECOMMEND;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LiveIntroduceViewHolder) {
            // The stored string goes through Html.fromHtml, and its plain-text result is loaded
            // into the WebView as UTF-8 HTML content with no base URL.
            SensorsDataAutoTrackHelper.loadDataWithBaseURL(((LiveIntroduceViewHolder) holder).webView,
                    null, Html.fromHtml(introduceHtml).toString(),
                    "text/html; charset=UTF-8", null, null);
        } else if (holder instanceof LiveTeacherInfoViewHolder) {
            LiveTeacherInfoViewHolder teacherHolder = ((LiveTeacherInfoViewHolder) holder);
            // Position 0 means the teacher card is the first row (there is no introduction), so
            // the large divider above it is hidden.
            if (position == 0) {
                teacherHolder.bigDivideView.setVisibility(View.GONE);
            } else {
                teacherHolder.bigDivideView.setVisibility(View.VISIBLE);
            }
            // Glide shows the default header placeholder while the teacher picture loads, or if no
            // picture arrives.
            if (teacherInfo != null) {
                Glide.with(holder.itemView.getContext()).load(teacherInfo.teacherPic)
                        .apply(RequestOptions.placeholderOf(R.mipmap.mall_default_ic_header).dontAnimate())
                        .into(teacherHolder.headerView);
                teacherHolder.nameView.setText(teacherInfo.teacherName);
                if (!TextUtils.isEmpty(teacherInfo.teacherDesc)) {
                    final String desc = Html.fromHtml(teacherInfo.teacherDesc).toString();
                    // The available text width is the screen width minus 85 dp (13 dp twice plus
                    // 59 dp). It is passed to ellipsizeText together with the limits 2 and 3.
                    int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 13 * 2 + 59);
                    // A non-null result is treated as a shortened text and shows the expand
                    // control; a null result falls through to the full description.
                    String ellipsized = StringUtils.ellipsizeText(teacherHolder.descView, width, 2, desc, 3);
                    // The expand flag is stored as a tag on the expand view, so it stays with this
                    // holder across rebinds. Once expanded, the text stays in full.
                    Boolean expand = (Boolean) teacherHolder.expandView.getTag(R.id.text_expand);
                    if (expand != null && expand) {
                        teacherHolder.expandView.setVisibility(View.GONE);
                        teacherHolder.descView.setText(desc);
                    } else if (ellipsized != null) {
                        teacherHolder.expandView.setVisibility(View.VISIBLE);
                        teacherHolder.descView.setText(ellipsized);
                    } else {
                        teacherHolder.expandView.setVisibility(View.GONE);
                        teacherHolder.descView.setText(desc);
                    }
                    // The listener is set again on every bind and captures this bind's desc. A tap
                    // stores the flag, hides the control and shows the full text.
                    teacherHolder.expandView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            teacherHolder.expandView.setTag(R.id.text_expand, true);
                            teacherHolder.expandView.setVisibility(View.GONE);
                            teacherHolder.descView.setText(desc);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    // Clears any text left over from an earlier bind when the description is
                    // empty.
                    teacherHolder.expandView.setVisibility(View.GONE);
                    teacherHolder.descView.setText("");
                }
                teacherHolder.showContent(true);
            } else {
                teacherHolder.showContent(false);
            }
        } else if (holder instanceof LiveRecommendListViewHolder) {
            LiveRecommendListViewHolder recommendHolder = (LiveRecommendListViewHolder) holder;
            // With no recommendations the nested adapter is left untouched; refreshContent below
            // swaps in the empty view.
            if (recommendList != null && recommendList.size() > 0) {
                GoodsListAdapter adapter;
                // The nested GoodsListAdapter is created on the first bind and reused afterwards,
                // so each bind only swaps its data and click listener.
                if (recommendHolder.recommendRecyclerView.getAdapter() == null) {
                    adapter = new GoodsListAdapter(recommendHolder.itemView.getContext());
                    recommendHolder.recommendRecyclerView.setAdapter(adapter);
                } else {
                    adapter = ((GoodsListAdapter) recommendHolder.recommendRecyclerView.getAdapter());
                }
                // A tap on a recommended course logs a statistics event and then opens that goods
                // detail page by its id.
                adapter.setClickListener(new GoodsListAdapter.OnBaseGoodsListAdapterClickListener() {
                    @Override
                    public void onItemClick(GoodsGroupListBean goodsItem) {
                        StatAgent.onEvent(recommendHolder.itemView.getContext(), "LiveDetails_clickRecommendedCourse");
                        int goodsId = goodsItem.id;
                        GoodsDetailActivity.start(holder.itemView.getContext(), goodsId, "直播详情页", "课程推荐");
                    }
                });
                // The nested adapter gets the shared recommendList and is then fully redrawn.
                adapter.setData(recommendList);
                adapter.notifyDataSetChanged();
            }
            // Runs whether or not the list is empty, so the visibility of list, empty view and
            // spacer always matches the current data.
            recommendHolder.refreshContent();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_INTRODUCE) {
            return new LiveIntroduceViewHolder(inflateView(parent, R.layout.item_goods_live_introduce_layout));
        } else if (viewType == VIEW_TYPE_TEACHER) {
            return new LiveTeacherInfoViewHolder(inflateView(parent, R.layout.item_goods_live_teacher_info_layout));
        } else if (viewType == VIEW_TYPE_RECOMMEND) {
            return new LiveRecommendListViewHolder(inflateView(parent, R.layout.item_goods_live_recommend_layout));
        }
        return null;
    }

    public void setTeacherInfo(LiveDetailTeacherBeanInfo teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public void setRecommendList(List<GoodsGroupListBean> recommendList) {
        // Cleared first, so a null argument leaves an empty list rather than stale items.
        this.recommendList.clear();
        if (recommendList != null) {
            this.recommendList.addAll(recommendList);
        }
    }

    private View inflateView(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * Holds the nested recommendation list, an empty-state view and a spacer view below them. It
     * reads the adapter's recommendList directly.
     */
    class LiveRecommendListViewHolder extends RecyclerView.ViewHolder {

        private View remainView;
        private RecyclerView recommendRecyclerView;
        private LoadingDataStatusView statusView;
        public View bigDivideView;

        public LiveRecommendListViewHolder(View itemView) {
            super(itemView);
            remainView = itemView.findViewById(R.id.item_live_remain_view);
            recommendRecyclerView = itemView.findViewById(R.id.item_live_recommend_recycler_view);
            statusView = itemView.findViewById(R.id.item_live_recommend_status_view);

            // Auto-measure lets the nested list size itself to its content inside the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setAutoMeasureEnabled(true);
            // Gives each recommended item 16 dp of left and right inset and a 10 dp gap below.
            recommendRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.left = outRect.right = DisplayUtils.dip2px(parent.getContext(), 16);
                    outRect.bottom = DisplayUtils.dip2px(parent.getContext(), 10f);
                }
            });
            recommendRecyclerView.setLayoutManager(layoutManager);
            bigDivideView = itemView.findViewById(R.id.item_live_recommend_big_divide_view);
        }

        private void refreshContent() {
            // The spacer is hidden first so that its height can be changed before it is shown
            // again.
            remainView.setVisibility(View.GONE);
            if (recommendList != null && recommendList.size() > 0) {
                recommendRecyclerView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                // With three or more courses the spacer gets a 60 dp height; with fewer it keeps
                // whatever height it already has.
                if (recommendList.size() >= 3) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) remainView.getLayoutParams();
                    params.height = DisplayUtils.dip2px(itemView.getContext(), 60);
                    remainView.setLayoutParams(params);
                }
                remainView.setVisibility(View.VISIBLE);
            } else {
                // Empty case: shows the no-recommendation message with its image 10 dp from the
                // top, hides the nested list and keeps the spacer visible.
                statusView.setImageMarginTop(DisplayUtils.dip2px(itemView.getContext(), 10f));
                statusView.showEmptyView(R.mipmap.ic_empty_content, "暂无课程推荐~");
                statusView.setVisibility(View.VISIBLE);
                recommendRecyclerView.setVisibility(View.GONE);
                remainView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Teacher card with a header image, name, a description that can be expanded, an empty-state
     * view and a top divider.
     */
    class LiveTeacherInfoViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView headerView;
        private TextView nameView;
        private TextView descView;
        private LoadingDataStatusView statusView;
        private TextView expandView;
        public View bigDivideView;

        public LiveTeacherInfoViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.item_live_teacher_header_view);
            nameView = itemView.findViewById(R.id.item_live_teacher_name_view);
            descView = itemView.findViewById(R.id.item_live_teacher_desc_view);
            statusView = itemView.findViewById(R.id.item_live_teacher_status_view);
            expandView = itemView.findViewById(R.id.text_expand);
            bigDivideView = itemView.findViewById(R.id.item_live_teacher_big_divide_view);
        }

        /**
         * The content views are made INVISIBLE rather than GONE when there is no data, so they
         * keep their space and the card does not collapse around the empty-state view.
         */
        private void showContent(boolean show) {
            if (show) {
                headerView.setVisibility(View.VISIBLE);
                nameView.setVisibility(View.VISIBLE);
                descView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
            } else {
                statusView.setImageMarginTop(DisplayUtils.dip2px(itemView.getContext(), 10f));
                statusView.showEmptyView(R.mipmap.ic_empty_content, "暂无老师介绍~");
                statusView.setVisibility(View.VISIBLE);
                headerView.setVisibility(View.INVISIBLE);
                nameView.setVisibility(View.INVISIBLE);
                descView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Wraps the WebView that shows the introduction HTML. The WebView is set up once, in the
     * constructor.
     */
    public class LiveIntroduceViewHolder extends RecyclerView.ViewHolder {

        WebView webView;

        public LiveIntroduceViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.web_view);
            // WebViewConfig applies the WebView settings and reports load results. Only a page
            // load error changes the layout here.
            WebViewConfig webViewConfig = new WebViewConfig(webView);
            webViewConfig.configureWebView();
            webViewConfig.setListener(new WebViewConfig.OnWebViewLoadingResListener() {
                @Override
                public void onLoadError() {
                    // A failed load shrinks the WebView to zero height instead of showing an error
                    // page.
                    collapseWebView();
                }

                @Override
                public void onResourceError() {
                }
            });
            // Move events are consumed before the WebView handles them, so dragging does not
            // scroll its content; down and up events still pass through.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_MOVE) {
                        return true;
                    }
                    return false;
                }
            });
        }

        /**
         * 折叠webView
         */
        private void collapseWebView() {
            // Sets the height to 0 but keeps the view VISIBLE; the row stays in the list with no
            // height.
            if (webView != null) {
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                layoutParams.height = 0;
                webView.setLayoutParams(layoutParams);
            }
        }
    }
}
