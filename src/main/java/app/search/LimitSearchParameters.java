/*
 * Immutable holder for the inputs of a category-limited search: keyword, search mode, hint,
 * category code and category type. All five must be non-null at construction. equals, hashCode and
 * toString each use every field, so two instances with the same values compare equal and hash
 * alike, for example as map keys.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchHint;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;

public final class LimitSearchParameters {

    public final String keyword;
    public final SearchMode searchModel;
    public final SearchHint searchHint;
    public final String limitCategoryCode;
    public final String cateType;

    public LimitSearchParameters(String keyword,
                                 SearchMode searchModel,
                                 SearchHint searchHint,
                                 String limitCategoryCode,
                                 String cateType) {
        // Each check throws before any field is assigned if its argument is null, so a constructed
        // instance never holds a null field.
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(searchModel, "searchModel");
        Intrinsics.checkNotNullParameter(searchHint, "searchHint");
        Intrinsics.checkNotNullParameter(limitCategoryCode, "limitCategoryCode");
        Intrinsics.checkNotNullParameter(cateType, "cateType");
        this.keyword = keyword;
        this.searchModel = searchModel;
        this.searchHint = searchHint;
        this.limitCategoryCode = limitCategoryCode;
        this.cateType = cateType;
    }

    public final String getCateType() {
        return this.cateType;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final String getLimitCategoryCode() {
        return this.limitCategoryCode;
    }

    public final SearchMode getSearchModel() {
        return this.searchModel;
    }

    @Override
    public boolean equals(Object other) {
        LimitSearchParameters limitSearchParameters;
        if (this == other) {
            return true;
        }
        if (!(other instanceof LimitSearchParameters)) {
            return false;
        }
        limitSearchParameters = (LimitSearchParameters) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.keyword, limitSearchParameters.keyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchModel, limitSearchParameters.searchModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchHint, limitSearchParameters.searchHint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.limitCategoryCode, limitSearchParameters.limitCategoryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cateType, limitSearchParameters.cateType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The five field hashes are folded in declaration order with multiplier 31 as ((((k*31 +
        // m)*31 + h)*31 + l)*31 + c), with int overflow wrapping, which keeps it consistent with
        // equals.
        return ((((((this.keyword.hashCode() * 31) + this.searchModel.hashCode()) * 31) + this.searchHint.hashCode()) * 31) + this.limitCategoryCode.hashCode()) * 31 + this.cateType.hashCode();
    }

    @Override
    public String toString() {
        // Produces text such as LimitSearchParameters(keyword=shoes, searchModel=..., ...), using
        // each field's own toString.
        String str = "LimitSearchParameters(keyword=" + this.keyword + ", searchModel=" + this.searchModel + ", searchHint=" + this.searchHint + ", limitCategoryCode=" + this.limitCategoryCode + ", cateType=" + this.cateType + ')';
        return str;
    }
}
