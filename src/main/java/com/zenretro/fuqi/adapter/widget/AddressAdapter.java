/*
 * Renders each Address as one list row: recipient name, phone, the full address on one line and a
 * default-address mark.
 */
package com.zenretro.fuqi.adapter.widget;

import androidx.annotation.NonNull;

import com.zenretro.fuqi.R;
import com.zenretro.fuqi.core.http.entity.Address;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * 地址
 */
public class AddressAdapter extends BaseRecyclerAdapter<Address> {



    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, int position, Address model) {
        holder.text(R.id.address_name,model.getRecipientName());
        holder.text(R.id.address_phone,model.getRecipientPhone());
        // Province, city, area and detail are joined with a single space between each part.
        holder.text(R.id.detail_address,model.getProvinceName()+" "+model.getCityName()+" "+model.getAreaName()
                +" "+model.getDetailAddress());
        // Only a defaultFlag equal to 1 shows the checked icon; every other value shows the
        // unchecked one.
        holder.image(R.id.is_default,model.getDefaultFlag()==1?R.mipmap.ic_checked:R.mipmap.ic_uncheck);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_address_list_item;
    }
}
