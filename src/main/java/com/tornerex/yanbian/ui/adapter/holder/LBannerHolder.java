/*
 * Supplies banner page views for a ConvenientBanner. createView makes one ImageView that is as
 * wide as the display and 16:9 in height. UpdateUI loads the FSubscribe live image into that same
 * view, so createView must have run first on the same instance.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.tornerex.yanbian.beans.FSubscribe;
import com.tornerex.yanbian.ui.utils.GlideUtil;

public class LBannerHolder implements Holder<FSubscribe> {

    /**
     * Set by createView and reused by every later UpdateUI call on this instance.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();
        // Integer division truncates: a width of 1080 gives 1080 * 9 / 16 = 607.5, which becomes
        // 607.
        int height = width * 9 / 16;
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        // FIT_XY stretches any image to fill the fixed 16:9 box, whatever the image's own aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, FSubscribe data) {
        GlideUtil.loadImgLarge169DefNotFit(context,data.getLiveImage(),imageView);
    }

}
