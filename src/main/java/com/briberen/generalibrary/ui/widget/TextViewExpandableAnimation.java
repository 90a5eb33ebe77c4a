/*
 * Builds a vertical layout in code: a text view followed by a hidden state row made of a label and
 * an arrow. Whether the text can fold depends on its line count, which is only known after layout.
 * For that reason setText shows all lines and posts applyState to run later. applyState then
 * either shows every line with no state row, or clamps the text to shrinkLines and shows the row.
 * Clicks on the text or the row toggle isShrink. OnStateChangeSetting styles the label, while
 * OnStateChangeListener hears only toggles made by clicks.
 */
package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briberen.generalibrary.R;

/**
 * 可折叠的文本：超过 shrinkLines 行时折叠，下方显示状态栏（说明文字 + 箭头），点击文本或状态栏展开/折叠
 */
public class TextViewExpandableAnimation extends LinearLayout implements View.OnClickListener {
    public static final int DEFAULT_SHRINK_LINES = 3;

    private final TextView textView;
    private final LinearLayout stateLay;
    private final TextView stateText;
    private final ImageView stateImg;
    private int shrinkLines = DEFAULT_SHRINK_LINES;
    /**
     * Starts folded; setText does not reset it, so new text opens in the last chosen state.
     */
    private boolean isShrink = true;
    private OnStateChangeSetting stateChangeSetting;
    private OnStateChangeListener stateChangeListener;

    public TextViewExpandableAnimation(Context context) {
        this(context, null);
    }

    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(getResources().getColor(R.color.lib_text_main));
        textView.setOnClickListener(this);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        stateLay = new LinearLayout(context);
        stateLay.setOrientation(HORIZONTAL);
        stateLay.setGravity(Gravity.CENTER_VERTICAL);
        stateLay.setOnClickListener(this);
        stateText = new TextView(context);
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        stateText.setTextColor(getResources().getColor(R.color.lib_text_link));
        stateLay.addView(stateText);
        stateImg = new ImageView(context);
        stateImg.setImageResource(R.drawable.lib_icon_state_arrow);
        stateLay.addView(stateImg);
        addView(stateLay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        stateLay.setVisibility(GONE);
        // No layout exists yet at this point, so this only applies the folded max lines and keeps
        // the row hidden.
        applyState();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
        // 行数要在排版后才知道
        textView.setMaxLines(Integer.MAX_VALUE);
        // Kept hidden until the posted check decides, so short text never shows the row.
        stateLay.setVisibility(GONE);
        textView.post(new Runnable() {
            @Override
            public void run() {
                applyState();
            }
        });
    }

    /**
     * 恢复折叠状态（列表项复用时），不回调 OnStateChangeListener
     */
    public void resetState(boolean isShrink) {
        this.isShrink = isShrink;
        applyState();
        if (stateChangeSetting != null) stateChangeSetting.onStateChanged(stateText, isShrink);
    }

    public View getStateImg() {
        return stateImg;
    }

    public void setOnStateChangeSetting(OnStateChangeSetting setting) {
        this.stateChangeSetting = setting;
        if (setting != null) {
            // Called at once, so the label is set up before the first toggle.
            setting.reInitStateView(stateText);
            setting.onStateChanged(stateText, isShrink);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    private boolean isFoldable() {
        // Example: with the default of 3, five lines can fold and exactly three lines cannot.
        return textView.getLineCount() > shrinkLines;
    }

    private void applyState() {
        // Short text that is already laid out shows all its lines and no row; with no layout yet,
        // the max lines follow isShrink and the row stays hidden.
        if (textView.getLayout() != null && !isFoldable()) {
            textView.setMaxLines(Integer.MAX_VALUE);
            stateLay.setVisibility(GONE);
            return;
        }
        textView.setMaxLines(isShrink ? shrinkLines : Integer.MAX_VALUE);
        stateLay.setVisibility(textView.getLayout() != null ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the row is hidden, so short text never toggles.
        if (stateLay.getVisibility() != VISIBLE) return;
        isShrink = !isShrink;
        applyState();
        if (stateChangeSetting != null) stateChangeSetting.onStateChanged(stateText, isShrink);
        // The listener is called only here, so resetState and setOnStateChangeSetting never notify
        // it.
        if (stateChangeListener != null) stateChangeListener.onStateChange(isShrink);
    }

    public interface OnStateChangeSetting {
        /**
         * 初始化状态栏的说明文字
         */
        void reInitStateView(TextView stateView);

        void onStateChanged(TextView stateView, boolean isShrink);
    }

    public interface OnStateChangeListener {
        void onStateChange(boolean isShrink);
    }
}
