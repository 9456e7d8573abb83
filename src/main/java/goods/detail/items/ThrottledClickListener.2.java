package goods.detail.items;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Ignores clicks that arrive within the interval after the last handled one.
public final class ThrottledClickListener implements View.OnClickListener {
	public final Ref.LongRef lastClickTime;
	public final long interval;
	public final PurchaseTypeItem.TypeData typeData;
	public ThrottledClickListener(Ref.LongRef lastClickTime, long interval, PurchaseTypeItem.TypeData typeData) {
		this.lastClickTime = lastClickTime;
		this.interval = interval;
		this.typeData = typeData;
	}
	@Override
	public final void onClick(View view) {
		long now = System.currentTimeMillis();
		// The test is strictly greater, so a click exactly interval ms after the last handled one
		// is dropped. Ignored clicks do not move lastClickTime, so rapid tapping cannot extend the
		// block.
		if (now - lastClickTime.element > interval) {
			Intrinsics.checkNotNullExpressionValue(view, "it");
			typeData.getActionListener().invoke();
			// Recorded after the action runs, and only for handled clicks.
			lastClickTime.element = now;
		}
	}
}
