/*
 * Binds a personalised goods column: a horizontal RecyclerView of content cards, a clickable
 * background image, the column background colour and an optional spacer. Each bind converts the
 * item's content list into ContentInfoItem entries and submits them to a HomeCardAdapter that
 * shares this holder's onActionClick callback. Once the list is committed, the row scrolls back to
 * its first card. Analytics and the impression callback fire only for a logged-in session with a
 * non-empty mdiv. saveRecyclerViewState stores the layout manager's scroll state in an
 * AtomicReference, and restoreRecyclerViewState applies whatever that reference holds.
 */
package app.home.banner;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;

import ads.AnalyticsTracker;
import app.binding.GoodsListBinding;
import app.goods2.HomePageItemWrapper;
import app.home.adapter.HomeCardAdapter;
import app.home.common.AdImageBinder;
import goods.video.items.ContentInfoItem;
import app.intent.DeviceIdProvider;
import app.intent.ViewAccessibilityUtils;
import app.session.SessionManager;
import app.text.DimenUtils;
import app.ui.spacing.ColumnSpacingDecoration;
import app.search.text.BaseViewHolder;
import util.ViewUtils;
import resources.FragmentResourceUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class PersonalGoodsHolder extends BaseViewHolder<HomePageItemWrapper> {
    public final Function1 onActionClick;
    public final Function1 impressListener;
    public final View containerView;
    public final Lazy binding;
    public final HomeCardAdapter adapter;
    /**
     * Kept as a field so its state can be saved and restored. It is created horizontal
     * (orientation 0) and not reversed.
     */
    public final LinearLayoutManager layoutManager;

    @Override
    public void bind(int position, HomePageItemWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        Iterable iterable = t.getContentInfoList();
        // collectionSizeOrDefault presizes the list with the real size for collections, and with
        // 10 for other iterables.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object contentInfoResult : iterable) {
            // Every card is built with the same fixed second argument, and the adapter receives it
            // unchanged.
            collection.add(new ContentInfoItem((ContentInfoResult) contentInfoResult, 443164224));
        }
        List list = CollectionsKt.toList(collection);
        // The scroll runs after the diff is committed, so each bind shows the row from its first
        // card even if the previous item was scrolled.
        this.adapter.submitList(list, () -> getBinding().rvGoods.scrollToPosition(0));
        Glide.with(this.itemView.getContext()).load(t.getMainInfoResult().getColumnBgImage()).placeholder(R.drawable.main_page_load_default).into(getBinding().imgBg);
        View view = getBinding().imgBg;
        // A fresh timestamp is created per bind and starts at zero, so the first click after any
        // bind passes the time check.
        final Ref.LongRef longRef = new Ref.LongRef();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks within 700 ms of the last handled one.
                if (currentTimeMillis - longRef.element > 700L) {
                    Intrinsics.checkNotNullExpressionValue(view2, "it");
                    Function1 function1 = onActionClick;
                    ActionResult columnBgAction = t.getMainInfoResult().getColumnBgAction();
                    // A missing background action is replaced by an empty ActionResult rather than
                    // skipping the callback.
                    if (columnBgAction == null) {
                        columnBgAction = new ActionResult();
                    }
                    function1.invoke(columnBgAction);
                    longRef.element = currentTimeMillis;
                }
            }
        });
        AdImageBinder adImageBinder = AdImageBinder.instance;
        ConstraintLayout constraintLayout = getBinding().mainContent;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layPersonalGoods");
        adImageBinder.applyBackgroundColor(constraintLayout, t.getMainInfoResult().getColumnBgColor());
        View view2 = getBinding().underSpace;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.underSpace");
        adImageBinder.setVisibilityByFlag(view2, t.getMainInfoResult().getUnderSpace());
        ViewAccessibilityUtils.setAccessibleDescription(getContainerView(), t.getMainInfoResult().getColumnType());
        // Unlike the other holders in this package, impressions here are gated. A logged-out
        // session or an empty mdiv means neither the analytics event nor the impressListener call
        // happens for this bind.
        if (SessionManager.isLoggedIn() && ViewUtils.isNotEmpty(t.getMainInfoResult().getMdiv())) {
            AnalyticsTracker.trackSelectContent(FragmentResourceUtils.getString(getContainerView(), R.string.ga_view_home_personal), FragmentResourceUtils.getString(getContainerView(), R.string.ga_action_impression), t.getMainInfoResult().getMdiv());
            Function1 function1 = this.impressListener;
            String mdiv = t.getMainInfoResult().getMdiv();
            if (mdiv == null) {
                mdiv = "";
            }
            function1.invoke(mdiv);
        }
    }

    public final GoodsListBinding getBinding() {
        return (GoodsListBinding) this.binding.getValue();
    }

    public View getContainerView() {
        return this.containerView;
    }

    public final void restoreRecyclerViewState(AtomicReference atomicRvViewState) {
        Intrinsics.checkNotNullParameter(atomicRvViewState, "atomicRvViewState");
        // The stored value is cast to Parcelable and handed to the layout manager, so the
        // reference should hold state saved by saveRecyclerViewState.
        this.layoutManager.onRestoreInstanceState((Parcelable) atomicRvViewState.get());
    }

    public final void saveRecyclerViewState(AtomicReference atomicRvViewState) {
        Intrinsics.checkNotNullParameter(atomicRvViewState, "atomicRvViewState");
        // The state is replaced on each call, so only the most recent save is kept in the
        // reference.
        atomicRvViewState.set(this.layoutManager.onSaveInstanceState());
    }

    public PersonalGoodsHolder(Function1 onActionClick, Function1 impressListener, View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.onActionClick = onActionClick;
        this.impressListener = impressListener;
        this.containerView = containerView;
        // The lazy reads getContainerView(), so containerView must already be assigned when
        // getBinding() first runs further down this constructor.
        this.binding = LazyKt.lazy(new Function0() {
            @Override
            public final GoodsListBinding invoke() {
                return GoodsListBinding.bind(PersonalGoodsHolder.this.getContainerView());
            }
        });
        HomeCardAdapter homeCardAdapter = new HomeCardAdapter();
        homeCardAdapter.setOnActionClick(onActionClick);
        this.adapter = homeCardAdapter;
        // The context comes from the container view, which is already assigned at this point.
        this.layoutManager = new LinearLayoutManager(getContainerView().getContext(), 0, false);
        RecyclerView recyclerView = getBinding().rvGoods;
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        DeviceIdProvider deviceIdProvider = DeviceIdProvider.instance;
        Context context = getContainerView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
        // Integer arithmetic multiplies before dividing to keep precision. For example, 320 px
        // wide gives a height of 186 px, and 1080 px gives 627 px (627.75 truncated).
        layoutParams.height = (deviceIdProvider.getScreenWidth(context) * 186) / 320;
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
        // The three spacing values are given in dp and converted to pixels with the container's
        // context before the decoration is built.
        recyclerView.addItemDecoration(new ColumnSpacingDecoration(DimenUtils.dpToPxForContext(getContainerView().getContext(), 10), DimenUtils.dpToPxForContext(getContainerView().getContext(), 0), DimenUtils.dpToPxForContext(getContainerView().getContext(), 10)));
    }
}
