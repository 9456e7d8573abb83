/*
 * Shows a grid of e-book formats inside the goods detail list and reports taps on them. setData
 * stores a code, copies the books into the item's own list and wraps the three-argument listener
 * so that a tap arrives as (item, 0, position). Each bind gives the grid a new EbookAdapter over
 * that same list and wrapped action. The adapter draws every book, styles books that have no
 * action differently, and forwards taps only for books that have one. Until setData runs, taps go
 * to a no-op action.
 */
package goods.detail.items;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.EbookItemBinding;
import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import util.ViewUtils;

public final class EbookListItem extends GoodsDetailAdapter.Item {
    public String  code;
    /**
     * Final and owned by the item; setData refills it in place, and every EbookAdapter made by
     * bindEbooks holds this same list rather than a copy.
     */
    public final List eBooks;
    /**
     * Takes a boxed Integer grid position; it starts as the shared no-op and setData replaces it
     * with a BackingClass.
     */
    public Function1 bookClickAction;

    public EbookListItem() {
        super(R.layout.goods_detail_item_section_ebooks);
        this.code = "";
        this.eBooks = new ArrayList();
        this.bookClickAction = EbookNoOpAction.INSTANCE;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        return new EbookListItem.EbookListViewHolder(view);
    }

    public final void setData(@NotNull final String code,@NotNull final List eBooks,@NotNull final Function3 actionListener) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(eBooks, "eBooks");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.code = code;

        // The wrapper keeps a reference to this item, so the listener later receives the item
        // itself as its first argument.
        this.bookClickAction = (Function1) (new EbookListItem.BackingClass(actionListener, this));

        // Cleared and refilled rather than reassigned, because the field is final and adapters
        // already bound may still read this list.
        this.eBooks.clear();
        this.eBooks.addAll((Collection)eBooks);
    }

    /**
     * Adapts a list of BookType entries to grid cells; positions double as item ids, and
     * clickListener is called with the position of a tapped book.
     */
    public static final class EbookAdapter extends BaseAdapter {
        public final List books;
        public final Function1 clickListener;
        /**
         * Taken from the first freshly inflated cell and shared by all cells; it restores the
         * original background on books that have an action, and it may be null.
         */
        private Drawable.ConstantState defaultBackground;

        @Override
        public GoodsInfoRtnGoodsData.BookType getItem(int position) {
            return (GoodsInfoRtnGoodsData.BookType)this.books.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long)position;
        }

        @Override
        public int getCount() {
            return this.books.size();
        }

        public EbookAdapter(@NotNull final List books, @NotNull final Function1 listener) {
            super();
            Intrinsics.checkNotNullParameter(books, "books");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.books = books;
            this.clickListener = listener;
        }

        @Override
        public View getView(final int position, View convertView, @NotNull ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ConstraintLayout root;
            EbookItemBinding binding;
            if (convertView != null) {
                binding = EbookItemBinding.bind(convertView);
            } else {
                binding = null;
            }

            if (binding == null) {
                binding = EbookItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // A ConstantState is kept instead of the Drawable, so each cell gets its own copy
                // through newDrawable() and no drawable instance is shared between views.
                Drawable background = binding.getRoot().getBackground();
                this.defaultBackground = background == null ? null : background.getConstantState();
            }

            Intrinsics.checkNotNullExpressionValue(binding, "convertView?.let {\n     \u2026      false\n            )");
            // Cast to BookType; the books list is raw, so any other element type fails here with a
            // ClassCastException.
            final GoodsInfoRtnGoodsData.BookType type = (GoodsInfoRtnGoodsData.BookType)this.books.get(position);
            // A book with no action gets typeface style 1 and the bg_ebook_choosed drawable. The
            // else branch resets both to NORMAL and the saved default, so a recycled cell does not
            // keep this styling.
            if (type.getAction() == null) {
                binding.bookTitle.setTypeface(null, 1);
                binding.bookSubTitle.setTypeface(null, 1);
                binding.getRoot().setBackground(ViewUtils.getDrawable(binding.getRoot().getContext(), R.drawable.bg_ebook_choosed));
            } else {
                binding.bookTitle.setTypeface(Typeface.create(binding.bookTitle.getTypeface(), Typeface.NORMAL));
                binding.bookSubTitle.setTypeface(Typeface.create(binding.bookSubTitle.getTypeface(), Typeface.NORMAL));
                // If no default background was captured, the cell ends up with no background at
                // all.
                binding.getRoot().setBackground(this.defaultBackground == null ? null : this.defaultBackground.newDrawable());
            }

            binding.bookTitle.setText(type.getTitle());

            try {
                String subTitle = type.getSubTitle();
                boolean isHtml = false;
                // A subtitle counts as HTML only if it contains the case-sensitive text "</"; a
                // null subtitle takes the plain branch.
                if (subTitle != null && StringsKt.contains(subTitle, "</", false)) {
                    isHtml = true;
                }

                if (isHtml) {
                    CharSequence sequence = Html.fromHtml(type.getSubTitle(), 0);
                    SpannableString string = new SpannableString(sequence);
                    // Only the last character gets the 11 dip size. For example, "<b>A</b>x"
                    // parses to "Ax" and the span covers just "x"; the length check skips empty
                    // results, where the range would be -1 to 0.
                    if (sequence.length() > 0) {
                        string.setSpan(new AbsoluteSizeSpan(11, true), sequence.length() - 1, sequence.length(), 33);
                    }
                    binding.bookSubTitle.setText(string);
                } else {
                    // Any exception thrown while parsing or setting the subtitle is swallowed, so
                    // the subtitle view keeps whatever text it had before this call.
                    binding.bookSubTitle.setText(type.getSubTitle());
                }
            } catch (Exception e) {
            }

            View rootView = binding.getRoot();
            // Ignores clicks that come within 700 ms of the last handled one.
            rootView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

                // Each getView call installs a new listener, so this starts at 0 for every binding
                // and the first tap after a rebind always passes the 700 ms check.
                private long lastClickTime;
                @Override
                public void onClick(@NotNull View view) {
                    long now = System.currentTimeMillis();
                    if (now - this.lastClickTime  > 700L) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        // A tap on a book without an action is dropped, but it still updates
                        // lastClickTime below, so it also blocks an actionable tap made within 700
                        // ms.
                        if (type.getAction() != null) {
                            getClickListener().invoke((Object)position);
                        }
                        this.lastClickTime = now;
                    }
                }
            }));
            root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return (View)root;
        }

        public final Function1 getClickListener() {
            return this.clickListener;
        }
    }

    /**
     * Holds the GridView with id ebooks; bind expects the payload to be an EbookListItem and
     * throws ClassCastException otherwise.
     */
    public static final class EbookListViewHolder extends BaseViewHolder {
        public final GridView ebookGrid;

        public EbookListViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.ebookGrid = (GridView)view.findViewById(R.id.ebooks);
        }

        @Override
        public void bind(int position, Object payload) {
            this.bindEbooks(position, (EbookListItem)payload);
        }

        public void bindEbooks(int position, @NotNull final EbookListItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            // A new adapter on every bind, wrapping the item's live list and its current action;
            // changing eBooks later without rebinding does not notify the grid.
            this.ebookGrid.setAdapter(new EbookListItem.EbookAdapter(t.eBooks, t.bookClickAction));
        }
    }

    /**
     * Shared default action: it unboxes the position as a Number and ignores it, returning Unit.
     */
    public static final class EbookNoOpAction extends Lambda implements Function1 {
        public static final EbookListItem.EbookNoOpAction INSTANCE = new EbookListItem.EbookNoOpAction();

        public EbookNoOpAction() {
            super(1);
        }

        public final void doNothing(int position) {
        }

        @Override
        public Object invoke(Object position) {
            this.doNothing(((Number)position).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts a one-argument position action to the three-argument listener, fixing the middle
     * argument at 0.
     */
    public static final class BackingClass extends Lambda implements Function1 {
        public final Function3 actionListener;
        public final EbookListItem item;

        public BackingClass(Function3 function3, EbookListItem ebookListItem) {
            super(1);
            this.actionListener = function3;
            this.item = ebookListItem;
        }

        public final void invoke(int it) {
            // For example, a tap on the third book calls actionListener.invoke(item, 0, 2).
            actionListener.invoke(item, 0, it);
        }

        @Override
        public Object invoke(Object it) {
            invoke(((Number)it).intValue());
            return Unit.INSTANCE;
        }
    }
}
