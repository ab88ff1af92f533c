// Stand-in for XUI's OptionsPickerView: a dialog with three linked NumberPicker columns.
package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    /** The first column, and per item the second, and per pair the third. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        NumberPicker column1 = new NumberPicker(context);
        NumberPicker column2 = new NumberPicker(context);
        NumberPicker column3 = new NumberPicker(context);
        LinearLayout layout = new LinearLayout(context);
        for (NumberPicker column : new NumberPicker[]{column1, column2, column3}) {
            layout.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        setValues(column1, options1);
        // In this stub a null options2 or options3 throws here, while the library then shows fewer
        // columns.
        setValues(column2, options2.get(0));
        setValues(column3, options3.get(0).get(0));
        column1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setValues(column2, options2.get(newVal));
            setValues(column3, options3.get(newVal).get(0));
        });
        column2.setOnValueChangedListener((picker, oldVal, newVal) ->
                setValues(column3, options3.get(column1.getValue()).get(newVal)));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        listener.onOptionsSelect(layout, column1.getValue(), column2.getValue(), column3.getValue()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void setValues(NumberPicker column, List<?> items) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewItem ? ((IPickerViewItem) item).getPickerViewText() : String.valueOf(item);
        }
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(texts.length - 1);
        column.setDisplayedValues(texts);
        column.setValue(0);
    }
}
