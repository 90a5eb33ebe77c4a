/*
 * Converts article HTML into data the app can render. Both entry points first decode entities with
 * handleHtml and then walk the markup with an htmlparser NodeVisitor. parseImages only gathers
 * image URLs as LocalMedia. parseHtml emits an ordered list of HtmlNodeItem entries for media and
 * text blocks. It builds each text block across visitor callbacks in the static BeginString,
 * appending inline tags and text on the way down and flushing a block when a div or p closes. That
 * buffer and the other static fields are shared by every call, so one parseHtml run must finish
 * before another starts.
 */
package com.briberen.generalibrary.utils;

import android.text.TextUtils;

import com.jiongbull.jlog.JLog;
import com.luck.picture.lib.entity.LocalMedia;
import com.briberen.generalibrary.beans.HtmlNodeItem;

import java.util.ArrayList;
import java.util.List;

import org.htmlparser.Node;
import org.htmlparser.Parser;
import org.htmlparser.Tag;
import org.htmlparser.Text;
import org.htmlparser.beans.StringBean;
import org.htmlparser.util.ParserException;
import org.htmlparser.visitors.NodeVisitor;

public class HtmlParseUtil {
    private static final String HTML_STRING = "<div class=TRS_Editor><div align=\"center\"><img oldsrc=\"W020160120398575975617.jpg\" " +
            "alt=\"\" style=\"border-width: 0px;\" src=\"./W020160120398575975617.jpg\" /></div>" +
            "<b>这里是粗体哦</b>" +
            "<div align=\"center\"><img oldsrc=\"W020160120398576595162.jpg\" alt=\"\" style=\"border-width: 0px;\" src=\"./W020160120398576595162.jpg\" /></div>" +
            "<i>这里是斜体哦</i>这里什么标签都没有哦" +
            "<embed mediatype=\"video\" src=\"aaa.mp4\"></embed>" +
            "<div align=\"center\"><img oldsrc=\"W020160120398577068194.jpg\" alt=\"\" style=\"border-width: 0px;\" src=\"./W020160120398577068194.jpg\" /></div>" +
            "<u>这里是下划线哦</u>" +
            "<embed mediatype=\"audio\" src=\"bbb.mp3\"></embed>" +
            "<div align=\"center\"><img oldsrc=\"W020160120398577375480.jpg\" alt=\"\" style=\"border-width: 0px;\" src=\"./W020160120398577375480.jpg\" /></div>" +
            "<font>这里是font哦</font>" +
            "<p aligin=\"center\">这里是p哦</p>" +
            "<h1>这里是h1哦</h1>" +
            "<h2>这里是h2哦</h2>" +
            "<h3>这里是h3哦</h3>" +
            "</div>";
    /**
     * Scratch state for parseHtml, kept between visitor callbacks. linkName holds the resolved
     * href of the last a tag. txtColor holds the color of the last font tag and is cleared at each
     * start tag. alignName holds the align of the last p until a closing div or p consumes it.
     */
    private static String linkName, txtColor, alignName;
    private static final String[] TYPES = {"【视频】", "【音频】", "【图片】", "【文字】"};
    /**
     * Records the kind of node parseHtml handled last: 0 video, 1 audio, 2 image, 3 inline markup
     * or text, and -1 after a text block is flushed.
     */
    private static int lastTag = -1;
    /**
     * Text and inline markup collected since the last flushed block; it becomes the text of the
     * next text node.
     */
    private static String BeginString = "";

    public static ArrayList<LocalMedia> parseImages(String htmlStr, final String host) {
        if (TextUtils.isEmpty(htmlStr)) return null;
        final ArrayList<LocalMedia> imgs = new ArrayList<>();
        try {
            Parser parser = new Parser();
            parser.setInputHTML(handleHtml(htmlStr));

            final NodeVisitor visitor = new NodeVisitor() {
                @Override
                public void visitTag(Tag tag) {
                    String tagName = tag.getTagName().toLowerCase();
                    switch (tagName) {
                        case "img":
                            String path = tag.getAttribute("src");
                            if (!TextUtils.isEmpty(path)) {
                                path = UrlUtils.linkUrls(host, path);
                                String type;
                                // Only an all-lowercase or all-uppercase extension is recognised
                                // as GIF; ".Gif" is tagged plain "image".
                                if (path.endsWith(".gif") || path.endsWith(".GIF")) {
                                    type = "image/gif";
                                } else {
                                    type = "image";
                                }
                                imgs.add(new LocalMedia(path, tag.getAttribute("title"), type));
                            }
                            break;
                    }
                }
            };
            parser.visitAllNodesWith(visitor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgs;
    }


    public static List<HtmlNodeItem> parseHtml(String htmlStr, final String host) {
        final List<HtmlNodeItem> nodes = new ArrayList<>();
        try {
            Parser parser = new Parser();
            // Cleared here because it is static and may still hold text from an earlier call; the
            // other static fields are not reset.
            BeginString = "";
            parser.setInputHTML(handleHtml(htmlStr));

            final NodeVisitor visitor = new NodeVisitor() {
                // canCache decides whether the text nodes that follow join BeginString. videoImg
                // keeps a video poster until a source tag inside that video uses it.
                private boolean canCache;
                private String videoImg;

                @Override
                public void visitTag(Tag tag) {
                    txtColor = null;
                    String tagName = tag.getTagName().toLowerCase();
                    // Any start tag allows the text after it to be collected; only unrecognised
                    // tags in the default branch turn collection back off.
                    canCache = true;
                    HtmlNodeItem node;
                    switch (tagName) {
                        case "img":
                            node = new HtmlNodeItem(2);
                            String src = tag.getAttribute("src");
                            if (!TextUtils.isEmpty(src) && src.startsWith("./"))
                                src = host + src.substring(1);
                            node.setSrc(src);
                            nodes.add(node);
                            lastTag = 2;
                            break;
                        case "video":
                            // The poster is stored even when the video has no src, because its
                            // source children then create the node and pick the poster up.
                            videoImg = tag.getAttribute("poster");
                            src = tag.getAttribute("src");
                            if (TextUtils.isEmpty(src)) break;
                            node = new HtmlNodeItem(0);
                            if (!TextUtils.isEmpty(src) && src.startsWith("./"))
                                src = host + src.substring(1);
                            node.setSrc(src);
                            nodes.add(node);
                            lastTag = 0;
                            break;
                        case "audio":
                            src = tag.getAttribute("src");
                            if (TextUtils.isEmpty(src)) break;
                            node = new HtmlNodeItem(1);
                            if (!TextUtils.isEmpty(src) && src.startsWith("./"))
                                src = host + src.substring(1);
                            node.setSrc(src);
                            nodes.add(node);
                            lastTag = 1;
                            break;
                        // embed tags are classified by their mediatype attribute; any other value
                        // adds nothing.
                        case "embed":
                            String type = tag.getAttribute("mediatype");
                            if ("video".equals(type)) {
                                node = new HtmlNodeItem(0);
                                src = tag.getAttribute("src");
                                if (!TextUtils.isEmpty(src) && src.startsWith("./"))
                                    src = host + src.substring(1);
                                node.setSrc(src);
                                nodes.add(node);
                                lastTag = 0;
                            } else if ("audio".equals(type)) {
                                node = new HtmlNodeItem(1);
                                src = tag.getAttribute("src");
                                if (!TextUtils.isEmpty(src) && src.startsWith("./"))
                                    src = host + src.substring(1);
                                node.setSrc(src);
                                nodes.add(node);
                                lastTag = 1;
                            }
                            break;
                        case "source":
                            type = tag.getAttribute("type");
                            // Without a type attribute, the first space-separated word of the
                            // previous sibling's text is used instead; a missing sibling or an
                            // empty word adds nothing.
                            if (TextUtils.isEmpty(type)) {
                                Node n = tag.getPreviousSibling();
                                if (n == null) break;
                                type = n.getText().split(" ")[0];
                                if (TextUtils.isEmpty(type)) break;
                            }
                            // Matches substrings, so a MIME type such as "video/mp4" counts as
                            // video.
                            if (type.contains("video")) {
                                node = new HtmlNodeItem(0);
                                src = tag.getAttribute("src");
                                if (!TextUtils.isEmpty(src) && src.startsWith("./"))
                                    src = host + src.substring(1);
                                node.setSrc(src);
                                // The poster is consumed by the first video source, so later
                                // sources of the same video get none.
                                if (!TextUtils.isEmpty(videoImg)) {
                                    node.setText(videoImg);
                                    videoImg = null;
                                }
                                nodes.add(node);
                                lastTag = 0;
                            } else if (type.contains("audio")) {
                                node = new HtmlNodeItem(1);
                                src = tag.getAttribute("src");
                                if (!TextUtils.isEmpty(src) && src.startsWith("./"))
                                    src = host + src.substring(1);
                                node.setSrc(src);
                                nodes.add(node);
                                lastTag = 1;
                            }
                            break;
                        default:
                            lastTag = 3;
                            switch (tagName) {
                                case "u":
                                case "b":
                                case "em":
                                case "i":
                                case "strong":
                                case "br":
                                    // These tags are recorded as markup in the block text; all of
                                    // them except br get a closing marker in visitEndTag.
                                    BeginString += "<" + tagName + ">";
                                    break;
                                case "a":
                                    linkName = tag.getAttribute("href");
                                    if (!TextUtils.isEmpty(linkName) &&
                                            linkName.startsWith("./"))
                                        linkName = host + linkName.substring(1);
                                    // Relative hrefs are resolved the same way as media sources,
                                    // and the link stays open until the closing a tag.
                                    BeginString += "<a href='" + linkName + "'>";
                                    break;
                                case "font":
                                    txtColor = tag.getAttribute("color");
                                    if (!TextUtils.isEmpty(txtColor))
                                        BeginString += "<font color='" + txtColor + "'>";
                                    else
                                        BeginString += "<font>";
                                    break;
                                case "p":
                                    alignName = tag.getAttribute("align");
                                    // Assigns rather than appends, so any text gathered since the
                                    // last flush is dropped and the paragraph starts a fresh
                                    // block.
                                    BeginString = "<p>";
                                    break;
                                default:
                                    // Other tags, such as div, span or headings, are not recorded,
                                    // and the text directly after them is not collected.
                                    canCache = false;
                                    break;
                            }
                            break;
                    }
                }

                @Override
                public void visitStringNode(Text txt) {
                    // getText strips any markup from the text node and collapses its whitespace.
                    // Empty results, and any text that arrives while canCache is off, are ignored.
                    String str = getText(txt.getText());
                    if (TextUtils.isEmpty(str) || !canCache) {
                        return;
                    }
                    BeginString += str;
                }

                @Override
                public void visitEndTag(Tag tag) {
                    String tagName = tag.getTagName().toLowerCase();
                    switch (tagName) {
                        case "a":
                        case "font":
                        case "u":
                        case "b":
                        case "em":
                        case "i":
                        case "strong":
                            BeginString += "</" + tag.getTagName().toLowerCase() + ">";
                            break;
                        case "div":
                        case "p":
                            // A closing div or p flushes the block. For example, "<p
                            // align=center>Hi</p>" sets alignName to center and BeginString to
                            // "<p>", and the text node then adds "Hi". At this point the node gets
                            // type 5 and the text "<p>Hi</p>".
                            HtmlNodeItem nodeItem = new HtmlNodeItem(3);
                            BeginString += "</" + tag.getTagName().toLowerCase() + ">";
                            // Without an align the node keeps type 3; an unknown value falls back
                            // to 4, and the value is cleared once used.
                            if (!TextUtils.isEmpty(alignName)) {
                                switch (alignName.toLowerCase()) {
                                    case "left":
                                        nodeItem.setType(4);
                                        break;
                                    case "center":
                                        nodeItem.setType(5);
                                        break;
                                    case "right":
                                        nodeItem.setType(6);
                                        break;
                                    default:
                                        nodeItem.setType(4);
                                        break;
                                }
                                alignName = "";
                            }
                            nodeItem.setText(BeginString);
                            // A div with no text of its own (one that wraps only an image, say)
                            // adds no node either.
                            if (BeginString.equals("</div>")) {
                                BeginString = "";
                                break;
                            }
                            // An empty paragraph is skipped by returning at once. That leaves
                            // BeginString and canCache as they are, so the next collected text is
                            // appended after "<p></p>".
                            if (BeginString.equals("<p></p>")) return;
                            if (BeginString.equals("<p align='center'></p>")) return;
                            nodes.add(nodeItem);
                            BeginString = "";
                            lastTag = -1;
                            break;
                    }
                    // Text after any end tag, such as a tail following "</b>", is ignored until
                    // the next start tag turns collection back on.
                    canCache = false;
                }
            };
            parser.visitAllNodesWith(visitor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nodes;
    }

    /**
     * Returns the visible text of an HTML fragment via htmlparser's StringBean, with link URLs
     * left out, non-breaking spaces turned into spaces and runs of whitespace collapsed. A parse
     * error gives an empty string.
     */
    public static String getText(String text) {
        String returnValue = "";
        try {
            Parser parser = new Parser();
            parser.setInputHTML(text);
            StringBean sb = new StringBean();
            sb.setLinks(false);
            sb.setReplaceNonBreakingSpaces(true);
            sb.setCollapse(true);
            parser.visitAllNodesWith(sb);
            returnValue = sb.getStrings();
        } catch (ParserException e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * Entities are decoded before parsing, so escaped markup such as "&lt;b&gt;" becomes a real
     * tag. &amp; is decoded last, so "&amp;lt;" ends up as "&lt;" and stays text.
     */
    private static String handleHtml(String oldString) {
        // Null or empty input yields an empty string, so the parser gets an empty document and the
        // callers collect nothing from it.
        if (TextUtils.isEmpty(oldString)) return "";
        // Both the input and the decoded result are logged in full at error level.
        JLog.e("old String" + oldString);
        // Pairs of &nbsp; are replaced before single ones, so three in a row give a tab and then a
        // space.
        String tempStr = oldString.replaceAll("&quot;", "\"")
                .replaceAll("&nbsp;&nbsp;", "\t")
                .replaceAll("&nbsp;", " ")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&amp;", "&");
        JLog.e("new String" + tempStr);
        return tempStr;
    }
}
