/*
 * Lets a user join a unit by entering a real name and a unit code. The unit list is fetched once
 * at start into allList. Pressing check compares the typed code against that list locally; a match
 * stores unitCode, shows the unit's name and enables join. Join needs a name, a matched code and a
 * logged-in user, and opens login otherwise. It sends the user id, code and name, encrypted with
 * the user's token, and closes the screen on success.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.RebllionCommitResult;
import com.tornerex.yanbian.beans.UnitType;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.http.ParamsEditor;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.utils.ListTypeUtils;
import com.tornerex.yanbian.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class UnitCommitActivity extends BaseActivity {

    @BindView(R.id.title_top_logo_layout)
    protected LinearLayout title_top_logo_layout;

    @BindView(R.id.title_top_title)
    protected CustomFontTextView title_top_title;

    @BindView(R.id.rebllion_commit_title)
    protected CustomFontEditText rebllion_commit_title;

    @BindView(R.id.rebllion_commit_contact)
    protected CustomFontEditText rebllion_commit_contact;

    @BindView(R.id.btn_check)
    protected CustomFontTextView btn_check;

    @BindView(R.id.btn_join)
    protected CustomFontTextView btn_join;

    @BindView(R.id.text_unit)
    protected CustomFontTextView text_unit;

    /**
     * Stays empty until getUnitList receives at least one unit; until then every check reports no
     * match.
     */
    List<UnitType> allList=new ArrayList<>();

    /**
     * Set only by a matching checkCode and cleared when a check fails or the code is edited.
     * btn_join refuses to submit while it is empty.
     */
    private String unitCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this);
        // The request is asynchronous and starts before initView, so the form can be used before
        // the list arrives.
        getUnitList();
        initView();
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_unit_commit);
        ButterKnife.bind(this);

    }

    private void initView() {
        title_top_logo_layout.setVisibility(View.GONE);
        title_top_title.setVisibility(View.VISIBLE);
        title_top_title.setText("完善单位资料");
        rebllion_commit_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A changed code needs a new check: the earlier match is cleared and join looks as
                // at the start. The check button is enabled only while the code field holds at
                // least one character.
                btn_join.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_unjoin));
                text_unit.setText("");
                unitCode = "";
                // s holds the field's whole new text, so its length is the length after the edit.
                if (s.length() > 0) {
                    btn_check.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_joi_check));
                    btn_check.setClickable(true);
                } else {
                    btn_check.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_joi_uncheck));
                    btn_check.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_check, R.id.btn_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check:
                if (TextUtils.isEmpty(rebllion_commit_contact.getText().toString())) {
                    toast("请输入正确单位码");
                } else {
                    // On a match checkCode already sets unitCode and the unit label; this branch
                    // only changes the join button.
                    if (checkCode()) {
                        btn_join.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_join));
                        btn_join.setClickable(true);
                    } else {
                        btn_join.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_unjoin));
                        btn_join.setClickable(false);
                        toast("未查询到所属单位");
                        text_unit.setText("");
                        unitCode = "";
                    }
                }
                break;
            case R.id.btn_join:
                // The name is checked before the code, so with both missing only the name prompt
                // appears.
                if (TextUtils.isEmpty(rebllion_commit_title.getText().toString())) {
                    toast("请输入真实姓名");
                } else if (TextUtils.isEmpty(unitCode)) {
                    toast("请输入单位码");
                } else {
                    if (isLogin()) {
                        uploadCode();
                    } else {
                        // Nothing here retries the join after login, so the user must press join
                        // again.
                        toLogin();
                    }
                }
                break;
        }
    }

    private boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    /**
     * Linear scan with an exact, case-sensitive match, and the first match wins. For example,
     * typed "A01" against codes "B02" and "A01" matches the second entry, sets unitCode to "A01"
     * and shows that unit's name.
     */
    private boolean checkCode() {
        for (UnitType type : allList) {
            if (rebllion_commit_contact.getText().toString().equals(type.getUnitCode())) {
                unitCode=type.getUnitCode();
                // Builds two font runs, a grey prefix and then the unit name in blue.
                text_unit.setText(Html.fromHtml("<font color=\"#989898\">你正在加入的是</font><font color=\"#1989F0\">"+type.getUnitName()+"</font>"));
                return true;
            }
        }
        return false;
    }


    private void getUnitList() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        NetUtils.getNetAdapter().getUnitTypes(getOwnerName(), params, new AbsListNetCallback<UnitType>(ListTypeUtils.UnitType()) {
            @Override
            public void onSuc(List<UnitType> res) {
                // A null or empty response keeps the previous list instead of replacing it.
                if (ListUtils.isListValued(res)) {
                    allList=res;
                }
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                super.onError(ex, errorMsg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });
    }

    private void uploadCode() {
        // Reached only after isLogin succeeded; the user's token encrypts the parameters below.
        FUsers users = UserManager.getInstance().getUser();
        ParamsEditor mEditor = new ParamsEditor();
        mEditor.put("uId", users.getUserId());
        mEditor.put("unitCode", unitCode);
        mEditor.put("realName", rebllion_commit_title.getText().toString());
        NetUtils.getNetAdapter().unitCodeInput(getOwnerName(), mEditor.getEncryptedParams(users.getToken()), new AbsNetCallBack<RebllionCommitResult>(RebllionCommitResult.class) {
            @Override
            public void onSuc(RebllionCommitResult res) {
                // Success closes the screen. On error the progress is closed, the message shown and
                // the user stays on the form.
                toast("加入成功");
                finish();
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                super.onError(ex, errorMsg);
                // The error path closes the progress indicator here; the success path does not,
                // and relies on finish instead.
                closeProgress();
                toast(errorMsg);
            }

            // Left empty without calling super, unlike getUnitList's onEnd, so the base class's
            // end handling does not run for this request.
            @Override
            public void onEnd() {

            }
        });
    }
}
