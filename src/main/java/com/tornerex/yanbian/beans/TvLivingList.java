/*
 * Holds the TV channels and the radio channels (both FChannel lists) and the replay URL, all
 * read-only here.
 */
package com.tornerex.yanbian.beans;

import java.util.List;

/**
 * 电视、广播频道和回看地址
 */
public class TvLivingList {
    private List<FChannel> channel;
    private List<FChannel> audioChannel;
    private String lookbackUrl;

    public List<FChannel> getChannel() {
        return channel;
    }

    public List<FChannel> getAudioChannel() {
        return audioChannel;
    }

    public String getLookbackUrl() {
        return lookbackUrl;
    }
}
