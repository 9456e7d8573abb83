/*
 * Holds the binding of a goods title row and accepts GalveRiaGoodsTitleItem values through the
 * generic bind entry point.
 */
package app.ui.holder;

import app.binding.GoodsTitleItemBinding;

import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import galveria.GalveRiaGoodsTitleItem;

public final class BoundViewHolder extends BaseViewHolder {
        public final GoodsTitleItemBinding binding;

        public BoundViewHolder(GoodsTitleItemBinding goodsTitleItemBinding) {
            // The binding's root view becomes the holder's item view, so a null binding fails on
            // getRoot before anything is stored.
            super(goodsTitleItemBinding.getRoot());
            this.binding = goodsTitleItemBinding;
        }

        public void bindItem(int position, GalveRiaGoodsTitleItem galveRiaGoodsTitleItem) {
            Intrinsics.checkNotNullParameter(galveRiaGoodsTitleItem, "t");
        }

        @Override
        public void bind(int i, Object obj) {
            // The cast throws ClassCastException if anything other than a GalveRiaGoodsTitleItem is
            // passed.
            bindItem(i, (GalveRiaGoodsTitleItem) obj);
        }

    }
