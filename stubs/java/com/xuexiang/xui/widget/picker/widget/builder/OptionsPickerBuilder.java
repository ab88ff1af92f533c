// Stand-in for XUI's OptionsPickerBuilder: builds an OptionsPickerView.
package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Title text. */
    public OptionsPickerBuilder g(String title) {
        this.title = title;
        return this;
    }

    /** Title colour; the stand-in keeps the default look. */
    public OptionsPickerBuilder e(int color) {
        return this;
    }

    /** Centre label; the stand-in keeps the default look. */
    public OptionsPickerBuilder c(boolean center) {
        return this;
    }

    /** Selected text colour; the stand-in keeps the default look. */
    public OptionsPickerBuilder f(int color) {
        return this;
    }

    /** Content text size; the stand-in keeps the default look. */
    public OptionsPickerBuilder d(int size) {
        return this;
    }

    /** Linked columns; the stand-in's columns always follow the one before. */
    public OptionsPickerBuilder b(boolean linkage) {
        return this;
    }

    public <T> OptionsPickerView<T> a() {
        return new OptionsPickerView<>(context, title, listener);
    }
}
