/*
 * Carries next-live banner data into a Compose view inside the goods detail list. setNextLiveInfo
 * copies each field from the data model, turning null strings into empty ones and a null color
 * list into an empty list, and wraps the listener as a no-argument action. Binding sets Compose
 * content that passes these fields and the action to LiveInfo.nextLiveInfo. The fields are read
 * from the item when the content composes, not when bind is called.
 */
package goods.detail.items;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import app.search.text.BaseViewHolder;
import app.binding.ComposeViewBinding;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;

import liveinfo.LiveInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class NextLiveInfoItem extends GoodsDetailAdapter.Item {

    public String content = "";
    public String buttonText = "";
    public String textColor = "";
    public String backgroundColor = "";
    public String tagText = "";
    public String tagTextColor = "";
    public String tagImageView = "";
    /**
     * Starts as an empty list and is never null afterwards, because setNextLiveInfo replaces a
     * null list with an empty one.
     */
    public List gradientColors;
    /**
     * Invoked by the composed banner's callback; until setNextLiveInfo runs it is the shared
     * no-op.
     */
    public Function0 clickAction;

    public NextLiveInfoItem() {
        super(R.layout.goods_detail_item_next_live_info);
        this.gradientColors = CollectionsKt.emptyList();
        this.clickAction = NextLiveInfoNoOpAction.INSTANCE;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new NextLiveInfoViewHolder(view);
    }

    public final void setNextLiveInfo(@NotNull GoodsInfoRtnGoodsData.NextLiveInfo nextLiveInfo, final Function3<GoodsDetailAdapter.Item, ? super Integer,? super Integer,Unit> actionListener) {
        Intrinsics.checkNotNullParameter(nextLiveInfo, "nextLiveInfo");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        String content = nextLiveInfo.getContent();
        // Each string field falls back to "" when the model returns null, so the composable never
        // receives a null string.
        this.content = content  ==  null?"":content;
        content = nextLiveInfo.getButtonContent();
        this.buttonText = content == null?"" : content;
        content = nextLiveInfo.getTextColor();
        this.textColor = content == null?"" :content;
        content = nextLiveInfo.getBackgroundColor();
        this.backgroundColor = content == null?"":content;
        content = nextLiveInfo.getTagText();
        this.tagText = content == null?"":content;
        content = nextLiveInfo.getTagTextColor();
        this.tagTextColor = content == null?"":content;
        content = nextLiveInfo.getTagImagView();
        this.tagImageView = content == null?"":content;
        List<String> list = nextLiveInfo.getGradientColors();
        this.gradientColors = list == null? CollectionsKt.emptyList():list;
        // A tap is reported as (this item, 0, 0), with both integer arguments fixed at 0.
        clickAction = () -> {actionListener.invoke(this, 0,0); return Unit.INSTANCE;};

    }

    public static final class NextLiveInfoViewHolder extends BaseViewHolder {

        @NotNull
        public final ComposeViewBinding binding;

        public NextLiveInfoViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            ComposeViewBinding composeViewBinding = ComposeViewBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(composeViewBinding, "bind(view)");
            this.binding = composeViewBinding;
        }

        @Override
        public void bind(int position, Object payload) {
            bindNextLiveInfo(position, (NextLiveInfoItem) payload);
        }

        /**
         * Replaces the ComposeView's content on every bind, so a recycled holder shows the new
         * item's banner.
         */
        public void bindNextLiveInfo(int position, @NotNull final NextLiveInfoItem t){
            Intrinsics.checkNotNullParameter(t, "t");
            ComposeView composeView = this.binding.rootView;

            composeView.setContent(
                (Function2) ComposableLambdaKt.composableLambdaInstance(
                    331322228,
                    true,
                    (Function2<Composer, Integer, Unit>) (composer, i) -> {
                        // When the composer reports skipping and the flag bits match, the group is
                        // skipped and nothing is redrawn.
                        if ((((i  &  11)  ==  2) && composer.getSkipping())) {
                            composer.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(331322228, i, -1,
                                    "com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.viewholder.NextLiveInfoViewData.MyViewHolder.bindView.<anonymous> (NextLiveInfoViewData.kt:37)");
                            }
                            // The click lambda reads t.clickAction when tapped, not at
                            // composition, so it always reaches the latest action.
                            LiveInfo.nextLiveInfo(t.content, t.buttonText, t.textColor, t.backgroundColor,
                                t.tagText, t.tagTextColor, t.tagImageView, t.gradientColors,
                                () -> {t.clickAction.invoke(); return Unit.INSTANCE;}, composer, 16777216, 0);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                )
            );
        }
    }

    /**
     * Shared default action that does nothing and returns Unit.
     */
    public static final class NextLiveInfoNoOpAction extends Lambda implements Function0 {

        public static final NextLiveInfoNoOpAction INSTANCE = new NextLiveInfoNoOpAction();

        public NextLiveInfoNoOpAction(){
            super(0);
        }

        public final void doNothing() {
        }

        @Override
        public Object invoke() {
            this.doNothing();
            return Unit.INSTANCE;
        }
    }
}
