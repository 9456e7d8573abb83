/*
 * Binds a share and like bar under a ConstraintLayout root with a mix of required and optional
 * children. bind looks up eleven children. Six are required and end the lookups with an exception
 * naming the missing id. The other five are taken as found, so btnTriggerInput, icSimple, ivChat,
 * ivLike and lottieLike may be null and need a null check before use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareLikeBarBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Null when the bound layout has no btnTriggerInput child; the same holds for icSimple,
     * ivChat, ivLike and lottieLike.
     */
    public final TextView btnTriggerInput;
    public final ImageView icSetting;
    public final ImageView icSimple;
    public final ImageView imgProductList;
    public final ImageView ivChat;
    public final ImageView ivLike;
    public final ImageView ivShare;
    public final LottieAnimationView lottieLike;
    public final TextView tvLikeCount;
    public final TextView tvProductCount;
    public final TextView tvShareCount;

    public ShareLikeBarBinding(ConstraintLayout root, TextView btnTriggerInput, ImageView icSetting, ImageView icSimple,
                               ImageView imgProductList, ImageView ivChat, ImageView ivLike, ImageView ivShare,
                               LottieAnimationView lottieLike, TextView tvLikeCount, TextView tvProductCount,
                               TextView tvShareCount) {
        this.root = root;
        this.btnTriggerInput = btnTriggerInput;
        this.icSetting = icSetting;
        this.icSimple = icSimple;
        this.imgProductList = imgProductList;
        this.ivChat = ivChat;
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.lottieLike = lottieLike;
        this.tvLikeCount = tvLikeCount;
        this.tvProductCount = tvProductCount;
        this.tvShareCount = tvShareCount;
    }

    public static ShareLikeBarBinding bind(View rootView) {
        int id;
        // Only required lookups assign id, so the failure message can name only ic_setting,
        // imgProductList, ivShare, tvLikeCount, tvProductCount or tvShareCount.
        missingId:
        {
            // Optional view: left null when the layout does not contain it
            TextView btnTriggerInput = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnTriggerInput);

            id = R.id.ic_setting;
            ImageView icSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icSetting == null) {
                break missingId;
            }

            // Optional: the id is passed inline with no null check, so a missing ic_simple leaves
            // icSimple null and bind carries on.
            ImageView icSimple = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_simple);

            id = R.id.imgProductList;
            ImageView imgProductList = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgProductList == null) {
                break missingId;
            }

            // Both optional. For example, a layout lacking ivChat and tvLikeCount passes here with
            // ivChat null, then throws at tvLikeCount and names only that id.
            ImageView ivChat = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivChat);

            ImageView ivLike = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLike);

            id = R.id.ivShare;
            ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            // Optional; the id lottie_Like, with a capital L, must match the layout spelling
            // exactly.
            LottieAnimationView lottieLike = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottie_Like);

            id = R.id.tvLikeCount;
            TextView tvLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tvProductCount;
            TextView tvProductCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductCount == null) {
                break missingId;
            }

            id = R.id.tvShareCount;
            TextView tvShareCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareCount == null) {
                break missingId;
            }

            // Null optional references pass straight into the constructor, which stores them
            // unchecked. This cast is where a root that is not a ConstraintLayout fails.
            return new ShareLikeBarBinding((ConstraintLayout) rootView, btnTriggerInput, icSetting, icSimple, imgProductList,
                    ivChat, ivLike, ivShare, lottieLike, tvLikeCount, tvProductCount, tvShareCount);
        }
        // Reached only by a break from one of the six required lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
