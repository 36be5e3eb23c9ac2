// Stand-in for AnyLayer 3.x's PopupLayer (not served by any registry): only the members this app calls.
package per.goweii.anylayer;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** The one alignment the app uses: content below the anchor, left edges aligned. */
public class PopupLayer extends DialogLayer {
    private final View anchor;
    private boolean inside;

    PopupLayer(View anchor) {
        super(anchor.getContext());
        this.anchor = anchor;
    }

    public PopupLayer direction(Align.Direction direction) {
        return this;
    }

    public PopupLayer horizontal(Align.Horizontal horizontal) {
        return this;
    }

    public PopupLayer vertical(Align.Vertical vertical) {
        return this;
    }

    /** true: the dimmed mask covers only the area below the anchor. */
    public PopupLayer inside(boolean inside) {
        this.inside = inside;
        return this;
    }

    @Override
    void place(FrameLayout.LayoutParams containerParams, FrameLayout.LayoutParams contentParams) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int below = location[1] + anchor.getHeight();
        containerParams.topMargin = inside ? below : 0;
        contentParams.topMargin = inside ? 0 : below;
        contentParams.leftMargin = location[0];
        contentParams.gravity = Gravity.TOP | Gravity.START;
    }
}
