/*
 * Lays out a placed order as one list. Position 0 is a header with the order's address and goods
 * count, the last position is a footer with shipping, amount paid, order number and time, and the
 * positions in between are goods rows. Header and footer read the OrderInfo given to the
 * constructor, while middle rows read the model passed to bindData. A goods row in state 2 offers
 * a button that copies its express code to the clipboard.
 */
package com.zenretro.fuqi.adapter.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenretro.fuqi.R;
import com.zenretro.fuqi.core.http.entity.OrderInfo;
import com.zenretro.fuqi.utils.XToastUtils;
import com.zenretro.fuqi.utils.sdkinit.SystemUtils;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class OrderDetailAdapter extends BaseRecyclerAdapter<OrderInfo.OrderGoodsDTO> {

    /**
     * Read by the header and footer binds; set once in the constructor.
     */
    private OrderInfo orderInfo;

    private Context context;

    public OrderDetailAdapter(Context context, OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        this.context = context;
    }

    /**
     * The view argument is not read. The model's express code is copied and a success toast is
     * shown.
     */
    private void copyExpressNo(OrderInfo.OrderGoodsDTO model, View v) {
        SystemUtils.copyToClipboard(context, model.getExpressCode());
        XToastUtils.success("复制成功");
    }

    /**
     * The checks run in order, so with five items the types are 0, 1, 1, 1, 2. With a single item
     * position 0 is still the header, and with two items position 1 becomes the footer.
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
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, OrderInfo.OrderGoodsDTO model) {
        XLogger.d("bindData " + position);
        XLogger.d("bindData  getItemViewType(position) " + getItemViewType(position));
        if (getItemViewType(position) == 0) {
            holder.visible(R.id.address_default, View.GONE);
            holder.visible(R.id.order_address_info_layout, View.VISIBLE);
            holder.text(R.id.order_name, orderInfo.getOrderAddress().getRecipientName());
            holder.text(R.id.order_phone, orderInfo.getOrderAddress().getRecipientPhone());
            holder.text(R.id.order_address, orderInfo.getOrderAddress().getProvinceName() + orderInfo.getOrderAddress().getCityName() + orderInfo.getOrderAddress().getAreaName() + orderInfo.getOrderAddress().getDetailAddress());
            // The goods count comes from the order's own goods list, not from the adapter's item
            // count.
            holder.text(R.id.order_title, "商品列表（" + orderInfo.getOrderGoods().size() + "）");

        } else if (getItemViewType(position) == 2) {

            // A delivery amount of 0 shows 包邮; any other amount is shown as ￥ followed by the
            // number.
            holder.text(R.id.expenses_num, orderInfo.getDeliverAmount() == 0 ? "包邮" : "￥" + orderInfo.getDeliverAmount());
            holder.text(R.id.order_amount, "实付款：￥" + orderInfo.getOrderAmount());
            // The amount paid is shown only for order type 2.
            holder.visible(R.id.order_amount, orderInfo.getOrderType() == 2 ? View.VISIBLE : View.GONE);
            holder.text(R.id.order, "订单号：" + orderInfo.getOrderNo());
            holder.text(R.id.order_time, "下单时间：" + orderInfo.getCreateAt());
        } else {
            if (model != null) {
                XLogger.d("model.getGoodsImage() " + model.getGoodsImage());
                holder.image(R.id.order_detail_icon, model.getGoodsImage());
                holder.text(R.id.order_detail_name, model.getGoodsName());
                // Type 1 goods show their cost in coins from boxPrice; every other type shows ￥
                // and the goods sale price.
                holder.text(R.id.boxPrice, model.getType() == 1 ? "花费：" + model.getBoxPrice() + "币" : "￥" + model.getGoodsSalePrice());
                // State 1 shows order_state. State 2 shows the express line and the copy icon. Any
                // other state hides all three.
                holder.visible(R.id.order_state, model.getState() == 1 ? View.VISIBLE : View.GONE);
                holder.visible(R.id.order_express, model.getState() == 2 ? View.VISIBLE : View.GONE);
                holder.visible(R.id.ic_copy_express, model.getState() == 2 ? View.VISIBLE : View.GONE);
                // The express text is set in every state; only its visibility depends on state 2.
                holder.text(R.id.order_express, model.getExpressCompany() + ": " + model.getExpressCode());
                // The listener is set again on each bind, so a recycled row copies the code of the
                // model it now shows.
                holder.click(R.id.ic_copy_express, v -> {
                    copyExpressNo(model, v);
                });
            }
        }
    }

    @Override
    protected int getItemLayoutId(int position) {
        if (position == 0) {
            return R.layout.order_head;
        } else if (position == 2) {
            return R.layout.order_detail_foot;
        } else {
            return R.layout.layout_order_detail_item;
        }
    }
}
