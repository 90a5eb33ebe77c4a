/*
 * Collects a receiver name, phone number and address, checks them in order, and posts them with
 * the logged-in user's token to the address service. On a success reply it builds an AddrInfo from
 * the typed values and the returned id, hands it back with result code 989, and closes. A failed
 * reply only shows a toast, and with no logged-in user it goes to login instead of sending.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.AddrInfo;
import com.tornerex.yanbian.beans.AddrInfoItem;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.utils.UserManager;

import java.util.HashMap;
import java.util.Map;

public class AddressAddActivity extends BaseActivity {
    @BindView(R.id.edt_address_add_user)
    protected CustomFontEditText edtUsername;
    @BindView(R.id.edt_address_add_phone)
    protected CustomFontEditText edtPhone;
    @BindView(R.id.edt_address_add_info)
    protected CustomFontEditText edtAddress;
    @BindView(R.id.title_red_base)
    protected RelativeLayout titletop;
    @BindView(R.id.title_top_logo_layout)
    protected LinearLayout titilelogolay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.add_new_address_title).setTitleColor(R.color.black).setBackImg(R.mipmap.btn_back_hui);
        // Gives the title bar a white background behind the black title and grey back icon.
        titletop.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_address_add);
    }

    @OnClick(R.id.bt_addr_add)
    protected void OnAddClick(View v) {
        switch (v.getId()) {
            case R.id.bt_addr_add:
                // Fields are checked top to bottom; the first failure shows a toast, focuses that
                // field and stops, so only one error shows per tap.
                final String username = edtUsername.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    toast("收货人姓名不能为空");
                    edtUsername.requestFocus();
                    return;
                }
                final String phone = edtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast("联系电话不能为空");
                    edtPhone.requestFocus();
                    return;
                }
                // Only the length is checked: any 11 characters pass, while 10 or 12 fail.
                if (phone.length() != 11) {
                    toast("请输入11位有效的手机号");
                    edtPhone.requestFocus();
                    return;
                }

                final String address = edtAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    toast("详细地址不能为空");
                    edtAddress.requestFocus();
                    return;
                }
                addAddressInfo(username, phone, address);
                break;

        }
    }

    private void addAddressInfo(final String username, final String phone,final String address) {
        FUsers fUsers = UserManager.getInstance().getUser();
        if (fUsers == null) {
            toLogin();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", fUsers.getToken());
        // userId carries the user's phone number, not a separate id.
        params.put("userId", fUsers.getPhoneNumber());
        params.put("address", address);
        params.put("phone", phone);
        params.put("receiver", username);

        NetUtils.getNetAdapter().addAddrInfo(getOwnerName(), params, new AbsNetCallBack<AddrInfoItem>(AddrInfoItem.class) {
            @Override
            public void onSuc(AddrInfoItem addrInfoItem) {
                // A reply can arrive yet report failure, so isSuccess decides.
                if (addrInfoItem.isSuccess()) {
                    Intent intent = new Intent();
                    intent.putExtra("ex_type", true);
                    AddrInfo addrInfo = new AddrInfo();
                    // Status is set to 1 and the id comes from the server; the other fields are
                    // the typed values captured as finals.
                    addrInfo.setStatus(1);
                    addrInfo.setReceiver(username);
                    addrInfo.setPhone(phone);
                    addrInfo.setAddress(address);
                    addrInfo.setAddrId(addrInfoItem.getAddrId());
                    intent.putExtra("ex_data", addrInfo);
                    // Result code 989 with ex_type true and the new AddrInfo under ex_data carry
                    // the address back.
                    setResult(989, intent);
                    finish();
                } else {
                    toast("添加失败");
                }
            }

            @Override
            public void onError(Throwable e, String errMsg, int code) {
                // Errors get only the base callback's handling, and the screen stays open.
                super.onError(e, errMsg, code);
            }
        });
    }
}
