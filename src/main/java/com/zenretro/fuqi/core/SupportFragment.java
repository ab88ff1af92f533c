/*
 * Subclasses provide createViewBinding and initViews. The root of the returned binding becomes the
 * page view, and every later hook reads binding. The default getTitleBar inserts a TitleBar into
 * that root, so the root must be a ViewGroup unless a subclass overrides it.
 */
package com.zenretro.fuqi.core;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenretro.fuqi.R;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import butterknife.ButterKnife;

/**
 * Base page: inflates the view binding, binds the ButterKnife views of the page (if it has a
 * *_ViewBinding class), then runs arguments, title bar, status bar, views, listeners and data in
 * that order.
 */
public abstract class SupportFragment<B extends ViewBinding> extends XPageFragment {
    protected B binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createViewBinding must return non-null, because getRoot on null throws right here.
        binding = createViewBinding(inflater, container);
        View root = binding.getRoot();
        // 页面叠加在上一页之上，需要不透明且拦截点击
        if (root.getBackground() == null) {
            root.setBackgroundColor(Color.WHITE);
        }
        root.setClickable(true);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments();
        // The returned bar is not kept. Subclasses that override this to return null without
        // calling super, as the web and coin pages do, add no bar.
        getTitleBar();
        setStatusBar();
        initViews();
        initListeners();
        initData();
    }

    protected abstract B createViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 读取页面参数，在 initViews 之前执行
     */
    protected void initArguments() {
    }

    /**
     * 默认在页面顶部加上以 @Page 名称为标题、左侧返回关闭本页的导航栏
     *
     * @return 返回为 null意为不需要导航栏
     */
    protected TitleBar getTitleBar() {
        Page page = getClass().getAnnotation(Page.class);
        // With no @Page annotation on the class, the title is the empty string.
        TitleBar titleBar = new TitleBar(getContext()).setTitle(page == null ? "" : page.name());
        titleBar.setLeftClickListener(v -> popToBack());
        // The id lets findViewById(R.id.title_bar) find the bar. The next line inserts it at index
        // 0, before every existing child, and its cast throws ClassCastException if the root is
        // not a ViewGroup.
        titleBar.setId(R.id.title_bar);
        ((ViewGroup) binding.getRoot()).addView(titleBar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return titleBar;
    }

    protected void setStatusBar() {
    }

    protected abstract void initViews();

    protected void initListeners() {
    }

    protected void initData() {
    }

    public <V extends View> V findViewById(int id) {
        // getView() is null until onCreateView has returned, so calling this earlier throws
        // NullPointerException.
        return getView().findViewById(id);
    }
}
