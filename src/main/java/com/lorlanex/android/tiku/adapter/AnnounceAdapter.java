/*
 * Adapts a list of announcements for a ListView. Each row shows the title and the push time as
 * "yyyy-MM-dd HH:mm". The title is dark when the read flag is null and grey otherwise.
 */
package com.lorlanex.android.tiku.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.bean.Announce;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AnnounceAdapter extends BaseAdapter {
	class ViewHolder{
		@BindView(R.id.announce_title) TextView mAnnounceTitle;
		@BindView(R.id.announce_pushtime) TextView mAnnouncePushTime;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	private List<Announce> announces;
	/**
	 * Keeps a reference to the caller's list without copying it, so changes to that list show up
	 * on the next redraw.
	 */
	public AnnounceAdapter(List<Announce> announces){
		this.announces = announces;
	}
	@Override
	public int getCount() {
		return announces.size();
	}

	@Override
	public Object getItem(int position) {
		return announces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Announce announce = announces.get(position);
		AnnounceAdapter.ViewHolder holder;
		// A new row is inflated and its holder stored as the tag, and a recycled row reuses the
		// holder from its tag.
		if(convertView==null ){
			holder = new AnnounceAdapter.ViewHolder(convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_announce, parent, false));
			holder.mAnnounceTitle = (TextView)convertView.findViewById(R.id.announce_title);
			holder.mAnnouncePushTime = (TextView)convertView.findViewById(R.id.announce_pushtime);
			convertView.setTag(holder);
		}else{
			holder = (AnnounceAdapter.ViewHolder)convertView.getTag();
		}

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		// Date(long) reads the push time as milliseconds since the epoch, and the row shows it in
		// the device's default locale.
		Date pushDate = new Date(announce.getPush_time());
		String strDate = sdf.format(pushDate);
		holder.mAnnouncePushTime.setText(strDate);
		holder.mAnnounceTitle.setText(announce.getTitle());

		// Only a null read flag gives the darker title; any non-null value, whatever it holds,
		// gives grey.
		if (announce.getIs_read() == null){
			holder.mAnnounceTitle.setTextColor(Color.parseColor("#333333"));
		}
		else{
			holder.mAnnounceTitle.setTextColor(Color.parseColor("#7c7c7c"));
		}


		return convertView;
	}
}
