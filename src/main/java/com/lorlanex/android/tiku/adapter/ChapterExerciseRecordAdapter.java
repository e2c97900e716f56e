/*
 * Adapts a list of exercise records for a ListView. Each row shows the homework name, the update
 * date, the question count and the number answered correctly. It also shows a type label with an
 * icon chosen from the record's random type. Rows are recycled through a ViewHolder kept in the
 * view tag.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.bean.ChapterExerciseRecordDetail;
import com.lorlanex.android.tiku.utils.DateUtils;

import java.util.List;

public class ChapterExerciseRecordAdapter extends BaseAdapter {
	class ViewHolder{
		@BindView(R.id.tv_type) TextView mTypeTv;
		@BindView(R.id.tv_exercise_name) TextView tv_exercise_name;
		@BindView(R.id.tv_exercise_date) TextView tv_exercise_date;
		@BindView(R.id.rb_difficult) RatingBar rb_difficult;
		@BindView(R.id.tv_quenum) TextView tv_quenum;
		@BindView(R.id.tv_right) TextView tv_right;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	private LayoutInflater inflater;
	private List<ChapterExerciseRecordDetail> records;
	public ChapterExerciseRecordAdapter(Context context, List<ChapterExerciseRecordDetail> records){
		// The inflater is taken from the constructor's context once and reused for every new row.
		this.inflater = LayoutInflater.from(context);
		this.records = records;

	}

	/**
	 * Only swaps the list reference and does not call notifyDataSetChanged, so visible rows keep
	 * their old data until that is called.
	 */
	public void setRecords(List<ChapterExerciseRecordDetail> records) {
		this.records = records;
	}

	public int getCount() {
		return records.size();
	}

	public Object getItem(int position) {
		return records.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		// A new row is bound by ButterKnife through the holder constructor, and a recycled row
		// reuses the holder stored in its tag.
		if (view == null) {
			view = inflater.inflate(R.layout.item_exercise_record, viewGroup,false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		ChapterExerciseRecordDetail item = records.get(position);
		holder.tv_exercise_date.setText(DateUtils.getYYYYMMDDStingDate(item.getUpdate_date()));
		holder.tv_quenum.setText("共" + item.getNum() + "道");
		holder.tv_right.setText("答对" + item.getRight_count() + "道");
		// A null random type becomes 0, which falls to the default chapter label below.
		int mRandomType = item.getRandom_type() == null ? 0 : item.getRandom_type();
		holder.mTypeTv.setVisibility(View.VISIBLE);

		// Types 1, 3 and 4 get their own icon and label, and every other value, for example 0 or
		// 2, gets the chapter icon and label. Every branch sets the name from getHomework_name.
		switch (mRandomType){
			case 1:
				//错题
				holder.mTypeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_record_error, 0, 0, 0);
				holder.mTypeTv.setText("错题");
				holder.tv_exercise_name.setText(item.getHomework_name());
				break;
			case 3:
			//每日
			{
				holder.mTypeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_record_day, 0, 0, 0);
				holder.mTypeTv.setText("每日");
				holder.tv_exercise_name.setText(item.getHomework_name());
				break;
			}
			case 4:
				//挑战
				holder.mTypeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_tiaozhan, 0, 0, 0);
				holder.mTypeTv.setText("挑战");
				holder.tv_exercise_name.setText(item.getHomework_name());
				break;
			default:
				holder.mTypeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_record_chapter, 0, 0, 0);
				holder.mTypeTv.setText("章节");
				holder.tv_exercise_name.setText(item.getHomework_name());

		}
		return view;
	}
}
