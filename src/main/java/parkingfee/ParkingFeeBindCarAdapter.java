/*
 * Shows bound cars in a RecyclerView, one row per BindCarCH item. Each holder looks up its views
 * once. bind then hides all controls and shows the select button, action button and status text
 * according to the item's bind-status string. Taps reach OnBindCarSelectListener only for the
 * statuses that bind makes selectable. Each created row posts its laid-out height to
 * OnItemHeightListener. setItems replaces the list and redraws every row, and a null list shows no
 * rows.
 */
package parkingfee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.ControlBindDataResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Arrays;
import java.util.List;

import util.ViewUtils;

public final class ParkingFeeBindCarAdapter extends RecyclerView.Adapter {

	/**
	 * A raw list whose elements are cast to BindCarCH when bound. Null is allowed and counts as
	 * empty.
	 */
	public List items;

	public ParkingFeeBindCarAdapter.OnBindCarSelectListener listener;

	public OnItemHeightListener createListener;

	public ParkingFeeBindCarAdapter(List items, ParkingFeeBindCarAdapter.OnBindCarSelectListener listener, ParkingFeeBindCarAdapter.OnItemHeightListener createListener) {
		super();
		Intrinsics.checkNotNullParameter(listener, "listener");
		Intrinsics.checkNotNullParameter(createListener, "createListener");
		this.items = items;
		this.listener = listener;
		this.createListener = createListener;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// The field is read once, and a null list binds nothing. The holder is assumed to be a
		// BindCarViewHolder made by onCreateViewHolder.
		List currentItems = this.items;
		if (currentItems != null) {
			Object item = currentItems.get(position);
			ParkingFeeBindCarAdapter.BindCarViewHolder bindCarViewHolder = (ParkingFeeBindCarAdapter.BindCarViewHolder) holder;
			bindCarViewHolder.bind((ControlBindDataResult.BindCarCH) item);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		Intrinsics.checkNotNullParameter(parent, "parent");
		// Inflates without attaching, because RecyclerView adds the view itself. Every holder
		// shares the adapter's two listeners.
		View v = LayoutInflater.from(parent.getContext()).inflate(
			R.layout.parking_fee_ch_bind_car_item, parent, false);

		Intrinsics.checkNotNullExpressionValue(v, "v");
		OnBindCarSelectListener selectListener = this.listener;
		OnItemHeightListener heightListener = this.createListener;
		return new ParkingFeeBindCarAdapter.BindCarViewHolder(v, selectListener, heightListener);
	}

	public final void setItems(List items) {
		// A full refresh with no diffing: every visible row rebinds even if only one item changed.
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		List currentItems = this.items;
		return currentItems != null ? currentItems.size() : 0;
	}

	public final class BindCarViewHolder extends RecyclerView.ViewHolder {

		public final View selectButton;

		public final TextView nameText;

		public final TextView statusText;

		public final TextView doTypeButton;

		/**
		 * The item last passed to bind, read by the click handler at tap time. It is null until
		 * the first bind or after binding null.
		 */
		public ControlBindDataResult.BindCarCH boundItem;

		public BindCarViewHolder(final View view,
								 final OnBindCarSelectListener listener,
								 final OnItemHeightListener createListener) {

			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
			Intrinsics.checkNotNullParameter(listener, "listener");
			Intrinsics.checkNotNullParameter(createListener, "createListener");

			View found = view.findViewById(R.id.btnBindCarSelect);
			Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.btnBindCarSelect)");
			this.selectButton = found;

			found = view.findViewById(R.id.txtBindCarName);
			Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.txtBindCarName)");
			this.nameText = (TextView) found;

			found = view.findViewById(R.id.txtBindCarStatusName);
			Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.txtBindCarStatusName)");
			this.statusText = (TextView) found;

			found = view.findViewById(R.id.btnBindCarDoType);
			Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.btnBindCarDoType)");
			this.doTypeButton = (TextView) found;

			// Resolved against boundItem when tapped, so a recycled holder acts on its current
			// item.
			this.selectButton.setOnClickListener((clicked) -> onSelectClick(this, listener, clicked));
			// Posted so the height is read later, after layout. At construction the view is
			// unmeasured and getHeight gives 0. This runs once per created holder, not once per
			// bind.
			this.itemView.post(() -> reportItemHeight(createListener, this));
		}

		public final void bind(ControlBindDataResult.BindCarCH item) {
			// Starts with all three controls hidden, so nothing from a recycled row's earlier item
			// stays visible.
			this.boundItem = item;
			this.selectButton.setVisibility(View.GONE);
			this.doTypeButton.setVisibility(View.GONE);
			this.statusText.setVisibility(View.GONE);
			// With a null item only the controls are hidden, and nameText keeps its earlier text.
			if (item != null) {
				TextView textView = this.nameText;
				StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
				// Fills the format with the car type name, then getCarNum, using an empty string
				// for either null. For example, a null type with a number present leaves the first
				// slot empty.
				String text = ViewUtils.getString(this.itemView.getContext(), R.string.parking_fee_ch_car_string_format);
				Object[] args = new Object[2];
				String value = item.getCarTypeName();
				if (value == null) {
					value = "";
				}

				args[0] = value;
				value = item.getCarNum();
				if (value == null) {
					value = "";
				}

				args[1] = value;
				value = String.format(text, Arrays.copyOf(args, 2));
				Intrinsics.checkNotNullExpressionValue(value, "format(format, *args)");
				textView.setText(value);
				String bindStatus = item.getBindStatus();
				if (bindStatus != null) {

					switch (bindStatus) {
						// Status "1" shows the select button and an unbind-labeled action button,
						// with the status text hidden.
						case "1":
							this.selectButton.setVisibility(View.VISIBLE);
							this.doTypeButton.setVisibility(View.VISIBLE);
							textView = this.doTypeButton;
							text = ViewUtils.getString(this.itemView.getContext(), R.string.parking_fee_ch_btn_unbind_bind_car);
							textView.setText(text);
							return;
						// Status "2" shows only the binding status text. The row is not
						// selectable, which matches onSelectClick.
						case "2":
							this.selectButton.setVisibility(View.GONE);
							this.statusText.setVisibility(View.VISIBLE);
							textView = this.statusText;
							text = ViewUtils.getString(this.itemView.getContext(), R.string.parking_fee_ch_bind_car_binding_status_name);
							textView.setText(text);
							return;
						// Statuses "5" to "8" share one look: select button, delete-labeled action
						// button and bind-failed status text.
						case "5":
						case "6":
						case "7":
						case "8":
							this.selectButton.setVisibility(View.VISIBLE);
							this.doTypeButton.setVisibility(View.VISIBLE);
							this.statusText.setVisibility(View.VISIBLE);
							textView = this.doTypeButton;
							String buttonText = ViewUtils.getString(this.itemView.getContext(), R.string.parking_fee_ch_btn_delete_bind_car);
							textView.setText(buttonText);
							textView = this.statusText;
							text = ViewUtils.getString(this.itemView.getContext(), R.string.parking_fee_ch_bind_car_bind_fail_status_name);
							textView.setText(text);
							return;
					}
				}

				// Any other status, or a null one, leaves only the name. For example, status "3"
				// ends with all three controls hidden.
				this.selectButton.setVisibility(View.GONE);
				this.doTypeButton.setVisibility(View.GONE);
				this.statusText.setVisibility(View.GONE);
			}
		}

		public static final void onSelectClick(final ParkingFeeBindCarAdapter.BindCarViewHolder holder,
												final ParkingFeeBindCarAdapter.OnBindCarSelectListener listener,
												View it) {

			Intrinsics.checkNotNullParameter(holder, "this$0");
			Intrinsics.checkNotNullParameter(listener, "$listener");

			// Acts only for a bound item whose status is one that bind shows the select button
			// for. The position is read at tap time and can be RecyclerView.NO_POSITION (-1) while
			// the row is being removed.
			ControlBindDataResult.BindCarCH item = holder.boundItem;
			if (item != null) {
				String bindStatus = item.getBindStatus();
				if (bindStatus != null) {
					switch (bindStatus) {
						case "1":
						case "5":
						case "6":
						case "7":
						case "8":
							listener.onSelect(item, holder.getBindingAdapterPosition());
							return;
						default:
							return;
					}
				}
				return;
			}
		}

		public static final void reportItemHeight(final ParkingFeeBindCarAdapter.OnItemHeightListener createListener, final ParkingFeeBindCarAdapter.BindCarViewHolder holder) {

			Intrinsics.checkNotNullParameter(createListener, "$createListener");
			Intrinsics.checkNotNullParameter(holder, "this$0");
			// Reports this row's current height in pixels, once per created holder.
			createListener.onHeight(holder.itemView.getHeight());
		}
	}

	/**
	 * Receives each created row's height, as posted by its holder.
	 */
	public interface OnItemHeightListener {

		void onHeight(int height);

	}

	/**
	 * Called with the tapped item and its adapter position, only for statuses "1" and "5" to "8".
	 */
	public interface OnBindCarSelectListener {

		void onSelect(ControlBindDataResult.BindCarCH bindCarItem, int position);

	}
}
