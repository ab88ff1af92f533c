/*
 * Hosts one XPageWebViewFragment in the activity's root content frame, handing it all intent
 * extras as its arguments so it can read the url itself.
 */
package com.zenretro.fuqi.core.webview;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the url of the intent extra XPageWebViewFragment.KEY_URL as the activity's only page;
 * closing that page finishes the activity.
 */
public class AgentWebActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XPageWebViewFragment page = new XPageWebViewFragment();
        page.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
    }
}
