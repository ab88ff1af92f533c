/*
 * Binds a toolbar layout whose root is an AndroidX Toolbar: three XUIAlphaImageView buttons, a
 * title TextView and a line View. The class has no inflate method. Callers pass an already built
 * tree to bind, which looks up the five ids in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.zenretro.fuqi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zenretro.fuqi.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;

public final class IncludeToolbarWebBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Found by R.id.iv_back; finishIcon and moreIcon below come from R.id.iv_finish and
   * R.id.iv_more.
   */
  @NonNull
  public final XUIAlphaImageView backIcon;

  @NonNull
  public final XUIAlphaImageView finishIcon;

  @NonNull
  public final XUIAlphaImageView moreIcon;

  /**
   * Found by R.id.toolbar_title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found by R.id.view_line and typed as plain View, so any widget class with that id passes.
   */
  @NonNull
  public final View lineView;

  /**
   * Called only from bind; the three XUIAlphaImageView parameters share a type, so swapping them
   * in that call would compile but bind the wrong icons.
   */
  private IncludeToolbarWebBinding(@NonNull Toolbar rootView, @NonNull XUIAlphaImageView backIcon,
      @NonNull XUIAlphaImageView finishIcon, @NonNull XUIAlphaImageView moreIcon,
      @NonNull TextView titleText, @NonNull View lineView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.finishIcon = finishIcon;
    this.moreIcon = moreIcon;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * The tree passed in must have a Toolbar at its root and all five ids among its views.
   */
  @NonNull
  public static IncludeToolbarWebBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id that failed, and the code after the block turns it into
    // the exception message.
    missingId: {
      id = R.id.iv_back;
      XUIAlphaImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      XUIAlphaImageView finishIcon = rootView.findViewById(id);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      XUIAlphaImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // Casting to the AndroidX Toolbar throws ClassCastException if the root is any other class.
      return new IncludeToolbarWebBinding((Toolbar) rootView, backIcon, finishIcon, moreIcon,
          titleText, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
