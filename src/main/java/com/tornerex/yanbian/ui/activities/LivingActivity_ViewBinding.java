/*
 * Wires LivingActivity's layout into its fields and forwards view events to its handlers, using
 * Butter Knife. The constructor looks up each view by resource id in a source view and stores it
 * in the activity's fields. It also attaches debounced click listeners, or a checked-change
 * listener, that call tabClick, toggleChange, click, shareClick and commentClick on the activity.
 * Views that carry a listener are also kept in this object's own fields so unbind can detach those
 * listeners later. unbind clears both the activity fields and the listeners, and may be called
 * only once per binding.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomCheckBox;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomFrameLayout;
import com.tornerex.yanbian.R;

public class LivingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private LivingActivity target;

  /**
   * These View fields hold every view that got a listener. They are kept here because two of them
   * (back and chat_room_comment) have no activity field, and unbind needs all of them to detach
   * listeners.
   */
  private View liveTabRef;

  private View chatTabRef;

  private View introToggleRef;

  private View imgRef;

  private View shareRef;

  private View commentDoupRef;

  private View backRef;

  private View commentRef;

  @UiThread
  public LivingActivity_ViewBinding(LivingActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window; the
    // activity's content view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingActivity_ViewBinding(final LivingActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view is not of the given class, so a layout change fails here
    // rather than later with a null.
    target.container = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'container'", CustomFrameLayout.class);
    target.layTab = Utils.findRequiredViewAsType(source, R.id.living_lay_tab, "field 'layTab'", ViewGroup.class);
    target.layIntro = Utils.findRequiredViewAsType(source, R.id.living_lay_intro, "field 'layIntro'", ViewGroup.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.title_top_layout, "field 'layTitle'", ViewGroup.class);
    target.baseLay = Utils.findRequiredViewAsType(source, R.id.living_ac_base, "field 'baseLay'", ViewGroup.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.living_img_video, "field 'topImg'", CustomEXImageView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.living_tx_intro, "field 'intro'", CustomFontTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.living_sec_date, "field 'date'", CustomFontTextView.class);
    target.liveSource = Utils.findRequiredViewAsType(source, R.id.living_sec_source, "field 'liveSource'", CustomFontTextView.class);
    target.liveClickCount = Utils.findRequiredViewAsType(source, R.id.living_sec_click_count, "field 'liveClickCount'", CustomFontTextView.class);
    target.subscribeLiving = Utils.findRequiredViewAsType(source, R.id.living_sub, "field 'subscribeLiving'", Button.class);
    // Found as a plain View first so the same object can be cast into the field, saved for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.living_tab_room_living, "field 'tabLive' and method 'tabClick'");
    target.tabLive = Utils.castView(view, R.id.living_tab_room_living, "field 'tabLive'", CustomFontTextView.class);
    liveTabRef = view;
    // target is final so the anonymous listener can call back into the activity; both tabs call
    // tabClick, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tabClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.living_tab_room_chat, "field 'tabChat' and method 'tabClick'");
    target.tabChat = Utils.castView(view, R.id.living_tab_room_chat, "field 'tabChat'", CustomFontTextView.class);
    chatTabRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tabClick(clicked);
      }
    });
    target.livtTag = Utils.findRequiredViewAsType(source, R.id.living_top_mode, "field 'livtTag'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.living_sec_toggle, "field 'introToggle' and method 'toggleChange'");
    target.introToggle = Utils.castView(view, R.id.living_sec_toggle, "field 'introToggle'", CustomCheckBox.class);
    introToggleRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.toggleChange(buttonView, isChecked);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.living_scroll_child, "field 'linear'", LinearLayoutCompat.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.living_video_container, "field 'videoContainer'", AbsoluteLayout.class);
    view = Utils.findRequiredView(source, R.id.living_img_play, "field 'img' and method 'click'");
    target.img = Utils.castView(view, R.id.living_img_play, "field 'img'", ImageView.class);
    imgRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_top_share, "field 'share' and method 'shareClick'");
    target.share = Utils.castView(view, R.id.title_top_share, "field 'share'", CustomFontTextView.class);
    shareRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareClick(clicked);
      }
    });
    target.advanceLayout = Utils.findRequiredViewAsType(source, R.id.live_advance_layout, "field 'advanceLayout'", LinearLayout.class);
    target.countDownTime = Utils.findRequiredViewAsType(source, R.id.living_count_down, "field 'countDownTime'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.comment_layout_doup, "field 'commentDoup' and method 'commentClick'");
    target.commentDoup = Utils.castView(view, R.id.comment_layout_doup, "field 'commentDoup'", CustomFontTextView.class);
    commentDoupRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commentClick(clicked);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.chat_room_comment_layout, "field 'commentLayout'", LinearLayout.class);
    // The back view has no activity field, only a handler, so it is held solely in backRef; its
    // clicks go to shareClick, the same handler as the share view.
    view = Utils.findRequiredView(source, R.id.title_top_back, "method 'shareClick'");
    backRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareClick(clicked);
      }
    });
    // Like comment_layout_doup above, this view routes to commentClick, so that handler is reached
    // from two views.
    view = Utils.findRequiredView(source, R.id.chat_room_comment, "method 'commentClick'");
    commentRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commentClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind throw instead of
    // touching a binding already released.
    LivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null the views can be collected while the activity lives on; handlers that
    // read these fields after unbind will see null.
    target.container = null;
    target.layTab = null;
    target.layIntro = null;
    target.layTitle = null;
    target.baseLay = null;
    target.topImg = null;
    target.intro = null;
    target.date = null;
    target.liveSource = null;
    target.liveClickCount = null;
    target.subscribeLiving = null;
    target.tabLive = null;
    target.tabChat = null;
    target.livtTag = null;
    target.introToggle = null;
    target.linear = null;
    target.videoContainer = null;
    target.img = null;
    target.share = null;
    target.advanceLayout = null;
    target.countDownTime = null;
    target.commentDoup = null;
    target.commentLayout = null;

    // Each listener captures the activity, so detaching it stops the view from keeping the
    // activity reachable; the saved refs are needed here because the activity fields were already
    // nulled above.
    liveTabRef.setOnClickListener(null);
    liveTabRef = null;
    chatTabRef.setOnClickListener(null);
    chatTabRef = null;
    ((CompoundButton) introToggleRef).setOnCheckedChangeListener(null);
    introToggleRef = null;
    imgRef.setOnClickListener(null);
    imgRef = null;
    shareRef.setOnClickListener(null);
    shareRef = null;
    commentDoupRef.setOnClickListener(null);
    commentDoupRef = null;
    backRef.setOnClickListener(null);
    backRef = null;
    commentRef.setOnClickListener(null);
    commentRef = null;
  }
}
