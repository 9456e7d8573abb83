/*
 * Hilt entry point that exposes two SearchNavigator bindings, plus a locator that reaches them
 * from any Context. Each locator call looks the entry point up on the application component
 * through EntryPointAccessors. So the bindings come from the app-wide graph, whichever Context is
 * passed.
 */
package app.search.inject;

import android.content.Context;

import app.search5.SearchNavigator;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.android.EntryPointAccessors;

public interface SearchModule {
    /**
     * Interface fields are implicitly static final, so every caller shares this one locator.
     */
    SearchSourceLocator locator = SearchSourceLocator.INSTANCE;

    /** 取得預設來源 */
    SearchNavigator getDefaultSource();
    /** 取得 FiveHour 模式的來源 */
    SearchNavigator getFiveHourSource();


    final class SearchSourceLocator {
        public static final SearchSourceLocator INSTANCE = new SearchSourceLocator();


        /** 從 Context 解析預設來源 */
        public final SearchNavigator getSource(Context context) {
            // Throws at once on a null context, as the Kotlin non-null parameter check does.
            Intrinsics.checkNotNullParameter(context, "context");
            SearchModule module = EntryPointAccessors.fromApplication(context, SearchModule.class);
            return module.getDefaultSource();
        }

        /** 依 SearchMode 解析來源（FiveHour 或預設） */
        public final SearchNavigator getSourceForMode(Context context, SearchMode searchMode) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(searchMode, "searchMode");
            SearchModule module = EntryPointAccessors.fromApplication(context, SearchModule.class);
            // Only FiveHour selects the FiveHour source; every other mode gets the default source.
            if (Intrinsics.areEqual(searchMode, SearchMode.FiveHour.INSTANCE)) {
                return module.getFiveHourSource();
            } else {
                return module.getDefaultSource();
            }
        }
    }

}
