// Stand-in for AnyLayer 3.x's DialogLayer (not served by any registry): only the members this app calls.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * A full-window overlay in the Activity's decor view: dimmed background, content placed by gravity;
 * a background tap or the back key dismisses it unless turned off.
 */
public class DialogLayer extends Layer {
    private final Activity activity;
    private int contentLayoutId;
    private int backgroundColorRes;
    private int gravity = Gravity.CENTER;
    private AnimatorCreator animatorCreator;
    private OnVisibleChangeListener onVisibleChangeListener;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private FrameLayout container;
    private View content;

    DialogLayer(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        activity = (Activity) context;
    }

    public DialogLayer contentView(int layoutId) {
        contentLayoutId = layoutId;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        backgroundColorRes = colorRes;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator animatorCreator) {
        this.animatorCreator = animatorCreator;
        return this;
    }

    public DialogLayer onVisibleChangeListener(OnVisibleChangeListener listener) {
        onVisibleChangeListener = listener;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    @Override
    public Layer show() {
        if (container != null) {
            return this;
        }
        container = new FrameLayout(activity) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEvent(event);
                }
                if (cancelableOnClickKeyBack && event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        };
        if (backgroundColorRes != 0) {
            container.setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes));
        }
        container.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        container.setFocusableInTouchMode(true);
        content = LayoutInflater.from(activity).inflate(contentLayoutId, container, false);
        content.setClickable(true);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        place(containerParams, (FrameLayout.LayoutParams) content.getLayoutParams());
        container.addView(content);
        decor().addView(container, containerParams);
        container.requestFocus();
        if (animatorCreator != null) {
            animatorCreator.createInAnimator(content).start();
        }
        if (onVisibleChangeListener != null) {
            onVisibleChangeListener.onShow(this);
        }
        return this;
    }

    void place(FrameLayout.LayoutParams containerParams, FrameLayout.LayoutParams contentParams) {
        contentParams.gravity = gravity;
    }

    private ViewGroup decor() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    @Override
    public void dismiss() {
        if (container == null) {
            return;
        }
        View shown = container;
        container = null;
        Runnable remove = () -> {
            decor().removeView(shown);
            if (onVisibleChangeListener != null) {
                onVisibleChangeListener.onDismiss(this);
            }
        };
        if (animatorCreator == null) {
            remove.run();
            return;
        }
        Animator out = animatorCreator.createOutAnimator(content);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                remove.run();
            }
        });
        out.start();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) content.findViewById(id);
    }
}
