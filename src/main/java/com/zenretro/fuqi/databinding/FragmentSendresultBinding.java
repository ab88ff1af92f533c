/*
 * Wraps the fragment_sendresult layout, which exposes only its LinearLayout root and no child
 * views. inflate creates the root detached, optionally adds it to a parent, and passes it to bind.
 */
package com.zenretro.fuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenretro.fuqi.R;

public final class FragmentSendresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private FragmentSendresultBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSendresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sendresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendresultBinding bind(@NonNull View rootView) {
    // A null root is rejected by name here, because casting null below would succeed and leave
    // getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new FragmentSendresultBinding((LinearLayout) rootView);
  }
}
