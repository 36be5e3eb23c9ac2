/*
 * Shows the app's modal popups as AnyLayer dialogs: VIP purchase, coupon choice, advert, commit
 * and export success, copy notices, confirm dialogs and privacy consent. Each public static method
 * builds a centered dialog over a dialog_bg backdrop with bottom slide-in and slide-out
 * animations, then calls show(). Views are looked up and wired only in onShow, when the layer's
 * content exists. Confirm-style methods take an OnConfirmClick that runs before the dialog
 * dismisses itself. Static fields hold the latest Layer of each kind and the selected rows of the
 * VIP combo and coupon lists, and these are shared by every call in the process.
 */
package com.valtabex.qq.normalschooleducation.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeRelativeLayout;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Every member is static, so callers use the class directly and the selection and layer fields act
 * as process-wide state.
 */
public class PopDialogUtils {

    /**
     * Starts at -1, which matches no adapter position, so no combo card is highlighted until one
     * is tapped. Because it is static, a selection survives closing and reopening vipPrompt. A
     * stale index can still match a row if the list is later rebuilt.
     */
    private static int currentSelectVipPos = -1;
    /**
     * Left at the int default of 0, so the first coupon row is drawn as selected the first time
     * the list binds, even before any tap. Like the VIP index, it persists across dialogs.
     */
    private static int currentSelectCouponPos;


    /**
     * Each field is assigned the Layer built by its matching method. A later call of the same
     * method overwrites the reference, so each field refers only to the most recent dialog of that
     * kind.
     */
    private static Layer mAnyLayerLookWrong;
    private static Layer mAnyLayerLink;
    private static Layer mAnyLayerCopy;
    private static Layer mAnyLayerExportSuccess;
    private static Layer mAnyLayerCommit;
    private static Layer mAnyLayerSelectCoupon;
    private static Layer mAnyLayerNotice;
    private static Layer mAnyLayerAdvertise;
    private static Layer mAnyLayerVip;

    /**
     * Callback for the positive button of the confirm-style dialogs. Each dialog invokes it before
     * calling dismiss on itself.
     */
    public interface OnConfirmClick {
        void OnConfirmClickListener();
    }

    /**
     * 买vip提示
     */
    public static void vipPrompt(Activity activity) {
        // Builds and shows the VIP dialog bound to the given activity. The activity is also
        // captured by the onShow code for layout managers and for opening the coupon dialog.
        mAnyLayerVip = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_vip_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        RecyclerView rvVipCombo = layer.getView(R.id.rv_vip_combo);
                        RecyclerView rvVipRight = layer.getView(R.id.rv_vip_right);
                        ShapeRelativeLayout srlSelectCoupon = layer.getView(R.id.srl_select_coupon);

                        // A horizontal layout lays the combo cards out in a row. reverseLayout
                        // false keeps index 0 at the start.
                        rvVipCombo.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                        VipComboAdapter vipComboAdapter = new VipComboAdapter(R.layout.item_vip_combo);
                        rvVipCombo.setAdapter(vipComboAdapter);
                        // setNewInstance replaces the adapter's list with ConstantInfo.testData.
                        // The rights list below gets the same list, so both strips show one row
                        // per entry.
                        vipComboAdapter.setNewInstance(ConstantInfo.testData);

                        rvVipRight.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                        VipRightAdapter vipRightAdapter = new VipRightAdapter(R.layout.item_vip_right);
                        rvVipRight.setAdapter(vipRightAdapter);
                        vipRightAdapter.setNewInstance(ConstantInfo.testData);

                        // The close icon only dismisses this layer. No purchase state is reset, so
                        // currentSelectVipPos keeps its value for the next show.
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });

                        // Opens the coupon dialog on top of this one, which stays open underneath.
                        // Each tap builds a new coupon dialog and replaces mAnyLayerSelectCoupon.
                        srlSelectCoupon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vipSelectCoupon(activity);
                            }
                        });

                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }

    //选择优惠券
    public static void vipSelectCoupon(Activity activity) {
        // Builds the coupon picker with the same backdrop and animation setup. Its rows are drawn
        // by VipCouponAdapter, which reads and writes currentSelectCouponPos.
        mAnyLayerSelectCoupon = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_select_coupon)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {

                        ImageView ivClose = layer.getView(R.id.iv_close);
                        RecyclerView rvVipCoupon = layer.getView(R.id.rv_vip_coupon);


                        // A vertical list, unlike the horizontal strips in the VIP dialog, so
                        // coupons stack top to bottom.
                        rvVipCoupon.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                        VipCouponAdapter vipCouponAdapter = new VipCouponAdapter(R.layout.item_vip_coupon);
                        rvVipCoupon.setAdapter(vipCouponAdapter);
                        vipCouponAdapter.setNewInstance(ConstantInfo.testData);

                        // Closing returns to the VIP dialog beneath. The chosen coupon index stays
                        // in currentSelectCouponPos.
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });


                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }
    //广告提示
    public static void advertisePrompt(Activity activity) {
        // Builds the advert dialog from pop_advertise_prompt. The close icon dismisses it.
        mAnyLayerAdvertise = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_advertise_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        ImageView ivAdvertise = layer.getView(R.id.iv_advertise);
                        ImageView iv_close = layer.getView(R.id.iv_close);

                        // The close icon is the only control here that dismisses the layer.
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });
                        ivAdvertise.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }
    //提交成功
    public static void commitPrompt(Activity activity) {
        // Shows the commit-success dialog. Acknowledging it also finishes the activity that was
        // passed in.
        mAnyLayerCommit = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_commit_success)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {

                        TextView tvKnow = layer.getView(R.id.tv_know);

                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Dismisses before finishing, so the layer's exit step runs first
                                // and then the screen that showed it is closed.
                                layer.dismiss();
                                activity.finish();
                            }
                        });


                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }
    //导出成功
    public static void exportSuccessPrompt(Activity activity, String pdfUrl) {
        // Reuses the pop_commit_success layout and changes it in onShow. Here the single button
        // copies pdfUrl and dismisses, and the activity is not finished, unlike in commitPrompt.
        mAnyLayerExportSuccess = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_commit_success)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {

                        TextView tvKnow = layer.getView(R.id.tv_know);
                        TextView tvCopyLink = layer.getView(R.id.tv_copy_link);
                        TextView tvSuccess = layer.getView(R.id.tv_success);

                        // The success text and the button label are overwritten because the shared
                        // layout carries commitPrompt's wording.
                        tvSuccess.setText("导出成功");
                        // tv_copy_link is made visible here. No listener is attached to it in this
                        // method, so only tv_know acts.
                        tvCopyLink.setVisibility(View.VISIBLE);

                        tvKnow.setText("复制地址");


                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Copies the pdfUrl captured from this call's argument through
                                // KeyboardUtils, then closes the dialog.
                                KeyboardUtils.copyText(pdfUrl,activity);
                                layer.dismiss();
                            }
                        });


                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }

    //已复制提示
    public static void copyPrompt(Activity activity) {
        // Shows a one-button notice from pop_copy_success. Its button only dismisses the dialog.
        mAnyLayerCopy = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_copy_success)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {

                        TextView tvKnow = layer.getView(R.id.tv_know);

                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });


                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }

    /**
     * Two-button confirm dialog from pop_look_wrong. No text is set, so the wording comes entirely
     * from the layout.
     */
    public static void popLookWrong(Activity activity, OnConfirmClick onConfirmClick) {
        // The confirm button invokes the callback passed to this call.
        mAnyLayerLookWrong = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_look_wrong)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tv_cancel = layer.getView(R.id.tv_cancel);
                        TextView tv_confirm = layer.getView(R.id.tv_confirm);

                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The callback runs before dismiss. If it throws, the dialog stays
                                // open. If a null callback was passed, the NullPointerException
                                // happens on this tap and not when the dialog is shown.
                                onConfirmClick.OnConfirmClickListener();
                                layer.dismiss();

                            }
                        });
                        // Cancel dismisses without calling the callback.
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }

    //复制链接
    public static void copyLink(Activity activity, String linkUrl) {
        // Shows a dialog whose tv_copy_link copies the given linkUrl through KeyboardUtils and
        // then dismisses.
        mAnyLayerLink = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_copy_link)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tv_copy_link = layer.getView(R.id.tv_copy_link);

                        tv_copy_link.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // linkUrl is captured from this call, so each dialog copies its
                                // own link even if copyLink is called again.
                                KeyboardUtils.copyText(linkUrl, activity);
                                layer.dismiss();

                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }

    /**
     * Accepts any Context, because nothing here needs Activity methods. The message comes from the
     * content argument and is placed into tv_content on show.
     */
    public static void popCommonDialog(Context context, String content, OnConfirmClick onConfirmClick) {
        // The result is stored into mAnyLayerNotice. That field is replaced by popCustomDialog and
        // popPrivateDialog too, so it only refers to whichever of these was shown last.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_item_notice)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tv_content = layer.getView(R.id.tv_content);
                        TextView tv_cancel = layer.getView(R.id.tv_cancel);
                        TextView tv_confirm = layer.getView(R.id.tv_confirm);
                        tv_content.setText(content);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same order as the other confirm dialogs: callback first, then
                                // dismiss.
                                onConfirmClick.OnConfirmClickListener();
                                layer.dismiss();

                            }
                        });
                        // Cancel only dismisses. The caller is not notified.
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }


    /**
     * Variant with a title, a single tv_know button that runs the callback, and a close icon that
     * only dismisses.
     */
    public static void popCustomDialog(Context context, String title, String content, OnConfirmClick onConfirmClick) {
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_item_custom_dialog)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tv_title = layer.getView(R.id.tv_title);
                        TextView tv_content = layer.getView(R.id.tv_content);
                        TextView tv_know = layer.getView(R.id.tv_know);
                        ImageView iv_close = layer.getView(R.id.iv_close);

                        // Title and content are applied on each show from the arguments captured
                        // by this call.
                        tv_title.setText(title);
                        tv_content.setText(content);

                        tv_know.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Invokes the callback passed to this call of popCustomDialog.
                                onConfirmClick.OnConfirmClickListener();
                                layer.dismiss();

                            }
                        });
                        // The close icon path skips the callback, so callers must treat closing as
                        // a decline.
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }

    /**
     * 隐私政策弹框
     */
    public static void popPrivateDialog(Activity context, String content, OnConfirmClick onConfirmClick) {
        // Each dialog's click handler invokes the callback passed to its own call.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_item_private_dialog)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    // Touches outside the dialog and the back key cannot cancel it, so it can only
                    // be left through tv_know (accept, callback) or tv_no_agree (finish the
                    // activity). The links in the text start other activities but do not close it.
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tv_content = layer.getView(R.id.tv_content);
                        TextView tv_know = layer.getView(R.id.tv_know);
                        TextView tv_no_agree = layer.getView(R.id.tv_no_agree);
                        TextView tv_user_xy = layer.getView(R.id.tv_user_xy);
                        TextView tv_private_zc = layer.getView(R.id.tv_private_zc);
                        TextView tv_private_user = layer.getView(R.id.tv_private_user);


                        // Span for the user agreement. A tap opens CommonRichTextActivity with
                        // type 3, a title extra and ConstantInfo.useArgumentUrl as the rich extra.
                        ClickableSpan clickGoUserAgreen = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                context.startActivity(new Intent(context, CommonRichTextActivity.class)
                                        .putExtra("type", 3).
                                                putExtra("title", "用户协议")
                                        .putExtra("rich", ConstantInfo.useArgumentUrl));
                            }

                            // Overriding updateDrawState without calling super replaces
                            // ClickableSpan's default link styling. The span is drawn orange with
                            // no underline set here.
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(context.getResources().getColor(R.color.orange));
                            }
                        };
                        // Same as the agreement span, but it opens the privacy policy page with
                        // ConstantInfo.privacyArgumentUrl.
                        ClickableSpan clickGoPrivacy = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                context.startActivity(new Intent(context, CommonRichTextActivity.class)
                                        .putExtra("type", 3).
                                                putExtra("title", "隐私政策")
                                        .putExtra("rich", ConstantInfo.privacyArgumentUrl));
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(context.getResources().getColor(R.color.orange));
                            }
                        };
                        // The span offsets below are char indices into this exact literal. Every
                        // character in it is a single UTF-16 unit, so each character counts as
                        // one.
                        SpannableString spannableString = new SpannableString("为了更好的保护您的权益，请您认真阅读《用户服务协议》和《隐私政策》的全部内容，同意并接受全部条款后，开始使用我们的产品和服务。");
                        // Covers indices 18 to 25, the bracketed user agreement title. 《 is at 18
                        // and 》 is at 25, and the end index 26 is exclusive. If the text changes,
                        // both offsets must be recounted, or the spans fall on the wrong
                        // characters, and an end past the length makes setSpan throw
                        // IndexOutOfBoundsException.
                        spannableString.setSpan(clickGoUserAgreen, 18, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Covers indices 27 to 32, the bracketed privacy policy title. Index 26,
                        // the conjunction between the two titles, stays outside both spans.
                        spannableString.setSpan(clickGoPrivacy, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                        // Without LinkMovementMethod, touches on the TextView never reach
                        // ClickableSpan.onClick. The spans would be colored but would not react.
                        tv_private_user.setMovementMethod(LinkMovementMethod.getInstance());
                        // append keeps any text the layout already placed in tv_private_user and
                        // adds the spanned sentence after it.
                        tv_private_user.append(spannableString);
                        // Accepting runs the callback and then dismisses. This is the only path
                        // that reports consent to the caller.
                        tv_know.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onConfirmClick.OnConfirmClickListener();
                                layer.dismiss();

                            }
                        });

                        // Declining dismisses and then finishes the activity. This is why the
                        // method takes an Activity and not a plain Context.
                        tv_no_agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                layer.dismiss();
                                context.finish();
                            }
                        });

                        // tv_user_xy and tv_private_zc open the same two pages as the spans, with
                        // identical extras, as separate tap targets.
                        tv_user_xy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                context.startActivity(new Intent(context, CommonRichTextActivity.class)
                                        .putExtra("type", 3).
                                                putExtra("title", "用户协议")
                                        .putExtra("rich", ConstantInfo.useArgumentUrl));
                            }
                        });
                        tv_private_zc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                context.startActivity(new Intent(context, CommonRichTextActivity.class)
                                        .putExtra("type", 3).
                                                putExtra("title", "隐私政策")
                                        .putExtra("rich", ConstantInfo.privacyArgumentUrl));
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }

    /**
     * Draws the VIP combo cards as a single-choice list. The choice lives in the static
     * currentSelectVipPos, so every adapter instance sees the same selection.
     */
    private static class VipComboAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public VipComboAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            LinearLayout llSelectVipRight = holder.getView(R.id.ll_select_vip_right);
            ImageView ivVipRight = holder.getView(R.id.iv_vip_right);
            // Both branches set the background and the check icon, because recycled row views keep
            // the state of their last bind. The selected row gets shape_vip_combo_xz with
            // iv_vip_right visible, and the others get shape_vip_combo_wxz with the icon gone.
            if (holder.getAdapterPosition() == currentSelectVipPos) {
                llSelectVipRight.setBackgroundResource(R.drawable.shape_vip_combo_xz);
                ivVipRight.setVisibility(View.VISIBLE);
            } else {
                llSelectVipRight.setBackgroundResource(R.drawable.shape_vip_combo_wxz);
                ivVipRight.setVisibility(View.GONE);
            }

            // The position is read when the tap happens, not when the row is bound, so it stays
            // right after rows shift. Example: the index is -1 and the third card is tapped, so it
            // becomes 2. notifyDataSetChanged then rebinds all rows, so row 2 turns selected and
            // the previously highlighted row reverts.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentSelectVipPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });

        }
    }
    /**
     * Supplies one item_vip_right row per list entry for the rights strip. Its convert sets
     * nothing per item.
     */
    private static class VipRightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public VipRightAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {

        }
    }
    /**
     * Single-choice coupon list keyed on the static currentSelectCouponPos. Taps are taken on
     * rl_click_select and not on the whole row.
     */
    private static class VipCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public VipCouponAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            RelativeLayout rlClickSelect = holder.getView(R.id.rl_click_select);
           ImageView ivSelectCoupon = holder.getView(R.id.iv_select_coupon);

            // With the index still at its default 0, row 0 shows coupon_xuankuang_s and every
            // other row shows coupon_xuankuang_n. Both branches set a background because row views
            // are recycled.
            if (currentSelectCouponPos == holder.getAdapterPosition()) {
                ivSelectCoupon.setBackgroundResource(R.mipmap.coupon_xuankuang_s);
            } else {
                ivSelectCoupon.setBackgroundResource(R.mipmap.coupon_xuankuang_n);

            }

            rlClickSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the tapped row's current position and rebinds every row, so exactly
                    // the tapped coupon shows the selected frame afterwards.
                    currentSelectCouponPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });


        }
    }

}
