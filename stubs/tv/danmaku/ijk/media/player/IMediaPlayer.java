/*
 * Stand-in for IMediaPlayer of bilibili's ijkplayer (a native media player, not served): the
 * media engine behind a GSY player view, seen by the app only in its completion callback.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
