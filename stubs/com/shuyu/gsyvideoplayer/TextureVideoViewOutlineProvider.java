/*
 * Stand-in for TextureVideoViewOutlineProvider of the app's GSYVideoPlayer build (not served):
 * gives a view a rounded-rectangle outline with the given corner radius, for clipping.
 */
package com.shuyu.gsyvideoplayer;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {

    private final float radius;

    public TextureVideoViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
