/*
 * Shows a news list made of a title header followed by news cards filled from DemoDataProvider.
 * initViews stacks a SingleDelegateAdapter header and a BroccoliSimpleDelegateAdapter of cards
 * inside one DelegateAdapter. The cards adapter starts with the items from getEmptyNewInfo.
 * Refresh and load-more wait 1000 ms on the refresh layout's view, then replace or append demo
 * items and close their indicator. autoRefresh in initListeners triggers the first load.
 */
package com.zenretro.fuqi.fragment.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.zenretro.fuqi.adapter.base.delegate.SimpleDelegateAdapter;
import com.zenretro.fuqi.adapter.base.delegate.SingleDelegateAdapter;
import com.zenretro.fuqi.adapter.entity.NewInfo;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.databinding.FragmentNewsBinding;
import com.zenretro.fuqi.utils.DemoDataProvider;
import com.zenretro.fuqi.utils.PrivacyUtils;
import com.zenretro.fuqi.utils.XToastUtils;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

import me.samlss.broccoli.Broccoli;

@Page(anim = CoreAnim.none)
public class NewsFragment extends SupportFragment<FragmentNewsBinding> {
    /**
     * Created in initViews and used by both delayed callbacks, so those callbacks rely on
     * initViews having run.
     */
    private SimpleDelegateAdapter<NewInfo> newsAdapter;

    @NonNull
    @Override
    protected FragmentNewsBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentNewsBinding.inflate(inflater, viewGroup, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefreshDelayed);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreDelayed);
        // Fires onRefreshDelayed, so the first demo data appears about 1000 ms after the page
        // opens.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        // 标题
        SingleDelegateAdapter titleAdapter = new SingleDelegateAdapter(R.layout.adapter_title_item) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                holder.text(R.id.tv_title, "资讯");
                holder.text(R.id.tv_action, "更多");
                holder.click(R.id.tv_action, view -> XToastUtils.toast("更多"));
            }
        };
        //新闻卡片
        newsAdapter = new BroccoliSimpleDelegateAdapter<NewInfo>(R.layout.adapter_news_card_view_list_item, new LinearLayoutHelper(), DemoDataProvider.getEmptyNewInfo()){
            // Opens the item's detail URL with the fragment's context. The clicked view is not
            // used.
            private void openNews(NewInfo newInfo, View v) {
                PrivacyUtils.openUrl(NewsFragment.this.getContext(), newInfo.getDetailUrl());
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                broccoli.addPlaceholders(holder.findViewById(R.id.tv_user_name),
                        holder.findViewById(R.id.tv_tag),
                        holder.findViewById(R.id.tv_title),
                        holder.findViewById(R.id.tv_summary),
                        holder.findViewById(R.id.tv_praise),
                        holder.findViewById(R.id.tv_comment),
                        holder.findViewById(R.id.tv_read),
                        holder.findViewById(R.id.iv_image));
            }

            @Override
            protected void onBindModel(RecyclerViewHolder holder, NewInfo model, int position) {
                XLogger.dTag("NewsFragment333","enter");
                // A null model skips all binding, so the holder keeps whatever it showed before.
                if(model != null){
                    holder.text(R.id.tv_user_name, model.getUserName());
                    holder.text(R.id.tv_tag, model.getTag());
                    holder.text(R.id.tv_title, model.getTitle());
                    holder.text(R.id.tv_summary, model.getSummary());
                    // A zero count shows a label instead of a number: praise 0 shows 点赞 and praise
                    // 12 shows 12. The same rule applies to comments with 评论. Reads always show a
                    // number, for example 阅读量 0.
                    holder.text(R.id.tv_praise, model.getPraise() == 0 ? "点赞" : String.valueOf(model.getPraise()));
                    holder.text(R.id.tv_comment, model.getComment() == 0 ? "评论" : String.valueOf(model.getComment()));
                    holder.text(R.id.tv_read, "阅读量 " + model.getRead());
                    holder.image(R.id.iv_image, model.getImageUrl());
                    // The whole card is the click target for opening the article.
                    holder.click(R.id.card_view, v -> openNews(model, v));
                }

            }
        };

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        // Adapters are shown in the order they are added, so the header comes before the cards.
        delegateAdapter.addAdapter(titleAdapter);
        delegateAdapter.addAdapter(newsAdapter);
        binding.recyclerView.setAdapter(delegateAdapter);
    }

    private void refreshNewsData(RefreshLayout refreshLayout) {
        List<NewInfo> newInfos = DemoDataProvider.getDemoNewInfos();
        // Replaces every item, including the initial placeholder items, with a fresh demo list.
        newsAdapter.refresh(newInfos);
        // 刷新完毕处理
        refreshLayout.finishRefresh();
    }

    private void onRefreshDelayed(RefreshLayout refreshLayout) {
        // postDelayed runs the update on the UI thread after 1000 ms, and the refresh indicator
        // stays visible until refreshNewsData closes it.
        refreshLayout.getLayout().postDelayed(() -> refreshNewsData(refreshLayout), 1000);
    }

    private void loadMoreNewsData(RefreshLayout refreshLayout) {
        XLogger.d("refreshLayout 2");
        List<NewInfo> newInfos = DemoDataProvider.getDemoNewInfos();
        // Appends the same demo list again, so each load-more repeats those items at the end.
        newsAdapter.loadMore(newInfos);
        refreshLayout.finishLoadMore();
    }

    private void onLoadMoreDelayed(RefreshLayout refreshLayout) {
        XLogger.d("refreshLayout" );
        // Same 1000 ms delay as refresh. finishLoadMore is called only after the append.
        refreshLayout.getLayout().postDelayed(() -> loadMoreNewsData(refreshLayout), 1000);
    }

}
