// Stand-in for Broccoli: grey placeholders over views until the real content is bound.
package me.samlss.broccoli;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class Broccoli {
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#DDDDDD");

    /** Each covered view with the background it had before. */
    private final Map<View, Drawable> backgrounds = new HashMap<>();

    /** Covers the views with a grey placeholder. */
    public Broccoli addPlaceholders(View... views) {
        for (View view : views) {
            if (!backgrounds.containsKey(view)) {
                backgrounds.put(view, view.getBackground());
                view.setBackgroundColor(PLACEHOLDER_COLOR);
            }
        }
        return this;
    }

    /** Gives every covered view its own background back. */
    public void removeAllPlaceholders() {
        for (Map.Entry<View, Drawable> entry : backgrounds.entrySet()) {
            entry.getKey().setBackground(entry.getValue());
        }
        backgrounds.clear();
    }
}
