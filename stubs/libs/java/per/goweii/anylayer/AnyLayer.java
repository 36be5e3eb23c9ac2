// Stand-in for AnyLayer 3.x (not served by any registry): only the members this app calls.
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

public final class AnyLayer {
    private AnyLayer() {
    }

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }

    public static PopupLayer popup(View anchor) {
        return new PopupLayer(anchor);
    }
}
