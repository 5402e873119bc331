package unnamed;

import java.util.List;

/** One load of the channel list: its limits and its channels. */
public final class PlaylistState {

    public final PlaybackLimits limits;
    public final List<Channel> channels;

    public PlaylistState(PlaybackLimits limits, List<Channel> channels) {
        this.limits = limits;
        this.channels = channels;
    }
}
