/*
 * Feeds a ViewPager2 from fragments registered through addFragment. Three parallel lists
 * (fragments, titles and stable ids) stay index-aligned, so position i maps to one fragment, its
 * title and its id. FragmentStateAdapter calls getItemCount, createFragment, getItemId and
 * containsItem to decide which pages exist and which saved fragments it keeps.
 */
package com.zenretro.fuqi.adapter.base.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FragmentViewPager2Adapter extends FragmentStateAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * 标题的数据源
     */
    private List<String> titles = new ArrayList<>();
    private List<Long> itemIds = new ArrayList<>();

    /**
     * Ids start at 1 and rise by one for each added page, so no two pages of one adapter share an
     * id.
     */
    private AtomicLong idGenerator = new AtomicLong(0L);

    private long nextItemId(){
        return idGenerator.incrementAndGet();
    }

    public FragmentViewPager2Adapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * 添加管理的Fragment
     */
    public FragmentViewPager2Adapter addFragment(Fragment fragment, String title) {
        // A null fragment is dropped without touching any list, which keeps the three lists the
        // same length.
        if (fragment != null) {
            fragments.add(fragment);
            titles.add(title);
            itemIds.add(nextItemId());
        }
        return this;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Ids are only ever added, so any id handed out by this adapter stays known to the base
        // class.
        return itemIds.contains(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    /**
     * 返回Fragment对应的索引的标题
     */
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
