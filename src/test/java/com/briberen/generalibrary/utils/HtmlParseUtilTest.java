/*
 * Checks HtmlParseUtil on a sample article. parseHtml splits it into typed blocks with media paths
 * resolved against the host, parseImages lists image URLs with titles, and getText strips tags and
 * entities.
 */
package com.briberen.generalibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.briberen.generalibrary.beans.HtmlNodeItem;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HtmlParseUtilTest {
    private static final String HOST = "http://files.example/news";
    /**
     * One of each block kind: a centred paragraph, a relative image with a title, a plain
     * paragraph, a video with a poster and an inner source, an audio embed, and an absolute
     * upper-case .GIF.
     */
    private static final String HTML = "<p align=\"center\">第一段<b>加粗</b></p>"
            + "<img src=\"./a.jpg\" title=\"图一\"/>"
            + "<p>第二段</p>"
            + "<video poster=\"p.jpg\"><source src=\"./v.mp4\" type=\"video/mp4\"></video>"
            + "<embed mediatype=\"audio\" src=\"b.mp3\"></embed>"
            + "<img src=\"http://other.example/c.GIF\"/>";

    @Test
    public void articleTurnsIntoTextImageAndMediaBlocks() {
        List<HtmlNodeItem> nodes = HtmlParseUtil.parseHtml(HTML, HOST);
        assertEquals(6, nodes.size());
        // Types as asserted: 5 is centred text, 3 plain text, 2 image, 0 video, 1 audio. The align
        // attribute is dropped from the centred paragraph's text.
        assertEquals(5, nodes.get(0).getType());
        assertEquals("<p>第一段<b>加粗</b></p>", nodes.get(0).getText());
        assertEquals(2, nodes.get(1).getType());
        // The leading ./ of ./a.jpg is dropped and a / is inserted after the host, which has no
        // trailing slash.
        assertEquals("http://files.example/news/a.jpg", nodes.get(1).getSrc());
        assertEquals(3, nodes.get(2).getType());
        assertEquals("<p>第二段</p>", nodes.get(2).getText());
        assertEquals(0, nodes.get(3).getType());
        assertEquals("http://files.example/news/v.mp4", nodes.get(3).getSrc());
        // A video's text holds its poster, left unresolved, and its src comes from the inner
        // source tag; the embed's src b.mp3 also stays as written.
        assertEquals("p.jpg", nodes.get(3).getText());
        assertEquals(1, nodes.get(4).getType());
        assertEquals("b.mp3", nodes.get(4).getSrc());
        assertEquals(2, nodes.get(5).getType());
    }

    @Test
    public void aDivAroundAnImageAddsNoEmptyBlock() {
        // A div holding only an image yields the image block and no empty text block.
        List<HtmlNodeItem> nodes = HtmlParseUtil.parseHtml("<div><img src=\"a.jpg\"/></div><p>文字</p>", HOST);
        assertEquals(2, nodes.size());
        assertEquals(2, nodes.get(0).getType());
        assertEquals("<p>文字</p>", nodes.get(1).getText());
    }

    @Test
    public void imagesAreListedWithFullPaths() {
        // parseImages joins the host, given here with a trailing slash, and the src as written,
        // keeping ./. It returns null, not an empty list, for empty html.
        List<LocalMedia> images = HtmlParseUtil.parseImages(HTML, HOST + "/");
        assertEquals(2, images.size());
        assertEquals("http://files.example/news/./a.jpg", images.get(0).getPath());
        assertEquals("图一", images.get(0).getTitle());
        assertEquals("http://other.example/c.GIF", images.get(1).getPath());
        assertNull(HtmlParseUtil.parseImages("", HOST + "/"));
        // &nbsp; becomes a plain space, and the link tag is removed while its text is kept.
        assertEquals("a b", HtmlParseUtil.getText("<p>a&nbsp;<a href='x'>b</a></p>"));
    }
}
