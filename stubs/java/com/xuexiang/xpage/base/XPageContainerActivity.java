// Stand-in for XPage's container activity: shows the page named in its intent ("new page").
package com.xuexiang.xpage.base;

import android.os.Bundle;

public class XPageContainerActivity extends XPageActivity {
    static final String KEY_PAGE = "xpage_page";
    static final String KEY_ARGS = "xpage_args";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            open(this, getIntent().getStringExtra(KEY_PAGE), getIntent().getBundleExtra(KEY_ARGS), null, false);
        }
    }
}
