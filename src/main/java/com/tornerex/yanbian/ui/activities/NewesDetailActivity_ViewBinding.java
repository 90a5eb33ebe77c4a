/*
 * Connects a NewesDetailActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's matching field. It also attaches debounced click
 * listeners that forward to the activity's handlers newesClick, topClick, OnClick, topttClick and
 * audioPlayClick. Every view that gets a listener is also kept in a field of this object, so that
 * unbind can detach it later. unbind reverses the binding by nulling the activity's view fields
 * and removing the listeners, and it may run only once per binding object.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.ui.widget.BasePlayerView;

public class NewesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks this binding as already cleared.
   */
  private NewesDetailActivity target;

  /**
   * These twelve fields hold the views that receive click listeners. Six of them (the shrink play
   * and text views, audio play, back, share and font size) have no field in the activity, so these
   * references are the only way unbind can reach them.
   */
  private View commentEtView;
  private View commentNumberView;
  private View commentDoupView;
  private View voteBtnView;
  private View collectBtnView;
  private View voicePlayLayoutView;
  private View topShrinkPlayView;
  private View topShrinkTxView;
  private View audioPlayView;
  private View backView;
  private View shareView;
  private View fontSizeView;

  @UiThread
  public NewesDetailActivity_ViewBinding(NewesDetailActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole view tree; the
    // content view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewesDetailActivity_ViewBinding(final NewesDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required. ButterKnife's Utils throws IllegalStateException naming the
    // field from the description string if the id is missing from source, and it also fails if the
    // view has a different class, so the layout must hold all these ids with matching types.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.news_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.contentLay = Utils.findRequiredViewAsType(source, R.id.newes_detail_content, "field 'contentLay'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.news_detail_top_base_lay, "field 'titleLay'", ViewGroup.class);
    target.commentLay = Utils.findRequiredViewAsType(source, R.id.news_detail_comment_lay, "field 'commentLay'", ViewGroup.class);
    target.topttLay = Utils.findRequiredViewAsType(source, R.id.news_detail_top_ttlay, "field 'topttLay'", ViewGroup.class);
    target.audioLay = Utils.findRequiredViewAsType(source, R.id.news_detail_top_audio_lay, "field 'audioLay'", ViewGroup.class);
    target.videoLay = Utils.findRequiredViewAsType(source, R.id.news_detail_video_container, "field 'videoLay'", AbsoluteLayout.class);
    target.audioPlayLay = Utils.findRequiredViewAsType(source, R.id.news_detail_audio_player_lay, "field 'audioPlayLay'", AbsoluteLayout.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.news_detail_top_img, "field 'topImg'", CustomEXImageView.class);
    target.newes_title = Utils.findRequiredViewAsType(source, R.id.newes_detail_title, "field 'newes_title'", CustomFontTextView.class);
    target.newes_time = Utils.findRequiredViewAsType(source, R.id.newes_detail_time, "field 'newes_time'", CustomFontTextView.class);
    target.newes_clickCount = Utils.findRequiredViewAsType(source, R.id.newes_detail_click_count, "field 'newes_clickCount'", CustomFontTextView.class);
    target.newes_source = Utils.findRequiredViewAsType(source, R.id.newes_detail_source, "field 'newes_source'", CustomFontTextView.class);
    target.voteTitle = Utils.findRequiredViewAsType(source, R.id.news_detail_vote_title, "field 'voteTitle'", CustomFontTextView.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.news_detail_web_container, "field 'webContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.news_detail_top_toolbar, "field 'toolbar'", Toolbar.class);
    // A view that is both a field and a click target is fetched once, cast for the field,
    // remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.comment_layout_write_comment, "field 'comment_et' and method 'newesClick'");
    target.comment_et = Utils.castView(view, R.id.comment_layout_write_comment, "field 'comment_et'", CustomFontTextView.class);
    commentEtView = view;
    // DebouncingOnClickListener passes one click to doClick and then ignores further clicks, on
    // any view using it, until a reset it posts to the main thread has run; a quick double tap
    // therefore reaches newesClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // newesClick receives clicks from four views (comment_et, comment_number, comment_doup and
        // voteBtn), so it can tell them apart only through the view p0.
        target.newesClick(p0);
      }
    });
    target.opinion_ll = Utils.findRequiredViewAsType(source, R.id.newes_detail_opinion_ll, "field 'opinion_ll'", LinearLayout.class);
    target.commentShowedLay = Utils.findRequiredViewAsType(source, R.id.ll, "field 'commentShowedLay'", ViewGroup.class);
    target.editorLay = Utils.findRequiredViewAsType(source, R.id.news_detail_lay_editor, "field 'editorLay'", ViewGroup.class);
    target.editor = Utils.findRequiredViewAsType(source, R.id.news_detail_editor, "field 'editor'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.comment_layout_number, "field 'comment_number' and method 'newesClick'");
    target.comment_number = Utils.castView(view, R.id.comment_layout_number, "field 'comment_number'", CustomFontTextView.class);
    commentNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout_doup, "field 'comment_doup' and method 'newesClick'");
    target.comment_doup = Utils.castView(view, R.id.comment_layout_doup, "field 'comment_doup'", CustomFontTextView.class);
    commentDoupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newes_detail_vote, "field 'voteBtn' and method 'newesClick'");
    target.voteBtn = Utils.castView(view, R.id.newes_detail_vote, "field 'voteBtn'", CustomFontTextView.class);
    voteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newesClick(p0);
      }
    });
    // The collect button forwards to topClick rather than newesClick, so topClick serves four
    // views: this one, back, share and font size.
    view = Utils.findRequiredView(source, R.id.comment_layout_collection, "field 'mBtnCollect' and method 'topClick'");
    target.mBtnCollect = Utils.castView(view, R.id.comment_layout_collection, "field 'mBtnCollect'", TextView.class);
    collectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    target.vote_list = Utils.findRequiredViewAsType(source, R.id.news_detail_vote_list, "field 'vote_list'", RecyclerView.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.newes_detail_comment_list, "field 'comment_list'", RecyclerView.class);
    target.newes_list = Utils.findRequiredViewAsType(source, R.id.newes_detail_relate_list, "field 'newes_list'", RecyclerView.class);
    target.relate_title = Utils.findRequiredViewAsType(source, R.id.news_detail_news_title, "field 'relate_title'", CustomFontTextView.class);
    target.audioTime = Utils.findRequiredViewAsType(source, R.id.news_detail_audio_time_played, "field 'audioTime'", CustomFontTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.can_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.news_detail_player, "field 'videoPlayer'", BasePlayerView.class);
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.news_detail_bottom_space, "field 'bottomSpace'", Space.class);
    // The voice play row is the only view bound to OnClick.
    view = Utils.findRequiredView(source, R.id.news_voice_play_layout, "field 'voicePlayLayout' and method 'OnClick'");
    target.voicePlayLayout = Utils.castView(view, R.id.news_voice_play_layout, "field 'voicePlayLayout'", LinearLayout.class);
    voicePlayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.voicePlayIcon = Utils.findRequiredViewAsType(source, R.id.news_voice_play_icon, "field 'voicePlayIcon'", ImageView.class);
    target.voicePlayText = Utils.findRequiredViewAsType(source, R.id.news_voice_play, "field 'voicePlayText'", CustomFontTextView.class);
    // Both shrink views forward to topttClick and have no activity field; only the references kept
    // here let unbind clear their listeners.
    view = Utils.findRequiredView(source, R.id.news_detail_top_shrink_play, "method 'topttClick'");
    topShrinkPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topttClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_detail_top_shrink_tx, "method 'topttClick'");
    topShrinkTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topttClick(p0);
      }
    });
    // The audio play view is the only one forwarding to audioPlayClick.
    view = Utils.findRequiredView(source, R.id.news_detail_audio_play, "method 'audioPlayClick'");
    audioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioPlayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newes_detail_back, "method 'topClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout_share, "method 'topClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newes_detail_font_size, "method 'topClick'");
    fontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so a second call finds null and throws
    // while this call still clears the activity's fields.
    NewesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these 38 fields drops the activity's references to the bound views. Code in the
    // activity that reads one of them after unbind gets null.
    target.refreshLayout = null;
    target.contentLay = null;
    target.appBarLayout = null;
    target.collapsingToolbar = null;
    target.titleLay = null;
    target.commentLay = null;
    target.topttLay = null;
    target.audioLay = null;
    target.videoLay = null;
    target.audioPlayLay = null;
    target.topImg = null;
    target.newes_title = null;
    target.newes_time = null;
    target.newes_clickCount = null;
    target.newes_source = null;
    target.voteTitle = null;
    target.webContainer = null;
    target.toolbar = null;
    target.comment_et = null;
    target.opinion_ll = null;
    target.commentShowedLay = null;
    target.editorLay = null;
    target.editor = null;
    target.comment_number = null;
    target.comment_doup = null;
    target.voteBtn = null;
    target.mBtnCollect = null;
    target.vote_list = null;
    target.comment_list = null;
    target.newes_list = null;
    target.relate_title = null;
    target.audioTime = null;
    target.scrollView = null;
    target.videoPlayer = null;
    target.bottomSpace = null;
    target.voicePlayLayout = null;
    target.voicePlayIcon = null;
    target.voicePlayText = null;

    // Each anonymous listener captures target, so removing it stops clicks from reaching the
    // activity after unbind and drops the view's path back to the activity. The cached view
    // reference is then released too.
    commentEtView.setOnClickListener(null);
    commentEtView = null;
    commentNumberView.setOnClickListener(null);
    commentNumberView = null;
    commentDoupView.setOnClickListener(null);
    commentDoupView = null;
    voteBtnView.setOnClickListener(null);
    voteBtnView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
    voicePlayLayoutView.setOnClickListener(null);
    voicePlayLayoutView = null;
    topShrinkPlayView.setOnClickListener(null);
    topShrinkPlayView = null;
    topShrinkTxView.setOnClickListener(null);
    topShrinkTxView = null;
    audioPlayView.setOnClickListener(null);
    audioPlayView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    fontSizeView.setOnClickListener(null);
    fontSizeView = null;
  }
}
