/*
 * Drives the shipping-address screens through MainActivity and the page container against the
 * backend, checking both the rows on screen and what the backend stores. Each test logs in under
 * its own name before building MainActivity, then seeds addresses by POST or adds them through the
 * form. openList walks from the My tab into the list. The page helper finds the visible page after
 * each navigation. fill completes the add or edit form, and addresses reads the stored list back
 * with a GET to compare with the rows.
 */
package com.zenretro.fuqi.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xuexiang.xpage.base.XPageContainerActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.utils.SettingUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * Shipping addresses (J28 list, J29 add/edit): opened from My > addresses, against the backend.
 */
public class MyAddressFragmentTest extends BackendTest {

    /** J28: rows, default, edit, add and the list fresh on return. */
    @Test
    public void listDefaultEditAddAndFreshOnReturn() throws IOException {
        // Both addresses are posted before the activity is built, the first with isDefault 1, so
        // the first opening of the list already loads two rows with exactly one default.
        login("addr1");
        seed("张三", 1);
        seed("李四", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openList(main);
        // The list fills after the request returns, so rows are read only once two children exist.
        waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("张三", text(first, R.id.address_name));
        assertEquals("13800000000", text(first, R.id.address_phone));
        // The detail row joins province, city and area names and the detail address with single
        // spaces, all taken from the body seed posts.
        assertEquals("广东省 广州市 越秀区 张三路1号", text(first, R.id.detail_address));
        assertEquals(View.VISIBLE, first.findViewById(R.id.default_tv).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.default_tv).getVisibility());

        // 编辑：新页面带着该地址打开，保存后结束
        second.findViewById(R.id.address_et).performClick();
        // Editing starts a separate activity instead of pushing onto MainActivity's page stack, so
        // the captured intent is used to build an XPageContainerActivity that holds the edit form.
        Intent edit = shadowOf(main).getNextStartedActivity();
        FragmentActivity editor = Robolectric.buildActivity(XPageContainerActivity.class, edit).setup().get();
        View form = page(editor).getView();
        assertEquals("修改收货地址", text(form, R.id.toolbar_title));
        assertEquals("李四", text(form, R.id.user_name));
        assertEquals("广东省 广州市 越秀区", text(form, R.id.user_city));
        ((EditText) form.findViewById(R.id.user_name)).setText("李四四");
        form.findViewById(R.id.address_save).performClick();
        // The editor finishes itself once the save has gone through, which is the only sign the
        // edit was stored before the list is checked.
        waitFor(editor::isFinishing);

        // 新增：同一页面栈里打开，保存后回到列表，列表重新加载
        main.findViewById(R.id.btn_addaddress).performClick();
        // Adding, unlike editing, pushes the form onto MainActivity's own page stack, so the form
        // is read from page(main).
        View add = page(main).getView();
        fill(add, "王五", "13900000000", "王五路3号");
        add.findViewById(R.id.address_save).performClick();
        // Reaching the list is not enough: the wait also needs a third row, which appears only
        // after the list reloads on return.
        waitFor(() -> page(main) instanceof MyAddressFragment && list.getChildCount() == 3);
        assertEquals("李四四", text(list.getChildAt(1), R.id.address_name));
        assertEquals("王五", text(list.getChildAt(2), R.id.address_name));

        // 设为默认：后端记下第二个地址，列表随之显示（“默认”与勾选）；再点回第一个也照样发送
        list.getChildAt(1).findViewById(R.id.is_default).performClick();
        // The wait needs both the backend flag at index 1 and the visible label, because the
        // request and the list redraw finish at different times.
        waitFor(() -> addresses().get(1).getAsJsonObject().get("isDefault").getAsInt() == 1
                && list.getChildAt(1).findViewById(R.id.default_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.default_tv).getVisibility());
        assertEquals(R.mipmap.ic_checked, icon(list.getChildAt(1)));
        assertEquals(R.mipmap.ic_uncheck, icon(list.getChildAt(0)));
        // Tapping the first row again moves the default back, checked at backend index 0 and on
        // its label.
        list.getChildAt(0).findViewById(R.id.is_default).performClick();
        waitFor(() -> addresses().get(0).getAsJsonObject().get("isDefault").getAsInt() == 1
                && list.getChildAt(0).findViewById(R.id.default_tv).getVisibility() == View.VISIBLE);
    }

    /**
     * Returns the resource id the is_default ImageView's drawable was created from, so the checked
     * and unchecked states compare as plain ids.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.is_default)).getDrawable()).getCreatedFromResId();
    }

    /** J29: the add page from the list: each check's message, the picker, the toggle, the server's refusal, then the save. */
    @Test
    public void addChecksPicksAndSaves() {
        // This user has nothing seeded, so the list starts empty and the address saved at the end
        // is its single row.
        login("addr3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openList(main);
        main.findViewById(R.id.btn_addaddress).performClick();
        // Backing out of a fresh add page must return to the list before the real add page is
        // opened.
        page(main).getView().findViewById(R.id.back).performClick();
        waitFor(() -> page(main) instanceof MyAddressFragment);
        main.findViewById(R.id.btn_addaddress).performClick();
        View form = page(main).getView();
        assertEquals("添加收货地址", text(form, R.id.toolbar_title));
        EditText name = form.findViewById(R.id.user_name), phone = form.findViewById(R.id.user_phone);
        // The validation messages come in a fixed order: name, full phone, city, then detail
        // address. For example, the seven-digit phone fails the full-phone check. The eleven-digit
        // one passes on the device and is refused only by the backend later.
        save(form, "请填写收货人名称");
        name.setText("赵六");
        phone.setText("1380000");
        save(form, "请填写完整手机号");
        phone.setText("23800000000");
        save(form, "请选择收货城市");
        form.findViewById(R.id.user_city).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // column returns the first NumberPicker in depth-first order, which is the province
        // column.
        NumberPicker provinces = column(picker.getWindow().getDecorView());
        assertEquals("[广东省, 浙江省, 江苏省]", java.util.Arrays.toString(provinces.getDisplayedValues()));
        // Value 1 picks the second province. The other columns are left at their first entries,
        // which gives the city text checked next.
        provinces.setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(form, R.id.user_city).equals("浙江省 杭州市 上城区"));
        save(form, "请填写详细收货地址");
        ((EditText) form.findViewById(R.id.user_adress)).setText("西湖路6号");
        // Toggling check_state marks the new address as default, which the backend reports as
        // isDefault 1 below.
        form.findViewById(R.id.check_state).performClick();
        // 11 位但后端不认的号码：提示后端的消息，页面不动
        form.findViewById(R.id.address_save).performClick();
        // The refusal comes back from the backend, so the toast is waited for instead of read at
        // once.
        waitFor(() -> "请填写正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page(main) instanceof AddAddressFragment);
        phone.setText("13800000000");
        form.findViewById(R.id.address_save).performClick();
        waitFor(() -> page(main) instanceof MyAddressFragment && list.getChildCount() == 1);
        JsonObject saved = addresses().get(0).getAsJsonObject();
        // The stored province and area codes are those of the province picked at index 1 and its
        // first area.
        assertEquals(330000, saved.get("provinceCode").getAsInt());
        assertEquals(330102, saved.get("areaCode").getAsInt());
        assertEquals(1, saved.get("isDefault").getAsInt());
        assertEquals("浙江省 杭州市 上城区 西湖路6号", text(list.getChildAt(0), R.id.detail_address));
    }

    /**
     * Taps save and reads the latest toast immediately, without waiting. That suits only the
     * checks that fail before any request is sent.
     */
    private static void save(View form, String message) {
        form.findViewById(R.id.address_save).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search. A NumberPicker is returned as is, and the loop guard's instanceof makes
     * views that are not groups return null without descending.
     */
    private static NumberPicker column(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = column(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** After a delete the rows below move up: each later tap must still act on its own row. */
    @Test
    public void deleteActsOnTheTappedRowAndUnpicksIt() throws IOException {
        // Three addresses, the first the default, so the first delete removes the default and the
        // backend has to choose another.
        login("addr2");
        seed("张三", 1);
        seed("李四", 0);
        seed("王五", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openList(main);
        waitFor(() -> list.getChildCount() == 3);
        // 选中李四：记下并返回
        list.getChildAt(1).findViewById(R.id.constraintLayout_address).performClick();
        waitFor(() -> !(page(main) instanceof MyAddressFragment));
        assertEquals("李四", SettingUtils.getAddress().getRecipientName());

        main.findViewById(R.id.layout_address).performClick();
        RecyclerView again = page(main).getView().findViewById(R.id.address_list);
        waitFor(() -> again.getChildCount() == 3);
        // Row 0 is the default address. Its removal shifts the other rows up by one.
        again.getChildAt(0).findViewById(R.id.address_delete).performClick();
        // 删掉默认地址后，后端定的新默认（李四，此时在第一行）显示出来
        waitFor(() -> again.getChildCount() == 2 && addresses().size() == 2
                && again.getChildAt(0).findViewById(R.id.default_tv).getVisibility() == View.VISIBLE);
        // After the shift, row 0 now holds the second seeded address. Deleting it checks that the
        // tap acts on the row shown there, not on the one deleted before.
        again.getChildAt(0).findViewById(R.id.address_delete).performClick();
        waitFor(() -> again.getChildCount() == 1 && addresses().size() == 1);
        assertEquals("王五", text(again.getChildAt(0), R.id.address_name));
        assertEquals("王五", addresses().get(0).getAsJsonObject().get("name").getAsString());
        // The picked address was deleted, so the stored selection no longer carries a detail
        // address.
        assertNull(SettingUtils.getAddress().getDetailAddress());
        page(main).getView().findViewById(R.id.back).performClick();
        waitFor(() -> !(page(main) instanceof MyAddressFragment));
    }

    /**
     * The My tab's content appears after the tab switch, so the address row is waited for before
     * it is clicked. The returned RecyclerView may still be empty, and callers wait for rows.
     */
    private static RecyclerView openList(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.item_my);
        waitFor(() -> main.findViewById(R.id.layout_address) != null);
        main.findViewById(R.id.layout_address).performClick();
        return page(main).getView().findViewById(R.id.address_list);
    }

    /**
     * Accepts the city dialog's initial selection without changing it, then waits until the city
     * field shows text.
     */
    public static void fill(View form, String name, String phone, String detail) {
        ((EditText) form.findViewById(R.id.user_name)).setText(name);
        ((EditText) form.findViewById(R.id.user_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.user_adress)).setText(detail);
        form.findViewById(R.id.user_city).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(form, R.id.user_city).length() > 0);
    }

    /** The top page (Glide keeps a fragment of its own beside the pages). */
    private static Fragment page(FragmentActivity activity) {
        // The loop keeps the last visible XPageFragment in the manager's order, so the most
        // recently added page wins. It returns null when no page is visible.
        waitFor(() -> true);
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof XPageFragment && f.isVisible()) {
                top = f;
            }
        }
        return top;
    }

    /**
     * Every seeded address shares the phone and the Guangdong province, city and area codes. Only
     * the name, the detail address derived from it and the default flag vary.
     */
    private void seed(String name, int isDefault) throws IOException {
        call("POST", "user/address", "{\"name\":\"" + name + "\",\"phone\":\"13800000000\",\"provinceCode\":440000,\"provinceName\":\"广东省\","
                + "\"cityCode\":440100,\"cityName\":\"广州市\",\"areaCode\":440104,\"areaName\":\"越秀区\","
                + "\"detailAddress\":\"" + name + "路1号\",\"isDefault\":" + isDefault + "}");
    }

    /**
     * The IOException is rethrown as an AssertionError so this can run inside waitFor conditions,
     * which cannot throw checked exceptions.
     */
    private JsonArray addresses() {
        try {
            return call("GET", "user/address", null).getAsJsonArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
