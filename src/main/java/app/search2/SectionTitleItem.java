package app.search2;

import kotlin.jvm.internal.Intrinsics;

public final class SectionTitleItem implements SearchItem {
    public final String title;
    public final int layoutId;

    /**
     * Section header entry; its layout is always the barcode title layout.
     */
    public SectionTitleItem(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.layoutId = SearchItem.layouts.getBarcodeTitleLayout();
    }

    @Override
    public int getViewType() {
        return this.layoutId;
    }

    public final String getTitle() {
        return this.title;
    }
}
