/* Stand-in for the media player library (media3 1.11.1, not served here): a surface size; c is the unknown one. */
package unnamed;

public final class l9 {

    public static final l9 c = new l9(-1, -1);
    public final int a;
    public final int b;

    public l9(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
