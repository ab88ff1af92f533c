/*
 * Drives the home screen: a header with the current user's avatar, nickname and coin count, a
 * horizontally auto-scrolling strip of bag records, and a tab strip over a ViewPager2 with one
 * BoxFeedFragment per box category. initViews starts both network loads through the shared
 * requestClient, and each success callback turns the untyped response into a typed list and builds
 * its own adapter. The header is refilled from UserUtils in initViews, onResume and
 * setUserVisibleHint, the last only once viewReady is set. Taps go through onViewCliked, which
 * opens a dialog, starts login or opens another page; the open button uses the first bag of the
 * visible feed tab.
 */
package com.zenretro.fuqi.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.adapter.base.viewpager.FragmentViewPager2Adapter;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.BagRecord;
import com.zenretro.fuqi.core.http.entity.BoxCategory;
import com.zenretro.fuqi.core.http.entity.Configure;
import com.zenretro.fuqi.core.http.entity.UserProfile;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.databinding.FragmentHomeBinding;
import com.zenretro.fuqi.fragment.box.BoxDetailFragment;
import com.zenretro.fuqi.fragment.box.BoxFeedFragment;
import com.zenretro.fuqi.fragment.my.MyCoinFragment;
import com.zenretro.fuqi.fragment.my.MyProfileFragment;
import com.zenretro.fuqi.utils.LoginUtils;
import com.zenretro.fuqi.utils.MMKVUtils;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.UserUtils;
import com.zenretro.fuqi.utils.loopPage.AutoScrollLayoutManager;
import com.zenretro.fuqi.utils.loopPage.MyAdapter;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 主页
 *
 */
@Page(anim = CoreAnim.none)
public class HomeFragment extends SupportFragment<FragmentHomeBinding> {
    /**
     * Cached in onAttach; initViews later uses it to read the status bar height.
     */
    private Context context;
    private String tag = HomeFragment.class.getSimpleName();
    /**
     * One request client shared by both loaders; each call creates its own IBags service from it.
     */
    private CustomRequest requestClient = XHttp.custom();
    /**
     * Set true at the start of initViews; until then setUserVisibleHint returns without touching
     * binding.
     */
    private boolean viewReady = false;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * Built only when the category response arrives, so it stays null until then; openBoxDetail
     * checks for that.
     */
    private FragmentViewPager2Adapter pagerAdapter;

    /**
     * Last value read from UserUtils; a null user leaves the header text as it was.
     */
    private UserProfile userProfile;


    /**
     * Wraps the whole title in a single bold span; every tab label set by the mediator passes
     * through here.
     */
    private SpannableString makeBoldTitle(String title) {
        SpannableString ss = new SpannableString(title);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * Fetches bag records and shows them in runTv. The adapter and the AutoScrollLayoutManager are
     * installed only on success; on error the strip is left as it was and the message is only
     * logged.
     */
    @SuppressLint("CheckResult")
    private void loadBagRecords() {
        requestClient.apiCall(requestClient.create(ApiService.IBags.class).getBagRecord()).subscribeWith(new NoTipRequestSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                XLogger.d(" getBagRecord ApiException " + e.getMessage());
                super.onError(e);
            }

            @Override
            public void onSuccess(Object response) {
                XLogger.d(" getBagRecord " + new Gson().toJson(response));
                Type listType = new TypeToken<List<BagRecord>>() {
                }.getType();

                // The response arrives untyped, so it is written back to JSON and read again with
                // the TypeToken, turning the generic objects into BagRecord instances.
                List<BagRecord> bagRecords = new Gson().fromJson(new Gson().toJson(response), listType);

                MyAdapter adapter = new MyAdapter(getContext(),bagRecords,1);
                binding.runTv.setAdapter(adapter);
                AutoScrollLayoutManager layoutManager = new AutoScrollLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                binding.runTv.setLayoutManager(layoutManager);
                // Requests a smooth scroll to the item count, e.g. position 10 for 10 records,
                // which sends the strip scrolling toward its end.
                binding.runTv.smoothScrollToPosition(adapter.getItemCount());
                binding.text2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        });
    }

    /**
     * Fetches box categories, builds one feed page per category in response order, and then links
     * the tabs to those pages. It uses the same JSON round trip as loadBagRecords, here into
     * List<BoxCategory>.
     */
    @SuppressLint("CheckResult")
    private void loadBoxCategories() {
        requestClient.apiCall(requestClient.create(ApiService.IBags.class).getBagCategory()).subscribeWith(new NoTipRequestSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(Object response) {
                XLogger.d(" response " + new Gson().toJson(response));
                Type listType = new TypeToken<List<BoxCategory>>() {
                }.getType();

                List<BoxCategory> boxCategories = new Gson().fromJson(new Gson().toJson(response), listType);
                // A fresh adapter replaces any earlier one, so fragments index i is the feed for
                // category i, which openBoxDetail relies on when it indexes by the current page.
                pagerAdapter = new FragmentViewPager2Adapter(HomeFragment.this);
                for (int i = 0; i < boxCategories.size(); i++) {
                    pagerAdapter.addFragment(new BoxFeedFragment(boxCategories.get(i).getCategoryId()), boxCategories.get(i).getCategoryName());
                }
                // Keeps one page on each side of the visible one alive off screen.
                viewPager.setOffscreenPageLimit(1);
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setTabMode(TabLayout.MODE_AUTO);
                // The adapter must be set before attach, because TabLayoutMediator.attach throws
                // when the ViewPager2 has no adapter. The lambda bolds each page title; for
                // example, position 0 gets the name of the first category.
                TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
                    tab.setText(makeBoldTitle(pagerAdapter.getPageTitle(position).toString()));
                });
                mediator.attach();
            }
        });
    }


    /**
     * Opens the detail page for the first bag of the feed tab now shown. The null checks cover
     * taps that come before the category response has arrived. The cast holds because
     * loadBoxCategories adds only BoxFeedFragment pages.
     */
    private void openBoxDetail() {
        if (pagerAdapter != null && viewPager != null) {
            BoxFeedFragment f = ((BoxFeedFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem()));
            // The bag is passed as JSON under the "BagInfo" key. Nothing opens while the visible
            // feed holds no bag yet.
            if (!f.bagList.isEmpty()) {
                openPageWithArg(BoxDetailFragment.class, "BagInfo", new Gson().toJson(f.bagList.get(0)));
            }
        }
    }


    @NonNull
    @Override
    protected FragmentHomeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores the attached context for initViews, which needs it for the status bar height.
        this.context = this.getContext();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }






    /**
     * Refreshes the header before super.onResume each time the fragment resumes, so a newer
     * profile from UserUtils shows on return.
     */
    @Override
    public void onResume() {

        userProfile= UserUtils.getCurrentUser();
        if (userProfile != null) {
            XLogger.d("HomeFragment onResume ");
            ImageLoader.get().loadImage(binding.rivHeadPic, userProfile.getAvatar());
            binding.userName.setText(userProfile.getNickname());
            binding.userCoinNum.setText("" + userProfile.getVirtualCurrency());
        }

        super.onResume();

    }


    @SingleClick
    @OnClick({R.id.tv_rule, R.id.user_name, R.id.tv_open_btn,R.id.to_pay_coin,R.id.riv_head_pic,R.id.user_coin_num,R.id.ic_coin})
    public void onViewCliked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                // The rules dialog ignores back presses and outside taps, so bt_close is the only
                // way to close it.
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_introduction, null);
                MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                        .customView(dialogView, true)
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .show();
              VideoView  videoView = dialogView.findViewById(R.id.video);
                SuperButton button = dialogView.findViewById(R.id.bt_close);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The course video path comes from the config cached under globl_config_info; with
                // nothing cached, the dialog opens without a video.
                String configJson= MMKVUtils.getString("globl_config_info",null);
                XLogger.d("configure json "+configJson);
                if(configJson!=null){
                    Configure configure=new Gson().fromJson(configJson,Configure.class);
                    videoView.setVideoPath(configure.getCourse());
                    videoView.start();
                }
                break;
            // The coin icon and coin number start login unconditionally, with no token check.
            case R.id.ic_coin:
            case R.id.user_coin_num:
                LoginUtils.startLogin();
                break;
            case R.id.user_name:
            case R.id.riv_head_pic:
                // Without a token, login starts and the method returns before any page opens; with
                // a token, the profile page opens.
                if(!TokenUtils.hasToken()){
                    LoginUtils.startLogin();
                    return;
                }
                openPage(MyProfileFragment.class);
                break;
            case R.id.to_pay_coin:
                // Same token gate as the profile case, leading to the coin page instead.
                if(!TokenUtils.hasToken()){
                    LoginUtils.startLogin();
                    return;
                }
                openPage(MyCoinFragment.class);
                break;

            case R.id.tv_open_btn:
                XLogger.d("tv_open_btn");
                openBoxDetail();
                break;

            default:
                break;
        }
    }


    /**
     * Builds an endless pulse: the view scales from 100% to 90% about its centre over 800 ms and
     * then back, so one full pulse takes 1600 ms. It is static and holds no fragment state.
     */
    public static ScaleAnimation createPulseAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.9f,
                1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);

        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        return scaleAnimation;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Repeats onResume's header refresh whenever the visible hint changes, whether the fragment is
     * shown or hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        XLogger.d("HomeFragment isVisibleToUser "+isVisibleToUser);
        if(!viewReady) return ;
        userProfile= UserUtils.getCurrentUser();
        if (userProfile != null) {
            XLogger.d("HomeFragment onResume ");
            ImageLoader.get().loadImage(binding.rivHeadPic, userProfile.getAvatar());
            binding.userName.setText(userProfile.getNickname());
            binding.userCoinNum.setText("" + userProfile.getVirtualCurrency());
        }
    }


    /**
     * Sets viewReady first so later visibility hints can refresh the header. It then starts the
     * bag record load, fills the header, and sets up the toolbar and tabs.
     */
    @Override
    protected void initViews() {
        viewReady=true;
        loadBagRecords();

        userProfile= UserUtils.getCurrentUser();
        if (userProfile != null) {
            ImageLoader.get().loadImage(binding.rivHeadPic, userProfile.getAvatar());
            binding.userName.setText(userProfile.getNickname());
            binding.userCoinNum.setText("" + userProfile.getVirtualCurrency());
        }

        Toolbar toolbar = findViewById(R.id.home_head_toolbar);
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // Makes the toolbar height equal to the status bar height, using the context cached in
        // onAttach.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(context);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        binding.tvOpenBtn.startAnimation(createPulseAnimation());
        // Runs last so that tabLayout and viewPager are assigned before its success callback uses
        // them.
        loadBoxCategories();
    }

    /**
     * Returns null, so this page supplies no TitleBar.
     */
    @Override
    protected TitleBar getTitleBar() {
        return null;
    }
}
