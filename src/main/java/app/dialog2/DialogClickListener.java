/*
 * Handles a click for one of two dialogs, chosen by the type given at construction. Type 1
 * switches a LantaLinDialog from its list view to the product view for the LantaLinItemViewModel
 * passed as extra. It animates and swaps the two layouts, binds the model, starts a looping Lottie
 * animation and sets the title. Any other non-zero type asks the hosting BaseActivity for camera
 * permission on behalf of an ImportProfileDialog, then tears that dialog down. target and extra
 * are untyped, so each branch casts them, and the caller must pair them with the matching type.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.taltato.base.popupwindow.ForBottomPopupWindow;
import com.taltato.base.view.BaseActivity;
import com.taltato.control.R;
import com.taltato.control.dialog.LantaLinDialog;
import com.taltato.telrolio.equalizer.dialog.ImportProfileDialog;

import app.control.binding.LantaLinBinding;
import app.control.binding.LantaLinListBinding;
import app.control.binding.ScanListBinding;
import app.sylano.dialog.ImportLibraryAction;
import app.sylano.dialog.ImportListIgnore;
import app.sylano.dialog.PermissionDeniedCallback;
import app.router3.RouterHub;
import app.lantalin.LantaLinItemViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * The class extra must have depends on type: an Activity for the import branch, and a
     * LantaLinItemViewModel for type 1.
     */
    public DialogClickListener(ForBottomPopupWindow target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    public final ForBottomPopupWindow target;

    public final Object extra;

    /** @noinspection FieldCanBeLocal*/
    public final int type;

    /** @noinspection all*/
    @Override
    public final void onClick(View v) {
        // type 0: nothing, 1: scan help dialog, otherwise: import profile dialog
        if (this.type != 0) {
            if (this.type != 1) {
                // Both casts throw ClassCastException if target and extra do not match this
                // branch.
                ImportProfileDialog profileDialog = (ImportProfileDialog) this.target;
                Activity profileActivity = (Activity) this.extra;

                BaseActivity baseActivity = profileDialog.getBaseActivity();
                // Without a BaseActivity no permission request is made, but the dialog is still
                // torn down below.
                if (baseActivity != null) {
                    String[] permissions = {"android.permission.CAMERA"};
                    // The request is given ImportLibraryAction holding the activity and dialog,
                    // the shared ImportListIgnore instance, and a PermissionDeniedCallback holding
                    // the dialog. What each does is defined in those classes.
                    baseActivity.requestPermissions(permissions,
                            new ImportLibraryAction(profileActivity, profileDialog),
                            ImportListIgnore.INSTANCE,
                            new PermissionDeniedCallback(profileDialog));
                }

                // tearDown runs as soon as the request call returns, whatever the permission
                // outcome.
                profileDialog.tearDown();
                return;
            }

            LantaLinDialog scanDialog = (LantaLinDialog) this.target;
            LantaLinItemViewModel data = (LantaLinItemViewModel) this.extra;

            // Both animations are loaded from the dialog's host activity. in_from_right is started
            // on the product bottom layout and out_from_left on the list root layout.
            Animation startAnim = AnimationUtils.loadAnimation(scanDialog.getHostActivity(), R.anim.in_from_right);
            Animation endAnim = AnimationUtils.loadAnimation(scanDialog.getHostActivity(), R.anim.out_from_left);

            // Every step re-reads getBinding and checks each level for null, so a missing binding
            // or view skips only that step and the remaining steps still run.
            ScanListBinding binding = scanDialog.getBinding();
            if (binding != null) {
                LantaLinBinding productBinding = binding.productBinding;
                if (productBinding != null) {
                    View bottomLayout = productBinding.bottomLayout;
                    if (bottomLayout != null) {
                        bottomLayout.startAnimation(startAnim);
                    }
                }
            }

            binding = scanDialog.getBinding();
            if (binding != null) {
                LantaLinListBinding listBinding = binding.listBinding;
                if (listBinding != null) {
                    View rootLayout = listBinding.rootLayout;
                    if (rootLayout != null) {
                        rootLayout.startAnimation(endAnim);
                    }
                }
            }

            binding = scanDialog.getBinding();
            View shownLayout = null;
            if (binding != null) {
                LantaLinBinding productBinding = binding.productBinding;
                if (productBinding != null) {
                    shownLayout = productBinding.bottomLayout;
                }
            }

            // The visibility swap comes after the animations have started: the product bottom
            // layout becomes VISIBLE and the list root becomes GONE.
            if (shownLayout != null) {
                shownLayout.setVisibility(View.VISIBLE);
            }

            binding = scanDialog.getBinding();
            View hiddenLayout = null;
            if (binding != null) {
                LantaLinListBinding listBinding = binding.listBinding;
                if (listBinding != null) {
                    hiddenLayout = listBinding.rootLayout;
                }
            }

            if (hiddenLayout != null) {
                hiddenLayout.setVisibility(View.GONE);
            }

            binding = scanDialog.getBinding();
            if (binding != null) {
                // data is handed to the binding here, while the animation and title below read
                // data.getProductItem() directly.
                binding.setViewModel(data);
            }

            binding = scanDialog.getBinding();
            LottieAnimationView assetsAnimationView = null;
            if (binding != null) {
                LantaLinBinding productBinding = binding.productBinding;
                if (productBinding != null) {
                    assetsAnimationView = productBinding.loadingAnimation;
                }
            }

            if (assetsAnimationView != null) {
                // The image assets folder is set before setAnimation, so any images the animation
                // refers to are looked up under lottie/images/.
                assetsAnimationView.setImageAssetsFolder("lottie/images/");
            }

            binding = scanDialog.getBinding();
            if (binding != null) {
                LantaLinBinding productBinding = binding.productBinding;
                if (productBinding != null) {
                    LottieAnimationView loadingAnimation = productBinding.loadingAnimation;
                    if (loadingAnimation != null) {
                        // getAnimalJson of the product item selects which animation is loaded into
                        // the view.
                        loadingAnimation.setAnimation(data.getProductItem().getAnimalJson());
                    }
                }
            }

            binding = scanDialog.getBinding();
            LottieAnimationView loadingAnimationView = null;
            if (binding != null) {
                LantaLinBinding productBinding = binding.productBinding;
                if (productBinding != null) {
                    loadingAnimationView = productBinding.loadingAnimation;
                }
            }

            if (loadingAnimationView != null) {
                // INFINITE makes the animation loop until stopped, and playAnimation below starts
                // it.
                loadingAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            }

            binding = scanDialog.getBinding();
            if (binding != null) {
                LantaLinBinding productBinding = binding.productBinding;
                if (productBinding != null) {
                    LottieAnimationView loadingAnimation = productBinding.loadingAnimation;
                    if (loadingAnimation != null) {
                        loadingAnimation.playAnimation();
                    }
                }
            }

            TextView titleView = null;
            // text starts empty, so if the host activity or the looked-up string is null, the
            // title is cleared rather than keeping its old value.
            String text = "";
            // areEqual with Boolean.TRUE treats a null isHasFeedback like false. For example,
            // feedback true with hasSupport false takes the else branch and shows the cancel text.
            // Only when both are true is contact_us shown.
            if (Intrinsics.areEqual(data.getProductItem().isHasFeedback(), Boolean.TRUE) && RouterHub.INSTANCE.getGlobalRouter().hasSupport()) {
                binding = scanDialog.getBinding();
                if (binding != null) {
                    LantaLinBinding productBinding = binding.productBinding;
                    if (productBinding != null) {
                        titleView = productBinding.titleText;
                    }
                }

                if (titleView != null) {
                    Context hostActivity = scanDialog.getHostActivity();
                    if (hostActivity != null) {
                        String title = hostActivity.getString(R.string.contact_us);
                        if (title != null) {
                            text = title;
                        }
                    }

                    titleView.setText(text);
                }
            } else {
                binding = scanDialog.getBinding();
                if (binding != null) {
                    LantaLinBinding productBinding = binding.productBinding;
                    if (productBinding != null) {
                        titleView = productBinding.titleText;
                    }
                }

                if (titleView != null) {
                    Context hostActivity = scanDialog.getHostActivity();
                    if (hostActivity != null) {
                        String title = hostActivity.getString(R.string.cancel);
                        if (title != null) {
                            text = title;
                        }
                    }

                    titleView.setText(text);
                }
            }

            // setCurrentNumber(1) runs last, after the product view is set up, whichever title
            // branch ran.
            scanDialog.setCurrentNumber(1);
            return;
        }
    }
}
