/*
 * Binds the login screen layout, whose root is a ConstraintLayout, to eight typed fields for its
 * required child views. inflate creates the tree and passes it to bind, and bind can also wrap a
 * tree inflated elsewhere. Lookups run in a fixed order, and the first id not found stops binding
 * with a NullPointerException that names it. A returned instance therefore never holds a null
 * view.
 */
package com.zenretro.fuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenretro.fuqi.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLogin;

  @NonNull
  public final ImageView cbProtocol;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llArgee;

  /**
   * Typed as AppCompatImageView, so the view under top_bg must be that class or a subclass of it,
   * while the other image fields accept any ImageView.
   */
  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final ImageView topFuqi;

  @NonNull
  public final XUIAlphaTextView tvPrivacyProtocol;

  @NonNull
  public final XUIAlphaTextView tvUserProtocol;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnLogin,
      @NonNull ImageView cbProtocol, @NonNull ImageView ivClose, @NonNull LinearLayout llArgee,
      @NonNull AppCompatImageView topBg, @NonNull ImageView topFuqi,
      @NonNull XUIAlphaTextView tvPrivacyProtocol, @NonNull XUIAlphaTextView tvUserProtocol) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbProtocol = cbProtocol;
    this.ivClose = ivClose;
    this.llArgee = llArgee;
    this.topBg = topBg;
    this.topFuqi = topFuqi;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root even when a parent is given.
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // A failed lookup breaks out of the labeled block while id still holds that lookup's id, and
      // the code after the block turns that id into the error message.
      id = R.id.btn_login;
      ImageView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      ImageView cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_argee;
      LinearLayout llArgee = rootView.findViewById(id);
      if (llArgee == null) {
        break missingId;
      }

      id = R.id.top_bg;
      AppCompatImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_fuqi;
      ImageView topFuqi = rootView.findViewById(id);
      if (topFuqi == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      // The typed local casts the found view, so a view that is not an XUIAlphaTextView under this
      // id throws ClassCastException instead of the missing-view error.
      XUIAlphaTextView tvPrivacyProtocol = rootView.findViewById(id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      XUIAlphaTextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a
      // ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, cbProtocol, ivClose,
          llArgee, topBg, topFuqi, tvPrivacyProtocol, tvUserProtocol);
    }
    // This line is reached only through a break, so id is the first id, in lookup order, that had
    // no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
