/*
 * Shows the user's points, sign-in state and the list of point rules. onCreate first fills the
 * points and sign-in views from the cached user info, then asks the server for fresh user data
 * and, separately, for the rules. Fresh user data is written back to Cache and shown through the
 * same showUser. Each rule is inflated as one row in the earn_rules layout. The two requests are
 * independent, so either may finish first.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.IntegralRuleBean;
import com.tornerex.yanbian.beans.UserInfoBean;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.utils.UserManager;

import java.util.List;

/**
 * 赚取积分：当前积分和各项积分规则
 */
public class EarnIntegralActivity extends BaseActivity {
    protected TextView points;
    protected TextView signIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(getTitleRes());
        points = findViewById(R.id.earn_points);
        signIn = findViewById(R.id.earn_sign_in);
        // The cached info shows at once; when it is null, showUser returns and the views keep
        // their layout text until the request below answers.
        showUser(Cache.getInstance().getUserInfo());
        requestUserData();
        requestRules();
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_earn_integral);
    }

    protected int getTitleRes() {
        return R.string.mine_earn_points;
    }

    /**
     * A null bean leaves the views unchanged. Once signed in, the button is disabled and reads
     * signed_in; otherwise it is enabled and reads sign_in_now.
     */
    protected void showUser(UserInfoBean info) {
        if (info == null) return;
        points.setText(getString(R.string.my_integral, info.getIntegral()));
        signIn.setEnabled(!info.isSignIn());
        signIn.setText(info.isSignIn() ? R.string.signed_in : R.string.sign_in_now);
    }

    /**
     * Nothing is requested when no user is logged in. The user's phone number is sent under the
     * key userId, together with the token. A successful answer replaces the cached info before it
     * is displayed.
     */
    private void requestUserData() {
        FUsers user = UserManager.getInstance().getUser();
        if (user == null) return;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", user.getPhoneNumber());
        map.put("token", user.getToken());
        NetUtils.getNetAdapter().postGetUserData(getOwnerName(), map, new AbsNetCallBack<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onSuc(UserInfoBean bean) {
                Cache.getInstance().setUserInfo(bean);
                showUser(bean);
            }
        });
    }

    private void requestRules() {
        NetUtils.getNetAdapter().getIntegralRules(getOwnerName(), new ArrayMap<String, Object>(), new AbsListNetCallback<IntegralRuleBean>(new TypeToken<List<IntegralRuleBean>>() {
        }.getType()) {
            @Override
            public void onSuc(List<IntegralRuleBean> list) {
                LinearLayout rules = findViewById(R.id.earn_rules);
                // Rows are cleared before the null check, so a null answer leaves the list empty
                // instead of showing older rows.
                rules.removeAllViews();
                if (list == null) return;
                // Each row shows the rule name and a rule_integral text formatted with the rule's
                // points and daily limit.
                for (IntegralRuleBean rule : list) {
                    // Inflating against rules without attaching gives the row the parent's layout
                    // params; addView below then attaches it once.
                    View row = LayoutInflater.from(EarnIntegralActivity.this).inflate(R.layout.item_integral_rule, rules, false);
                    ((TextView) row.findViewById(R.id.item_rule_name)).setText(rule.getRuleName());
                    ((TextView) row.findViewById(R.id.item_rule_integral)).setText(getString(R.string.rule_integral, rule.getIntegral(), rule.getDailyLimit()));
                    rules.addView(row);
                }
            }
        });
    }
}
