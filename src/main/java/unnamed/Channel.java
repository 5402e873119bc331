/*
 * Holds one parsed list entry as nine immutable fields and gives it value equality, so two loads
 * of the same entry compare equal and hash alike. isStream puts the constant first, so a null type
 * gives false instead of an exception.
 */
package unnamed;

import java.util.Objects;

/**
 * One entry of the channel list. Its type is "stream", "youtube", "app", or anything else for a
 * link opened on its url; absent values are null.
 */
public final class Channel {

    public final String id;
    public final String name;
    public final String type;
    public final String url;
    public final String userAgent;
    public final String referer;
    public final String youtubeChannelId;
    /** App entries: package names separated by "|". */
    public final String packages;
    public final String description;

    public Channel(String id, String name, String type, String url, String userAgent, String referer,
            String youtubeChannelId, String packages, String description) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.url = url;
        this.userAgent = userAgent;
        this.referer = referer;
        this.youtubeChannelId = youtubeChannelId;
        this.packages = packages;
        this.description = description;
    }

    public boolean isStream() {
        return "stream".equals(type);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Channel)) {
            return false;
        }
        Channel c = (Channel) other;
        // All nine fields must match; id, name and type are called on this object, so they must be
        // non-null here, while the other six may be null on either side.
        return id.equals(c.id) && name.equals(c.name) && type.equals(c.type) && Objects.equals(url, c.url)
                && Objects.equals(userAgent, c.userAgent) && Objects.equals(referer, c.referer)
                && Objects.equals(youtubeChannelId, c.youtubeChannelId) && Objects.equals(packages, c.packages)
                && Objects.equals(description, c.description);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal entries always have equal
        // hash codes.
        return Objects.hash(id, name, type, url, userAgent, referer, youtubeChannelId, packages, description);
    }
}
