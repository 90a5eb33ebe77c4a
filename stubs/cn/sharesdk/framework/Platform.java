/*
 * Stand-in for ShareSDK's Platform (a share/sign-in service). share() sends nothing anywhere: it
 * keeps the parameters it was given and reports the outcome to the listener the app set.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    /** The action reported to the listener; the app does not look at it. */
    private static final int ACTION_SHARE = 1;

    private final String name;
    private PlatformActionListener listener;
    private ShareParams lastShareParams;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void share(ShareParams params) {
        lastShareParams = params;
        if (listener == null) return;
        HashMap<String, Object> res = new HashMap<>();
        res.put("url", params.getUrl());
        listener.onComplete(this, ACTION_SHARE, res);
    }

    /**
     * The parameters of the last share(), or null.
     */
    public ShareParams getLastShareParams() {
        return lastShareParams;
    }

    @Override
    public String toString() {
        return "Platform[" + name + "]";
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public String getTitle() {
            return (String) params.get("title");
        }

        public String getText() {
            return (String) params.get("text");
        }

        public String getUrl() {
            return (String) params.get("url");
        }
    }
}
