/*
 * Shows a list in a floating window above an anchor view, on a dark rounded background whose
 * bottom edge carries a triangular pointer. The content binding and the PopupWindow are both
 * created lazily on first use, and creating the window inflates the binding first. attachAdapter
 * must run before showAt for the list to have rows, and it also registers a listener that closes
 * the popup when any row is tapped. showAt measures the content and offsets the window so it sits
 * centered above the anchor.
 */
package solnetix.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.math.MathKt;

import util.ViewUtils;

import app.decoration.DividerDecoration;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.TriangleEdgeTreatment;

import app.binding.PopupVideoListBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import androidx.core.content.ContextCompat;

public final class SolneTixPopup {

    public final Context context;
    /**
     * Each lazy computes its value once, so every later call to getBinding or getPopup returns the
     * same instance.
     */
    public final Lazy binding$delegate;
    public final Lazy popupWindow$delegate;

    public SolneTixPopup(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        
        this.context = context;
        this.binding$delegate = LazyKt.lazy(new BindingInitializer());
        this.popupWindow$delegate = LazyKt.lazy(new WindowInitializer());
    }

    public final PopupVideoListBinding getBinding() {
        return (PopupVideoListBinding) this.binding$delegate.getValue();
    }

    public final PopupWindow getPopup() {
        return (PopupWindow) this.popupWindow$delegate.getValue();
    }

    public final SolneTixPopup attachAdapter(ClickableListAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        
        RecyclerView recyclerView = getBinding().content;

        // Adapter click listeners run in registration order, so listeners added before this one
        // run before the popup closes and those added later run after it.
        adapter.addClickListener(new DismissClickAction());

        recyclerView.setAdapter(adapter);

        return this;
    }

    public final SolneTixPopup showAt(View anchorView) {
        Intrinsics.checkNotNullParameter(anchorView, "anchor");
        Point offset = calculateOffset(anchorView);
        // 8388611 is Gravity.START, so the x offset is measured from the anchor's start edge.
        getPopup().showAsDropDown(anchorView, offset.x, offset.y, 8388611);
        return this;
    }

    public final void dismiss() {
        getPopup().dismiss();
    }

    public final PopupWindow createPopupWindow() {
        PopupWindow popupWindow = new PopupWindow(this.context);
        // The window is touchable outside but not focusable, so it does not take input focus from
        // the window beneath, and its own transparent drawable leaves the list's background
        // visible.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        popupWindow.setAnimationStyle(R.style.StreamingPopAnimation);
        popupWindow.setContentView(getBinding().getRoot());
        return popupWindow;
    }

    public final Drawable createBackgroundDrawable() {
        ShapeAppearanceModel backgroundShape = ShapeAppearanceModel.builder()
                .setAllCornerSizes(ViewUtils.dpToPx(8.0f))
                .setBottomEdge(new TriangleEdgeTreatment(ViewUtils.dpToPx(12.0f), false))
                .build();
        Intrinsics.checkNotNullExpressionValue(backgroundShape, "builder()\n            .s\u2026se))\n            .build()");

        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(backgroundShape);
        backgroundDrawable.setTint(ContextCompat.getColor(this.context, R.color.black));
        // An alpha of 204 out of 255 gives the black fill about 80 percent opacity.
        backgroundDrawable.setAlpha(MathKt.roundToInt(204.0d));
        backgroundDrawable.setPaintStyle(Paint.Style.FILL);
        return backgroundDrawable;
    }

    public final Point calculateOffset(View anchorView) {
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Both specs are UNSPECIFIED, so the content reports its full natural size, and measuring
        // on every call keeps the offset in step with the current rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));

        int popupWidth = root.getMeasuredWidth();
        int popupHeight = root.getMeasuredHeight();

        // For example, a 300 px wide popup over a 100 px anchor gives -(300 - 100) / 2 = -100,
        // which centers it; a 400 px tall popup over a 50 px anchor gives y = -450, which lifts it
        // from below the anchor to just above it.
        int offsetX = -(popupWidth - anchorView.getWidth()) / 2;
        int offsetY = -(popupHeight + anchorView.getHeight());

        return new Point(offsetX, offsetY);
    }

    private final class WindowInitializer extends Lambda implements Function0 {
        WindowInitializer() {
            super(0);
        }

        @Override
        public final PopupWindow invoke() {
            return createPopupWindow();
        }
    }

    private final class BindingInitializer extends Lambda implements Function0 {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final PopupVideoListBinding invoke() {
            // Inflated with no parent because the root becomes the popup window's content view.
            PopupVideoListBinding binding = PopupVideoListBinding.inflate(LayoutInflater.from(context), null, false);
            RecyclerView recyclerView = binding.content;
            recyclerView.addItemDecoration(new DividerDecoration(R.drawable.selector_list_pop_up_window, true));

            Drawable backgroundDrawable = createBackgroundDrawable();
            recyclerView.setBackground(backgroundDrawable);

            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026          }\n            }");
            return binding;
        }
    }

    private final class DismissClickAction extends Lambda implements Function2 {
        DismissClickAction() {
            super(2);
        }

        public final void onClick(Object item, int position) {
            dismiss();
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // The position arrives boxed, so it is unboxed through Number before the popup is
            // dismissed; the item and position are not otherwise used.
            onClick(p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }
}
