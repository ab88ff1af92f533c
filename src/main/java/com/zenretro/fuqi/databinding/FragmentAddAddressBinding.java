/*
 * Gives typed access to the views of the fragment_add_address layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that resource and passes its root to bind. bind
 * looks up twenty views by ID and hands them, with the root, to the private constructor, which
 * puts each in a final field. A binding therefore never changes once made, and it holds only
 * references to views that belong to the tree. If any ID is absent, no binding is made and a
 * NullPointerException naming that ID is thrown.
 */
package com.zenretro.fuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenretro.fuqi.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class FragmentAddAddressBinding implements ViewBinding {
  /**
   * The top-level view of the tree, kept private and exposed through getRoot, the one method
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout _banner;

  @NonNull
  public final SuperButton addressSave;

  @NonNull
  public final Toolbar addressToolbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView checkState;

  @NonNull
  public final TextView defaultAddress;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llUserAddress;

  @NonNull
  public final LinearLayout llUserCity;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout llUserPhone;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * userAdress, userCity, userName and userPhone are the layout's EditText widgets; this class
   * only stores them and never reads or writes their text.
   */
  @NonNull
  public final EditText userAdress;

  @NonNull
  public final EditText userCity;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPhone;

  @NonNull
  public final View view;

  @NonNull
  public final View view4;

  /**
   * Stores each argument unchanged in the field of the same name; bind is its only caller and has
   * already checked every argument for null.
   */
  private FragmentAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout _banner, @NonNull SuperButton addressSave,
      @NonNull Toolbar addressToolbar, @NonNull ImageView back, @NonNull ImageView checkState,
      @NonNull TextView defaultAddress, @NonNull View line, @NonNull View line2,
      @NonNull View line3, @NonNull LinearLayout llUserAddress, @NonNull LinearLayout llUserCity,
      @NonNull LinearLayout llUserName, @NonNull LinearLayout llUserPhone,
      @NonNull TextView toolbarTitle, @NonNull EditText userAdress, @NonNull EditText userCity,
      @NonNull EditText userName, @NonNull EditText userPhone, @NonNull View view,
      @NonNull View view4) {
    this.rootView = rootView;
    this._banner = _banner;
    this.addressSave = addressSave;
    this.addressToolbar = addressToolbar;
    this.back = back;
    this.checkState = checkState;
    this.defaultAddress = defaultAddress;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.llUserAddress = llUserAddress;
    this.llUserCity = llUserCity;
    this.llUserName = llUserName;
    this.llUserPhone = llUserPhone;
    this.toolbarTitle = toolbarTitle;
    this.userAdress = userAdress;
    this.userCity = userCity;
    this.userName = userName;
    this.userPhone = userPhone;
    this.view = view;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root rather than parent. A
    // non-null parent still supplies layout params, and the explicit addView below does the
    // attaching when it is asked for.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all twenty IDs. A root of another
   * type fails with ClassCastException at the constructor call. An ID whose view has a different
   * class fails at the typed assignment after findViewById.
   */
  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling to the
    // throw below; id is assigned before each lookup so that it still names the view that was
    // missing.
    missingId: {
      // Lookups run in a fixed order. If both _banner and back were absent, only _banner would be
      // reported, since the first break ends the search.
      id = R.id._banner;
      LinearLayout _banner = rootView.findViewById(id);
      if (_banner == null) {
        break missingId;
      }

      id = R.id.address_save;
      SuperButton addressSave = rootView.findViewById(id);
      if (addressSave == null) {
        break missingId;
      }

      id = R.id.address_toolbar;
      Toolbar addressToolbar = rootView.findViewById(id);
      if (addressToolbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check_state;
      ImageView checkState = rootView.findViewById(id);
      if (checkState == null) {
        break missingId;
      }

      id = R.id.default_address;
      TextView defaultAddress = rootView.findViewById(id);
      if (defaultAddress == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_user_address;
      LinearLayout llUserAddress = rootView.findViewById(id);
      if (llUserAddress == null) {
        break missingId;
      }

      id = R.id.ll_user_city;
      LinearLayout llUserCity = rootView.findViewById(id);
      if (llUserCity == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.ll_user_phone;
      LinearLayout llUserPhone = rootView.findViewById(id);
      if (llUserPhone == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.user_adress;
      EditText userAdress = rootView.findViewById(id);
      if (userAdress == null) {
        break missingId;
      }

      id = R.id.user_city;
      EditText userCity = rootView.findViewById(id);
      if (userCity == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      EditText userPhone = rootView.findViewById(id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      return new FragmentAddAddressBinding((ConstraintLayout) rootView, _banner, addressSave,
          addressToolbar, back, checkState, defaultAddress, line, line2, line3, llUserAddress,
          llUserCity, llUserName, llUserPhone, toolbarTitle, userAdress, userCity, userName,
          userPhone, view, view4);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
