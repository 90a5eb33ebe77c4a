package com.tornerex.yanbian.ui.fragment;

import com.tornerex.yanbian.base.BaseFragment;

/**
 * 短视频页签。主界面只创建它而不展示（"ShortVideoFragment" 页签放的是 ServiceFragment），短视频网格见 ShortVideoActivity。
 */
public class ShortVideoFragment extends BaseFragment {
}
