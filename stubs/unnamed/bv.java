/* Stand-in for the media player library (media3 1.11.1, not served here): the player id; c is the unset one. */
package unnamed;

public final class bv {

    public static final bv c = new bv("");
    public final String a;

    private bv(String name) {
        this.a = name;
    }
}
