/*
 * RecyclerView adapter that shows Theme items as a rounded-corner image and a title, and reports
 * taps by theme ID. updateThemes appends to the backing list and refreshes everything.
 * onCreateViewHolder inflates each row and, when the Context implements OnThemeSelectedListener,
 * adopts it as the listener. onBindViewHolder fills a row and attaches a click that goes through
 * onThemeClicked. Taps are dropped while no listener is set.
 */
package app.ui.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.domain.data.model.envelope.settingPriceTheme.Theme;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ui.transform.RoundedCornersTransformation;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until onCreateViewHolder finds a Context that implements the interface or the
     * field is assigned directly.
     */
    public OnThemeSelectedListener listener;
    public final Context context;
    public final List<Theme> themes;

    public interface OnThemeSelectedListener {
        void onThemeSelected(String themeId);
    }

    public ThemeAdapter(Context context) {
        this.context = context;
        this.themes = new ArrayList<>();
    }

    /**
     * The listener is read when the tap happens, not at bind time, so a listener set after binding
     * still receives taps.
     */
    public static final void onThemeClicked(ThemeAdapter adapter, Theme data, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        OnThemeSelectedListener onThemeSelectedListener = adapter.listener;
        if (onThemeSelectedListener != null) {
            onThemeSelectedListener.onThemeSelected(data.getThemeID());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Theme theme = this.themes.get(position);
        // The cast relies on every holder coming from onCreateViewHolder.
        ThemeViewHolder themeHolder = (ThemeViewHolder) holder;
        themeHolder.getThemeTitle().setText(theme.getThemeTitle());
        ((RequestBuilder) Glide.with(themeHolder.getThemeImage().getContext()).load(theme.getThemeImg()).transform(new RoundedCornersTransformation(5))).into(themeHolder.getThemeImage());
        // Each bind replaces the row's click listener, so a recycled row reports the theme it
        // currently shows.
        holder.itemView.setOnClickListener(view -> onThemeClicked(this, theme, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.envelope_item_theme, parent, false);
        Context context = this.context;
        // Checked on every row creation, which keeps assigning the same Context when it implements
        // the interface.
        if (context instanceof OnThemeSelectedListener) {
            this.listener = (OnThemeSelectedListener) context;
        }
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new ThemeViewHolder(itemView);
    }

    /**
     * Appends instead of replacing, so passing the same array twice duplicates entries; an empty
     * array still triggers a full refresh.
     */
    public final void updateThemes(Theme[] updateList) {
        Intrinsics.checkNotNullParameter(updateList, "updateList");
        CollectionsKt.addAll(this.themes, updateList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.themes.size();
    }

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView themeImage;
        public final TextView themeTitle;

        /**
         * Both views are looked up once per holder, and a layout missing either ID fails the null
         * check here.
         */
        public ThemeViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.theme_image);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.theme_image)");
            this.themeImage = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.theme_title);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.theme_title)");
            this.themeTitle = (TextView) findViewById2;
        }

        public final ImageView getThemeImage() {
            return this.themeImage;
        }

        public final TextView getThemeTitle() {
            return this.themeTitle;
        }
    }
}
