// Stand-in for XPage's XPageFragment: a page that opens pages in its activity or in a new one.
package com.xuexiang.xpage.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

public abstract class XPageFragment extends Fragment {
    private OnFragmentFinishListener fragmentFinishListener;
    /** Set once this page is popped off the back stack, so pages opened after that keep the page below visible. */
    private boolean popped;

    public interface OnFragmentFinishListener {
    }

    public <T extends XPageFragment> Fragment openPage(Class<T> clazz) {
        return openPage(clazz, new Bundle());
    }

    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, Bundle args) {
        return XPageActivity.open(requireActivity(), clazz.getName(), args, popped ? null : this, true);
    }

    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, String key, Object value) {
        return openPage(clazz, bundle(key, value));
    }

    public <T extends XPageFragment> Fragment openPageWithArg(Class<T> clazz, String key, Object value) {
        return openPage(clazz, key, value);
    }

    public <T extends XPageFragment> void openNewPage(Class<T> clazz) {
        startPage(clazz, new Bundle());
    }

    public <T extends XPageFragment> void openNewPage(Class<T> clazz, String key, Object value) {
        startPage(clazz, bundle(key, value));
    }

    public <T extends XPageFragment> void openNewPageWithArg(Class<T> clazz, String key, Object value) {
        startPage(clazz, bundle(key, value));
    }

    public <T extends XPageFragment> void openNewPageWithArgs(Class<T> clazz, String key1, Object value1, String key2, Object value2) {
        Bundle args = bundle(key1, value1);
        put(args, key2, value2);
        startPage(clazz, args);
    }

    /** Pops this page when it is on the back stack, else finishes its activity. */
    public void popToBack() {
        FragmentManager fm = getParentFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (fm.getBackStackEntryAt(i).getName().equals(getTag())) {
                popped = true;
                fm.popBackStack(getTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
        }
        requireActivity().finish();
    }

    /** Sets the fragment finish listener. */
    public void setFragmentFinishListener(OnFragmentFinishListener listener) {
        // The listener is only stored and never called here; in XPage its onFragmentResult
        // receives the result a page sets before it finishes.
        fragmentFinishListener = listener;
    }

    /** Hides the soft keyboard of this page. */
    public void hideCurrentPageSoftInput() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
    }

    /** Key downs reach the top page first; true consumes the key. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    private void startPage(Class<?> clazz, Bundle args) {
        startActivity(new Intent(requireContext(), XPageContainerActivity.class)
                .putExtra(XPageContainerActivity.KEY_PAGE, clazz.getName())
                .putExtra(XPageContainerActivity.KEY_ARGS, args));
    }

    private static Bundle bundle(String key, Object value) {
        Bundle args = new Bundle();
        put(args, key, value);
        return args;
    }

    private static void put(Bundle args, String key, Object value) {
        if (value instanceof String) {
            args.putString(key, (String) value);
        } else if (value instanceof Integer) {
            args.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            args.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            args.putLong(key, (Long) value);
        } else if (value instanceof Parcelable) {
            args.putParcelable(key, (Parcelable) value);
        } else {
            args.putSerializable(key, (Serializable) value);
        }
    }
}
