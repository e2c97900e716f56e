/*
 * Shows home menu entries from a caller-supplied HomeItem list. Each row shows the item's name and
 * an icon found by name among the app's mipmap resources. A mark appears only for items whose
 * getPro flag is true.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.bean.HomeItem;

import java.util.List;

public class HomeMenuAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The list is stored as passed in, so the adapter shows the caller's current contents whenever
	 * it is redrawn.
	 */
	private List<HomeItem> items;
	private Context context;
	
	public HomeMenuAdapter(List<HomeItem> items, Context context) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View contentView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled view with no tag is treated like a missing one and inflated again.
		if(contentView==null || contentView.getTag()==null){
			// No parent is passed, so the item_menu root's own layout params are not applied.
			contentView = inflater.inflate(R.layout.item_menu, null);
			holder = new ViewHolder();
			holder.titleView = (TextView)contentView.findViewById(R.id.tv_title);
			holder.imageView = (ImageView)contentView.findViewById(R.id.iv_img);
			holder.markView = (ImageView)contentView.findViewById(R.id.iv_mark);//PRO
			holder.rightDriverView = contentView.findViewById(R.id.v_dirver_right);
			holder.bottomDriverView = contentView.findViewById(R.id.v_dirver_bottom);
			contentView.setTag(holder);
		}else{
			holder = (ViewHolder)contentView.getTag();
		}
		holder.titleView.setText(items.get(pos).getName());
		// getIdentifier resolves the image name at runtime and returns 0 when no mipmap of that
		// name exists.
		holder.imageView.setImageResource(
				context.getResources().getIdentifier(items.get(pos).getImgName(), "mipmap", context.getPackageName()));
		if(items.get(pos).getPro()){
			holder.markView.setVisibility(View.VISIBLE);
		}else{
			holder.markView.setVisibility(View.GONE);
		}
		return contentView;
	}
	
	class ViewHolder {
		public TextView titleView;
	    public ImageView imageView;
	    public ImageView markView;
	    public View rightDriverView, bottomDriverView;
	}
}
