/*
 * Hosts four order tabs in a ViewPager2 that is linked to a TabLayout. Each tab title is paired by
 * position with a category id that is passed to that tab's page fragment. The fourth tab uses
 * BoxInfoFragment and the others use OrderFeedFragment. initArguments reads the starting tab from
 * the "tab" argument, and initViews selects that page once the adapter is set. TabLayoutMediator
 * then labels every tab in bold with the adapter's page titles.
 */
package com.zenretro.fuqi.fragment.my;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenretro.fuqi.adapter.base.viewpager.FragmentViewPager2Adapter;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.databinding.FragmentMyorderBinding;
import com.zenretro.fuqi.fragment.BoxInfoFragment;
import com.zenretro.fuqi.fragment.other.OrderFeedFragment;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.slide)
public class MyOrderFragment extends SupportFragment<FragmentMyorderBinding> {

    /**
     * Index of the page shown first, read from the "tab" argument. Bundle.getInt returns 0 when
     * the key is missing, and the field also stays 0 when there are no arguments.
     */
    private int selectedTab;

    @NonNull
    @Override
    protected FragmentMyorderBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentMyorderBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initArguments() {
        StatusBarUtils.setStatusBarLightMode(getActivity());
        if (getArguments() != null) {
            selectedTab = getArguments().getInt("tab");
        }
    }

    @Override
    protected void initViews() {
        List<String> tabTitle = new ArrayList<>();
        // Parallel to tabTitle by position: 全部订单 maps to 9, 待发货 to 0, 已发货 to 1, and 已回收 to 4. Both
        // lists must keep the same length and order.
        List<Integer> orderCatetoryId = new ArrayList<>();

        tabTitle.add("全部订单");
        tabTitle.add("待发货");
        tabTitle.add("已发货");
        tabTitle.add("已回收");

        orderCatetoryId.add(9);
        orderCatetoryId.add(0);
        orderCatetoryId.add(1);
        orderCatetoryId.add(4);

        FragmentViewPager2Adapter adapter = new FragmentViewPager2Adapter(MyOrderFragment.this);
        // i == 3 selects the fourth title. If the titles are reordered, that index must be changed
        // with them.
        for (int i = 0; i < tabTitle.size(); i++) {
            XLogger.d("orderCatetoryId.get(i) "+orderCatetoryId.get(i));
            // 判断是否是 "已回收" Tab
            if (i == 3) {
                // 使用 BoxInfoFragment 处理“已回收”的情况
                adapter.addFragment(new BoxInfoFragment(orderCatetoryId.get(i)), tabTitle.get(i));
            } else {
                // 使用 OrderFeedFragment 处理其他 Tab 的情况
                adapter.addFragment(new OrderFeedFragment(orderCatetoryId.get(i)), tabTitle.get(i));
            }
        }
        binding.viewPager.setOffscreenPageLimit(1); // 1表示缓存一个相邻页面
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setTabMode(TabLayout.MODE_AUTO);
        // This must come after setAdapter, because ViewPager2 has no pages to select before then.
        // An index outside 0..3 is clamped to the nearest page. No smooth scroll: started before
        // the first layout, it left the pages on tab 0.
        binding.viewPager.setCurrentItem(selectedTab, false);

        // attach must follow setAdapter, because TabLayoutMediator throws when the ViewPager2 has
        // no adapter. It creates one tab per page and calls bindTabTitle for each position.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> bindTabTitle(adapter, tab, position)

        ).attach();
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popToBack();
            }
        });
    }

    private void bindTabTitle(FragmentViewPager2Adapter adapter, TabLayout.Tab tab, int position) {
        // getPageTitle returns the title given to addFragment at the same position.
        tab.setText(highlightTitle(adapter.getPageTitle(position).toString()));
    }

    private SpannableString highlightTitle(String title) {
        SpannableString spannableString = new SpannableString(title);
        // The bold span covers the whole title. For an empty title it spans 0 to 0.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
