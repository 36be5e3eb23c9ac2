// Stand-in for AnyLayer 3.x's Align (not served by any registry): only the members this app calls.
package per.goweii.anylayer;

public final class Align {
    private Align() {
    }

    public enum Direction { VERTICAL }

    public enum Horizontal { ALIGN_LEFT }

    public enum Vertical { BELOW }
}
