/*
 * Paged list of orders filtered by a status value, with pull-to-refresh and load-more. A refresh
 * resets pageIndex to 0 and replaces the list. A load-more raises pageIndex and appends, and a
 * failed load-more lowers it again. Both paths go through loadOrders, whose loadStatus argument
 * picks replace or append. Each row shows the order's name, quantity, state text and one to four
 * images, and its look button opens OrderDetailFragment with the order passed as JSON.
 */
package com.zenretro.fuqi.fragment.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.adapter.base.delegate.SimpleDelegateAdapter;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.OrderInfo;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.databinding.FragmentOrderFeedBinding;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.slide)
public class OrderFeedFragment extends SupportFragment<FragmentOrderFeedBinding> {
    private SimpleDelegateAdapter<OrderInfo> adapter;
    /**
     * Page number sent with each request; starts at 0 and is changed only by refresh, load-more
     * and a failed load-more.
     */
    private int pageIndex;
    /**
     * Holds only the page received last, not the whole list shown.
     */
    public List<OrderInfo> orders = new ArrayList<>();
    private CustomRequest request = XHttp.custom();
    // 按订单状态筛选
    private int status;

    /**
     * Keeps the status both in the field and in the arguments, so the value survives when the page
     * is rebuilt through the no-argument constructor.
     */
    public OrderFeedFragment(int status) {
        this.status = status;
        // 状态也存入参数，系统重建页面时在 initArguments 中取回
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }
    /**
     * Leaves status at 0 until initArguments reads it from the arguments.
     */
    public OrderFeedFragment() {

    }

    /**
     * loadStatus 0 replaces the list, stops the refresh indicator and shows the empty-orders image
     * when the page is empty; 1 appends and stops the load-more indicator. Any error stops both
     * indicators.
     */
    @SuppressLint("CheckResult")
    private void loadOrders(final int loadStatus) {
        XLogger.d(" getOrderInfo enter");
        request.apiCall(request.create(ApiService.IOrder.class).getOrderInfo(pageIndex, status))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d("getOrderInfo ApiException " + e.getCode() + " " +
                                e.getMessage());
                        // A failed load-more asks for the same page next time.
                        if (loadStatus == 1) {
                            pageIndex--;
                        }
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        XLogger.d("getOrderInfo response " + new Gson().toJson(o));
                        Type listType = new TypeToken<List<OrderInfo>>() {
                        }.getType();
                        // Shadows the field of the same name; the next line copies it there.
                        List<OrderInfo> orders = new Gson().fromJson(new Gson().toJson(o), listType);

                        OrderFeedFragment.this.orders = orders;
                        XLogger.d("getOrderInfo response list" + orders.size());
                        if (loadStatus == 0) {
                            adapter.refresh(orders);
                            binding.refreshLayout.finishRefresh();
                            binding.icOrderNone.setVisibility(orders.size() == 0 ? View.VISIBLE : View.GONE);
                        }
                        if (loadStatus == 1) {
                            adapter.loadMore(orders);
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Resets to the first page before requesting, so a refresh after several load-mores starts
     * again from page 0.
     */
    private void refreshOrders(final RefreshLayout refreshLayout) {
        pageIndex = 0;
        loadOrders(0);
    }

    /**
     * Raises the page before the request; for example from page 2 it asks for page 3, and if that
     * fails onError sets it back to 2.
     */
    private void loadMoreOrders(final RefreshLayout refreshLayout) {
        XLogger.d(" refreshLayout loadMore");
        pageIndex++;
        loadOrders(1);
    }

    @Override
    @NonNull
    protected FragmentOrderFeedBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOrderFeedBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initListeners() {
        // 下拉刷新与上拉加载监听
        binding.refreshLayout.setOnRefreshListener(this::refreshOrders);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMoreOrders);
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps what the constructor
            // set, or 0 after the no-argument one.
            status = getArguments().getInt("status", status);
        }
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        WidgetUtils.initRecyclerView(binding.recyclerView, 0);
        // Binds each order row; views are recycled, so each image case sets the visibility of
        // every image group it uses.
        adapter = new SimpleDelegateAdapter<OrderInfo>(R.layout.adapter_order_feed_item, new LinearLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, OrderInfo orderInfo) {
                // A null item leaves the row as it was.
                if (orderInfo == null) {
                    return;
                }
                holder.text(R.id.order_title, orderInfo.getOrderName());
                holder.text(R.id.order_num, "共" + orderInfo.getOrderQuantity() + "件");
                // 0: 待发货 1: 已发货
                switch (orderInfo.getOrderState()) {
                    case 0:
                        holder.text(R.id.order_content, "商品订单不支持7天无理由退款，7个工作日内发货");
                        holder.text(R.id.order_state, "待发货");
                        break;
                    case 1:
                        holder.text(R.id.order_content, "商品订单不支持7天无理由退款");
                        holder.text(R.id.order_state, "已发货");
                        break;
                }
                // 1 2 3 4 图片
                int imageNum = orderInfo.getImages().size();
                // One image uses the single view, two use the two-cell group, and three use the
                // four-cell group with its last cell hidden. For four or more images the four-cell
                // group shows the first four.
                switch (imageNum) {
                    case 1:
                        // 显示一张
                        holder.image(R.id.order_image_one, orderInfo.getImages().get(0));
                        holder.visible(R.id.order_image_one, View.VISIBLE);
                        holder.visible(R.id.constraintLayout_two, View.GONE);
                        holder.visible(R.id.constraintLayout_four, View.GONE);
                        break;
                    case 2:
                        // 显示两张
                        holder.visible(R.id.order_image_one, View.GONE);
                        holder.visible(R.id.constraintLayout_two, View.VISIBLE);
                        holder.visible(R.id.constraintLayout_four, View.GONE);
                        holder.image(R.id.order_image_two1, orderInfo.getImages().get(0));
                        holder.image(R.id.order_image_two2, orderInfo.getImages().get(1));
                        break;
                    case 3: {
                        holder.visible(R.id.order_image_one, View.GONE);
                        holder.visible(R.id.constraintLayout_two, View.GONE);
                        holder.visible(R.id.constraintLayout_four, View.VISIBLE);
                        holder.image(R.id.order_image_four1, orderInfo.getImages().get(0));
                        holder.image(R.id.order_image_four2, orderInfo.getImages().get(1));
                        holder.image(R.id.order_image_four3, orderInfo.getImages().get(2));
                        // 第四格无图，隐藏以免复用行留下旧图
                        holder.visible(R.id.order_image_four4, View.INVISIBLE);
                    }
                    break;
                    default: {
                        holder.visible(R.id.order_image_one, View.GONE);
                        holder.visible(R.id.constraintLayout_two, View.GONE);
                        holder.visible(R.id.constraintLayout_four, View.VISIBLE);
                        holder.image(R.id.order_image_four1, orderInfo.getImages().get(0));
                        holder.image(R.id.order_image_four2, orderInfo.getImages().get(1));
                        holder.image(R.id.order_image_four3, orderInfo.getImages().get(2));
                        holder.image(R.id.order_image_four4, orderInfo.getImages().get(3));
                        // Shown again because a recycled row from the three-image case may have
                        // left this cell invisible.
                        holder.visible(R.id.order_image_four4, View.VISIBLE);
                    }
                }

                holder.click(R.id.ic_feed_look_order, v -> {
                            openOrderDetail(orderInfo, v);
                        }
                );
            }

            private void openOrderDetail(OrderInfo orderInfo, View v) {
                // The whole order goes as Gson JSON under "OrderInfo", the key OrderDetailFragment
                // parses in its initArguments.
                openPageWithArg(OrderDetailFragment.class, "OrderInfo", new Gson().toJson(orderInfo));
            }

        };
        binding.recyclerView.setAdapter(adapter);
        // The first load is a refresh of page 0, since pageIndex starts at 0.
        loadOrders(0);
    }
}
