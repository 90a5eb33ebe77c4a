/*
 * Shows a blank ad screen that closes itself after about three seconds, or at once when the image
 * is tapped.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.ui.utils.TitleUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AdBlankActivity extends AppCompatActivity {
    private TimerTask timerTask;
    private int count=3;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_blank);
        new TitleUtils(this);
        findViewById(R.id.iv_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdBlankActivity.this.finish();
            }
        });
        timerTask=new TimerTask() {
            @Override
            public void run() {
                // The task runs at once and then every second: count drops 3→2→1→0 at 0, 1 and 2
                // seconds, and at the 3-second run count is 0, so the timer stops and the activity
                // finishes.
                if (count>0){
                    --count;
                }else {
                    timer.cancel();
                    timerTask.cancel();
                    AdBlankActivity.this.finish();
                }
            }
        };
        timer =new Timer();
        timer.schedule(timerTask,0,1000);


    }
}
