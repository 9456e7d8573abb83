/*
 * Shows a row of hot keyword labels for a HotKeywordItem, with one inflated text view per
 * AdInfoResult. Each label shows the ad title and passes the ad's action to actionListener when
 * tapped. After the row is rebuilt, the item's mdiv goes to impressListener. The view binding and
 * the layout inflater are created from containerView on first use and reused for later binds.
 */
package app.home.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.binding.HotkeywordBinding;
import app.home.items.HotKeywordItem;
import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HotKeywordViewHolder extends BaseViewHolder {
    public final Function1 actionListener;
    public final Function1 impressListener;
    public final View containerView;
    /**
     * Created on the first getBinding call and cached for the holder's lifetime.
     */
    public final Lazy binding$delegate;
    public final Lazy inflater$delegate;

    public HotKeywordViewHolder(Function1 function1, Function1 function12, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(function1, "onActionClick");
        Intrinsics.checkNotNullParameter(function12, "impressListener");
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.actionListener = function1;
        this.impressListener = function12;
        this.containerView = view;
        this.binding$delegate = LazyKt.lazy(new Function0() {
            public final HotkeywordBinding invoke() {
                return HotkeywordBinding.bind(HotKeywordViewHolder.this.getContainerView());
            }
        });
        this.inflater$delegate = LazyKt.lazy(new Function0() {
            public final LayoutInflater invoke() {
                return LayoutInflater.from(HotKeywordViewHolder.this.getContainerView().getContext());
            }
        });
    }

    public void bindKeywords(int i, HotKeywordItem roollHotKeyWord) {
        Intrinsics.checkNotNullParameter(roollHotKeyWord, "t");
        // An empty list returns before clearing, so labels from a previous bind stay and no
        // impression is reported.
        if (roollHotKeyWord.getItemInfo().isEmpty()) {
            return;
        }
        // The holder can be bound again to another item, so old labels are removed first to stop
        // them piling up.
        getBinding().hotkeywordLayout.removeAllViews();
        for (final AdInfoResult adInfoResult : (List<AdInfoResult>) roollHotKeyWord.getItemInfo()) {
            // With a null parent, the item root's layout attributes are not applied; addView then
            // gives it the container's default layout params.
            View inflate = getInflater().inflate(R.layout.goods_list_hotkeyword_textview_item, null);
            if (inflate != null) {
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(R.layout.goods_l\u2026word_textview_item, null)");
                TextView textView = (TextView) inflate.findViewById(R.id.txtGoodsHotKeyword);
                // Without the expected text view, the item is still added, just with no title or
                // click handling.
                if (textView != null) {
                    Intrinsics.checkNotNullExpressionValue(textView, "findViewById<TextView>(R.id.txtGoodsHotKeyword)");
                    textView.setText(adInfoResult.getAdTitle());
                    textView.setOnClickListener(view -> onKeywordClick(adInfoResult, this, view));
                }
                getBinding().hotkeywordLayout.addView(inflate);
            }
        }
        this.impressListener.invoke(roollHotKeyWord.getMdiv());
    }

    public static final void onKeywordClick(AdInfoResult adInfoResult, HotKeywordViewHolder hotKeywordViewHolder, View view) {
        Intrinsics.checkNotNullParameter(adInfoResult, "$it");
        Intrinsics.checkNotNullParameter(hotKeywordViewHolder, "this$0");
        ActionResult action = adInfoResult.getAction();
        // A keyword without an action ignores the tap instead of sending an empty action.
        if (action != null) {
            hotKeywordViewHolder.actionListener.invoke(action);
        }
    }

    public final HotkeywordBinding getBinding() {
        return (HotkeywordBinding) this.binding$delegate.getValue();
    }

    public final LayoutInflater getInflater() {
        Object value = this.inflater$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-inflater>(...)");
        return (LayoutInflater) value;
    }

    public View getContainerView() {
        return this.containerView;
    }

    @Override
    public void bind(int i, Object obj) {
        // The adapter must pass a HotKeywordItem, or the cast throws ClassCastException.
        bindKeywords(i, (HotKeywordItem) obj);
    }
}
