/*
 * Turns the fragment_boxopen layout into an object with eighteen typed view fields under a
 * LinearLayout root, mixing platform widgets, an AppCompat Toolbar, two RecyclerViews and XUI
 * SuperButton and XUIFrameLayout views. Control runs from inflate, which creates the tree and may
 * attach it, into bind, which resolves each ID in turn. bind builds the object only if no view is
 * missing; otherwise it throws, naming the first absent ID. The binding keeps no mutable state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenretro.fuqi.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class FragmentBoxopenBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; a layout whose root element is another type
   * makes that cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton againOne;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView goHome;

  @NonNull
  public final TextView goMall;

  @NonNull
  public final LinearLayout goodsFive;

  @NonNull
  public final XUIFrameLayout goodsOne;

  @NonNull
  public final SuperButton gotoMall;

  @NonNull
  public final LinearLayout homeHeadBanner;

  @NonNull
  public final Toolbar homeHeadToolbar;

  @NonNull
  public final ImageView icBaodi;

  @NonNull
  public final ImageView icBaodi1;

  @NonNull
  public final LinearLayout luckyList;

  @NonNull
  public final TextView luckyMessage;

  @NonNull
  public final ImageView openBoxGif;

  /**
   * recyclerView1 and recyclerView2 are separate views under separate IDs; neither is configured
   * here, so adapters and layout managers are left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SuperButton tryPlay;

  @NonNull
  public final TextView tryTv;

  /**
   * Reachable only from bind, so every argument has passed a null check before it is stored.
   */
  private FragmentBoxopenBinding(@NonNull LinearLayout rootView, @NonNull SuperButton againOne,
      @NonNull ImageView back, @NonNull ImageView goHome, @NonNull TextView goMall,
      @NonNull LinearLayout goodsFive, @NonNull XUIFrameLayout goodsOne,
      @NonNull SuperButton gotoMall, @NonNull LinearLayout homeHeadBanner,
      @NonNull Toolbar homeHeadToolbar, @NonNull ImageView icBaodi, @NonNull ImageView icBaodi1,
      @NonNull LinearLayout luckyList, @NonNull TextView luckyMessage,
      @NonNull ImageView openBoxGif, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull SuperButton tryPlay,
      @NonNull TextView tryTv) {
    this.rootView = rootView;
    this.againOne = againOne;
    this.back = back;
    this.goHome = goHome;
    this.goMall = goMall;
    this.goodsFive = goodsFive;
    this.goodsOne = goodsOne;
    this.gotoMall = gotoMall;
    this.homeHeadBanner = homeHeadBanner;
    this.homeHeadToolbar = homeHeadToolbar;
    this.icBaodi = icBaodi;
    this.icBaodi1 = icBaodi1;
    this.luckyList = luckyList;
    this.luckyMessage = luckyMessage;
    this.openBoxGif = openBoxGif;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.tryPlay = tryPlay;
    this.tryTv = tryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout's own root; with attachToRoot true it
    // would return parent, and bind would look up IDs and cast from the parent instead. parent is
    // still passed so its layout params are generated for the root.
    View root = inflater.inflate(R.layout.fragment_boxopen, parent, false);
    // Adding the view by hand here gives the same result as attaching during inflation; parent
    // must be non-null in this case, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxopenBinding bind(@NonNull View rootView) {
    // Overwritten before each findViewById so that, on failure, it names the view that could not
    // be found.
    int id;
    // Each lookup breaks out of this block on a null result, so execution reaches the throw below
    // with the first missing ID and never tries the rest. For example, if home_head_toolbar is
    // missing, the eight earlier views are found, id stays R.id.home_head_toolbar, and the nine
    // later lookups are skipped.
    missingId: {
      id = R.id.again_one;
      SuperButton againOne = rootView.findViewById(id);
      if (againOne == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.go_home;
      ImageView goHome = rootView.findViewById(id);
      if (goHome == null) {
        break missingId;
      }

      id = R.id.go_mall;
      TextView goMall = rootView.findViewById(id);
      if (goMall == null) {
        break missingId;
      }

      id = R.id.goods_five;
      LinearLayout goodsFive = rootView.findViewById(id);
      if (goodsFive == null) {
        break missingId;
      }

      id = R.id.goods_one;
      // findViewById is generic, so its result is assigned straight to XUIFrameLayout; a view
      // under this ID with an unrelated type would throw ClassCastException here rather than break
      // out.
      XUIFrameLayout goodsOne = rootView.findViewById(id);
      if (goodsOne == null) {
        break missingId;
      }

      id = R.id.goto_mall;
      SuperButton gotoMall = rootView.findViewById(id);
      if (gotoMall == null) {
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

      id = R.id.ic_baodi;
      ImageView icBaodi = rootView.findViewById(id);
      if (icBaodi == null) {
        break missingId;
      }

      id = R.id.ic_baodi1;
      ImageView icBaodi1 = rootView.findViewById(id);
      if (icBaodi1 == null) {
        break missingId;
      }

      id = R.id.lucky_list;
      LinearLayout luckyList = rootView.findViewById(id);
      if (luckyList == null) {
        break missingId;
      }

      id = R.id.lucky_message;
      TextView luckyMessage = rootView.findViewById(id);
      if (luckyMessage == null) {
        break missingId;
      }

      id = R.id.open_box_gif;
      ImageView openBoxGif = rootView.findViewById(id);
      if (openBoxGif == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.try_play;
      SuperButton tryPlay = rootView.findViewById(id);
      if (tryPlay == null) {
        break missingId;
      }

      id = R.id.try_tv;
      TextView tryTv = rootView.findViewById(id);
      if (tryTv == null) {
        break missingId;
      }

      return new FragmentBoxopenBinding((LinearLayout) rootView, againOne, back, goHome, goMall,
          goodsFive, goodsOne, gotoMall, homeHeadBanner, homeHeadToolbar, icBaodi, icBaodi1,
          luckyList, luckyMessage, openBoxGif, recyclerView1, recyclerView2, tryPlay, tryTv);
    }
    // getResourceName turns the numeric ID into a package-qualified name such as
    // "com.zenretro.fuqi:id/try_tv", which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
