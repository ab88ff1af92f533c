/*
 * Loads the goods categories once, when the view is set up, and builds a tabbed pager with one
 * StoreFeedFragment page per category. The untyped response is turned into GoodsCategory objects
 * by writing it back to JSON and reading it with a TypeToken. Pages are added in the order the
 * server lists them, so tab order matches list order. tabLayout and viewPager are looked up in
 * initViews before loadCategories runs, because the success callback uses both.
 */
package com.zenretro.fuqi.fragment;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.adapter.base.viewpager.FragmentViewPager2Adapter;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.GoodsCategory;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.databinding.FragmentStoreBinding;
import com.zenretro.fuqi.fragment.store.StoreFeedFragment;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.lang.reflect.Type;
import java.util.List;

@Page(anim = CoreAnim.none)
public class StoreFragment extends SupportFragment<FragmentStoreBinding> {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    /**
     * One request object serves the category call made from initViews.
     */
    private CustomRequest request = XHttp.custom();

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    /**
     * A single bold StyleSpan covers the whole text, from 0 to its length.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from turning bold.
     */
    private SpannableString makeBoldText(String originalText) {
        SpannableString spannableString = new SpannableString(originalText);
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableString.setSpan(boldSpan, 0, originalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @SuppressLint("CheckResult")
    private void loadCategories() {
        // The returned subscription is dropped, which is why CheckResult is suppressed. All
        // results arrive through the subscriber below.
        request.apiCall(request.create(ApiService.IGoods.class).getGoodsCategories())
                .subscribeWith(new NoTipRequestSubscriber<Object>() {

                    // Takes the title stored with addFragment for this position, so tab i shows
                    // category i's name in bold.
                    private void setTabText(FragmentViewPager2Adapter adapter, TabLayout.Tab tab, int position) {
                        String categoryName = adapter.getPageTitle(position).toString();
                        SpannableString boldText = makeBoldText(categoryName);
                        tab.setText(boldText);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure nothing is built, and the pager stays without an adapter.
                        XLogger.d("getGoodsCategory e " + e.getMessage());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        XLogger.d("getGoodsCategory response " + new Gson().toJson(response));
                        Type type = new TypeToken<List<GoodsCategory>>() {
                        }.getType();
                        // Writing the response back to JSON and parsing it with the TypeToken
                        // turns it into typed GoodsCategory objects.
                        List<GoodsCategory> list = new Gson().fromJson(new Gson().toJson(response), type);

                        // 初始化适配器
                        FragmentViewPager2Adapter adapter = new FragmentViewPager2Adapter(StoreFragment.this);

                        // 添加 Fragment
                        for (int i = 0; i < list.size(); i++) {
                            // Each page gets only its category id. The name becomes that page's
                            // tab title.
                            adapter.addFragment(new StoreFeedFragment(list.get(i).getCategoryId()), list.get(i).getCategoryName());
                        }

                        // Keeps one page on each side of the current one alive off screen.
                        viewPager.setOffscreenPageLimit(1);
                        // 设置适配器
                        viewPager.setAdapter(adapter);
                        // MODE_AUTO lets the TabLayout pick fixed or scrollable tabs from the
                        // available width.
                        tabLayout.setTabMode(TabLayout.MODE_AUTO);
                        // 关联 TabLayout 和 ViewPager2
                        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabText(adapter, tab, position)).attach();


                    }
                });
    }

    @NonNull
    @Override
    protected FragmentStoreBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStoreBinding.inflate(inflater, container, false);
    }


    @Override
    protected void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        loadCategories();
    }
}
