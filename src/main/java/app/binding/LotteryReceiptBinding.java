/*
 * Holds typed references to twenty child views of a layout with a ConstraintLayout root: eleven
 * text views, two frame layouts, a nested ConstraintLayout, an image, a list, a constraint Group,
 * an error view and two included sub-layouts. bind resolves each ID in a fixed order, turning the
 * two included views into separate ColumnInfoBinding instances, then passes all results to the
 * constructor in one call. The first ID that finds nothing stops the sequence with a
 * NullPointerException naming it, so no partly filled binding is returned.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LotteryReceiptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found among the root's descendants by block_info, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout blockInfo;

  @NonNull
  public final FrameLayout blockTitle;

  @NonNull
  public final TextView btnScanQRcode;

  @NonNull
  public final TextView currentTerm;

  @NonNull
  public final TextView deadlineInfo;

  @NonNull
  public final Group emptyDataGroup;

  @NonNull
  public final MoMoErrorView errorView;

  /**
   * faqBtn and howToReceiveBtn share the ColumnInfoBinding type but wrap two different included
   * views, one per ID.
   */
  @NonNull
  public final ColumnInfoBinding faqBtn;

  @NonNull
  public final ColumnInfoBinding howToReceiveBtn;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final FrameLayout layoutReceiptList;

  @NonNull
  public final TextView lotteryInfo;

  @NonNull
  public final TextView nextTerm;

  @NonNull
  public final TextView preTerm;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView receiptNumber;

  @NonNull
  public final RecyclerView rvRenreTroList;

  @NonNull
  public final TextView titleTerm;

  @NonNull
  public final TextView totalPrizeInfo;

  @NonNull
  public final TextView type;

  /**
   * All twenty-one views are matched by position, and eleven are TextViews, so reordering
   * arguments here or in bind still compiles but assigns the wrong views to fields.
   */
  public LotteryReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout blockInfo,
      @NonNull FrameLayout blockTitle, @NonNull TextView btnScanQRcode, @NonNull TextView currentTerm,
      @NonNull TextView deadlineInfo, @NonNull Group emptyDataGroup, @NonNull MoMoErrorView errorView,
      @NonNull ColumnInfoBinding faqBtn, @NonNull ColumnInfoBinding howToReceiveBtn,
      @NonNull ImageView imgTitle, @NonNull FrameLayout layoutReceiptList, @NonNull TextView lotteryInfo,
      @NonNull TextView nextTerm, @NonNull TextView preTerm, @NonNull TextView prize,
      @NonNull TextView receiptNumber, @NonNull RecyclerView rvRenreTroList,
      @NonNull TextView titleTerm, @NonNull TextView totalPrizeInfo, @NonNull TextView type) {
    this.rootView = rootView;
    this.blockInfo = blockInfo;
    this.blockTitle = blockTitle;
    this.btnScanQRcode = btnScanQRcode;
    this.currentTerm = currentTerm;
    this.deadlineInfo = deadlineInfo;
    this.emptyDataGroup = emptyDataGroup;
    this.errorView = errorView;
    this.faqBtn = faqBtn;
    this.howToReceiveBtn = howToReceiveBtn;
    this.imgTitle = imgTitle;
    this.layoutReceiptList = layoutReceiptList;
    this.lotteryInfo = lotteryInfo;
    this.nextTerm = nextTerm;
    this.preTerm = preTerm;
    this.prize = prize;
    this.receiptNumber = receiptNumber;
    this.rvRenreTroList = rvRenreTroList;
    this.titleTerm = titleTerm;
    this.totalPrizeInfo = totalPrizeInfo;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryReceiptBinding bind(@NonNull View rootView) {
    // Left holding the ID of the failed lookup when control breaks out of the labeled block below.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the constructor and falling
    // through to the throw after it; reaching the return means all twenty lookups succeeded.
    missingId: {
      id = R.id.block_info;
      ConstraintLayout blockInfo = ViewBindings.findChildViewById(rootView, id);
      if (blockInfo == null) {
        break missingId;
      }

      id = R.id.block_title;
      FrameLayout blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.btnScanQRcode;
      TextView btnScanQRcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQRcode == null) {
        break missingId;
      }

      id = R.id.currentTerm;
      TextView currentTerm = ViewBindings.findChildViewById(rootView, id);
      if (currentTerm == null) {
        break missingId;
      }

      id = R.id.deadlineInfo;
      TextView deadlineInfo = ViewBindings.findChildViewById(rootView, id);
      if (deadlineInfo == null) {
        break missingId;
      }

      id = R.id.emptyDataGroup;
      Group emptyDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataGroup == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Like every lookup here, a view of a different class under this ID throws
      // ClassCastException at the assignment instead of the missing-view exception.
      MoMoErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.faqBtn;
      View faqBtn = ViewBindings.findChildViewById(rootView, id);
      if (faqBtn == null) {
        break missingId;
      }
      // Called before the remaining lookups, so any exception from ColumnInfoBinding.bind
      // propagates before howToReceiveBtn and later IDs are checked.
      ColumnInfoBinding binding_faqBtn = ColumnInfoBinding.bind(faqBtn);

      id = R.id.howToReceiveBtn;
      View howToReceiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (howToReceiveBtn == null) {
        break missingId;
      }
      // Bound from the howToReceiveBtn view alone, separately from the faqBtn binding above.
      ColumnInfoBinding binding_howToReceiveBtn = ColumnInfoBinding.bind(howToReceiveBtn);

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.layout_receipt_list;
      FrameLayout layoutReceiptList = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiptList == null) {
        break missingId;
      }

      id = R.id.lotteryInfo;
      TextView lotteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (lotteryInfo == null) {
        break missingId;
      }

      id = R.id.nextTerm;
      TextView nextTerm = ViewBindings.findChildViewById(rootView, id);
      if (nextTerm == null) {
        break missingId;
      }

      id = R.id.preTerm;
      TextView preTerm = ViewBindings.findChildViewById(rootView, id);
      if (preTerm == null) {
        break missingId;
      }

      id = R.id.prize;
      TextView prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.receipt_number;
      TextView receiptNumber = ViewBindings.findChildViewById(rootView, id);
      if (receiptNumber == null) {
        break missingId;
      }

      id = R.id.rvRenreTroList;
      RecyclerView rvRenreTroList = ViewBindings.findChildViewById(rootView, id);
      if (rvRenreTroList == null) {
        break missingId;
      }

      id = R.id.titleTerm;
      TextView titleTerm = ViewBindings.findChildViewById(rootView, id);
      if (titleTerm == null) {
        break missingId;
      }

      id = R.id.totalPrizeInfo;
      TextView totalPrizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (totalPrizeInfo == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new LotteryReceiptBinding((ConstraintLayout) rootView, blockInfo, blockTitle,
          btnScanQRcode, currentTerm, deadlineInfo, emptyDataGroup, errorView, binding_faqBtn,
          binding_howToReceiveBtn, imgTitle, layoutReceiptList, lotteryInfo, nextTerm, preTerm,
          prize, receiptNumber, rvRenreTroList, titleTerm, totalPrizeInfo, type);
    }
    // getResourceName returns the package:id/entry form; if every ID up to prize is present but
    // receipt_number is not, the message ends with id/receipt_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
