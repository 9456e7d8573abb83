/*
 * A RecyclerView adapter for a goods FAQ list whose answers expand and collapse. setFaqItems turns
 * the common problems of a SpecFaqResult into Data entries numbered by source position, all
 * collapsed, and replaces the whole list. Clicks on a row's question or arrow pass the row
 * position to the callback given at construction. The adapter never toggles a row by itself: only
 * toggleItem, called with that position, flips the entry's expanded flag and rebinds that one row.
 */
package app.goods.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.domain.data.model.goods.SpecFaqResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsFaqAdapter extends RecyclerView.Adapter {

	/**
	 * The backing list in display order, changed only in place. Positions reported to the callback
	 * therefore index straight into it.
	 */
	public final List<Data> items = new ArrayList<>();
	public final Function1 actionCallback;

	public GoodsFaqAdapter(Function1<? super Integer, kotlin.Unit> actionCallback) {
		super();
		this.actionCallback = actionCallback;
	}

	public static final class FaqViewHolder extends RecyclerView.ViewHolder {
		public final TextView indexView;
		public final TextView questionView;
		public final TextView answerView;
		public final ImageView arrowView;

		/**
		 * getBindingAdapterPosition is read at click time, so the callback gets the current
		 * position. That value can be NO_POSITION (-1) while the row is being removed or rebound.
		 */
		public FaqViewHolder(View view, Function1 actionCallback) {
			super(view);
			indexView = view.findViewById(R.id.tvQuestionIndex);
			questionView = view.findViewById(R.id.tvQuestion);
			answerView = view.findViewById(R.id.tvAnswer);
			arrowView = view.findViewById(R.id.ivArrow);

			// Both the question and the arrow report this holder's position to the callback
			questionView.setOnClickListener(v -> actionCallback.invoke(this.getBindingAdapterPosition()));
			arrowView.setOnClickListener(v -> actionCallback.invoke(this.getBindingAdapterPosition()));
		}

		public final void bind(Data data) {
			questionView.setText(data.getFaqData().getQuestion());
			answerView.setText(data.getFaqData().getAnswer());

			// Applied on every bind, so a recycled view never keeps another row's arrow direction
			// or answer visibility.
			setExpandedState(data.isExpanded());
		}

		/**
		 * The index is padded to two digits only for the first nine rows: position 0 shows "01.",
		 * position 8 shows "09.", and position 9 shows "10.".
		 */
		public final void bindIndex(int position) {
			if (position < 9) {
				indexView.setText(String.format("0%d.", position + 1));
			} else {
				indexView.setText(String.format("%d.", position + 1));
			}

		}

		public final void setExpandedState(boolean isExpanded) {
			arrowView.setImageResource(isExpanded ? R.drawable.ic_up_arrow_black : R.drawable.ic_down_arrow_black);
			answerView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_faq, parent, false);
		Function1 actionCallback = this.actionCallback;
		return new FaqViewHolder(view, actionCallback);
	}

	/**
	 * A null rtnData or a null problem list gives an empty list, which still clears the old items
	 * and refreshes the view.
	 */
	public final void setFaqItems(SpecFaqResult specFaqResult) {
		List<Data> newItems = new ArrayList<>();
		List<SpecFaqResult.Data> commonProblems;
		SpecFaqResult.ReturnData rtnData = specFaqResult.getRtnData();
		if (rtnData != null && (commonProblems = rtnData.getCommonProblems()) != null) {
			int index = 0;
			for (Object item : commonProblems) {
				int id = index++;
				// The id goes negative only after index wraps past Integer.MAX_VALUE, and at that
				// point an overflow exception is thrown instead of storing a negative id.
				if (id < 0) {
					CollectionsKt.throwIndexOverflow();
				}
				SpecFaqResult.Data selfCancelationData = (SpecFaqResult.Data) item;
				// Mask 4 marks expanded as omitted, so every rebuilt entry starts collapsed and
				// any earlier expansion is discarded.
				newItems.add(new Data(id, selfCancelationData, false, 4, null));
			}
		}

		items.clear();
		items.addAll(newItems);
		// The whole list is replaced, so the whole data set is announced as changed; no per-item
		// diff is computed.
		notifyDataSetChanged();
	}

	/**
	 * The row model. id is the entry's index in the source list, faqData is the reference passed
	 * in, and expanded is the only mutable field.
	 */
	public static final class Data {
		public final int id;
		public final SpecFaqResult.Data faqData;
		public boolean expanded;

		public Data(int id, SpecFaqResult.Data faqData, boolean expanded) {
			this.id = id;
			this.faqData = faqData;
			this.expanded = expanded;
		}

		public final boolean isExpanded() {
			return this.expanded;
		}

		public final void setExpanded(boolean expanded) {
			this.expanded = expanded;
		}

		public final SpecFaqResult.Data getFaqData() {
			return this.faqData;
		}

		// Default-argument constructor: bit 4 of the mask means "expanded" was omitted
		public Data(int id, SpecFaqResult.Data faqData, boolean expanded, int mask, DefaultConstructorMarker defaultConstructorMarker) {
			this(id, faqData, (mask & 4) != 0 ? false : expanded);
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof Data)) {
				return false;
			}
			Data data = (Data) other;
			if (this.id != data.id) {
				return false;
			}
			return Intrinsics.areEqual(this.faqData, data.faqData) && this.expanded == data.expanded;
		}

		/**
		 * Combines id, faqData and expanded with the multiplier 31, consistent with equals.
		 * faqData must not be null because its hashCode is called directly. Toggling expanded
		 * changes the hash.
		 */
		@Override
		public int hashCode() {
			return ((Integer.hashCode(this.id) * 31 +
					this.faqData.hashCode()) * 31 +
					(this.expanded ? 1 : 0));
		}

		@Override
		public String toString() {
			int selfCancelationData = this.id;
			SpecFaqResult.Data faqData = this.faqData;
			boolean expanded = this.expanded;
			return "Data(id=" + selfCancelationData + ", faqData=" + faqData + ", expanded=" + expanded + ")";
		}

	}

	/**
	 * Numbering uses the adapter position rather than Data.id, so the shown index follows display
	 * order.
	 */
	@Override
	public void onBindViewHolder(
			RecyclerView.ViewHolder holder, int position) {
		FaqViewHolder faqViewHolder = (FaqViewHolder) holder;
		faqViewHolder.bindIndex(position);
		faqViewHolder.bind(items.get(position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * A position outside the list, including NO_POSITION from a click during a row transition,
	 * makes items.get throw IndexOutOfBoundsException.
	 */
	public final void toggleItem(int position) {
		items.get(position).setExpanded(!items.get(position).isExpanded());
		notifyItemChanged(position);
	}

}
