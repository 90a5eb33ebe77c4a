package com.tornerex.yanbian.ui.utils;

/**
 * 播放器的横竖屏控制。TvFragment 只声明了这个类型的字段，从未创建，所以没有成员。
 */
public class GSFPlayerScreenControllImp {
}
