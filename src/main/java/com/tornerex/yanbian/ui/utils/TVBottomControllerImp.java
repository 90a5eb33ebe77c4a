package com.tornerex.yanbian.ui.utils;

/**
 * 电视播放器的底部控制栏。TvFragment 只声明了这个类型的字段，从未创建，所以没有成员。
 */
public class TVBottomControllerImp {
}
