/*
 * Drives the shipping address list and its add and edit form. save() clicks an opener on the list,
 * keeps the started intent in opened, launches the form with it, types the fields and saves;
 * saved() waits for the form to finish, hands its result code back to the list through Robolectric
 * and waits for the row count. Both helpers share list and opened, so list must be launched first
 * and each saved() must follow the save() or launch that set opened. One test walks each form
 * check, the area picker, the server's phone refusal, adding, editing, moving the default and
 * deleting.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import static com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.utils.AreaSelectUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AddressActivityTest extends AppTestBase {
    /**
     * The list screen every helper reads rows from.
     */
    private AddressActivity list;
    /**
     * The intent that opened the current form, kept so saved() can pass the result back with it.
     */
    private Intent opened;

    private View address(int position) {
        return row(list.findViewById(R.id.rv_address_list), position);
    }

    private int count() {
        return ((RecyclerView) list.findViewById(R.id.rv_address_list)).getAdapter().getItemCount();
    }

    private boolean isDefault(int position) {
        // Default is read from the drawable resource the row's iv_set_default background was
        // created from; R.mipmap.xuanzhong is taken as the selected mark.
        return shadowOf(address(position).findViewById(R.id.iv_set_default).getBackground()).getCreatedFromResId() == R.mipmap.xuanzhong;
    }

    /** Opens the form from the list (add, or a row's edit), types the fields given and saves; answers the form. */
    private AddNewAddressActivity save(View opener, String name, String phone, String detail) {
        click(opener);
        opened = started(list);
        AddNewAddressActivity form = launch(AddNewAddressActivity.class, opened);
        ((EditText) form.findViewById(R.id.edt_input_name)).setText(name);
        ((EditText) form.findViewById(R.id.edt_input_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.edt_detail_address)).setText(detail);
        click(form.findViewById(R.id.stv_save));
        return form;
    }

    private void saved(AddNewAddressActivity form, int rows) throws Exception {
        waitFor(form::isFinishing);
        // The form was launched separately, so its result code is passed to the list by hand, with
        // the intent that opened it and no data.
        shadowOf(list).receiveResult(opened, shadowOf(form).getResultCode(), null);
        // The list refreshes after the result, so the count is waited for rather than read at
        // once.
        waitFor(() -> count() == rows);
    }

    /** Form checks (each empty field, the area, the phone the server refuses), edits, the default moved, a delete. */
    @Test
    public void formChecksEditDefaultAndDelete() throws Exception {
        loginAs("13800000001");
        // province is static in AreaSelectUtils; clearing it keeps an earlier area choice from
        // carrying into this test.
        AreaSelectUtils.province = null;
        list = launch(AddressActivity.class);
        assertEquals("收货地址", text(list, R.id.tv_title));
        // All fields empty: the name is checked first.
        AddNewAddressActivity form = save(list.findViewById(R.id.stv_add_address), "", "", "");
        assertEquals("新增收货地址", text(form, R.id.tv_title));
        assertEquals("请输入姓名", toast());
        ((EditText) form.findViewById(R.id.edt_input_name)).setText("李四");
        click(form.findViewById(R.id.stv_save));
        assertEquals("请输入手机号", toast());
        ((EditText) form.findViewById(R.id.edt_input_phone)).setText("12345");
        click(form.findViewById(R.id.stv_save));
        assertEquals("请输入详细地址", toast());
        ((EditText) form.findViewById(R.id.edt_detail_address)).setText("长安街1号");
        click(form.findViewById(R.id.stv_save));
        assertEquals("请选择省市区", toast());
        click(form.findViewById(R.id.tv_select_area));
        // The picker opens three dialogs in turn; item 0 in each gives the area seen in the saved
        // row.
        for (int i = 0; i < 3; i++) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            idle();
        }
        click(form.findViewById(R.id.stv_save));
        // The server's refusal comes as a toast that is waited for, and the form stays open.
        waitFor(() -> "请输入正确的手机号".equals(toast()));
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.edt_input_phone)).setText("13812345678");
        click(form.findViewById(R.id.stv_save));
        saved(form, 1);
        assertEquals("北京市北京市东城区长安街1号", text(address(0), R.id.tv_detail_address));
        // The first address saved is the default.
        assertTrue(isDefault(0));

        saved(save(list.findViewById(R.id.stv_add_address), "王五", "13912345678", "人民路2号"), 2);
        // A second address added later is not.
        assertFalse(isDefault(1));
        // Editing row 1 keeps the count at 2.
        saved(save(address(1).findViewById(R.id.tv_edit), "王五五", "13912345679", "人民路3号"), 2);
        // The row changes only after the list reloads, so the name is waited for.
        waitFor(() -> "王五五".equals(text(address(1), R.id.tv_user_name)));
        assertEquals("北京市北京市东城区人民路3号", text(address(1), R.id.tv_detail_address));

        // Moving the default to row 1 takes it off row 0.
        click(address(1).findViewById(R.id.ll_set_default));
        waitFor(() -> isDefault(1));
        assertFalse(isDefault(0));
        // Deletes the old default at row 0, leaving the edited address alone.
        click(address(0).findViewById(R.id.tv_delete));
        waitFor(() -> "删除成功！".equals(toast()));
        waitFor(() -> count() == 1);
        assertEquals("王五五", text(address(0), R.id.tv_user_name));

        // An edit shows the address's own fields and keeps its area when only the name changes.
        AreaSelectUtils.province = null;
        // Opened by hand instead of through save(), which would overwrite all three fields.
        click(address(0).findViewById(R.id.tv_edit));
        opened = started(list);
        AddNewAddressActivity edit = launch(AddNewAddressActivity.class, opened);
        // The edit form comes filled with the address's own phone.
        assertEquals("13912345679", text(edit, R.id.edt_input_phone));
        ((EditText) edit.findViewById(R.id.edt_input_name)).setText("王六");
        click(edit.findViewById(R.id.stv_save));
        saved(edit, 1);
        waitFor(() -> "王六".equals(text(address(0), R.id.tv_user_name)));
        assertEquals("北京市北京市东城区人民路3号", text(address(0), R.id.tv_detail_address));
    }
}
