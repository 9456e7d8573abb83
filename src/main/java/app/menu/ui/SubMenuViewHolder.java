/*
 * Binds one section title row. The header text is resolved from the item's string resource. A
 * debounced click on the imgTrash view sends that label and the item's type to the listener's
 * getFooter() function. bind casts the raw item and hands it to bindItem, which installs a new
 * SubMenuClickListener on every call.
 */
package app.menu.ui;

import android.view.View;
import android.widget.FrameLayout;

import sidemenu.categories.ChildRecordTypeWrapper;
import app.binding.CategoryTitleBinding;
import resources.FragmentResourceUtils;
import util.ViewUtils;
import app.search.text.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import settings.Accessors;

public final class SubMenuViewHolder extends BaseViewHolder {
    public final CategoryTitleBinding binding;
    public final Accessors listener;

    public SubMenuViewHolder(CategoryTitleBinding categoryTitleBinding, final Accessors listener) {
        // The argument checks run in a static helper because no statement may come before the
        // superclass call.
        super(checkedRoot(categoryTitleBinding, listener));
        this.binding = categoryTitleBinding;
        this.listener = listener;
    }

    // Checks the arguments before the root view is passed to the superclass.
    private static FrameLayout checkedRoot(CategoryTitleBinding categoryTitleBinding, final Accessors listener) {
        Intrinsics.checkNotNullParameter(categoryTitleBinding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        FrameLayout root = categoryTitleBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final Accessors getListener() {
        return this.listener;
    }

    public void bindItem(int position, ChildRecordTypeWrapper childRecordTypeWrapper) {
        Intrinsics.checkNotNullParameter(childRecordTypeWrapper, "t");
        // getLabelRes() is a resource id, and it is resolved to text through itemView before being
        // shown.
        this.binding.txtHeader.setText(FragmentResourceUtils.getString(this.itemView, childRecordTypeWrapper.getLabelRes()));
        View view = this.binding.imgTrash;
        Intrinsics.checkNotNullExpressionValue(view, "bindView$lambda$1");
        // Only imgTrash is made clickable and given a listener; the header text and the root get
        // no click handler here.
        ViewUtils.prepareClickable(view);
        // A fresh LongRef starts at 0, so the first click after each bind always passes the 700 ms
        // check.
        final LongRef longRef = new LongRef();
        view.setOnClickListener(new SubMenuClickListener(longRef, 700L, this, childRecordTypeWrapper));
    }

    @Override
    public void bind(int i, Object t) {
        bindItem(i, (ChildRecordTypeWrapper) t);
    }

    public static final class SubMenuClickListener implements View.OnClickListener {
        public final LongRef lastClick;
        public final long debounceMillis;
        public final SubMenuViewHolder holder;
        public final ChildRecordTypeWrapper item;

        public SubMenuClickListener(LongRef longRef, long debounceMillis, SubMenuViewHolder subMenuViewHolder, ChildRecordTypeWrapper childRecordTypeWrapper) {
            this.lastClick = longRef;
            this.debounceMillis = debounceMillis;
            this.holder = subMenuViewHolder;
            this.item = childRecordTypeWrapper;
        }

        @Override
        public final void onClick(View view) {
            long now = System.currentTimeMillis();
            // Ignores clicks that follow the previous one too closely.
            if (now - this.lastClick.element > this.debounceMillis) {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The label is resolved again from the resource id at click time rather than read
                // back from txtHeader. The callback then gets text from the same resource the row
                // shows, plus the item's type.
                this.holder.getListener().getFooter().invoke(FragmentResourceUtils.getString(this.holder.itemView, this.item.getLabelRes()), this.item.getType());
                this.lastClick.element = now;
            }
        }
    }
}
