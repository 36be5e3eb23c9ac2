// Stand-in for AnyLayer 3.x's AnimatorHelper (not served by any registry): only the members this app calls.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorHelper {
    private AnimatorHelper() {
    }

    public static Animator createBottomInAnim(View target) {
        return slide(target, 1, 0);
    }

    public static Animator createBottomOutAnim(View target) {
        return slide(target, 0, 1);
    }

    public static Animator createTopInAnim(View target) {
        return slide(target, -1, 0);
    }

    public static Animator createTopOutAnim(View target) {
        return slide(target, 0, -1);
    }

    /** Moves the target by fractions of its own height, read each frame (it may not be laid out yet). */
    private static Animator slide(View target, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(200);
        animator.addUpdateListener(a -> target.setTranslationY((float) a.getAnimatedValue() * target.getHeight()));
        return animator;
    }
}
