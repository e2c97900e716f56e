/*
 * Binds the order_delivery_activity_detail screen layout, keeping its RelativeLayout root and four
 * children: a RecyclerView, a SmartRefreshLayout, a LoadingDataStatusView and a TitleBar. Either
 * inflate overload builds the tree and calls bind. bind fetches the children by ID in that order
 * and builds the binding only if all four exist. The first missing child stops the lookups and
 * produces a NullPointerException carrying its field name, so a returned instance holds no null
 * reference.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class OrderDeliveryActivityDetailBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final SmartRefreshLayout smartRefreshLayout;

	@NonNull
	public final LoadingDataStatusView statusView;

	@NonNull
	public final TitleBar titleBar;

	private OrderDeliveryActivityDetailBinding(@NonNull RelativeLayout rootView,
											   @NonNull RecyclerView recyclerView,
											   @NonNull SmartRefreshLayout smartRefreshLayout,
											   @NonNull LoadingDataStatusView statusView,
											   @NonNull TitleBar titleBar) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.smartRefreshLayout = smartRefreshLayout;
		this.statusView = statusView;
		this.titleBar = titleBar;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static OrderDeliveryActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static OrderDeliveryActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
															 @Nullable ViewGroup parent,
															 boolean attachToParent) {
		// Attach stays false so inflate returns this layout's root rather than the parent; the
		// parent only shapes layout params, and it must be non-null if attachToParent asks for
		// addView.
		View root = inflater.inflate(R.layout.order_delivery_activity_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OrderDeliveryActivityDetailBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		// This is done to optimize the compiled bytecode for size and performance.
		String missingId;
		// Each step stores the next field name before its lookup, so the break target sees the
		// name of whichever lookup failed, and every later lookup is skipped.
		missingId: {
			missingId = "recyclerView";
			RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
			if (recyclerView == null) {
				break missingId;
			}

			missingId = "smartRefreshLayout";
			SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
			if (smartRefreshLayout == null) {
				break missingId;
			}

			missingId = "statusView";
			LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
			if (statusView == null) {
				break missingId;
			}

			missingId = "titleBar";
			TitleBar titleBar = rootView.findViewById(R.id.title_bar);
			if (titleBar == null) {
				break missingId;
			}

			// The root cast requires the layout's top element to be a RelativeLayout, or a
			// ClassCastException follows.
			return new OrderDeliveryActivityDetailBinding((RelativeLayout) rootView, recyclerView,
					smartRefreshLayout, statusView, titleBar);
		}
		// For a tree missing R.id.status_view the message is "Missing required view with ID:
		// statusView", because recyclerView and smartRefreshLayout were found first.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
