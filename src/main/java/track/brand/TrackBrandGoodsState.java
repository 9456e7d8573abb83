/*
 * Models each cell of a tracked brand's goods strip as one of five states: a product wrapping a
 * goods result, a not-for-sale notice carrying a message, a see-more link carrying an action, and
 * the Hidden and Empty singletons with no data. Goods turns each nullable field it exposes into a
 * usable value, an empty string or a placeholder action, so binding code can read it without null
 * checks. Goods, NotForSale and SeeMore compare and hash by their single field alone.
 */
package track.brand;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages;
import com.dorviria.mobile.domain.data.model.track.brand.TrackBrandGoodsResult;

import app.action.PageType;

public abstract class TrackBrandGoodsState {
    public TrackBrandGoodsState() {
    }

    /**
     * Subclasses call super(null), which picks this overload; the marker is ignored and the
     * no-argument constructor runs.
     */
    public TrackBrandGoodsState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Goods extends TrackBrandGoodsState {
        public final TrackBrandGoodsResult.TalleZo goods;

        public Goods(TrackBrandGoodsResult.TalleZo goods) {
            super(null);
            Intrinsics.checkNotNullParameter(goods, "goods");
            this.goods = goods;
        }

        /**
         * A missing action becomes a fresh ActionResult whose first argument is the code of
         * PageType.Null, with empty strings, true, a new empty list, null and 0L. A new object is
         * built on every call, so callers get equal but not identical defaults.
         */
        public final ActionResult getActionOrDefault() {
            ActionResult action = this.goods.getAction();
            if (action == null) {
                return new ActionResult(Integer.valueOf(PageType.Null.getCode()), "", true, new java.util.ArrayList<>(), null, "", 0L, null);
            }
            return action;
        }

        public final GoodsTagImages getTagImages() {
            // Each URL is already null-safe here, and they are passed in the order long, bottom,
            // then plain tag.
            return new GoodsTagImages(getLongTagUrl(), getBottomTagUrl(), getTagUrl());
        }

        public final String getActionValue() {
            // Goes through getActionOrDefault, so both a missing action and a missing value yield
            // an empty string.
            String value = getActionOrDefault().getValue();
            if (value == null) {
                return "";
            }
            return value;
        }

        public final String getBottomTagUrl() {
            String imgBottomTagUrl = this.goods.getImgBottomTagUrl();
            if (imgBottomTagUrl == null) {
                return "";
            }
            return imgBottomTagUrl;
        }

        public final String getLongTagUrl() {
            String imgLongTagUrl = this.goods.getImgLongTagUrl();
            if (imgLongTagUrl == null) {
                return "";
            }
            return imgLongTagUrl;
        }

        public final String getTagUrl() {
            String imgTagUrl = this.goods.getImgTagUrl();
            if (imgTagUrl == null) {
                return "";
            }
            return imgTagUrl;
        }

        public final String getImageUrl() {
            String imgUrl = this.goods.getImgUrl();
            if (imgUrl == null) {
                return "";
            }
            return imgUrl;
        }

        public final String getOnSaleDescription() {
            String onSaleDescription = this.goods.getOnSaleDescription();
            if (onSaleDescription == null) {
                return "";
            }
            return onSaleDescription;
        }

        @Override
        public int hashCode() {
            // The hash depends only on the wrapped goods, in step with equals below.
            return this.goods.hashCode();
        }

        public final boolean isAdultLimit() {
            // The wrapped flag is a nullable Boolean; null and false both give false.
            return Intrinsics.areEqual(this.goods.isAdultLimit(), Boolean.TRUE);
        }

        @Override
        public String toString() {
            return "Goods(goods=" + this.goods + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Goods)) {
                return false;
            }
            // Two Goods are equal when their wrapped results are equal, not only when they are the
            // same object.
            return Intrinsics.areEqual(this.goods, ((Goods) obj).goods);
        }
    }

    public static final class NotForSale extends TrackBrandGoodsState {
        public final String message;

        public NotForSale(String message) {
            super(null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            return "NotForSale(message=" + this.message + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotForSale)) {
                return false;
            }
            // The message is never null after construction, so this compares two non-null strings
            // by content.
            return Intrinsics.areEqual(this.message, ((NotForSale) obj).message);
        }
    }

    public static final class SeeMore extends TrackBrandGoodsState {
        public final ActionResult action;

        public SeeMore(ActionResult action) {
            super(null);
            Intrinsics.checkNotNullParameter(action, "action");
            this.action = action;
        }

        public final ActionResult getAction() {
            return this.action;
        }

        @Override
        public int hashCode() {
            return this.action.hashCode();
        }

        @Override
        public String toString() {
            return "SeeMore(action=" + this.action + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SeeMore)) {
                return false;
            }
            // Equality rests on ActionResult's own equals, so two SeeMore cells match when their
            // actions do.
            return Intrinsics.areEqual(this.action, ((SeeMore) obj).action);
        }
    }

    public static final class Hidden extends TrackBrandGoodsState {
        /**
         * Hidden and Empty keep Object's identity equality, so comparisons only match the shared
         * INSTANCE, not a separately constructed object.
         */
        public static final Hidden INSTANCE = new Hidden();

        public Hidden() {
            super(null);
        }
    }

    public static final class Empty extends TrackBrandGoodsState {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }
}
