/*
 * Displays course reviews in a RecyclerView. onCreateViewHolder inflates a comment row and
 * ButterKnife fills the ViewHolder's fields. onBindViewHolder then copies one GoodsEvalsBean into
 * the row: user name, review text, date, star rating, an optional official reply with a red prefix
 * and link handling, and up to three pictures. Each shown picture keeps its URL in a view tag, so
 * one shared click listener can open it in ImageViewerActivity.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.ImageViewerActivity;
import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.common.ui.CircleImageView;
import com.lorlanex.android.tiku.model.CourseComent;
import com.lorlanex.android.tiku.widgets.span.CustomUrlSpan;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;

public class CourseCommentAdapter extends AbstractBaseRecycleViewAdapter<CourseComent.GoodsEvalsBean>{

    /**
     * One formatter serves every row and prints updateDate as a four-digit year, month and day
     * joined by hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public CourseCommentAdapter(Context context) {
        super( context );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = ( ViewHolder ) holder;
        CourseComent.GoodsEvalsBean bean = getItem( position );
        viewHolder.text_user_name.setText( bean.uName );
        viewHolder.text_comment.setText( bean.evaluation );
        viewHolder.text_comment_time.setText( dateFormat.format( bean.updateDate ) );
        viewHolder.room_ratingbar.setRating( bean.star );
        // Both branches set visibility because a recycled holder may still show the reply from an
        // earlier comment.
        if(TextUtils.isEmpty(bean.commentReply)){
            viewHolder.view__triangle.setVisibility( View.GONE );
            viewHolder.text_official_reply.setVisibility( View.GONE );
        }else{
            viewHolder.view__triangle.setVisibility( View.VISIBLE );
            viewHolder.text_official_reply.setVisibility( View.VISIBLE );

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append( "官方回复： " );
            final int textColor = Color.parseColor( "#f16262" );
            // The span is applied while the builder holds only the prefix, so only the prefix
            // turns red. EXCLUSIVE_EXCLUSIVE keeps the reply appended next from joining the
            // colored range.
            ssb.setSpan( new ForegroundColorSpan( textColor ), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            ssb.append( bean.commentReply );

            // The text is passed through CustomUrlSpan.interceptHyperLink with the context, and
            // whatever that returns is shown.
            viewHolder.text_official_reply.setText( CustomUrlSpan.interceptHyperLink( context,ssb ) );
            // LinkMovementMethod lets clickable spans in the reply receive taps; without it links
            // would show but not respond.
            viewHolder.text_official_reply.setMovementMethod( LinkMovementMethod.getInstance() );
        }

        // The picture strip is hidden only when all three URLs are empty; otherwise every slot
        // goes through loadImage.
        if(TextUtils.isEmpty( bean.commentPic1 )
        &&TextUtils.isEmpty( bean.commentPic2 )
        &&TextUtils.isEmpty( bean.commentPic3 )){
            viewHolder.comment_image_view.setVisibility( View.GONE );
        }else{
            viewHolder.comment_image_view.setVisibility( View.VISIBLE );
            loadImage( viewHolder.image1, bean.commentPic1 );
            loadImage( viewHolder.image2, bean.commentPic2 );
            loadImage( viewHolder.image3, bean.commentPic3 );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( context ).inflate( R.layout.layout_course_comment_item,parent, false);
        return new ViewHolder( view );
    }

    /**
     * An empty URL makes the slot INVISIBLE rather than GONE, so the other pictures keep their
     * places. With only pic1 and pic3 set, the middle space stays blank.
     */
    private void loadImage( ImageView imageView, String url){
        if(TextUtils.isEmpty( url )){
            imageView.setVisibility( View.INVISIBLE );
        }else {
            imageView.setVisibility( View.VISIBLE );
            // The same default picture shows while loading and when loading fails.
            Glide.with( context )
                    .load( url )
                    .placeholder( R.mipmap.icon_comment_picture_default )
                    .error( R.mipmap.icon_comment_picture_default )
                    .into( imageView );
            // The URL is stored with the comment_image_view id as the tag key, which is where
            // imageClickListener reads it back.
            imageView.setTag( R.id.comment_image_view, url );
            imageView.setOnClickListener( imageClickListener );
        }
    }

    /**
     * Shared by all three image views of every row. It knows which picture was tapped only through
     * the URL tag.
     */
    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            String url = ( String ) view.getTag( R.id.comment_image_view );
            context.startActivity( ImageViewerActivity.createIntent( context, url ) );
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_avatar)
        CircleImageView civ_avatar;
        @BindView(R.id.text_user_name)
        TextView text_user_name;
        @BindView(R.id.text_comment)
        TextView text_comment;
        @BindView(R.id.text_comment_time)
        TextView text_comment_time;
        @BindView(R.id.room_ratingbar)
        RatingBar room_ratingbar;
        @BindView(R.id.text_official_reply)
        TextView text_official_reply;
        @BindView(R.id.image_1)
        ImageView image1;
        @BindView(R.id.image_2)
        ImageView image2;
        @BindView(R.id.image_3)
        ImageView image3;
        @BindView(R.id.view__triangle)
        View view__triangle;
        @BindView(R.id.comment_image_view)
        LinearLayout comment_image_view;

        public ViewHolder(View itemView) {
            super( itemView );
            ButterKnife.bind( this, itemView );
        }
    }
}
