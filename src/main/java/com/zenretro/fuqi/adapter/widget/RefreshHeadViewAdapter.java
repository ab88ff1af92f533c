/*
 * Builds an order confirmation list. Position 0 is a header with the chosen address or a
 * placeholder prompt, the rows in between are boxes, and the last position is a footer with the
 * shipping fee and a remark box. setAddress and setGoodsExpress store their data and refresh only
 * the header or only the footer. Until they are called, the header shows the placeholder and the
 * footer binds nothing. Text typed into the remark box is kept in a field that getRemark returns
 * later.
 */
package com.zenretro.fuqi.adapter.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.zenretro.fuqi.R;
import com.zenretro.fuqi.core.http.entity.Address;
import com.zenretro.fuqi.core.http.entity.BoxInfo;
import com.zenretro.fuqi.core.http.entity.GoodsExpress;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class RefreshHeadViewAdapter extends BaseRecyclerAdapter<BoxInfo> {

    /**
     * Used only for the goods count in the header; rows are drawn from the model the base class
     * passes to bindData.
     */
    private List<BoxInfo> boxes;

    private Address address;

    private GoodsExpress goodsExpress;
    /**
     * Holds the last full text of the footer's remark field; it is null until the user types.
     */
    private String remark;

    public RefreshHeadViewAdapter(List<BoxInfo> boxes) {
        this.boxes = boxes;
    }


    /**
     * Same scheme as the order detail list: 0 for the first position, 2 for the last and 1 for
     * every position between.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, BoxInfo model) {
        XLogger.d("bindData " + position);
        XLogger.d("bindData  getItemViewType(position) " + getItemViewType(position));

        if (getItemViewType(position) == 0) {
            // Without an address the header shows the address_default view and hides the info
            // block; a later setAddress call swaps them.
            if (address != null) {
                holder.visible(R.id.address_default, View.GONE);
                holder.visible(R.id.order_address_info_layout, View.VISIBLE);
                holder.text(R.id.order_name, address.getRecipientName());
                holder.text(R.id.order_phone, address.getRecipientPhone());
                holder.text(R.id.order_address, address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getDetailAddress());
                // The title counts boxes less two, e.g. five boxes give 商品列表（3）.
                holder.text(R.id.order_title, "商品列表（" + (boxes.size() - 2) + "）");
            } else {
                holder.visible(R.id.address_default, View.VISIBLE);
                holder.visible(R.id.order_address_info_layout, View.GONE);
            }
        } else if (getItemViewType(position) == 2) {
            // Until setGoodsExpress supplies data, the footer binds nothing and keeps its layout
            // as inflated.
            if (goodsExpress == null) {
                return;
            }

            XLogger.d("mGoodsExpress " + goodsExpress.getFee());
            // A zero fee hides the fee and pay style and shows the free-shipping threshold, e.g.
            // freeQuantity 3 gives 已满3件，可包邮. Any other fee fills both pay_num and expenses_num.
            if (goodsExpress.getFee() == 0) {
                holder.visible(R.id.expenses_num, View.GONE);
                holder.visible(R.id.pay_style, View.GONE);
                holder.visible(R.id.expenses_content, View.VISIBLE);
                holder.text(R.id.expenses_content, "已满" + goodsExpress.getFreeQuantity() + "件，可包邮");
            } else {
                holder.text(R.id.pay_num, "¥" + goodsExpress.getFee());
                holder.text(R.id.expenses_num, "¥" + goodsExpress.getFee());
            }
            holder.visible(R.id.constraintLayout_foot, View.VISIBLE);
            EditText editText = holder.getEditText(R.id.remark);
            // The watcher of an earlier bind is kept in the tag and replaced, so they do not pile up.
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    XLogger.d("remark beforeTextChanged : " + s);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    XLogger.d("remark onTextChanged : " + s);
                    // Runs on every edit with the whole current text, so remark always holds the
                    // full content, not only the changed part.
                    remark = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    XLogger.d("remark afterTextChanged : " + s);
                }
            };
            editText.setTag(watcher);
            editText.addTextChangedListener(watcher);

        } else {
            if (model == null) {
                return;
            }
            holder.text(R.id.order_confirm_name, model.getGoodsName());
            holder.image(R.id.order_confirm_main_icon, model.getGoodsImage());
        }
    }

    /**
     * Returns null if the remark field was never edited.
     */
    public String getRemark() {
        return remark;
    }

    public void setGoodsExpress(GoodsExpress goodsExpress) {

        this.goodsExpress = goodsExpress;
        // getItemCount() - 1 is the footer position under getItemViewType, so only the footer is
        // rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setAddress(Address address) {
        XLogger.d("updateHead " + address);
        this.address = address;
        // Only the header at position 0 is rebound with the new address.
        notifyItemChanged(0);
    }

    @Override
    protected int getItemLayoutId(int position) {
        if (position == 0) {
            return R.layout.order_head;
        } else if (position == 2) {
            return R.layout.order_foot;
        } else {
            return R.layout.layout_confirm_order_item;
        }
    }
}
