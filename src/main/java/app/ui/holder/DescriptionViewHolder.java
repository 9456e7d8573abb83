/*
 * Shows a header row with a colored title and a description whose text contains a tappable part
 * that reports a URL to a callback supplied by the caller. The title and content views are fetched
 * lazily from the binding. Each bind builds a fresh click action that carries the bound item, so a
 * tap reports the URL of whichever item was bound last.
 */
package app.ui.holder;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.binding.ItemGalveRiaHeaderBinding;

import app.fivehours.address.AddressDialogUtils;

import app.search.text.BaseViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import galveria.GalveRiaColumnItem;

import util.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class DescriptionViewHolder extends BaseViewHolder {
        public final ItemGalveRiaHeaderBinding binding;

        /**
         * Both views are resolved on first access and then reused; the providers read the binding,
         * so they work only once binding is assigned.
         */
        public final Lazy titleView = LazyKt.lazy(new TitleViewProvider());
        public final Lazy contentView = LazyKt.lazy(new ContentViewProvider());
        public final Function1 onDescriptionClick;

        public DescriptionViewHolder(ItemGalveRiaHeaderBinding itemGalveRiaHeaderBinding, Function1 onDescriptionClick) {
            super(itemGalveRiaHeaderBinding.getRoot());
            this.binding = itemGalveRiaHeaderBinding;
            this.onDescriptionClick = onDescriptionClick;
            // LinkMovementMethod makes clickable spans in the content text respond to taps. This
            // line runs after binding is assigned because it triggers the lazy lookup of the
            // content view.
            getContentView().setMovementMethod(LinkMovementMethod.getInstance());
        }

        public final ItemGalveRiaHeaderBinding getBinding() {
            return this.binding;
        }

        public final TextView getTitleView() {
            return (TextView) this.titleView.getValue();
        }

        public final TextView getContentView() {
            return (TextView) this.contentView.getValue();
        }

        @Override
        public void bind(int i, Object obj) {
            bindItem(i, (GalveRiaColumnItem) obj);
        }

        public void bindItem(int position, final GalveRiaColumnItem galveRiaColumnItem) {
            Intrinsics.checkNotNullParameter(galveRiaColumnItem, "t");
            getTitleView().setText(galveRiaColumnItem.getHeaderTitle());
            // The title color comes from a string on the item, converted by ViewUtils.parseColor.
            getTitleView().setTextColor(ViewUtils.parseColor(galveRiaColumnItem.getHeaderTitleColor()));
            // The click action is created on each bind and captures this item, so a recycled
            // holder never reports a previously bound item's URL.
            getContentView().setText(AddressDialogUtils.createClickableText(galveRiaColumnItem.getDescriptionText(), new DescriptionClickAction(galveRiaColumnItem)));
        }

        public final class TitleViewProvider extends Lambda<TextView> implements Function0<TextView> {
            public TitleViewProvider() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                TextView textView = DescriptionViewHolder.this.getBinding().titleText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
                return textView;
            }
        }

        public final class ContentViewProvider extends Lambda<TextView> implements Function0<TextView> {
            public ContentViewProvider() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                TextView textView = DescriptionViewHolder.this.getBinding().contentText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvContent");
                return textView;
            }
        }

        public final class DescriptionClickAction extends Lambda<Object> implements Function0<Object> {
            private final GalveRiaColumnItem item;

            public DescriptionClickAction(GalveRiaColumnItem item) {
                super(0);
                this.item = item;
            }

            @Override
            public Object invoke() {
                // Passes the item's description URL to the callback given at construction and
                // returns Unit, as a Kotlin function with no result must.
                DescriptionViewHolder.this.onDescriptionClick.invoke(item.getDescriptionUrl());
                return Unit.INSTANCE;
            }
        }

    }
