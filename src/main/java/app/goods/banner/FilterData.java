/*
 * Holds the list of comment filters from a goods comment result, with an id and a sticky flag, and
 * turns that list into RateFilter display entries. getRateFilters walks the list in order. For
 * each filter it asks GoodsCommentFilterKt for a display name, whether the type is a star rating
 * and its star count, then packs those with the raw type, count and highlighted flag. Equality and
 * hashing follow the id, the sticky flag and the filter list.
 */
package app.goods.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.GoodsCommentListResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FilterData  {
    public final int filterId;
    public final boolean sticky ;
    public final List<GoodsCommentListResult.Filters> filters;

    public FilterData(int filterId, boolean sticky, List<GoodsCommentListResult.Filters> filters) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        this.filterId=filterId;
        this.sticky=sticky;
        this.filters = filters;
    }

    // Default-argument constructor: each set bit of mask replaces the matching parameter with its default.
    public FilterData(int filterId, boolean sticky, List filters, int mask, DefaultConstructorMarker marker) {
        // Defaults are filterId 1, sticky true and an empty filter list; mask 4 alone keeps the
        // given id and sticky.
        this((mask & 1) != 0 ? 1 : filterId, (mask & 2) != 0 ? true : sticky, (mask & 4) != 0 ? CollectionsKt.emptyList() : filters);
    }



    /**
     * Builds a new list on each call, with one RateFilter per filter in list order. rateId is the
     * filter's position, so the third filter gets rateId 2; an empty filter list gives an empty
     * result.
     */
    public final List<RateFilter> getRateFilters() {
        List arrayList = new ArrayList();

        List<GoodsCommentListResult.Filters> list = this.filters;
        int index =0;
        for (Object obj : list) {
            int nextIndex = index+1;
            // index turns negative only after int overflow past Integer.MAX_VALUE elements;
            // throwIndexOverflow then ends the walk with an exception instead of handing out
            // negative ids.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GoodsCommentListResult.Filters filters = (GoodsCommentListResult.Filters) obj;
            // The type is looked up once per helper. A type none of them knows gets typeName "",
            // isStar false and starCount 0, and getGetHighlighted becomes isSelected.
            arrayList.add(
                    new RateFilter(index, filters.getGetType(),GoodsCommentFilterKt.access$typeNameOf(filters.getGetType()),
                            filters.getGetCount(), GoodsCommentFilterKt.access$isStarFilter(filters.getGetType()), GoodsCommentFilterKt.access$starCountOf(filters.getGetType()),
                            filters.getGetHighlighted()));
              index = nextIndex;
        }

        return arrayList;
    }
    public final int getId() {
        return this.filterId;
    }

    public int getSortOrder() {
        // Integer.MAX_VALUE minus 1, one above CardData's value.
        return 2147483646;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterData)) {
            return false;
        }
        FilterData filterData = (FilterData) obj;
        return this.filterId == filterData.filterId && this.sticky == filterData.sticky && Intrinsics.areEqual(this.filters, filterData.filters);
    }

    public int hashCode() {
        return (((Integer.hashCode(this.filterId) * 31) + (this.sticky ? 1 : 0)) * 31) + this.filters.hashCode();
    }

    public String toString() {
        return "FilterData(id=" + this.filterId + ", isSticky=" + this.sticky + ", filters=" + this.filters + ")";
    }



    /**
     * One display entry per filter; type, typeName and count must be non-null, which the
     * constructor checks before storing anything.
     */
    public final static class RateFilter  {



        public final int rateId;
        public final String count;
        public final float starCount;
        public final String type;
        public final String typeName;
        public final boolean isSelected;
        public final boolean isStar ;

        public RateFilter(int rateId, String type, String typeName, String count, boolean isStar, float starCount, boolean isSelected) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(typeName, "typeName");
            Intrinsics.checkNotNullParameter(count, "count");
            this.rateId=rateId;
            this.type=type;
            this.typeName=typeName;
            this.count=count;
            this.isStar = isStar;
            this.starCount = starCount;
            this.isSelected = isSelected;
        }

        public final String getCount() {
            return this.count;
        }

        public final int getStarCountInt() {
            // The cast truncates toward zero: a starCount of 4.9f gives 4.
            return (int) this.starCount;
        }

        public final int getRateId() {
            return this.rateId;
        }


        public final float getStarCount() {
            return this.starCount;
        }

        public final String getType() {
            return this.type;
        }

        public final String getTypeName() {
            return this.typeName;
        }

        public final boolean isSelected() {
            return this.isSelected;
        }

        public final boolean isStar() {
            return this.isStar;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RateFilter)) {
                return false;
            }
            RateFilter rateFilter = (RateFilter) obj;
            // Float.compare counts NaN as equal to itself and keeps 0.0f and -0.0f apart, which
            // plain == would not; Float.hashCode in hashCode follows the same rule.
            return this.rateId == rateFilter.rateId && Intrinsics.areEqual(this.type, rateFilter.type) && Intrinsics.areEqual(this.typeName, rateFilter.typeName) && Intrinsics.areEqual(this.count, rateFilter.count) && this.isStar == rateFilter.isStar && Float.compare(this.starCount, rateFilter.starCount) == 0 && this.isSelected == rateFilter.isSelected;
        }

        public int hashCode() {
            return (((((((((((Integer.hashCode(this.rateId) * 31) + this.type.hashCode()) * 31) + this.typeName.hashCode()) * 31) + this.count.hashCode()) * 31) + (this.isStar ? 1 : 0)) * 31) + Float.hashCode(this.starCount)) * 31) + (this.isSelected ? 1 : 0);
        }

        public String toString() {
            int id = this.rateId;
            String filterType = this.type;
            String filterTypeName = this.typeName;
            String filterCount = this.count;
            boolean star = this.isStar;
            float stars = this.starCount;
            boolean selected = this.isSelected;
            return "RateFilter(id=" + id + ", type=" + filterType + ", typeName=" + filterTypeName + ", count=" + filterCount + ", isStar=" + star + ", starCount=" + stars + ", isSelected=" + selected + ")";
        }
    }
}
