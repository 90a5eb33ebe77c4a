/*
 * Every public method starts from one shared request that uses the same resource as both
 * placeholder and error image. It then adds that image's default picture and transform. The 1:1
 * variant only exists as a load method.
 */
package com.tornerex.yanbian.ui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.tornerex.yanbian.R;

/**
 * 图片加载：按图片比例给出默认图（加载中和失败时显示）。
 * getXxx 返回 Glide 的请求，调用方可继续设置后 into；loadXxx 直接加载到 ImageView。
 * 名称中带 Def 的裁剪填满控件（centerCrop），Normal / NotFit 不做变换，按控件的 scaleType 显示。
 */
public class GlideUtil {

    /**
     * Built on Glide.with(context), so the request follows that context's lifecycle. defRes is
     * shown both while loading and after a failure.
     */
    private static DrawableRequestBuilder<String> request(Context context, String url, int defRes) {
        return Glide.with(context).load(url).placeholder(defRes).error(defRes);
    }

    /**
     * 会变化的图片（用户头像，默认图为圆形头像）：skipMemoryCache 为 true 时不用内存缓存，图片换了也能重新加载
     */
    public static DrawableRequestBuilder<String> getDynamicGlid(Context context, String url, boolean skipMemoryCache) {
        // dontAnimate drops the crossfade, so a replaced avatar appears at once. Passing false for
        // skipMemoryCache keeps normal memory caching.
        return request(context, url, R.mipmap.icon_circle_avatar).skipMemoryCache(skipMemoryCache).dontAnimate();
    }

    public static DrawableRequestBuilder<String> getGlideWithAvatorDef(Context context, String url) {
        // No transform is added here, so the avatar's shape is left to the caller or the view's
        // scaleType.
        return request(context, url, R.mipmap.icon_circle_avatar);
    }

    public static DrawableRequestBuilder<String> getGlideWith34Def(Context context, String url) {
        return request(context, url, R.mipmap.icon_def_3_4).centerCrop();
    }

    public static DrawableRequestBuilder<String> getGlideWith34DefNormal(Context context, String url) {
        // dontTransform also stops the fit transformation that Glide would otherwise pick from the
        // ImageView's scaleType in into. The view's own scaling then applies to the full image.
        return request(context, url, R.mipmap.icon_def_3_4).dontTransform();
    }

    public static DrawableRequestBuilder<String> getGlideWithSmall169Def(Context context, String url) {
        return request(context, url, R.mipmap.icon_def_16_9_s).centerCrop();
    }

    public static DrawableRequestBuilder<String> getGlideWithLarge169Def(Context context, String url) {
        return request(context, url, R.mipmap.icon_def_16_9_l).centerCrop();
    }

    public static DrawableRequestBuilder<String> getGlideWithLarge169DefNotFit(Context context, String url) {
        return request(context, url, R.mipmap.icon_def_16_9_l).dontTransform();
    }

    public static void loadImgSmall169Def(Context context, String url, ImageView img) {
        getGlideWithSmall169Def(context, url).into(img);
    }

    public static void loadImgLarge169Def(Context context, String url, ImageView img) {
        getGlideWithLarge169Def(context, url).into(img);
    }

    public static void loadImgLarge169DefNotFit(Context context, String url, ImageView img) {
        getGlideWithLarge169DefNotFit(context, url).into(img);
    }

    public static void loadImgWith11Def(Context context, String url, ImageView img) {
        // No get method exists for 1:1, so the request is built and loaded here in one step.
        request(context, url, R.mipmap.icon_def_1_1).centerCrop().into(img);
    }
}
