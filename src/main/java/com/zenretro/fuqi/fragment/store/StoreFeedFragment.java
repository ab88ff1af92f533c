/*
 * Lists the goods of one category in a two-column grid, fetched page by page. Pull-to-refresh sets
 * pageIndex to 0 and replaces the list. Load-more raises pageIndex and appends, and a failed
 * load-more lowers it again so that page is requested again next time. autoRefresh in
 * initListeners starts the first load, and the adapter built in initViews must exist before a
 * response arrives. Tapping an item opens the detail page with that item as JSON.
 */
package com.zenretro.fuqi.fragment.store;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenretro.fuqi.adapter.widget.GoodsInfoAdapter;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.GoodsInfo;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.databinding.FragmentStorefeedBinding;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.fade)
public class StoreFeedFragment extends SupportFragment<FragmentStorefeedBinding> implements RecyclerViewHolder.OnItemClickListener<GoodsInfo> {

    /**
     * One request object serves every page load.
     */
    private CustomRequest request = XHttp.custom();
    //视窗分类
    private int category;
    //分页参数
    private int pageIndex;

    /**
     * Built in initViews over goodsList. Each refresh response replaces its data, and each
     * load-more response extends it.
     */
    private GoodsInfoAdapter adapter;

    private List<GoodsInfo> goodsList = new ArrayList<>();

    /**
     * The category is sent with every page request. It is kept in the arguments too, so a page
     * the system recreates through the no-argument constructor reads it back in initArguments.
     */
    public StoreFeedFragment(int category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putInt("category", category);
        setArguments(arguments);
    }

    /**
     * Here category stays 0 until initArguments reads it from the arguments.
     */
    public StoreFeedFragment() {
    }

    /**
     * mode 0 replaces the adapter's data and ends the refresh indicator; mode 1 appends and ends
     * the load-more indicator. Each request sends the current pageIndex and category.
     */
    @SuppressLint("CheckResult")
    private void loadGoods(final int mode) {
        request.apiCall(request.create(ApiService.IGoods.class).getGoodsInfo(pageIndex, category))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d("getGoodsInfo e " + e.getCode() + " Message " + e.getMessage());
                        // A failed load-more asks for the same page next time.
                        if (mode == 1) {
                            pageIndex--;
                        }
                        // Both indicators are ended on error, whichever one is running.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        XLogger.d("getGoodsInfo response " + new Gson().toJson(response));
                        Type type = new TypeToken<List<GoodsInfo>>() {
                        }.getType();
                        // The generic response is turned back into JSON and parsed as a
                        // List<GoodsInfo>.
                        List<GoodsInfo> infos = new Gson().fromJson(new Gson().toJson(response), type);
                        XLogger.d(" response list" + infos);
                        if (mode == 0) {
                            adapter.refresh(infos);
                            binding.refreshLayout.finishRefresh();
                        }
                        if (mode == 1) {
                            adapter.loadMore(infos);
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void refreshGoods(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 0, whatever was loaded before.
        pageIndex = 0;
        loadGoods(0);
    }

    private void loadMoreGoods(@NonNull RefreshLayout refreshLayout) {
        XLogger.d(" refreshLayout loadMore");
        // pageIndex is raised before the request. With pages 0 and 1 shown, load-more asks for
        // page 2; if that fails it drops back to 1, and the next load-more asks for 2 again.
        pageIndex++;
        loadGoods(1);
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            // If the key is missing, the value already in the field is kept.
            category = getArguments().getInt("category", category);
        }
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    @NonNull
    protected FragmentStorefeedBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentStorefeedBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshGoods(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreGoods(refreshLayout));
        // Triggers the refresh listener set just above, which fetches page 0 as the first load.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        XLogger.i(" StoreFeedFragment initViews");
        // Two columns with about 2dp spacing between items.
        WidgetUtils.initGridRecyclerView(binding.recyclerView, 2, DensityUtils.dp2px(2.0F));
        adapter = new GoodsInfoAdapter(goodsList);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Receives item clicks from the adapter, which registers this page as its listener in
     * initViews.
     */
    @Override
    public void onItemClick(View view, GoodsInfo goodsInfo, int position) {
        // The key GoodsInfo must match StoreDetailFragment.initArguments.
        openNewPageWithArg(StoreDetailFragment.class, "GoodsInfo", new Gson().toJson(goodsInfo));
    }
}
