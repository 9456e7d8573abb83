/*
 * Binds a purchase dialog layout with a LinearLayout root. It holds nine action text views, a
 * bottom FrameLayout, a LinearLayout, a header RecyclerView, a MaxHeightRecyclerView list, a plain
 * View, and an included sub-layout wrapped in its own ExpectedDeliveryBinding. inflate creates the
 * tree from the dialog layout resource and hands it to bind. bind looks up fifteen children by ID
 * in a fixed order and passes the included view to ExpectedDeliveryBinding.bind as soon as it is
 * found, then continues with the rest. The first absent ID aborts with NullPointerException, and
 * the root is cast only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchaseDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * The nine button fields all share the type TextView, so the constructor accepts them in any
     * order without a compile error. bind passes them in the same order as the fields are
     * declared.
     */
    public final TextView btnAddToCart;

    public final TextView btnCanSaleNotice;

    public final TextView btnCancelNotice;

    public final TextView btnComingSoon;

    public final TextView btnConfirm;

    public final TextView btnGoActivity;

    public final TextView btnOrderNotice;

    public final TextView btnPurchase;

    public final TextView btnSoldOut;

    public final FrameLayout framBottom;

    /**
     * Holds a nested binding rather than a View. It is built by ExpectedDeliveryBinding.bind from
     * the view found under R.id.includeFrame.
     */
    public final ExpectedDeliveryBinding includeFrame;

    public final LinearLayout llDoubleBtn;

    public final RecyclerView rvHeader;

    /**
     * Typed as MaxHeightRecyclerView, unlike rvHeader. The lookup casts to that type, so a plain
     * RecyclerView under this ID throws ClassCastException.
     */
    public final MaxHeightRecyclerView rvList;

    public final View viewEmpty;

    public PurchaseDialogBinding(LinearLayout rootView, TextView btnAddToCart,
            TextView btnCanSaleNotice, TextView btnCancelNotice, TextView btnComingSoon,
            TextView btnConfirm, TextView btnGoActivity, TextView btnOrderNotice,
            TextView btnPurchase, TextView btnSoldOut, FrameLayout framBottom,
            ExpectedDeliveryBinding includeFrame, LinearLayout llDoubleBtn, RecyclerView rvHeader,
            MaxHeightRecyclerView rvList, View viewEmpty) {
        this.rootView = rootView;
        this.btnAddToCart = btnAddToCart;
        this.btnCanSaleNotice = btnCanSaleNotice;
        this.btnCancelNotice = btnCancelNotice;
        this.btnComingSoon = btnComingSoon;
        this.btnConfirm = btnConfirm;
        this.btnGoActivity = btnGoActivity;
        this.btnOrderNotice = btnOrderNotice;
        this.btnPurchase = btnPurchase;
        this.btnSoldOut = btnSoldOut;
        this.framBottom = framBottom;
        this.includeFrame = includeFrame;
        this.llDoubleBtn = llDoubleBtn;
        this.rvHeader = rvHeader;
        this.rvList = rvList;
        this.viewEmpty = viewEmpty;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PurchaseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater create layout params for
        // parent. The add is done below only on request.
        View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurchaseDialogBinding bind(View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            id = R.id.btnAddToCart;
            // findChildViewById searches the root's children, and its generic result is cast on
            // assignment. A view of another class under this ID throws ClassCastException rather
            // than taking the missing-view path.
            TextView btnAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToCart == null) {
                break missingId;
            }

            id = R.id.btnCanSaleNotice;
            TextView btnCanSaleNotice = ViewBindings.findChildViewById(rootView, id);
            if (btnCanSaleNotice == null) {
                break missingId;
            }

            id = R.id.btnCancelNotice;
            TextView btnCancelNotice = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelNotice == null) {
                break missingId;
            }

            id = R.id.btnComingSoon;
            TextView btnComingSoon = ViewBindings.findChildViewById(rootView, id);
            if (btnComingSoon == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnGoActivity;
            TextView btnGoActivity = ViewBindings.findChildViewById(rootView, id);
            if (btnGoActivity == null) {
                break missingId;
            }

            id = R.id.btnOrderNotice;
            TextView btnOrderNotice = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderNotice == null) {
                break missingId;
            }

            id = R.id.btnPurchase;
            TextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnPurchase == null) {
                break missingId;
            }

            id = R.id.btnSoldOut;
            TextView btnSoldOut = ViewBindings.findChildViewById(rootView, id);
            if (btnSoldOut == null) {
                break missingId;
            }

            id = R.id.framBottom;
            FrameLayout framBottom = ViewBindings.findChildViewById(rootView, id);
            if (framBottom == null) {
                break missingId;
            }

            id = R.id.includeFrame;
            // Looked up as a plain View, since the nested binding decides how to read it. Only a
            // null result here takes the missing-view path.
            View includeFrame = ViewBindings.findChildViewById(rootView, id);
            if (includeFrame == null) {
                break missingId;
            }
            // The nested bind runs before llDoubleBtn, rvHeader, rvList and viewEmpty are checked.
            // It therefore executes even when one of those is then found absent and this method
            // throws.
            ExpectedDeliveryBinding binding_includeFrame = ExpectedDeliveryBinding.bind(includeFrame);

            id = R.id.llDoubleBtn;
            LinearLayout llDoubleBtn = ViewBindings.findChildViewById(rootView, id);
            if (llDoubleBtn == null) {
                break missingId;
            }

            id = R.id.rvHeader;
            RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
            if (rvHeader == null) {
                break missingId;
            }

            id = R.id.rvList;
            MaxHeightRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            // The root cast comes after all fifteen lookups, so a root that is not a LinearLayout
            // throws ClassCastException only when nothing is missing.
            return new PurchaseDialogBinding((LinearLayout) rootView, btnAddToCart,
                    btnCanSaleNotice, btnCancelNotice, btnComingSoon, btnConfirm, btnGoActivity,
                    btnOrderNotice, btnPurchase, btnSoldOut, framBottom, binding_includeFrame,
                    llDoubleBtn, rvHeader, rvList, viewEmpty);
        }
        // Example: if the first four buttons are present but btnConfirm is absent, id holds
        // R.id.btnConfirm and the message ends in ":id/btnConfirm".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
