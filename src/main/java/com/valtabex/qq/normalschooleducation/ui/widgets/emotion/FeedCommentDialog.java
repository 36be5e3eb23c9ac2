/*
 * Shows a title-less white bar across the bottom of the screen with the keyboard open and the
 * window resized above it. Tapping send always passes the text to onClickSend, then closes the bar
 * only when the text is not empty. A global-layout listener on the decor view measures the
 * keyboard on each layout pass, and the dismiss listener reports it hidden.
 */
package com.valtabex.qq.normalschooleducation.ui.widgets.emotion;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.valtabex.qq.normalschooleducation.R;

/**
 * Bottom input bar for a comment reply: the keyboard opens with it, "发送" hands the typed text to
 * onClickSend and closes the bar unless the text is empty; onDialogStatus hears whether the
 * keyboard is up and its height.
 */
public class FeedCommentDialog extends Dialog {

    public FeedCommentDialog(Context context, final onDialogStatus dialogStatus, final onClickSend clickSend) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_feed_comment);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.white);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALWAYS_VISIBLE raises the keyboard when the dialog shows; ADJUST_RESIZE shrinks the
        // window so the bar stays above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final EditText edtComment = findViewById(R.id.edt_comment);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edtComment.getText().toString();
                // Empty text still reaches the listener; the bar then stays open.
                clickSend.onCLickSendListener(content);
                if (!content.isEmpty()) {
                    dismiss();
                }
            }
        });
        final View decorView = window.getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                DisplayMetrics metrics = decorView.getResources().getDisplayMetrics();
                // Height covered below the visible frame: heightPixels 2000 and rect.bottom 1200
                // give 800.
                int softHeight = metrics.heightPixels - rect.bottom;
                // More than a quarter of the screen counts as the keyboard being up: 800 > 500 is
                // visible, while a 120 px gap reports hidden with height 120.
                dialogStatus.onStatus(softHeight > metrics.heightPixels / 4, softHeight);
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resets the caller to hidden with height 0 however the dialog closes.
                dialogStatus.onStatus(false, 0);
            }
        });
    }

    public interface onDialogStatus {
        void onStatus(boolean isVisible, int softHeight);
    }

    public interface onClickSend {
        void onCLickSendListener(String content);
    }
}
