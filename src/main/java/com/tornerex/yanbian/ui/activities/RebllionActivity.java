/*
 * Shows an ApplyFragment in this screen's fragment_container, handing it a bundle with the string
 * "my" under key "my", and finishes the activity when the top back button is tapped.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.ui.fragment.ApplyFragment;

public class RebllionActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_rebllion);
        Bundle bundle = new Bundle();
        bundle.putString("my","my");
        ApplyFragment fragment =new ApplyFragment();
        // Arguments are attached before the fragment is added and the transaction committed, so
        // they are in place when the fragment starts.
        fragment.setArguments(bundle);
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fragment_container, fragment).commit();
        findViewById(R.id.title_top_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
