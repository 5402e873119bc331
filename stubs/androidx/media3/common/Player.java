/* Stand-in for the media player library (media3 1.11.1, not served here): the player interface and its listener. */
package androidx.media3.common;

public interface Player {

    interface Listener {

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }
}
