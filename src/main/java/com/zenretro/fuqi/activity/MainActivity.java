/*
 * The main screen: a pager holding four fragments and driven by a bottom navigation bar. onCreate
 * builds the pages, starts a non-forced update check, and only then attaches the navigation
 * listener. Taps are matched to pages by menu title, and the last two pages require a login token.
 * Back never leaves directly: a first press shows a toast and a second press within two seconds
 * exits the app.
 */
package com.zenretro.fuqi.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.core.SupportActivity;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.databinding.ActivityMainBinding;
import com.zenretro.fuqi.fragment.BoxInfoFragment;
import com.zenretro.fuqi.fragment.HomeFragment;
import com.zenretro.fuqi.fragment.MyFragment;
import com.zenretro.fuqi.fragment.StoreFragment;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.XToastUtils;
import com.zenretro.fuqi.utils.sdkinit.XUpdateInit;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.common.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 *
 */
public class MainActivity extends SupportActivity<ActivityMainBinding> implements View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, ClickUtils.OnClick2ExitListener {
    /**
     * Page titles from R.array.home_titles; their order must match the order of fragments, because
     * a title's index is used as the pager index.
     */
    private String[] titles;

    /**
     * Pager pages in tab order: home, store, box info (built with 0) and my page.
     */
    private List<SupportFragment> fragments = new ArrayList<>();
    private FragmentAdapter<SupportFragment> pagerAdapter;

    @Override
    protected void initStatusBar() {
        StatusBarUtils.initStatusBarStyle(this, false, Color.BLACK);
    }

    protected void setNavigationListener() {
        binding.mainContent.bottomNavigation.setOnNavigationItemSelectedListener(this);
    }

    @Override
    protected ActivityMainBinding createBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    /**
     * 视图渲染，数据初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxLifecycle.injectRxLifecycle(this);
        initViews();
        // 检测版本升级
        checkUpdate();
        setNavigationListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes every back press; pressing again within 2000 ms calls onExit, and otherwise
            // onRetry shows the toast.
            ClickUtils.exitBy2Click(2000, this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 再次按返回键时退出程序
    @Override
    public void onExit() {
        XUtil.exitApp();
    }

    // 首次按返回键时的提示
    @Override
    public void onRetry() {
        XToastUtils.toast("再按一次退出程序");
    }

    /**
     * 版本更新
     */
    private void checkUpdate() {
        XUpdateInit.checkUpdate(this, false);
    }

    /**
     * 初始化Fragment
     */
    private void initViews() {
        WidgetUtils.clearActivityBackground(this);
        titles = ResUtils.getStringArray(R.array.home_titles);
        fragments.add(new HomeFragment());
        fragments.add(new StoreFragment());
        fragments.add(new BoxInfoFragment(0));
        fragments.add(new MyFragment());
        pagerAdapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments);
        binding.mainContent.viewPager.setAdapter(pagerAdapter);
        // Keeps all the other pages alive offscreen; with four titles the limit is 3, so switching
        // tabs does not rebuild any page.
        binding.mainContent.viewPager.setOffscreenPageLimit(titles.length - 1);
        binding.mainContent.viewPager.setNoScroll(false);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // No view ids are handled yet, so every click falls through.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Finds the tab by comparing the item's title with titles, so a menu title missing from
        // the array gives -1 and the selection is rejected.
        int selectedIndex = CollectionUtils.arrayIndexOf(titles, item.getTitle());

        XLogger.d("onNavigationItemSelected " + item);
        if (selectedIndex != -1) {
            // Re-reads the item from the menu at that index, so the item that gets checked is the
            // one at the index matching the pager page.
            item = binding.mainContent.bottomNavigation.getMenu().getItem(selectedIndex);

            // Indexes 2 and 3 (box info and my page) need a token; without one, the login screen
            // opens and returning false leaves the current tab selected.
            if (selectedIndex > 1 && !TokenUtils.hasToken()) {
                ActivityUtils.startActivity(LoginActivity.class);
                return false;
            }

            item.setChecked(true);
            binding.mainContent.viewPager.setCurrentItem(selectedIndex, false);
            return true;
        }

        return false;
    }

    @Override
    protected void onResume() {
        XLogger.d("MainActity onResume ");
        super.onResume();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

}
