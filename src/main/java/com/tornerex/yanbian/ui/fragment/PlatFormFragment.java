package com.tornerex.yanbian.ui.fragment;

/**
 * 微平台：MyPlatFormFragment 的另一个名字（民生诉求 / 举报有奖 / 新闻报料 / 互动分享 四个栏目）
 */
public class PlatFormFragment extends MyPlatFormFragment {
}
