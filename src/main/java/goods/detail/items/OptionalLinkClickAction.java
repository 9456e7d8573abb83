/*
 * Forwards a type-A title link click from addOptionalItems to the shared three-argument listener.
 * The item the title passes in is dropped, and the listener receives the owning
 * GoodsTypeSectionBuilder, the R.id.tvLink view id and 0, just as LinkClickAction does.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import com.dorviria.mobile.shoppingv2.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class OptionalLinkClickAction extends Lambda<Unit> implements Function1<GoodsDetailAdapter.AdapterItem, Unit> {
    public final Function3 actionListener;
    public final GoodsTypeSectionBuilder section;

    public OptionalLinkClickAction(Function3 actionListener, GoodsTypeSectionBuilder section) {
        super(1);
        this.actionListener = actionListener;
        this.section = section;
    }

    public final void onLinkClick(GoodsDetailAdapter.AdapterItem it) {
        actionListener.invoke(section, R.id.tvLink, 0);
    }

    @Override
    public Unit invoke(GoodsDetailAdapter.AdapterItem it) {
        onLinkClick(it);
        return Unit.INSTANCE;
    }
}
