/*
 * Shows a screen after an order succeeds, with a back button, a button that opens the order list,
 * and a pageable list of recommended bags fetched from the server. initViews builds the adapter
 * and then issues the first request, so page is still its default of 0. initListeners wires
 * pull-to-refresh and load-more to refresh and loadMore, which set the shared page field before
 * calling loadBagRecommend. loadBagRecommend turns the untyped response into a BagInfo list, then
 * either replaces or appends the adapter rows and ends the matching refresh-layout animation.
 */
package com.zenretro.fuqi.fragment.other;

import android.annotation.SuppressLint;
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
import com.zenretro.fuqi.adapter.entity.BagInfo;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.databinding.FragmentOrdersuccessBinding;
import com.zenretro.fuqi.fragment.box.BoxDetailFragment;
import com.zenretro.fuqi.fragment.my.MyOrderFragment;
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

@Page(name = "OrderSuccessFragment", anim = CoreAnim.fade)
public class OrderSuccessFragment extends SupportFragment<FragmentOrdersuccessBinding> {

    /**
     * Holds only the most recent page received, not the rows accumulated in the adapter, because
     * onSuccess overwrites it on every response.
     */
    public List<BagInfo> bagInfos = new ArrayList<BagInfo>();
    private SimpleDelegateAdapter<BagInfo> adapter;
    /**
     * Zero-based page index sent with each request. refresh resets it to 0; loadMore increments it
     * before requesting, so the first extra page is 1, and a failed load-more takes it back.
     */
    private int page;
    /**
     * One request builder is shared by every load, and the instance initializer creates it so it
     * exists before initViews issues the first call.
     */
    private CustomRequest request;

    {
        request = XHttp.custom();
    }

    /**
     * A loadmode of 0 replaces the rows and ends the refresh animation, 1 appends them and ends
     * the load-more animation, and any other value changes nothing on success. The page field is
     * read when the call is built, so callers set it first.
     */
    @SuppressLint("CheckResult")
    private void loadBagRecommend(int loadmode) {
        XLogger.d(" getBagRecmmend enter");
        // Only page varies between calls; the second argument is always 0 here.
        request.apiCall(request.create(ApiService.IBags.class).getBagRecommend(page, 0)).subscribeWith(new NoTipRequestSubscriber<Object>() {
            @Override
            public void onSuccess(Object response) {
                XLogger.d(" response " + new Gson().toJson(response));
                Type type = new TypeToken<List<BagInfo>>() {
                }.getType();
                // Gson parses an Object-typed response into generic maps, so it is written back to
                // JSON and read again with the TypeToken to get real BagInfo objects.
                List<BagInfo> list = new Gson().fromJson(new Gson().toJson(response), type);
                bagInfos = list;
                XLogger.d(" response list" + list);
                if (loadmode == 0) {
                    adapter.refresh(list);
                    binding.refreshLayout.finishRefresh();
                }
                if (loadmode == 1) {
                    adapter.loadMore(list);
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                XLogger.d(" response " + e.getCode());
                // A failed load-more asks for the same page next time.
                if (loadmode == 1) {
                    page--;
                }
                // Both animations are ended whatever the loadmode, so a failed request never
                // leaves either spinner running.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                super.onError(e);
            }
        });
    }

    @Override
    @NonNull
    protected FragmentOrdersuccessBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOrdersuccessBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        WidgetUtils.initRecyclerView(binding.recyclerView, 0);

        // Each row binds one BagInfo into adapter_box_view_list_item in a linear layout; a null
        // model leaves the recycled row's views as they were.
        adapter = new SimpleDelegateAdapter<BagInfo>(R.layout.adapter_box_view_list_item, new LinearLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, BagInfo model) {
                if (model != null) {
                    holder.text(R.id.tv_title, model.getName());
                    holder.text(R.id.tv_summary, model.getDescription());
                    holder.image(R.id.iv_image, model.getMainImage());
                    holder.text(R.id.tv_price, model.getSalePrice() + "币");
                    // A bag with fewer than four goods hides the slots it has no goods for.
                    int[] slots = {R.id.iv_child_image1, R.id.iv_child_image2, R.id.iv_child_image3, R.id.iv_child_image4};
                    // Example: for a bag with two goods, slots 1 and 2 show those goods' images,
                    // and slots 3 and 4 become invisible with a null image, so a recycled row
                    // never keeps images from an earlier bag.
                    for (int i = 0; i < slots.length; i++) {
                        boolean hasGoods = i < model.getGoods().size();
                        holder.visible(slots[i], hasGoods ? View.VISIBLE : View.INVISIBLE);
                        holder.image(slots[i], hasGoods ? model.getGoods().get(i).getMainImage() : null);
                    }
                    holder.text(R.id.sb_label, "100%保底,价值￥" + model.getMinPrice() + "~" + model.getMaxPrice());
                    XLogger.d(" response getMinPrice " +model.getMinPrice());
                    holder.text(R.id.tv_open_num, model.getTotalSalesVolume() + "人开启");
                    holder.click(R.id.ll_box_card_item, v -> onItemClick(model, v));
                }
            }

            private void onItemClick(BagInfo bagInfo, View view) {
                // The detail page receives the whole bag as a JSON string under the key BagInfo
                // and has to parse it back.
                openPageWithArg(BoxDetailFragment.class,"BagInfo",new Gson().toJson(bagInfo));
            }
        };
        binding.recyclerView.setAdapter(adapter);
        // This call has to follow the adapter assignment, since onSuccess calls adapter.refresh.
        loadBagRecommend(0);

        binding.orderSuccessBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popToBack();
            }
        });

        binding.lookOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order list with the argument tab set to 1.
                openNewPage(MyOrderFragment.class,"tab",1);

                // The orders open in their own activity; this one ends, so this screen is not
                // returned to.
                getActivity().finish();
            }
        });
    }


    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
    }

    private void refresh(RefreshLayout refreshLayout) {
        // Resetting to 0 means the next loadMore asks for page 1.
        page = 0;
        loadBagRecommend(0);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        XLogger.d(" refreshLayout loadMore");
        page++;
        loadBagRecommend(1);
    }

    @Override
    protected void initData() {
    }

}
