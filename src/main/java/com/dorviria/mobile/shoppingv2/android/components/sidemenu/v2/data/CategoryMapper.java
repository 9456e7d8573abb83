/*
 * Turns a categories response into side-menu data. toParentInfo copies the parent categories,
 * child groups and extra child groups into a ParentInfo holding a ChildInfo, and tags the
 * ChildInfo with an MD5 of the response's JSON form. buildItems then flattens a ChildInfo into
 * display rows: for each child group, a header, its items, and a separator. Grid groups are padded
 * to rows of three, and an item is marked selected when it matches the given selection.
 */
package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.data;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.category.CategoriesInfoResult;
import com.dorviria.mobile.domain.data.model.goods.category.CategoriesResult;
import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesInfoResult;
import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesResult;
import com.dorviria.mobile.domain.data.model.goods.category.ExtraChildCategoriesResult;
import com.dorviria.mobile.domain.data.model.goods.category.ParentCategoriesResult;

import app.list.LimitProvider;

import app.text.SafeExecutor;

import kotlin.text.Charsets;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import sidemenu.categories.ChildCategoryItem;
import sidemenu.categories.ChildHeaderWrapper;
import sidemenu.categories.ChildItemWrapper;
import sidemenu.categories.ChildSeparatorWrapper;

import kotlin.Pair;
import kotlin.Triple;

import kotlin.collections.CollectionsKt;

public abstract class CategoryMapper {
    // Empty items that fill the last row up to three columns
    public static final List<ChildItemWrapper> createPaddingItems(int childCount) {
        List<ChildItemWrapper> items = new ArrayList<>();
        // Example: 7 children leave a remainder of 1, so 2 padding items are added; 6 or 0
        // children add none.
        int remainder = childCount % 3;
        if (remainder != 0) {
            int paddingLimit = 3 - remainder;
            int i = 1;
            if (1 <= paddingLimit) {
                while (true) {
                    // Each padding item wraps an empty ChildCategoriesInfoResult with an empty UI
                    // type, no selection and no parent code, so it fills a cell without real data.
                    items.add(new ChildItemWrapper(new ChildCategoriesInfoResult(), "", false, null, false, false, 60, null));
                    if (i == paddingLimit) {
                        break;
                    }
                    i++;
                }
            }
        }
        return items;
    }

    /**
     * Output order follows getChildCategories. Groups with a null UI type, or a type other than
     * "0", "1" or "3", add nothing. Types "0" and "1" get the same layout, and each item keeps its
     * group's UI type.
     */
    public static final List<LimitProvider> buildItems(ChildInfo childInfo, Triple<Integer, String, String> childSelected) {
        String categoryTitle;
        List createdItems = new ArrayList();
        for (ChildCategoriesResult child : childInfo.getChildCategories()) {
            String categoryUIType = child.getCategoryUIType();
            if (categoryUIType != null) {
                // Switches on hashCode and then checks equals, so a hash match with different text
                // breaks out without adding rows.
                switch (categoryUIType.hashCode()) {
                    case 48:
                        if (!categoryUIType.equals("0")) {
                            break;
                        } else {
                            // The header title falls back to "" when the group has none.
                            createdItems.add(new ChildHeaderWrapper((String) (categoryTitle = child.getCategoryTitle()) != null ? categoryTitle : "", 0, 2, null));
                            List<ChildCategoriesInfoResult> childCategoriesInfo = child.getChildCategoriesInfo();
                            if (childCategoriesInfo != null) {
                                for (ChildCategoriesInfoResult item : childCategoriesInfo) {
                                    // Each item is marked selected when both its code and name
                                    // match childSelected, and it carries the parent code id from
                                    // childInfo.
                                    createdItems.add(new ChildItemWrapper(item, child.getCategoryUIType(), isChildSelected(item.getChildCategoryCode(), item.getChildCategoryName(), childSelected), childInfo.getParentCodeId(), false, false, 48, null));
                                }
                            }
                            List paddingSource = child.getChildCategoriesInfo();
                            if (paddingSource == null) {
                                paddingSource = CollectionsKt.emptyList();
                            }
                            // Padding counts only this group's items, so each grid group ends on a
                            // full row of three.
                            createdItems.addAll(createPaddingItems(paddingSource.size()));
                            // Example: 4 items plus 2 padding items give 6 cells after the header.
                            // size - 3 is the first cell of the last row (item 4), which gets
                            // lastLeft; size - 1 is the last padding cell, which gets lastRight.
                            // The instanceof checks leave headers and separators unmarked.
                            LimitProvider limitProvider2 = (LimitProvider) CollectionsKt.getOrNull(createdItems, createdItems.size() - 3);
                            ChildItemWrapper thirdLastItem = (ChildItemWrapper) (!(limitProvider2 instanceof ChildItemWrapper) ? null : limitProvider2);
                            if (thirdLastItem != null) {
                                thirdLastItem.setLastLeftItem(true);
                            }
                            LimitProvider limitProvider3 = (LimitProvider) CollectionsKt.getOrNull(createdItems, createdItems.size() - 1);
                            ChildItemWrapper lastItem = (limitProvider3 instanceof ChildItemWrapper) ? (ChildItemWrapper) limitProvider3 : null;
                            if (lastItem != null) {
                                lastItem.setLastRightItem(true);
                            }
                            // The separator closes the group, so the next group's header follows
                            // it.
                            createdItems.add(new ChildSeparatorWrapper());
                            break;
                        }
                    case 49:
                        if (!categoryUIType.equals("1")) {
                            break;
                        } else {
                            // Same header, item, padding and edge-marking steps as type "0".
                            createdItems.add(new ChildHeaderWrapper((String) (categoryTitle = child.getCategoryTitle()) != null ? categoryTitle : "", 0, 2, null));
                            List<ChildCategoriesInfoResult> childCategoriesInfo2 = child.getChildCategoriesInfo();
                            if (childCategoriesInfo2 != null) {
                                for (ChildCategoriesInfoResult item2 : childCategoriesInfo2) {
                                    createdItems.add(new ChildItemWrapper(item2, child.getCategoryUIType(), isChildSelected(item2.getChildCategoryCode(), item2.getChildCategoryName(), childSelected), childInfo.getParentCodeId(), false, false, 48, null));
                                }
                            }
                            List paddingSource2 = child.getChildCategoriesInfo();
                            if (paddingSource2 == null) {
                                paddingSource2 = CollectionsKt.emptyList();
                            }
                            createdItems.addAll(createPaddingItems(paddingSource2.size()));
                            LimitProvider limitProvider22 = (LimitProvider) CollectionsKt.getOrNull(createdItems, createdItems.size() - 3);
                            ChildItemWrapper thirdLastItem2 = (ChildItemWrapper) (!(limitProvider22 instanceof ChildItemWrapper) ? null : limitProvider22);
                            if (thirdLastItem2 != null) {
                                thirdLastItem2.setLastLeftItem(true);
                            }
                            LimitProvider limitProvider32 = (LimitProvider) CollectionsKt.getOrNull(createdItems, createdItems.size() - 1);
                            ChildItemWrapper lastItem2 = (limitProvider32 instanceof ChildItemWrapper) ? (ChildItemWrapper) limitProvider32 : null;
                            if (lastItem2 != null) {
                                lastItem2.setLastRightItem(true);
                            }
                            createdItems.add(new ChildSeparatorWrapper());
                            break;
                        }
                    case 51:
                        if (!categoryUIType.equals("3")) {
                            break;
                        } else {
                            // Type "3" is a plain list: no padding and no edge marks, and its
                            // header uses its own constructor arguments.
                            createdItems.add(new ChildHeaderWrapper((String) (categoryTitle = child.getCategoryTitle()) != null ? categoryTitle : "", 2005));
                            List<ChildCategoriesInfoResult> childCategoriesInfo3 = child.getChildCategoriesInfo();
                            // Is -1 when the list is null; the loop below does not run in that
                            // case.
                            int lastIndex = childCategoriesInfo3 != null ? CollectionsKt.getLastIndex(childCategoriesInfo3) : -1;
                            List<ChildCategoriesInfoResult> childCategoriesInfo4 = child.getChildCategoriesInfo();
                            if (childCategoriesInfo4 != null) {
                                int index = 0;
                                for (Object item3 : childCategoriesInfo4) {
                                    int nextIndex = index + 1;
                                    // Stops the running index from wrapping past Integer.MAX_VALUE
                                    // elements.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    ChildCategoriesInfoResult childCategoriesInfoResult = (ChildCategoriesInfoResult) item3;
                                    // Only the group's last item is flagged true; with 3 items,
                                    // index 2 gets true.
                                    if (index == lastIndex) {
                                        createdItems.add(new ChildCategoryItem(childCategoriesInfoResult, true));
                                    } else {
                                        createdItems.add(new ChildCategoryItem(childCategoriesInfoResult, false, 2, null));
                                    }
                                    index = nextIndex;
                                }
                            }
                            // Type "3" groups also close with a separator.
                            createdItems.add(new ChildSeparatorWrapper());
                            break;
                        }
                }
            }
        }
        return createdItems;
    }

    /**
     * Both code and name must match, with null equal to null; the first component (the kind) is
     * not checked.
     */
    public static final boolean isChildSelected(String childCode, String childName, Triple<Integer, String, String> childSelected) {
        return Intrinsics.areEqual(childSelected.getSecond(), childCode) && Intrinsics.areEqual(childSelected.getThird(), childName);
    }

    /**
     * code and id become the ChildInfo pair. Every list in the result is non-null, even when the
     * response has no categoriesInfo.
     */
    public static final ParentInfo toParentInfo(String code, String id, CategoriesResult result) {
        Pair pair = new Pair(code, id);
        CategoriesInfoResult categoriesInfo = result.getCategoriesInfo();
        List<ChildCategoriesResult> childCategories;
        List childInfoList;
        // A null info object or a null list both lead to a new empty list. Otherwise toMutableList
        // gives ChildInfo its own list, separate from the response's list.
        if (categoriesInfo == null || (childCategories = categoriesInfo.getChildCategories()) == null
                || (childInfoList = CollectionsKt.toMutableList((Collection) childCategories)) == null) {
            childInfoList = new ArrayList<>();
        }
        CategoriesInfoResult categoriesInfo2 = result.getCategoriesInfo();
        List<ExtraChildCategoriesResult> extraChildCategories;
        List extraChildInfoList;
        if (categoriesInfo2 == null || (extraChildCategories = categoriesInfo2.getExtraChildCategories()) == null
                || (extraChildInfoList = CollectionsKt.toMutableList((Collection) extraChildCategories)) == null) {
            extraChildInfoList = new ArrayList<>();
        }
        // The MD5 of the whole response's JSON form acts as a fingerprint of the data; a change in
        // the serialized response normally changes it.
        ChildInfo childInfo = new ChildInfo(pair, childInfoList, extraChildInfoList, md5(SafeExecutor.toJson(result)));
        CategoriesInfoResult categoriesInfo3 = result.getCategoriesInfo();
        List<ParentCategoriesResult> parentCategories = categoriesInfo3 != null ? categoriesInfo3.getParentCategories() : null;
        List parents = null;
        if (parentCategories != null) {
            // Presized to the number of parent categories.
            Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parentCategories, 10));
            for (ParentCategoriesResult parent : parentCategories) {
                String parentCategoryCode = parent.getParentCategoryCode();
                // Null code, name or id become "", so this mapping never passes a null string to
                // ParentCategory.
                if (parentCategoryCode == null) {
                    parentCategoryCode = "";
                }
                String parentCategoryName = parent.getParentCategoryName();
                if (parentCategoryName == null) {
                    parentCategoryName = "";
                }
                String parentCategoryId = parent.getParentCategoryId();
                if (parentCategoryId == null) {
                    parentCategoryId = "";
                }
                collection.add(new ParentInfo.ParentCategory(parentCategoryCode, parentCategoryName, parentCategoryId));
            }
            parents = CollectionsKt.toMutableList(collection);
        }
        // A response without parentCategories gives an empty list rather than null.
        if (parents == null) {
            parents = new ArrayList<>();
        }
        return new ParentInfo(parents, childInfo);
    }

    // Hex MD5 digest; bytes below 0x10 are written with a single digit
    public static final String md5(String string) {
        String hashText;
        try {
            MessageDigest checksum = MessageDigest.getInstance("MD5");
            // The digest covers the UTF-8 bytes of the string, so string must not be null.
            byte[] bytes = string.getBytes(Charsets.UTF_8);
            checksum.update(bytes);
            byte[] digest = checksum.digest();
            StringBuffer sb2 = new StringBuffer();
            for (byte b : digest) {
                // b & 255 turns the signed byte into 0..255, so -1 gives "ff" rather than
                // "ffffffff".
                sb2.append(Integer.toHexString(b & 255));
            }
            hashText = sb2.toString();
        } catch (NoSuchAlgorithmException e11) {
            // If the MD5 algorithm is unavailable, the stack trace is printed and the result is
            // "".
            e11.printStackTrace();
            hashText = "";
        }
        return hashText;
    }
}
