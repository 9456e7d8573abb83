/*
 * Renders a category breadcrumb trail as one tappable line of text and reports the view's measured
 * height to a callback. Each crumb becomes a clickable span that hands its action to the
 * listener's refresh function, and an arrow image span may follow it. Once the text is set, the
 * height is sent at once if the view is already laid out, or else after the next layout pass.
 */
package app.goods.item;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.binding.TextOnlyBinding2;
import app.home.model.CrumbsListWrapper;
import app.search.text.BaseViewHolder;
import callbacks.ListScreenCallbacks;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult;
import com.dorviria.mobile.shoppingv2.android.R;
import goods.widgets.ClickableResultSpan;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CrumbsHolder extends BaseViewHolder<CrumbsListWrapper> {

  public final TextOnlyBinding2 binding;

  public final ListScreenCallbacks listener;

  /**
   * Receives the root view's measured height after every bind, either immediately or once layout
   * has completed.
   */
  public final Function1<? super Integer, Unit> onCrumbsHeightGet;

  public CrumbsHolder(TextOnlyBinding2 binding, ListScreenCallbacks listener, Function1<? super Integer, Unit> onCrumbsViewHeightGet) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(listener, "listener");
    Intrinsics.checkNotNullParameter(onCrumbsViewHeightGet, "onCrumbsViewHeightGet");
    this.binding = binding;
    this.listener = listener;
    this.onCrumbsHeightGet = onCrumbsViewHeightGet;
  }

  @Override
  public void bind(final int position, CrumbsListWrapper t) {
    Intrinsics.checkNotNullParameter(t, "t");
    TextView tvCrumbs = this.binding.textView;
    SpannableStringBuilder text = new SpannableStringBuilder();
    int index = 0;
    for (Object obj : t.getCrumbsList()) {
      int nextIndex = index + 1;
      // Guards the int counter against wrapping past Integer.MAX_VALUE into negative values.
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      final CategoryCrumbsResult categoryCrumbsResult = (CategoryCrumbsResult) obj;
      // One callback per crumb; the span supplies its own action when tapped, and the callback
      // forwards that action to the listener's refresh function.
      Function1<ActionResult, Unit> function1 = new Function1<ActionResult, Unit>() {
        @Override
        public Unit invoke(ActionResult actionResult) {
          Intrinsics.checkNotNullParameter(actionResult, "it");
          CrumbsHolder.this.listener.getOnRefresh().invoke(actionResult);
          return Unit.INSTANCE;
        }
      };
      ActionResult action = categoryCrumbsResult.getAction();
      int lastIndex = t.getCrumbsCount();
      // The mask 4 leaves the third argument at the span's default value.
      ClickableResultSpan clickableSpan = new ClickableResultSpan(action, index == lastIndex, false, function1, 4, null);
      int length = text.length();
      String categoryName = categoryCrumbsResult.getCategoryName();
      // A null category name is appended as an empty string rather than as the text null.
      text.append((CharSequence) (categoryName == null ? "" : categoryName));
      text.setSpan(clickableSpan, length, text.length(), 17);
      if (index != t.getCrumbsCount()) {
        ImageSpan imageSpan = new ImageSpan(this.itemView.getContext(), R.drawable.ic_keyboard_arrow_right_cccccc_20dp);
        int length2 = text.length();
        // The > character only holds a place; the image span draws the arrow icon in its stead.
        text.append((CharSequence) ">");
        text.setSpan(imageSpan, length2, text.length(), 17);
      }
      index = nextIndex;
    }
    tvCrumbs.setText(new SpannedString(text));
    // Without LinkMovementMethod the TextView would not pass taps on to the clickable spans.
    tvCrumbs.setMovementMethod(LinkMovementMethod.getInstance());
    View root = this.binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    // A view that has never been laid out, or that has a layout pending, would give a stale or
    // zero measured height, so the report waits for the next layout.
    if (!ViewCompat.isLaidOut(root) || root.isLayoutRequested()) {
      // Reports the height once the next layout pass has measured the view.
      root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          Intrinsics.checkNotNullParameter(view, "view");
          // The listener removes itself first, so it fires once per bind and not on every later
          // layout change.
          view.removeOnLayoutChangeListener(this);
          CrumbsHolder.this.onCrumbsHeightGet.invoke(Integer.valueOf(CrumbsHolder.this.binding.getRoot().getMeasuredHeight()));
        }
      });
    } else {
      this.onCrumbsHeightGet.invoke(this.binding.getRoot().getMeasuredHeight());
    }
  }
}
