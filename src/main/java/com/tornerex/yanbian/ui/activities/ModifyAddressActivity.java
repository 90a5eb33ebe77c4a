/*
 * Address-entry screen. initInject supplies the layout, onCreate sets the title, and the save
 * button runs save, which checks name, phone and address in that order.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.ui.utils.TitleUtils;

public class ModifyAddressActivity extends BaseActivity {
    @BindView(R.id.modify_addr_name)
    protected EditText etName;
    @BindView(R.id.modify_addr_phone)
    protected EditText etphone;
    @BindView(R.id.modify_addr_addr)
    protected EditText etAddr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.new_address);
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_modify_address);
    }

    @OnClick(R.id.modify_addr_save)
    public void btnClick(View v) {
        save();
    }

    /**
     * Stops at the first empty field and toasts its prompt. For example, an empty name with a
     * filled phone shows only the name prompt. Text made only of spaces is not empty to
     * TextUtils.isEmpty, so it passes.
     */
    private void save() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.please_input_name);
            return;
        }

        String phone = etphone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.please_input_phone);
            return;
        }
        String addr = etAddr.getText().toString();
        if (TextUtils.isEmpty(addr)) {
            toast(R.string.please_input_address);
            return;
        }
    }
}
