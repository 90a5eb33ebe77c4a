/*
 * Renders one entry of a topic comment list in one of two layouts: a top-level comment, or an
 * answer when getAnswerTo is non-empty. setData picks the layout, fills it and restores the
 * entry's shrink or expand state from the FComment. The content listener writes state changes back
 * to that same FComment, so a recycled holder shows each comment as the user left it. Tapping
 * reply hands the current comment to internalClick through a view tag.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FComment;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.utils.GlideCircleTransform;
import com.tornerex.yanbian.ui.utils.GlideUtil;

import java.util.List;

public class TopicDetailCommentHolder extends BaseAbsHolder<FComment> {
  @BindView(R.id.comment_layout)
  protected RelativeLayout commentLayout;
  @BindView(R.id.item_topic_detail_comment_icon)
  protected CustomEXImageView img;
  @BindView(R.id.item_topic_detail_comment_username)
  protected CustomFontTextView username;
  @BindView(R.id.item_topic_detail_comment_time)
  protected CustomFontTextView time;
  @BindView(R.id.item_topic_detail_comment_comment)
  protected TextViewExpandableAnimation content;
  @BindView(R.id.item_topic_detail_comment_reply)
  protected CustomFontTextView reply;
  @BindView(R.id.item_topic_detail_comment_divider)
  protected View divider;

  @BindView(R.id.answer_layout)
  protected RelativeLayout answerLayout;
  @BindView(R.id.answer_item_topic_detail_comment_icon)
  protected CustomEXImageView answer_img;
  @BindView(R.id.answer_item_topic_detail_comment_username)
  protected CustomFontTextView answer_username;
  @BindView(R.id.answer_item_topic_detail_comment_time)
  protected CustomFontTextView answer_time;
  @BindView(R.id.answer_item_topic_detail_comment_comment)
  protected TextViewExpandableAnimation answer_content;
  @BindView(R.id.answer_item_topic_detail_comment_reply)
  protected View answer_reply;
  @BindView(R.id.answer_item_topic_detail_comment_divider)
  protected View answerDivider;

  /**
   * Decides answerDivider's visibility in the answer layout; it starts false.
   */
  private boolean lastCommentIsReply = false;

  private List<IListShowData> list;
  /**
   * Item last given to setData; it is null until the first call, which is why the state listener
   * checks it.
   */
  private FComment comment;

  public TopicDetailCommentHolder(Context context, List<IListShowData> list, View itemView) {
    super(context, itemView);
    this.list = list;
    // content must already be bound here, and only initInject binds it, so the super constructor
    // has to trigger the binding. Only the top-level content gets these listeners, not
    // answer_content.
    content.setOnStateChangeSetting(new TextViewExpandableAnimation.OnStateChangeSetting() {
      @Override
      public void reInitStateView(TextView text) {
        text.setText(R.string.newes_see_all);
      }

      @Override
      public void onStateChanged(TextView stateView, boolean isShrink) {
        JLog.e(" is shrink=" + isShrink + "   " + this);
        content.getStateImg().setRotation(isShrink ? 90 : -90);
      }
    });
    content.setOnStateChangeListener(new TextViewExpandableAnimation.OnStateChangeListener() {
      @Override
      public void onStateChange(boolean isShrink) {
        // Saves the state on the bean so the next setData for this comment can restore it through
        // resetState.
        if (comment != null) comment.setShrink(isShrink);
      }
    });
  }

  @Override
  protected void initInject() {
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void setData(FComment fComment) {
    comment = fComment;
    // The adapter position decides the divider: the first row (position 0) hides it, and every
    // other top-level row shows it.
    int pos = getAdapterPosition();
    if (TextUtils.isEmpty(comment.getAnswerTo())) {
      if (pos == 0) {
        divider.setVisibility(View.GONE);
      } else {
        divider.setVisibility(View.VISIBLE);
      }
      commentLayout.setVisibility(View.VISIBLE);
      answerLayout.setVisibility(View.GONE);
      reply.setVisibility(View.GONE);
      username.setText(comment.getNickName());
      reply.setVisibility(View.VISIBLE);
      time.setText(DateUtils.formatDate(DateUtils.getDataDate(comment), ""));
      content.setText(comment.getComment());
      // Restores the stored shrink state after setText, so a recycled holder does not carry over
      // the previous comment's state.
      content.resetState(comment.isShrink());
      // With no avatar URL nothing loads, and img keeps whatever the previous binding left.
      // Otherwise the image is cropped to a circle, with icon_circle_avatar shown while loading
      // and on error.
      if (!TextUtils.isEmpty(comment.getAvatar()))
        GlideUtil.getGlideWithAvatorDef(context, comment.getAvatar())
            .error(R.mipmap.icon_circle_avatar)
            .placeholder(R.mipmap.icon_circle_avatar)
            .transform(new GlideCircleTransform(context))
            .into(img);
    } else {
      commentLayout.setVisibility(View.GONE);
      answerLayout.setVisibility(View.VISIBLE);
      // Answer names come from getNameSpanned rather than the plain getNickName used for top-level
      // comments.
      answer_username.setText(comment.getNameSpanned());
      answer_reply.setVisibility(View.GONE);
      if (lastCommentIsReply)
        answerDivider.setVisibility(View.VISIBLE);
      else
        answerDivider.setVisibility(View.GONE);
      answer_time.setText(DateUtils.formatDate(DateUtils.getDataDate(comment), ""));
      answer_content.setText(comment.getComment());
      // Answers also restore their shrink state, but no listener on answer_content writes changes
      // back.
      answer_content.resetState(comment.isShrink());
      if (!TextUtils.isEmpty(comment.getAvatar()))
        GlideUtil.getGlideWithAvatorDef(context, comment.getAvatar())
            .error(R.mipmap.icon_circle_avatar)
            .placeholder(R.mipmap.icon_circle_avatar)
            .transform(new GlideCircleTransform(context))
            .into(answer_img);
    }
  }

  @OnClick(R.id.item_topic_detail_comment_reply)
  public void reply(View view) {
    // Ignored until setInternalClick provides a listener.
    if (internalClick != null) {
      itemView.setTag(R.id.adapter_item_data_key, comment);
      internalClick.onItemInternalClick(itemView, view, getAdapterPosition());
    }
  }

  @Override
  public TopicDetailCommentHolder setInternalClick(OnItemInternalClick internalClick) {
    // Returns this with the concrete type, so calls can be chained after construction.
    super.setInternalClick(internalClick);
    return this;
  }

  @Override
  public void setItemMode(int mode) {
    super.setItemMode(mode);
    // Mode 0 shows the divider and any other mode hides it. setData also sets divider for
    // top-level comments, so whichever of the two runs last decides.
    if (mode == 0) {
      divider.setVisibility(View.VISIBLE);
    } else {
      divider.setVisibility(View.GONE);
    }
  }
}
