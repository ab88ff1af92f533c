/*
 * Shows a paged list of BoxInfo items loaded from the bag recommendation endpoint, with
 * pull-to-refresh and load-more. initViews builds the RecyclerView with a vlayout DelegateAdapter
 * that wraps one SimpleDelegateAdapter, and initListeners connects the refresh layout to
 * refreshOrders and loadMoreOrders. Those two methods set the shared page counter first and then
 * call fetchOrders, which sends page and tabIndex to the server. On success, loadType decides
 * whether the list is replaced or extended and which indicator is closed. On failure, the same
 * choice is made and a failed load-more gives its page back.
 */
package com.zenretro.fuqi.fragment.my;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.adapter.base.delegate.SimpleDelegateAdapter;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.BoxInfo;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.databinding.FragmentMyorderFeedBinding;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.lang.reflect.Type;
import java.util.List;

@Page(anim = CoreAnim.slide)
public class MyOrderFeedFragment extends SupportFragment<FragmentMyorderFeedBinding> {
    /**
     * Page index sent with each request. It starts at 0, is set back to 0 on refresh, and is
     * raised by one before a load-more. A failed load-more lowers it again: after pages 0 and 1
     * load, a load-more asks for 2, a failure returns it to 1, and the next load-more asks for 2
     * again.
     */
    private int page = 0;
    /**
     * Sent as the second argument to getBagRecommend. Nothing in this class changes it from 0.
     */
    private int tabIndex = 0;
    /**
     * One CustomRequest builds and runs every call this fragment makes.
     */
    private CustomRequest request = new CustomRequest();
    private SimpleDelegateAdapter<BoxInfo> adapter;
    private String tag;

    @SuppressLint("CheckResult")
    private void fetchOrders(int loadType) {
        request.apiCall(
                        request.create(ApiService.IBags.class).getBagRecommend(
                                page,
                                tabIndex
                        )
                )
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d(" response " + e.getCode());
                        // Ends the refresh or load-more that failed; a failed load-more takes its
                        // page back, so the next one asks for it again.
                        if (loadType == 0) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            page--;
                            binding.refreshLayout.finishLoadMore();
                        }
                        super.onError(e); // 继续处理错误
                    }

                    @Override
                    public void onSuccess(Object response) {
                        XLogger.d(" response " + new Gson().toJson(response));
                        // TypeToken captures the generic List<BoxInfo> type, which a plain class
                        // literal cannot express because of erasure.
                        Type collectionType = new TypeToken<List<BoxInfo>>() {}.getType();
                        // 获取 list 数据
                        List<BoxInfo> boxInfoList = new Gson().fromJson(new Gson().toJson(response), collectionType);
                        XLogger.d(" response list" + boxInfoList);
                        if (loadType == 0){
                            // refresh replaces the adapter's items with this page. loadMore below
                            // appends to them.
                            adapter.refresh(boxInfoList);
                            binding.refreshLayout.finishRefresh();
                        }
                        if(loadType == 1){
                            adapter.loadMore(boxInfoList);
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void refreshOrders(RefreshLayout refreshLayout) {
        // Reset before the fetch because fetchOrders reads page when it builds the request.
        page = 0;
        fetchOrders(0);
    }

    private void loadMoreOrders(RefreshLayout refreshLayout) {
        XLogger.d(" refreshLayout loadMore" );
        // Raised before the request is sent, and taken back in onError if this load fails.
        page++;
        fetchOrders(1);
    }

    @NonNull
    @Override
    protected FragmentMyorderFeedBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentMyorderFeedBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void initListeners() {
        // Both listeners receive the RefreshLayout but ignore it. fetchOrders closes the
        // indicators through binding.refreshLayout.
        binding.refreshLayout.setOnRefreshListener(this::refreshOrders);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMoreOrders);
        // Shows the refresh indicator and fires the refresh listener, which runs refreshOrders and
        // requests page 0.
        binding.refreshLayout.autoRefresh();

    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initArguments() {
    }

    @Override
    protected void initViews() {
        XLogger.dTag(tag, "initViews" + " tab " + tabIndex);
        // 初始化视图

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled holders for view type 0.
        viewPool.setMaxRecycledViews(0, 10);

        // One adapter_box_view_list_item row for each BoxInfo, laid out in a single vertical
        // column by LinearLayoutHelper.
        adapter = new SimpleDelegateAdapter<BoxInfo>(R.layout.adapter_box_view_list_item, new LinearLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder viewHolder, int position, BoxInfo boxInfo) { }
        };

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(adapter);
        binding.recyclerView.setAdapter(delegateAdapter);
        // Requests the first page as a refresh once the adapter exists, because onSuccess writes
        // into adapter.
        fetchOrders(0);
    }

}
