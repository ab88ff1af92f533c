// Stand-in for XPage's XPageActivity: hosts pages as fragments in android.R.id.content.
package com.xuexiang.xpage.base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class XPageActivity extends AppCompatActivity {

    /** Shows the page as this activity's first page (not on the back stack). */
    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, Bundle args) {
        return open(this, clazz.getName(), args, null, false);
    }

    /** Shows the page; on the back stack it stays until popped (back key or popToBack). */
    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, Bundle args, boolean addToBackStack) {
        return open(this, clazz.getName(), args, null, addToBackStack);
    }

    /** Adds the page on top; the page it was opened from is hidden until the page pops. */
    static Fragment open(FragmentActivity activity, String className, Bundle args, Fragment below, boolean addToBackStack) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment page = fm.getFragmentFactory().instantiate(activity.getClassLoader(), className);
        page.setArguments(args);
        String tag = className + "@" + System.identityHashCode(page);
        // No transition animation is set, so the @Page anim is ignored here; XPage applies it as
        // the transaction's custom animations.
        FragmentTransaction transaction = fm.beginTransaction().add(android.R.id.content, page, tag);
        while (below != null && below.getParentFragment() != null) {
            below = below.getParentFragment();
        }
        if (below != null) {
            transaction.hide(below);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
        return page;
    }

    /** The top page sees key downs first and consumes them by returning true. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof XPageFragment && fragment.isVisible()) {
                if (((XPageFragment) fragment).onKeyDown(keyCode, event)) {
                    return true;
                }
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
