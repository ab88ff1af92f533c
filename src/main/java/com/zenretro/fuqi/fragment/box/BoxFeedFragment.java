/*
 * Shows a paged list of bag offers for one bagType, with pull-to-refresh and load-more. bagType
 * comes from the constructor or is restored from the arguments, and it is sent with every request
 * along with pageIndex. Refresh asks for page 0 and replaces the list. Load-more raises pageIndex,
 * appends the results, and rolls the index back if the request fails. Tapping a card opens
 * BoxDetailFragment with that bag passed as JSON.
 */
package com.zenretro.fuqi.fragment.box;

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
import com.zenretro.fuqi.adapter.entity.BagInfo;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.databinding.FragmentBoxfeedBinding;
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

@Page(anim = CoreAnim.fade)
public class BoxFeedFragment extends SupportFragment<FragmentBoxfeedBinding> {


    /**
     * Holds the pages loaded so far: a refresh replaces them, a load-more appends.
     */
    public List<BagInfo> bagList = new ArrayList<>();
    private SimpleDelegateAdapter<BagInfo> adapter;
    private CustomRequest request = XHttp.custom();
    /**
     * This is the zero-based page number the next request asks for. For example, after the first
     * load (0) and two load-mores it is 2. If a third load-more fails, it goes to 3 and then back
     * to 2.
     */
    private int pageIndex;
    /**
     * getInt gives 0 if the arguments lack the key, so bagType defaults to 0.
     */
    private int bagType;

    /**
     * Lets the system recreate the fragment; bagType then comes back from the arguments.
     */
    public BoxFeedFragment() {
    }

    /**
     * The value goes into both the field and the arguments Bundle under "bagType", so it survives
     * recreation through the no-argument constructor.
     */
    public BoxFeedFragment(int bagType) {
        this.bagType = bagType;
        Bundle args = new Bundle();
        args.putInt("bagType", bagType);
        setArguments(args);
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            bagType = getArguments().getInt("bagType");
        }
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @SuppressLint("CheckResult")
    private void loadBags(int loadtype) {
        XLogger.d(" getBagRecmmend enter");
        // pageIndex is read when the call is built, so callers must set it before calling.
        request.apiCall(request.create(ApiService.IBags.class).getBagRecommend(pageIndex, bagType))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d(" response " + e.getCode());
                        // Each path ends its own indicator (finishRefresh or finishLoadMore).
                        // Without this, the spinner would keep running after an error.
                        if (loadtype == 0) {
                            binding.refreshLayout.finishRefresh();
                        }
                        if (loadtype == 1) {
                            // The next load-more asks again for the page that failed.
                            pageIndex--;
                            binding.refreshLayout.finishLoadMore();
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        XLogger.d(" response " + new Gson().toJson(response));
                        Type type = new TypeToken<List<BagInfo>>() {
                        }.getType();
                        // The same JSON round trip as on the store page gives typed BagInfo
                        // objects.
                        List<BagInfo> tempList = new Gson().fromJson(new Gson().toJson(response), type);
                        XLogger.d(" response list" + tempList);
                        if (loadtype == 0) {
                            // bagList now points at the new list, so later load-mores append to
                            // that list.
                            bagList = tempList;
                            adapter.refresh(tempList);
                            binding.refreshLayout.finishRefresh();
                        }
                        if (loadtype == 1) {
                            bagList.addAll(tempList);
                            adapter.loadMore(tempList);
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    @Override
    protected void initListeners() {
        // 刷新
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // 加载更多
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 0, whatever was loaded before.
        pageIndex = 0;
        loadBags(0);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        XLogger.d(" refreshLayout loadMore");
        // The page number is raised before the request. onError lowers it again when the request
        // fails.
        pageIndex++;
        loadBags(1);
    }

    @NonNull
    @Override
    protected FragmentBoxfeedBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBoxfeedBinding.inflate(inflater, container, false);
    }


    @Override
    protected void initViews() {
        WidgetUtils.initRecyclerView(binding.recyclerView, 0);
        // 初始化适配器
        adapter = new SimpleDelegateAdapter<BagInfo>(R.layout.adapter_box_view_list_item, new LinearLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, BagInfo model) {
                // A null model leaves the recycled row as it was.
                if (model != null) {
                    // 设置文本内容
                    holder.text(R.id.tv_title, model.getName());
                    holder.text(R.id.tv_summary, model.getDescription());
                    holder.image(R.id.iv_image, model.getMainImage());
                    holder.text(R.id.tv_price, model.getSalePrice() + "币");
                    // Each bag must carry at least four goods, since indexes 0 to 3 are read
                    // without a size check.
                    holder.image(R.id.iv_child_image1, model.getGoods().get(0).getMainImage());
                    holder.image(R.id.iv_child_image2, model.getGoods().get(1).getMainImage());
                    holder.image(R.id.iv_child_image3, model.getGoods().get(2).getMainImage());
                    holder.image(R.id.iv_child_image4, model.getGoods().get(3).getMainImage());
                    // The label joins the minimum and maximum price with "~", so min 10 and max
                    // 500 read as "…10~500".
                    holder.text(R.id.sb_label, "100%保底,价值￥" + model.getMinPrice() + "~" + model.getMaxPrice());
                    XLogger.d(" response getMinPrice " + model.getMinPrice());
                    holder.text(R.id.tv_open_num, model.getTotalSalesVolume() + "人开启");

                    // 设置点击事件：点击跳转
                    holder.click(R.id.ll_box_card_item, v -> {
                        openBagDetail(model, v);
                    });
                }
            }

            private void openBagDetail(BagInfo model, View v) {
                // The whole bag goes to the detail page as JSON under the key "BagInfo". The
                // receiving page must read that same key.
                BoxFeedFragment.this.openPageWithArg(BoxDetailFragment.class,"BagInfo", new Gson().toJson(model));
            }

        };
        binding.recyclerView.setAdapter(adapter);
        // The first load runs as a refresh, with pageIndex still at 0.
        loadBags(0);

    }

    @Override
    protected void initData() {

    }
}
