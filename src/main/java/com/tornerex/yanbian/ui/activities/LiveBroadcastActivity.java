/*
 * Toggles a broadcast state on one button without capturing any video. Starting needs a non-blank
 * title and a device that reports some camera, while stopping has no checks. While live, the title
 * field is locked, the button reads live_stop and the state line shows live_on with the trimmed
 * title. Stopping restores the preview text.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.ui.utils.TitleUtils;

/**
 * 发起直播：填写直播标题后开始/结束。摄像头是设备，这里不采集画面，没有摄像头时提示
 */
public class LiveBroadcastActivity extends BaseActivity implements View.OnClickListener {
    private EditText title;
    private TextView start;
    private TextView state;
    /**
     * Starts false, and only onClick flips it.
     */
    private boolean living;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_living);
        title = findViewById(R.id.live_title_input);
        start = findViewById(R.id.live_start);
        state = findViewById(R.id.live_state);
        start.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_live_broadcast);
    }

    @Override
    public void onClick(View v) {
        // Both checks apply only when starting, so a running session can always be stopped.
        if (!living && TextUtils.isEmpty(title.getText().toString().trim())) {
            toast(R.string.please_input_live_title);
        } else if (!living && !getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            toast(R.string.no_camera);
        } else {
            living = !living;
            title.setEnabled(!living);
            start.setText(living ? R.string.live_stop : R.string.live_start);
            state.setText(living ? getString(R.string.live_on, title.getText().toString().trim()) : getString(R.string.live_preview));
        }
    }
}
