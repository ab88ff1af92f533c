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
    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    /** Divider colour; the stand-in keeps the default look. */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    /** Centre label; the stand-in keeps the default look. */
    public OptionsPickerBuilder isCenterLabel(boolean center) {
        return this;
    }

    /** Selected text colour; the stand-in keeps the default look. */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    /** Content text size; the stand-in keeps the default look. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    /** Linked columns; the stand-in's columns always follow the one before. */
    public OptionsPickerBuilder setLinkage(boolean linkage) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, title, listener);
    }
}
