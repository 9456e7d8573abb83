/*
 * Binds a dialog layout with a LinearLayout root holding six TextView buttons, a bottom
 * FrameLayout, a two-button LinearLayout, a header RecyclerView, a height-limited list, a payment
 * text and an empty-state view. inflate builds the tree from the layout resource and hands its
 * root to bind. bind resolves the twelve children by ID in declaration order, and the constructor
 * stores them with the root. Because bind throws on the first missing ID, an existing binding
 * always has all twelve references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.MaxHeightRecyclerView;

/**
 * A view binding class for the view {@code dialog_extra_buy_add_goods.xml}.
 */
public final class ExtraBuyAddGoodsBinding implements ViewBinding {
  /**
   * The view passed to bind, not a child found by ID.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnAddToCart;

  @NonNull
  public final TextView btnComingSoon;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnOrderNotice;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final TextView btnSoldOut;

  @NonNull
  public final FrameLayout framBottom;

  @NonNull
  public final LinearLayout llDoubleBtn;

  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final MaxHeightRecyclerView rvList;

  @NonNull
  public final TextView tvPaymentDescription;

  @NonNull
  public final View viewEmpty;

  /**
   * Takes the root plus twelve children in the same order bind passes them. It stores them without
   * checks, so a direct caller must supply matching views itself.
   */
  public ExtraBuyAddGoodsBinding(
      @NonNull LinearLayout root,
      @NonNull TextView btnAddToCart,
      @NonNull TextView btnComingSoon,
      @NonNull TextView btnConfirm,
      @NonNull TextView btnOrderNotice,
      @NonNull TextView btnPurchase,
      @NonNull TextView btnSoldOut,
      @NonNull FrameLayout framBottom,
      @NonNull LinearLayout llDoubleBtn,
      @NonNull RecyclerView rvHeader,
      @NonNull MaxHeightRecyclerView rvList,
      @NonNull TextView tvPaymentDescription,
      @NonNull View viewEmpty) {
    this.root = root;
    this.btnAddToCart = btnAddToCart;
    this.btnComingSoon = btnComingSoon;
    this.btnConfirm = btnConfirm;
    this.btnOrderNotice = btnOrderNotice;
    this.btnPurchase = btnPurchase;
    this.btnSoldOut = btnSoldOut;
    this.framBottom = framBottom;
    this.llDoubleBtn = llDoubleBtn;
    this.rvHeader = rvHeader;
    this.rvList = rvList;
    this.tvPaymentDescription = tvPaymentDescription;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout for this binding, using {@code parent} for the layout parameters, and adds
   * the inflated view to {@code parent} when {@code attachToParent} is true.
   */
  @NonNull
  public static ExtraBuyAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind needs. parent is still used to build layout params for that root.
    final View view = inflater.inflate(R.layout.dialog_extra_buy_add_goods, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. With false, parent may be null and the view stays detached.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after any addView, so a missing child ID throws while the view is already inside
    // parent.
    return bind(view);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static ExtraBuyAddGoodsBinding bind(@NonNull View rootView) {
    int id;
    // missingId is final but assigned in each failure branch. Java allows this only because every
    // such assignment is followed by a throw.
    final String missingId;
    final TextView idBtnAddToCart;
    id = R.id.btnAddToCart;
    // Each lookup searches rootView's descendants by ID and casts the result. A view with the
    // right ID but another type fails with ClassCastException, not with the missing-view message.
    idBtnAddToCart = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idBtnAddToCart == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idBtnComingSoon;
    id = R.id.btnComingSoon;
    idBtnComingSoon = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idBtnComingSoon == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idBtnConfirm;
    id = R.id.btnConfirm;
    idBtnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idBtnConfirm == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idBtnOrderNotice;
    id = R.id.btnOrderNotice;
    idBtnOrderNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idBtnOrderNotice == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idBtnPurchase;
    id = R.id.btnPurchase;
    idBtnPurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idBtnPurchase == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idBtnSoldOut;
    id = R.id.btnSoldOut;
    idBtnSoldOut = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idBtnSoldOut == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final FrameLayout idFramBottom;
    id = R.id.framBottom;
    idFramBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (idFramBottom == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final LinearLayout idLlDoubleBtn;
    id = R.id.llDoubleBtn;
    idLlDoubleBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (idLlDoubleBtn == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final RecyclerView idRvHeader;
    id = R.id.rvHeader;
    idRvHeader = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (idRvHeader == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // This view must be a MaxHeightRecyclerView in the layout. A plain RecyclerView with this ID
    // fails the cast.
    final MaxHeightRecyclerView idRvList;
    id = R.id.rvList;
    idRvList = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (idRvList == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvPaymentDescription;
    id = R.id.tvPaymentDescription;
    idTvPaymentDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvPaymentDescription == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // No cast is applied, so any View type with this ID is accepted.
    final View idViewEmpty;
    id = R.id.viewEmpty;
    idViewEmpty = ViewBindings.findChildViewById(rootView, id);
    if (idViewEmpty == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // If btnConfirm and viewEmpty are both absent, the exception names btnConfirm, the third
    // lookup, and nothing after it is checked. The root cast to LinearLayout happens only once all
    // twelve lookups succeed.
    return new ExtraBuyAddGoodsBinding(
	(LinearLayout) rootView, idBtnAddToCart, idBtnComingSoon, idBtnConfirm, idBtnOrderNotice, idBtnPurchase, idBtnSoldOut, idFramBottom, idLlDoubleBtn, idRvHeader, idRvList, idTvPaymentDescription, idViewEmpty);
  }
}
