/*
 * Wraps the home screen layout, whose root is a LinearLayout, and exposes its seventeen required
 * child views as typed final fields so callers need not look them up. Callers either use inflate,
 * which builds the view tree and hands it to bind, or pass an already inflated tree straight to
 * bind. bind looks up every child by id in a fixed order and creates the object only once all of
 * them are found. The first id it cannot find ends binding with a NullPointerException that names
 * that id.
 */
package com.zenretro.fuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenretro.fuqi.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout homeHeadBanner;

  @NonNull
  public final Toolbar homeHeadToolbar;

  @NonNull
  public final ImageView icCoin;

  @NonNull
  public final ImageView icHomeBoxBg;

  @NonNull
  public final ImageView icHomeTop;

  @NonNull
  public final RadiusImageView rivHeadPic;

  /**
   * Holds a RecyclerView, so callers give it an adapter and a layout manager, not text.
   */
  @NonNull
  public final RecyclerView runTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView toPayCoin;

  /**
   * Both this field and tvRule are ImageViews, so a view of another class under these ids fails
   * the cast in bind.
   */
  @NonNull
  public final ImageView tvOpenBtn;

  @NonNull
  public final ImageView tvRule;

  @NonNull
  public final TextView userCoinNum;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind, which passes only views that it has already
   * checked for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout homeHeadBanner,
      @NonNull Toolbar homeHeadToolbar, @NonNull ImageView icCoin,
      @NonNull ImageView icHomeBoxBg, @NonNull ImageView icHomeTop,
      @NonNull RadiusImageView rivHeadPic, @NonNull RecyclerView runTv,
      @NonNull TabLayout tabLayout, @NonNull TextView text2, @NonNull ImageView toPayCoin,
      @NonNull ImageView tvOpenBtn, @NonNull ImageView tvRule, @NonNull TextView userCoinNum,
      @NonNull TextView userName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.homeHeadBanner = homeHeadBanner;
    this.homeHeadToolbar = homeHeadToolbar;
    this.icCoin = icCoin;
    this.icHomeBoxBg = icHomeBoxBg;
    this.icHomeTop = icHomeTop;
    this.rivHeadPic = rivHeadPic;
    this.runTv = runTv;
    this.tabLayout = tabLayout;
    this.text2 = text2;
    this.toPayCoin = toPayCoin;
    this.tvOpenBtn = tvOpenBtn;
    this.tvRule = tvRule;
    this.userCoinNum = userCoinNum;
    this.userName = userName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent. parent, when given, still supplies the root's layout parameters.
    // Attaching is done by hand below, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    // Labeled block: a failed lookup breaks past the return to the error code after the block,
    // while success returns from inside it. Reaching the code after the block therefore always
    // means a view was missing.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // Checks run in the order written, so if both tab_layout and view_pager were absent, the
      // error would name tab_layout.
      id = R.id.app_bar_layout;
      // findViewById searches rootView and its descendants. Assigning the result to a typed local
      // casts it, so a view of another class under this id throws ClassCastException here instead
      // of the missing-view error.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.home_head_banner;
      LinearLayout homeHeadBanner = rootView.findViewById(id);
      if (homeHeadBanner == null) {
        break missingId;
      }

      id = R.id.home_head_toolbar;
      Toolbar homeHeadToolbar = rootView.findViewById(id);
      if (homeHeadToolbar == null) {
        break missingId;
      }

      id = R.id.ic_coin;
      ImageView icCoin = rootView.findViewById(id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.ic_home_box_bg;
      ImageView icHomeBoxBg = rootView.findViewById(id);
      if (icHomeBoxBg == null) {
        break missingId;
      }

      id = R.id.ic_home_top;
      ImageView icHomeTop = rootView.findViewById(id);
      if (icHomeTop == null) {
        break missingId;
      }

      id = R.id.riv_head_pic;
      RadiusImageView rivHeadPic = rootView.findViewById(id);
      if (rivHeadPic == null) {
        break missingId;
      }

      id = R.id.run_tv;
      RecyclerView runTv = rootView.findViewById(id);
      if (runTv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.to_pay_coin;
      ImageView toPayCoin = rootView.findViewById(id);
      if (toPayCoin == null) {
        break missingId;
      }

      id = R.id.tv_open_btn;
      ImageView tvOpenBtn = rootView.findViewById(id);
      if (tvOpenBtn == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      ImageView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.user_coin_num;
      TextView userCoinNum = rootView.findViewById(id);
      if (userCoinNum == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException, even after all the lookups have succeeded.
      return new FragmentHomeBinding((LinearLayout) rootView, appBarLayout, constraintLayout,
          homeHeadBanner, homeHeadToolbar, icCoin, icHomeBoxBg, icHomeTop, rivHeadPic, runTv,
          tabLayout, text2, toPayCoin, tvOpenBtn, tvRule, userCoinNum, userName, viewPager);
    }
    // getResourceName returns the full name, with package, type and entry, so the message reads
    // like "Missing required view with ID: <package>:id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
