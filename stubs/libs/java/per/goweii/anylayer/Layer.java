// Stand-in for AnyLayer 3.x's Layer (not served by any registry): only the members this app calls.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public abstract class Layer {
    public abstract Layer show();

    public abstract void dismiss();

    public abstract <V extends View> V getView(int id);

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    public interface OnVisibleChangeListener {
        void onShow(Layer layer);

        void onDismiss(Layer layer);
    }
}
