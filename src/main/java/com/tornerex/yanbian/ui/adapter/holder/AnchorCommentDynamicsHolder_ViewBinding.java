/*
 * Binds the views of one anchor dynamics list item to the fields of an AnchorCommentDynamicsHolder
 * and connects its click methods, using ButterKnife's helpers. The constructor looks up each view
 * in the given source view and assigns it to the holder. For clickable views it also keeps the
 * view in a field of its own and attaches a listener that passes the clicked view to
 * homePageClick, onlyImgClick, playClick or imgClick. unbind reverses this by clearing the
 * holder's view fields and removing each stored listener, and it may run only once per binding.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.tornerex.yanbian.R;

public class AnchorCommentDynamicsHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private AnchorCommentDynamicsHolder target;

    /**
     * Only views that received a click listener are kept here, so unbind can remove it; views
     * bound only to a field, such as name, time, img3 or img6, are not stored.
     */
    private View imgClickView;
    private View coverImgClickView;
    private View videoCoverClickView;
    private View playClickView;
    private View img1ClickView;
    private View img2ClickView;
    private View img4ClickView;
    private View img5ClickView;
    private View imgLlClickView;
    private View singleClickView;

    @UiThread
    public AnchorCommentDynamicsHolder_ViewBinding(final AnchorCommentDynamicsHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this description if the id is
        // absent from source, so the layout must contain every id looked up here; castView fails
        // the same way if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.item_anchor_home_dynamics_img, "field 'img' and method 'homePageClick'");
        target.img = Utils.castView(view, R.id.item_anchor_home_dynamics_img, "field 'img'", ImageView.class);
        imgClickView = view;
        // The anonymous listener captures target, so this view keeps the holder reachable until
        // unbind removes the listener; DebouncingOnClickListener ignores rapid repeat clicks
        // before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.homePageClick(v);
            }
        });
        // Plain field bindings: findRequiredViewAsType does the lookup and the type check in one
        // call, and no listener is attached.
        target.name = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_name, "field 'name'", CustomFontTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_time, "field 'time'", CustomFontTextView.class);
        target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_intro, "field 'intro'", TextViewExpandableAnimation.class);
        target.pic_list = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamic_home_pic, "field 'pic_list'", RecyclerView.class);
        target.divider = Utils.findRequiredView(source, R.id.item_anchor_home_dynamic_divider, "field 'divider'");
        target.video_rl = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_rl, "field 'video_rl'", ViewGroup.class);

        // This cover image, the video cover image below and the single item view further down all
        // call onlyImgClick, so that method is called with any of these three views.
        view = Utils.findRequiredView(source, R.id.item_anchor_home_dynamics_coverImg, "field 'oneImage' and method 'onlyImgClick'");
        target.oneImage = Utils.castView(view, R.id.item_anchor_home_dynamics_coverImg, "field 'oneImage'", CustomEXImageView.class);
        coverImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onlyImgClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.item_anchor_home_dynamics_video_coverImg, "field 'coverImage' and method 'onlyImgClick'");
        target.coverImage = Utils.castView(view, R.id.item_anchor_home_dynamics_video_coverImg, "field 'coverImage'", ImageView.class);
        videoCoverClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onlyImgClick(v);
            }
        });

        target.singleTemp = Utils.findRequiredView(source, R.id.item_achor_single_temp, "field 'singleTemp'");

        // Unlike the two cover images, the play button calls playClick.
        view = Utils.findRequiredView(source, R.id.item_anchor_home_dynamics_video_play, "field 'play' and method 'playClick'");
        target.play = Utils.castView(view, R.id.item_anchor_home_dynamics_video_play, "field 'play'", ImageView.class);
        playClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playClick(v);
            }
        });

        target.four_ll = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_ll_four, "field 'four_ll'", ViewGroup.class);

        // Of the six grid images, only img1, img2, img4 and img5 get an imgClick listener; img3
        // and img6 are bound as fields only.
        view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_page_img1, "field 'img1' and method 'imgClick'");
        target.img1 = Utils.castView(view, R.id.item_anchor_dynamics_home_page_img1, "field 'img1'", CustomEXImageView.class);
        img1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_page_img2, "field 'img2' and method 'imgClick'");
        target.img2 = Utils.castView(view, R.id.item_anchor_dynamics_home_page_img2, "field 'img2'", CustomEXImageView.class);
        img2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgClick(v);
            }
        });

        target.img3 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img3, "field 'img3'", CustomEXImageView.class);

        view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_page_img4, "field 'img4' and method 'imgClick'");
        target.img4 = Utils.castView(view, R.id.item_anchor_dynamics_home_page_img4, "field 'img4'", CustomEXImageView.class);
        img4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_page_img5, "field 'img5' and method 'imgClick'");
        target.img5 = Utils.castView(view, R.id.item_anchor_dynamics_home_page_img5, "field 'img5'", CustomEXImageView.class);
        img5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgClick(v);
            }
        });

        target.img6 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img6, "field 'img6'", CustomEXImageView.class);
        target.rl_type = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_rl, "field 'rl_type'", ViewGroup.class);
        target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_anchor_up, "field 'tvUp'", CustomFontTextView.class);

        // This view and the next one have a click method but no holder field, so they are kept
        // only in the listener-view fields for unbind.
        view = Utils.findRequiredView(source, R.id.item_anchor_home_dynamics_img_ll, "method 'homePageClick'");
        imgLlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.homePageClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.item_anchor_home_single, "method 'onlyImgClick'");
        singleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onlyImgClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the method clear this.target first, so a second call sees
        // null and throws "Bindings already cleared." before it reaches the views.
        AnchorCommentDynamicsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder's fields drops its references to the item's views.
        target.img = null;
        target.name = null;
        target.time = null;
        target.intro = null;
        target.pic_list = null;
        target.divider = null;
        target.video_rl = null;
        target.oneImage = null;
        target.coverImage = null;
        target.singleTemp = null;
        target.play = null;
        target.four_ll = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.img4 = null;
        target.img5 = null;
        target.img6 = null;
        target.rl_type = null;
        target.tvUp = null;

        // Each stored view has its listener removed before the reference is dropped, since the
        // listener holds the holder; the constructor sets every one of these fields, so unbind
        // relies on the constructor having finished.
        imgClickView.setOnClickListener(null);
        imgClickView = null;
        coverImgClickView.setOnClickListener(null);
        coverImgClickView = null;
        videoCoverClickView.setOnClickListener(null);
        videoCoverClickView = null;
        playClickView.setOnClickListener(null);
        playClickView = null;
        img1ClickView.setOnClickListener(null);
        img1ClickView = null;
        img2ClickView.setOnClickListener(null);
        img2ClickView = null;
        img4ClickView.setOnClickListener(null);
        img4ClickView = null;
        img5ClickView.setOnClickListener(null);
        img5ClickView = null;
        imgLlClickView.setOnClickListener(null);
        imgLlClickView = null;
        singleClickView.setOnClickListener(null);
        singleClickView = null;
    }
}
