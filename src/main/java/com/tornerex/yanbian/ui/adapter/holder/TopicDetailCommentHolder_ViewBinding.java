/*
 * Butter Knife binding for TopicDetailCommentHolder. The constructor assigns every @BindView field
 * of both the comment layout and the answer layout from source. It also wires the reply view to
 * the holder's reply method through a debounced listener. unbind clears all fields and detaches
 * that listener. An id not found in source, or a view of the wrong class, throws
 * IllegalStateException during construction, so every item view must contain both layouts.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.tornerex.yanbian.R;

public class TopicDetailCommentHolder_ViewBinding implements Unbinder {
  private TopicDetailCommentHolder target;

  /**
   * The only view with a click listener, kept so unbind can detach it.
   */
  private View replyClickView;

  @UiThread
  public TopicDetailCommentHolder_ViewBinding(final TopicDetailCommentHolder target, View source) {
    this.target = target;

    View view;
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_comment_icon, "field 'img'", CustomEXImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_comment_username, "field 'username'", CustomFontTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_comment_time, "field 'time'", CustomFontTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_comment_comment, "field 'content'", TextViewExpandableAnimation.class);
    // Looked up as a plain View and then cast for the field, so the same object gets both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.item_topic_detail_comment_reply, "field 'reply' and method 'reply'");
    target.reply = Utils.castView(view, R.id.item_topic_detail_comment_reply, "field 'reply'", CustomFontTextView.class);
    replyClickView = view;
    // Debounced: a second tap that arrives before Butter Knife re-enables clicks on the next
    // main-thread pass is dropped, so reply runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reply(p0);
      }
    });
    // divider, answer_reply and answerDivider are bound as plain View, so only their presence is
    // required; answer_reply gets no click listener.
    target.divider = Utils.findRequiredView(source, R.id.item_topic_detail_comment_divider, "field 'divider'");
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", RelativeLayout.class);
    target.answer_img = Utils.findRequiredViewAsType(source, R.id.answer_item_topic_detail_comment_icon, "field 'answer_img'", CustomEXImageView.class);
    target.answer_username = Utils.findRequiredViewAsType(source, R.id.answer_item_topic_detail_comment_username, "field 'answer_username'", CustomFontTextView.class);
    target.answer_time = Utils.findRequiredViewAsType(source, R.id.answer_item_topic_detail_comment_time, "field 'answer_time'", CustomFontTextView.class);
    target.answer_content = Utils.findRequiredViewAsType(source, R.id.answer_item_topic_detail_comment_comment, "field 'answer_content'", TextViewExpandableAnimation.class);
    target.answer_reply = Utils.findRequiredView(source, R.id.answer_item_topic_detail_comment_reply, "field 'answer_reply'");
    target.answerDivider = Utils.findRequiredView(source, R.id.answer_item_topic_detail_comment_divider, "field 'answerDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.commentLayout = null;
    target.img = null;
    target.username = null;
    target.time = null;
    target.content = null;
    target.reply = null;
    target.divider = null;
    target.answerLayout = null;
    target.answer_img = null;
    target.answer_username = null;
    target.answer_time = null;
    target.answer_content = null;
    target.answer_reply = null;
    target.answerDivider = null;

    // The listener captured target, so removing it drops the view's reference to the holder.
    replyClickView.setOnClickListener(null);
    replyClickView = null;
  }
}
