/*
 * Value object holding what a classification search needs: the category crumbs, the limiting
 * category code, the category type and the category level, all in final fields. Equality and
 * hashing cover all four fields. Two instances built from equal data therefore compare equal and
 * hash alike.
 */
package search.goods;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult;

public final class ClassificationSearchParams {
    public final String cateType;
    public final int cateLevel;
    public final List<CategoryCrumbsResult> crumbs;
    public final String limitCategoryCode;

    public ClassificationSearchParams(List<CategoryCrumbsResult> crumbs, String limitCategoryCode, String cateType, int cateLevel) {
        Intrinsics.checkNotNullParameter(crumbs, "crumbs");
        Intrinsics.checkNotNullParameter(limitCategoryCode, "limitCategoryCode");
        Intrinsics.checkNotNullParameter(cateType, "cateType");
        // The crumbs list is kept as passed, not copied. Changing it afterwards changes the
        // results of equals and hashCode.
        this.crumbs = crumbs;
        this.limitCategoryCode = limitCategoryCode;
        this.cateType = cateType;
        this.cateLevel = cateLevel;
    }

    public final List<CategoryCrumbsResult> getCrumbs() {
        return this.crumbs;
    }

    public final String getLimitCategoryCode() {
        return this.limitCategoryCode;
    }

    public final String getCateType() {
        return this.cateType;
    }

    public final int getCateLevel() {
        return this.cateLevel;
    }

    public final boolean hasCateType() {
        // True for any non-empty type. The constructor already rejects a null cateType, so no null
        // check is needed here.
        return this.cateType.length() > 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassificationSearchParams)) {
            return false;
        }
        ClassificationSearchParams classificationSearchParams = (ClassificationSearchParams) obj;
        // Crumbs are compared with List.equals through Intrinsics.areEqual, so element order and
        // each crumb's own equals decide the result.
        return Intrinsics.areEqual(this.crumbs, classificationSearchParams.crumbs) && Intrinsics.areEqual(this.limitCategoryCode, classificationSearchParams.limitCategoryCode) && Intrinsics.areEqual(this.cateType, classificationSearchParams.cateType) && this.cateLevel == classificationSearchParams.cateLevel;
    }

    @Override
    public int hashCode() {
        // Combines the fields in order with the usual multiplier of 31. Example: an empty crumbs
        // list (hash 1), limitCategoryCode "a" (97), cateType "b" (98) and level 2 give
        // ((1*31+97)*31+98)*31+2 = 126048.
        return (((((this.crumbs.hashCode() * 31) + this.limitCategoryCode.hashCode()) * 31) + this.cateType.hashCode()) * 31) + Integer.hashCode(this.cateLevel);
    }

    @Override
    public String toString() {
        List<CategoryCrumbsResult> crumbs = this.crumbs;
        String limitCategoryCode = this.limitCategoryCode;
        String cateType = this.cateType;
        int cateLevel = this.cateLevel;
        return "ClassificationSearchParams(crumbs=" + crumbs + ", limitCategoryCode=" + limitCategoryCode + ", cateType=" + cateType + ", cateLevel=" + cateLevel + ")";
    }
}
