// Stand-in for XUI's BaseSplashActivity: shows a splash image, then calls onSplashFinished() after
// getSplashDurationMillis() ms.
package com.xuexiang.xui.widget.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSplashActivity extends AppCompatActivity {
    private ImageView splashView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateActivity();
    }

    /** Sets up the splash screen. */
    protected abstract void onCreateActivity();

    /** Runs when the splash time is over. */
    protected abstract void onSplashFinished();

    /** How long the splash shows, in ms. */
    protected long getSplashDurationMillis() {
        return 2000;
    }

    /** Shows the drawable full screen. */
    protected void initSplashView(@DrawableRes int drawable) {
        splashView = new ImageView(this);
        splashView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        splashView.setImageResource(drawable);
        setContentView(splashView);
    }

    /** Starts the splash timer, fading the image in when enableAlphaAnim is set. */
    protected void startSplash(boolean enableAlphaAnim) {
        if (enableAlphaAnim) {
            splashView.setAlpha(0.2f);
            splashView.animate().alpha(1f).setDuration(getSplashDurationMillis());
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing()) {
                onSplashFinished();
            }
        }, getSplashDurationMillis());
    }
}
