/* Stand-in for the media player library (media3 1.11.1, not served here): a playback error. */
package androidx.media3.common;

public class PlaybackException extends Exception {

    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
