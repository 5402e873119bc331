package unnamed;

/**
 * The list's limits: the hours without input before playback pauses, and the caps on video height
 * and bitrate. new PlaybackLimits(hours) caps nothing.
 */
public final class PlaybackLimits {

    public final int reloadHours;
    public final int maxVideoHeight;
    public final int maxBitrateKbps;

    public PlaybackLimits(int reloadHours) {
        this(reloadHours, Integer.MAX_VALUE, Integer.MAX_VALUE / 1000);
    }

    public PlaybackLimits(int reloadHours, int maxVideoHeight, int maxBitrateKbps) {
        this.reloadHours = reloadHours;
        this.maxVideoHeight = maxVideoHeight;
        this.maxBitrateKbps = maxBitrateKbps;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlaybackLimits)) {
            return false;
        }
        PlaybackLimits l = (PlaybackLimits) other;
        return reloadHours == l.reloadHours && maxVideoHeight == l.maxVideoHeight && maxBitrateKbps == l.maxBitrateKbps;
    }

    @Override
    public int hashCode() {
        return (reloadHours * 31 + maxVideoHeight) * 31 + maxBitrateKbps;
    }
}
