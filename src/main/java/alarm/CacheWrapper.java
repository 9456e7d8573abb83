/*
 * Holds a product's image list, code, name and selected image index as an immutable value whose
 * equality covers all four fields. getSelectedGoodsImage turns the index into an image entry, and
 * getNameText renders the name as text.
 */
package alarm;

import kotlin.jvm.internal.Intrinsics;
import com.dorviria.mobile.domain.data.model.MoString;

import java.util.List;

public final class CacheWrapper {
    public final String code;
    public final List<String> goodsImgList;
    public final int selectedItemIndex;
    public final MoString name;

    /**
     * Only goodsImgList is required non-null; code and name may be null. The index is not
     * validated here but checked on each read.
     */
    public CacheWrapper(List<String> goodsImgList, String code, MoString name, int selectedItemIndex) {
        Intrinsics.checkNotNullParameter(goodsImgList, "goodsImgList");
        this.goodsImgList = goodsImgList;
        this.code = code;
        this.name = name;
        this.selectedItemIndex = selectedItemIndex;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getSelectedGoodsImage() {
        // With an empty list the last index is -1, so every index yields "".
        List<String> list = this.goodsImgList;
        int i = this.selectedItemIndex;
        // A negative index, or one above kotlin.collections.CollectionsKt.getLastIndex(list), yields "" instead of an exception.
        return (i < 0 || i > kotlin.collections.CollectionsKt.getLastIndex(list)) ? "" : list.get(this.selectedItemIndex);
    }

    public final String getNameText() {
        // A null name becomes the text "null" through String.valueOf.
        return String.valueOf(this.name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheWrapper)) {
            return false;
        }
        CacheWrapper cacheWrapper = (CacheWrapper) obj;
        return Intrinsics.areEqual(this.goodsImgList, cacheWrapper.goodsImgList) && Intrinsics.areEqual(this.code, cacheWrapper.code) && Intrinsics.areEqual(this.name, cacheWrapper.name) && this.selectedItemIndex == cacheWrapper.selectedItemIndex;
    }

    @Override
    public int hashCode() {
        // Folds list, code, name and index in turn with the multiplier 31. A null code or name
        // contributes 0, so objects that are equal under equals hash alike.
        int hashCode = this.goodsImgList.hashCode() * 31;
        String code = this.code;
        int nameHash = 0;
        int hashCode2 = (hashCode + (code == null ? 0 : code.hashCode())) * 31;
        MoString name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        }
        return ((hashCode2 + nameHash) * 31) + Integer.hashCode(this.selectedItemIndex);
    }

    @Override
    public String toString() {
        return "CacheWrapper(goodsImgList=" + this.goodsImgList + ", code=" + this.code + ", name=" + this.name + ", selectedItemIndex=" + this.selectedItemIndex + ")";
    }
}
