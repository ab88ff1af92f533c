/*
 * Opens the My tab after login, checks that the header shows the stored name and coins, then
 * clicks each row and checks the class of the page it opens. The rows and pages arrays are
 * parallel, so a row added to one needs its page at the same index in the other. Each page is
 * popped and its removal awaited before the next click.
 */
package com.zenretro.fuqi.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.fragment.my.MyAddressFragment;
import com.zenretro.fuqi.fragment.my.MyCoinFragment;
import com.zenretro.fuqi.fragment.my.MyFeedBackFragment;
import com.zenretro.fuqi.fragment.my.MyOrderFragment;
import com.zenretro.fuqi.fragment.my.MyProfileFragment;
import com.zenretro.fuqi.fragment.other.AboutFragment;
import com.zenretro.fuqi.fragment.other.SettingsFragment;

import com.xuexiang.xpage.base.XPageFragment;

import org.junit.Test;

/**
 * The My page: header from the stored profile, each row opens its page.
 */
public class MyFragmentTest extends BackendTest {

    @Test
    public void headerAndRows() {
        login("my");
        MainActivity main = openMyTab();
        assertEquals("用户my", text(main.findViewById(R.id.layout_userinfo), R.id.user_name));
        assertEquals("500", text(main.findViewById(R.id.layout_coin), R.id.user_coin));

        // Indices 2 to 5 are the four order rows, which all open the same page.
        int[] rows = {R.id.layout_userinfo, R.id.user_profile, R.id.all_order_ll, R.id.unsend_ll, R.id.sended_ll, R.id.return_ll,
                R.id.layout_coin, R.id.layout_address, R.id.layout_help, R.id.layout_about, R.id.layout_setting};
        Class<?>[] pages = {MyProfileFragment.class, MyProfileFragment.class, MyOrderFragment.class, MyOrderFragment.class, MyOrderFragment.class,
                MyOrderFragment.class, MyCoinFragment.class, MyAddressFragment.class, MyFeedBackFragment.class,
                AboutFragment.class, SettingsFragment.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Fragment page = topPage(main);
            assertEquals(pages[i], page.getClass());
            // Each order row passes its tab as i - 2, giving 0 to 3. For example, unsend_ll at
            // index 3 must pass tab 1.
            if (i >= 2 && i <= 5) {
                assertEquals(i - 2, page.getArguments().getInt("tab"));
            }
            ((XPageFragment) page).popToBack();
            // Waiting for removal keeps topPage from returning the previous page on the next pass.
            waitFor(() -> !page.isAdded());
        }
    }
}
