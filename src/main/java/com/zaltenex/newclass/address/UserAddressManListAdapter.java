package com.zaltenex.newclass.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.zaltenex.newclass.order.databinding.OrderItemAddressManListLayoutBinding;

/**
 * Rows of the address list: name, phone and full address, with default, edit and delete actions.
 * In pick mode the row shows a select box and a tap picks the address.
 */
public class UserAddressManListAdapter extends AbstractBaseRecycleViewAdapter<UserAddressDetailBean> {

    public interface OnAddressActionListener {
        void onAddressPicked(UserAddressDetailBean bean);

        void onSetDefault(UserAddressDetailBean bean);

        void onEdit(UserAddressDetailBean bean);

        void onDelete(UserAddressDetailBean bean);
    }

    private final boolean pickMode;
    private final OnAddressActionListener listener;

    public UserAddressManListAdapter(Context context, boolean pickMode, OnAddressActionListener listener) {
        super(context);
        this.pickMode = pickMode;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final OrderItemAddressManListLayoutBinding binding =
                OrderItemAddressManListLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false);
        // ViewHolder is abstract, hence the empty subclass. The binding is stored in the root
        // view's tag and read back in onBindViewHolder.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) {
        };
        binding.getRoot().setTag(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderItemAddressManListLayoutBinding binding = (OrderItemAddressManListLayoutBinding) holder.itemView.getTag();
        final UserAddressDetailBean bean = getItem(position);
        binding.nameView.setText(bean.name);
        binding.phoneView.setText(bean.mobile);
        binding.detailAddView.setText(bean.getFullAddress());
        binding.defaultAddCheckBox.setChecked(bean.isDefault());
        binding.cbSelect.setVisibility(pickMode ? View.VISIBLE : View.GONE);
        // Rows are reused, so the select box and every listener are set again on each bind.
        binding.cbSelect.setChecked(false);
        // The last row hides its divider. This stays right only while every change to the list
        // rebinds all rows, as notifyDataSetChanged does.
        binding.dividerView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        binding.defaultAddCheckBox.setOnClickListener(v -> {
            // A CheckBox toggles itself before its click listener runs. For the default address it
            // is checked again, so the default cannot be unset here. For any other address the
            // set-default request goes out, and the reload redraws the boxes.
            if (bean.isDefault()) {
                ((android.widget.CheckBox) v).setChecked(true);
            } else {
                listener.onSetDefault(bean);
            }
        });
        binding.editView.setOnClickListener(v -> listener.onEdit(bean));
        binding.deleteView.setOnClickListener(v -> listener.onDelete(bean));
        holder.itemView.setOnClickListener(v -> {
            // Outside pick mode a row tap opens the editor, like the edit button.
            if (pickMode) {
                binding.cbSelect.setChecked(true);
                listener.onAddressPicked(bean);
            } else {
                listener.onEdit(bean);
            }
        });
    }
}
