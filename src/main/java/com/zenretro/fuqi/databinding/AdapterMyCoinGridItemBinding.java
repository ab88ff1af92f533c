/*
 * Binds a grid item whose root is an XUIAlphaLinearLayout containing one TextView with id price;
 * it is built only through bind on an already inflated view.
 */
package com.zenretro.fuqi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.zenretro.fuqi.R;

public final class AdapterMyCoinGridItemBinding implements ViewBinding {
    @NonNull
    private final XUIAlphaLinearLayout rootView;

    @NonNull
    public final TextView price;

    private AdapterMyCoinGridItemBinding(@NonNull XUIAlphaLinearLayout rootView, @NonNull TextView price) {
        this.rootView = rootView;
        this.price = price;
    }

    @Override
    @NonNull
    public XUIAlphaLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMyCoinGridItemBinding bind(@NonNull View rootView) {
        // A missing price view fails fast with a NullPointerException naming its resource before
        // any binding exists, and a root that is not an XUIAlphaLinearLayout fails the cast below.
        TextView price = rootView.findViewById(R.id.price);
        if (price == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price)));
        }
        return new AdapterMyCoinGridItemBinding((XUIAlphaLinearLayout) rootView, price);
    }
}
