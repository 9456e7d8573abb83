/*
 * Drives a RecyclerView of envelope themes for PriceSettingFragment. allItems holds every theme.
 * items is the displayed list: the first ten entries of allItems, plus a "view all" row when there
 * are more than ten. Both lists share the same ThemeItem objects, so selection flags set through
 * either list are seen in both. Selecting a row updates these flags, rebinds every row with
 * payload 1 so only the selected state refreshes, and reports the theme back to the fragment.
 * Tapping the view-all row opens the fragment's full theme list instead.
 */
package app.envelope.theme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.envelope.settingPriceTheme.Theme;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.envelope.envelopesetting.price.PriceSettingFragment;
import ui.transform.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class EnvelopeThemeAdapter extends RecyclerView.Adapter {
	public final PriceSettingFragment fragment;
	/**
	 * Displayed rows, in adapter position order. This list is rebuilt only by updateItems.
	 */
	public final List items;
	/**
	 * Full theme list in display order. Its first ten entries become the visible rows.
	 */
	public final List allItems;
	public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
	public static final int MAX_VISIBLE_ITEMS = 8;
	private static final int VIEW_TYPE_THEME = 1;
	private static final int VIEW_TYPE_VIEW_ALL = 2;

	public EnvelopeThemeAdapter(PriceSettingFragment fragment) {
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		this.fragment = fragment;
		this.items = (List) (new ArrayList());
		this.allItems = (List) (new ArrayList());
	}

	public static final void onThemeClick$lambda$0(EnvelopeThemeAdapter adapter, int position, View view) {
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		adapter.selectItem(position);
	}

	public static final void onViewAllClick$lambda$1(EnvelopeThemeAdapter adapter, int position, View view) {
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		adapter.selectItem(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Full bind: theme rows get their title, image and selected state. The view-all row only
		// gets its click handler.
		ThemeItem item = (ThemeItem) this.items.get(position);
		if (holder instanceof EnvelopeThemeAdapter.ThemeViewHolder) {
			((EnvelopeThemeAdapter.ThemeViewHolder) holder).getTitleView().setText(item.getTitle());
			ImageView target = ((EnvelopeThemeAdapter.ThemeViewHolder) holder).getImageView();
			Glide.with(target.getContext())
					.load(item.getImageUrl())
					.placeholder(R.drawable.main_page_load_default)
					.transform(new RoundedCornersTransformation(4))
					.into(target);
			holder.itemView.setSelected(((ThemeItem) this.items.get(position)).isSelected());
			// The position is captured at bind time and is handled by selectItem on click.
			holder.itemView.setOnClickListener((v) -> {
				onThemeClick$lambda$0(this, position, v);
			});
		}

		if (holder instanceof EnvelopeThemeAdapter.ViewAllViewHolder) {
			holder.itemView.setOnClickListener((v) -> {
				onViewAllClick$lambda$1(this, position, v);
			});
		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Intrinsics.checkNotNullParameter(payloads, "payloads");
		// Payload 1 comes from this adapter's own notifyItemRangeChanged calls and means the
		// selection changed. Any other payload, or none, falls through to a full rebind.
		if (payloads.isEmpty() || !Intrinsics.areEqual(payloads.get(0), 1)) {
			super.onBindViewHolder(holder, position, payloads);
		} else {
			if (holder instanceof EnvelopeThemeAdapter.ThemeViewHolder) {
				// The view-all row has no selected look, so only theme rows are updated.
				holder.itemView.setSelected(((ThemeItem) this.items.get(position)).isSelected());
			}

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		RecyclerView.ViewHolder holder;
		switch (viewType) {
			case VIEW_TYPE_THEME -> {
				View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.envelope_item_choose_theme, parent, false);
				Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
				holder = (RecyclerView.ViewHolder) (new EnvelopeThemeAdapter.ThemeViewHolder(itemView));
			}
			case VIEW_TYPE_VIEW_ALL -> {
				View buttonView = LayoutInflater.from(parent.getContext()).inflate(R.layout.envelope_item_view_all, parent, false);
				Intrinsics.checkNotNullExpressionValue(buttonView, "buttonView");
				holder = (RecyclerView.ViewHolder) (new EnvelopeThemeAdapter.ViewAllViewHolder(buttonView));
			}
			// Unknown view types fall back to the theme layout.
			default -> {
				View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.envelope_item_choose_theme, parent, false);
				Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
				holder = (RecyclerView.ViewHolder) (new EnvelopeThemeAdapter.ThemeViewHolder(itemView));
			}
		}

		return holder;
	}

	/**
	 * Looks only at the displayed rows and returns the first selected row's theme, or null if no
	 * row is selected.
	 */
	public final Theme getSelectedTheme() {
		Object found = null;

		for (Iterator iterator = this.items.iterator(); iterator.hasNext(); ) {
			Object element = iterator.next();
			ThemeItem item = (ThemeItem) element;
			if (item.isSelected()) {
				found = element;
				break;
			}
		}

		ThemeItem selected = (ThemeItem) found;
		return selected != null ? selected.getTheme() : null;
	}

	/**
	 * Built from allItems, so it includes themes beyond the first ten and never includes the
	 * view-all row.
	 */
	public final List<Theme> getThemes() {
		Collection themes = (Collection) (new ArrayList());
		Iterator iterator = this.allItems.iterator();

		while (iterator.hasNext()) {
			ThemeItem item = (ThemeItem) iterator.next();
			themes.add(item.getTheme());
		}

		return (List) themes;
	}

	/**
	 * Matches by theme id among the displayed rows only. A theme that sits past the first ten in
	 * allItems gives -1.
	 */
	public final int indexOfTheme(Theme theme) {
		Intrinsics.checkNotNullParameter(theme, "theme");
		Iterator iterator = ((Iterable) this.items).iterator();

		Object found;
		while (true) {
			if (iterator.hasNext()) {
				Object element = iterator.next();
				if (!Intrinsics.areEqual(((ThemeItem) element).getThemeId(), theme.getThemeID())) {
					continue;
				}

				found = element;
				break;
			}

			found = null;
			break;
		}

		ThemeItem match = (ThemeItem) found;
		// indexOf compares with ThemeItem.equals, which uses viewType, id, title and image URL but
		// not the selection flag.
		return match != null ? this.items.indexOf(match) : -1;
	}

	public final void selectItem(int position) {
		// The view-all row carries no theme, so it opens the full list and selection stays as it
		// is.
		if (((ThemeItem) this.items.get(position)).getViewType() == VIEW_TYPE_VIEW_ALL) {
			this.fragment.openThemeList();
		} else {
			// Tapping the row that is already selected changes no flags but still reports the
			// theme to the fragment.
			if (((ThemeItem) this.items.get(position)).isSelected()) {
				this.fragment.selectTheme(((ThemeItem) this.items.get(position)).getTheme(), false);
			} else {
				ThemeItem item;
				// Clears every flag except the one at the tapped position, so exactly one row
				// stays selected.
				for (Iterator iterator = this.items.iterator(); iterator.hasNext(); item.setSelected(this.items.indexOf(item) == position)) {
					item = (ThemeItem) iterator.next();
				}

				// Rebinds all rows with payload 1, so both the previously selected row and the new
				// one redraw.
				this.notifyItemRangeChanged(0, this.items.size(), 1);
				this.fragment.selectTheme(((ThemeItem) this.items.get(position)).getTheme(), false);
			}
		}
	}

	/**
	 * Selects a theme by id. It first looks among the visible rows, then falls back to the full
	 * list, and ignores ids that match nothing.
	 */
	public final void selectTheme(String themeId) {
		Intrinsics.checkNotNullParameter(themeId, "themeId");
		Object found = null;
		Iterator iterator = ((Iterable) this.items).iterator();

		while (true) {
			if (iterator.hasNext()) {
				Object element = iterator.next();
				if (!Intrinsics.areEqual(((ThemeItem) element).getThemeId(), themeId)) {
					continue;
				}

				found = element;
				break;
			}

			found = null;
			break;
		}

		ThemeItem visibleMatch = (ThemeItem) found;
		ThemeItem item;
		// The theme is not visible yet. If it exists in allItems, the visible rows are rebuilt
		// around it.
		if (visibleMatch == null) {
			found = null;

			for (Iterator allIterator = ((Iterable) this.allItems).iterator(); allIterator.hasNext(); ) {
				Object element = allIterator.next();
				item = (ThemeItem) element;
				if (Intrinsics.areEqual(item.getThemeId(), themeId)) {
					found = element;
					break;
				}
			}

			item = (ThemeItem) found;
			if (item == null) {
				return;
			}

			// Move the chosen theme to the front so it becomes visible.
			this.allItems.remove(item);
			this.allItems.add(0, item);
			Iterator allItemsIterator = this.allItems.iterator();

			while (allItemsIterator.hasNext()) {
				ThemeItem it = (ThemeItem) allItemsIterator.next();
				// The selection flags are reset over the whole list, because the row being
				// selected was not among the visible ones.
				it.setSelected(Intrinsics.areEqual(it.getThemeId(), themeId));
			}

			// updateItems reports the first visible theme to the fragment, which is now the moved
			// item. So no separate fragment call is needed here.
			this.updateItems();
		} else if (visibleMatch.isSelected()) {
			this.fragment.selectTheme(visibleMatch.getTheme(), false);
		} else {
			Iterator itemsIterator = this.items.iterator();

			while (itemsIterator.hasNext()) {
				item = (ThemeItem) itemsIterator.next();
				// Same single-selection reset as in selectItem, but keyed by id instead of
				// position.
				item.setSelected(Intrinsics.areEqual(item.getThemeId(), themeId));
			}

			this.notifyItemRangeChanged(0, this.items.size(), 1);
			this.fragment.selectTheme(visibleMatch.getTheme(), false);
		}
	}

	/**
	 * Replaces every theme. Each Theme is wrapped as a theme row with its id, title and image, and
	 * the first theme is preselected.
	 */
	public final void setThemeList(List themeList) {
		Intrinsics.checkNotNullParameter(themeList, "themeList");
		this.allItems.clear();
		Iterator iterator = themeList.iterator();

		while (iterator.hasNext()) {
			Theme theme = (Theme) iterator.next();
			ThemeItem item = new ThemeItem(VIEW_TYPE_THEME, theme.getThemeID(), theme.getThemeTitle(), theme.getThemeImg());
			item.setTheme(theme);
			this.allItems.add(item);
		}

		if (!this.allItems.isEmpty()) {
			((ThemeItem) this.allItems.get(0)).setSelected(true);
		}

		// Rebuilding the rows also reports the first theme to the fragment.
		this.updateItems();
	}

	public final void updateItems() {
		// Caps the visible themes at ten. For example, 13 themes show 10 rows plus view-all (11
		// rows), while exactly 10 themes show 10 rows and no view-all.
		int size = Math.min(this.allItems.size(), 10);
		List visibleThemes = this.allItems.subList(0, size);
		// The old rows are removed and announced before the new ones are inserted, so the
		// RecyclerView sees matching counts.
		if (!this.items.isEmpty()) {
			int count = this.items.size();
			this.items.clear();
			this.notifyItemRangeRemoved(0, count);
		}

		// Copied into a new list so the view-all row can be appended without adding it to
		// allItems.
		Collection visibleCopy = (Collection) (new ArrayList());
		Iterator iterator = visibleThemes.iterator();

		while (iterator.hasNext()) {
			ThemeItem it = (ThemeItem) iterator.next();
			visibleCopy.add(it);
		}

		List newItems = (List) visibleCopy;
		if (this.allItems.size() > 10) {
			newItems.add(new ThemeItem(VIEW_TYPE_VIEW_ALL, "", "", ""));
		}

		// An empty theme list leaves no rows and skips the fragment call. Otherwise the first row
		// is always a theme, because view-all is appended last.
		if (!newItems.isEmpty()) {
			this.items.addAll(newItems);
			this.notifyItemRangeInserted(0, this.items.size());
			this.fragment.selectTheme(((ThemeItem) newItems.get(0)).getTheme(), false);
		}

	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Each row's stored type is 1 for a theme and 2 for view-all, and it picks the layout in
		// onCreateViewHolder.
		return ((ThemeItem) this.items.get(position)).getViewType();
	}

	public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
		public final ImageView imageView;
		public final TextView titleView;

		public ThemeViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
			View found = view.findViewById(R.id.iv_image);
			Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.iv_image)");
			this.imageView = (ImageView) found;
			found = view.findViewById(R.id.tv_title);
			Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_title)");
			this.titleView = (TextView) found;
		}

		public final ImageView getImageView() {
			return this.imageView;
		}

		public final TextView getTitleView() {
			return this.titleView;
		}
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * One row's data. The selected flag and theme are mutable and are left out of equals and
	 * hashCode.
	 */
	public static final class ThemeItem {
		public boolean selected;
		public Theme theme;
		public final int viewType;
		public final String themeId;
		public final String title;
		public final String imageUrl;

		public ThemeItem(int viewType, String themeId, String title, String imageUrl) {
			Intrinsics.checkNotNullParameter(themeId, "themeId");
			Intrinsics.checkNotNullParameter(title, "title");
			Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
			this.viewType = viewType;
			this.themeId = themeId;
			this.title = title;
			this.imageUrl = imageUrl;
		}

		public final String getImageUrl() {
			return this.imageUrl;
		}

		public final boolean isSelected() {
			return this.selected;
		}

		/**
		 * The view-all row never gets a theme, so calling this on it throws.
		 */
		public final Theme getTheme() {
			Theme theme = this.theme;
			if (theme != null) {
				return theme;
			}
			Intrinsics.throwUninitializedPropertyAccessException("theme");
			return null;
		}

		public final String getThemeId() {
			return this.themeId;
		}

		public final String getTitle() {
			return this.title;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ThemeItem)) {
				return false;
			}
			ThemeItem item = (ThemeItem) other;
			if (this.viewType != item.viewType) {
				return false;
			}
			if (!Intrinsics.areEqual(this.themeId, item.themeId)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.title, item.title)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.imageUrl, item.imageUrl)) {
				return false;
			}
			return true;
		}

		public final int getViewType() {
			return this.viewType;
		}

		public final void setSelected(boolean selected) {
			this.selected = selected;
		}

		public final void setTheme(Theme theme) {
			Intrinsics.checkNotNullParameter(theme, "<set-?>");
			this.theme = theme;
		}

		@Override
		public int hashCode() {
			// Combines viewType, id, title and image URL in the same order that equals checks
			// them.
			return ((Integer.hashCode(this.viewType) * 31 + this.themeId.hashCode()) * 31 + this.title.hashCode()) * 31 + this.imageUrl.hashCode();
		}

		@Override
		public String toString() {
			return "Data(viewType=" + this.viewType + ", themeId=" + this.themeId + ", title=" + this.title + ", imageUrl=" + this.imageUrl + ")";
		}
	}

	public static final class ViewAllViewHolder extends RecyclerView.ViewHolder {
		public ViewAllViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
		}
	}
}
