// Stand-in for XUI's SuperTextView: a row with a left and a centre text, set by the layout
// attributes sLeftTextString and sCenterTextString.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {
    private final TextView leftView;
    private final TextView centerView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = addText(ALIGN_PARENT_LEFT);
        centerView = addText(CENTER_HORIZONTAL);
        // Only these two attributes are read, matched by name alone. XUI's SuperTextView also
        // reads its other attributes, such as right text and icons.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("sLeftTextString".equals(name)) {
                leftView.setText(readString(attrs, i));
            } else if ("sCenterTextString".equals(name)) {
                centerView.setText(readString(attrs, i));
            }
        }
    }

    private TextView addText(int rule) {
        TextView view = new TextView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        params.addRule(CENTER_VERTICAL);
        addView(view, params);
        return view;
    }

    private String readString(AttributeSet attrs, int index) {
        int resId = attrs.getAttributeResourceValue(index, 0);
        return resId != 0 ? getContext().getString(resId) : attrs.getAttributeValue(index);
    }

    public String getLeftString() {
        return leftView.getText().toString();
    }

    public String getCenterString() {
        return centerView.getText().toString();
    }

    /** Clicks on the row go to listener.onClick(this). */
    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClick(this));
        return this;
    }

    public interface OnSuperTextViewClickListener {
        void onClick(SuperTextView superTextView);
    }
}
