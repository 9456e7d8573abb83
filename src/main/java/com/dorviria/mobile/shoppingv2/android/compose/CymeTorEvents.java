package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 頂部欄事件 Data Class
 * 包含所有按鈕點擊事件和搜尋框互動事件的函數引用
 * 
 * 所有事件皆提供預設空實作，可選擇性傳入需要的事件
 * 
 * 包含事件：
 * - 按鈕事件：返回、選單、首頁、搜尋、圖片搜尋、語音搜尋、分享、歷史、購物車、更多、關閉
 * - 搜尋框事件：文字點擊、焦點變化、輸入變化
 */
public final class CymeTorEvents
{
    /**
     * Public final fields mean an instance never changes its handlers once built; to replace one
     * handler, build a new instance.
     */
    public final Function0 onBackClick;
    public final Function0 onMenuClick;
    public final Function0 onHomeClick;
    public final Function0 onSearchClick;
    public final Function0 onImageSearchClick;
    public final Function0 onVoiceSearchClick;
    public final Function0 onShareClick;
    public final Function0 onHistoryClick;
    public final Function0 onShoppingCartClick;
    public final Function0 onMoreOptionsClick;
    public final Function0 onCloseClick;
    public final Function0 onSearchTextClick;
    public final Function1 onSearchFocusChanged;
    public final Function1 onInputValueChange;

    /**
     * Every argument is stored as given, with no null check. hashCode calls hashCode on each
     * field, so all fourteen must be non-null.
     */
    public CymeTorEvents(
            Function0 onBackClick,
            Function0 onMenuClick,
            Function0 onHomeClick,
            Function0 onSearchClick,
            Function0 onImageSearchClick,
            Function0 onVoiceSearchClick,
            Function0 onShareClick,
            Function0 onHistoryClick,
            Function0 onShoppingCartClick,
            Function0 onMoreOptionsClick,
            Function0 onCloseClick,
            Function0 onSearchTextClick,
            Function1 onSearchFocusChanged,
            Function1 onInputValueChange
    ) {
        this.onBackClick = onBackClick;
        this.onMenuClick = onMenuClick;
        this.onHomeClick = onHomeClick;
        this.onSearchClick = onSearchClick;
        this.onImageSearchClick = onImageSearchClick;
        this.onVoiceSearchClick = onVoiceSearchClick;
        this.onShareClick = onShareClick;
        this.onHistoryClick = onHistoryClick;
        this.onShoppingCartClick = onShoppingCartClick;
        this.onMoreOptionsClick = onMoreOptionsClick;
        this.onCloseClick = onCloseClick;
        this.onSearchTextClick = onSearchTextClick;
        this.onSearchFocusChanged = onSearchFocusChanged;
        this.onInputValueChange = onInputValueChange;
    }

    public final Function0 getOnBackClick() {
        return onBackClick;
    }

    public final Function0 getOnCloseClick() {
        return onCloseClick;
    }

    public final Function0 getOnHistoryClick() {
        return onHistoryClick;
    }

    public final Function0 getOnHomeClick() {
        return onHomeClick;
    }

    public final Function0 getOnImageSearchClick() {
        return onImageSearchClick;
    }

    public final Function1 getOnInputValueChange() {
        return onInputValueChange;
    }

    public final Function0 getOnMenuClick() {
        return onMenuClick;
    }

    public final Function0 getOnMoreOptionsClick() {
        return onMoreOptionsClick;
    }

    public final Function0 getOnSearchClick() {
        return onSearchClick;
    }

    public final Function1 getOnSearchFocusChanged() {
        return onSearchFocusChanged;
    }

    public final Function0 getOnSearchTextClick() {
        return onSearchTextClick;
    }

    public final Function0 getOnShareClick() {
        return onShareClick;
    }

    public final Function0 getOnShoppingCartClick() {
        return onShoppingCartClick;
    }

    public final Function0 getOnVoiceSearchClick() {
        return onVoiceSearchClick;
    }

    /** 預設參數建構子：mask 中每個被設定的位元以對應的空實作取代該事件 */
    public CymeTorEvents(
            Function0 onBackClick,
            Function0 onMenuClick,
            Function0 onHomeClick,
            Function0 onSearchClick,
            Function0 onImageSearchClick,
            Function0 onVoiceSearchClick,
            Function0 onShareClick,
            Function0 onHistoryClick,
            Function0 onShoppingCartClick,
            Function0 onMoreOptionsClick,
            Function0 onCloseClick,
            Function0 onSearchTextClick,
            Function1 onSearchFocusChanged,
            Function1 onInputValueChange,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        // Bit n of defaultsMask selects argument n in declaration order, from 1 for onBackClick up
        // to 8192 for onInputValueChange. For example, mask 3 (1 | 2) replaces the back and menu
        // handlers with their shared no-op instances and keeps the other twelve arguments. A
        // masked argument is never read, so it may be null. Bits above 8192 are ignored.
        this(
                (defaultsMask & 1) != 0 ? NoOpBackClick.INSTANCE : onBackClick,
                (defaultsMask & 2) != 0 ? NoOpMenuClick.INSTANCE : onMenuClick,
                (defaultsMask & 4) != 0 ? NoOpHomeClick.INSTANCE : onHomeClick,
                (defaultsMask & 8) != 0 ? NoOpSearchClick.INSTANCE : onSearchClick,
                (defaultsMask & 16) != 0 ? NoOpImageSearchClick.INSTANCE : onImageSearchClick,
                (defaultsMask & 32) != 0 ? NoOpVoiceSearchClick.INSTANCE : onVoiceSearchClick,
                (defaultsMask & 64) != 0 ? NoOpShareClick.INSTANCE : onShareClick,
                (defaultsMask & 128) != 0 ? NoOpHistoryClick.INSTANCE : onHistoryClick,
                (defaultsMask & 256) != 0 ? NoOpShoppingCartClick.INSTANCE : onShoppingCartClick,
                (defaultsMask & 512) != 0 ? NoOpMoreOptionsClick.INSTANCE : onMoreOptionsClick,
                (defaultsMask & 1024) != 0 ? NoOpCloseClick.INSTANCE : onCloseClick,
                (defaultsMask & 2048) != 0 ? NoOpSearchTextClick.INSTANCE : onSearchTextClick,
                (defaultsMask & 4096) != 0 ? NoOpSearchFocusChanged.INSTANCE : onSearchFocusChanged,
                (defaultsMask & 8192) != 0 ? NoOpInputValueChange.INSTANCE : onInputValueChange
        );
   }

   /**
    * Two instances are equal only when all fourteen handlers match field by field, in declaration
    * order.
    */
   @Override
   public boolean equals(Object other) {
      // The same reference is always equal, so the fourteen comparisons are skipped.
      if (this == other) {
         return true;
      } else if (!(other instanceof CymeTorEvents)) {
         return false;
      } else {
         CymeTorEvents events = (CymeTorEvents)other;
         // Handlers are compared with their own equals, and the check stops at the first mismatch.
         // Instances built with the same default bits match on those fields because they share the
         // same no-op singletons.
         if (!Intrinsics.areEqual(this.onBackClick, events.onBackClick)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onMenuClick, events.onMenuClick)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onHomeClick, events.onHomeClick)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onSearchClick, events.onSearchClick)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onImageSearchClick, events.onImageSearchClick)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onVoiceSearchClick, events.onVoiceSearchClick)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onShareClick, events.onShareClick)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onHistoryClick, events.onHistoryClick)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onShoppingCartClick, events.onShoppingCartClick)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onMoreOptionsClick, events.onMoreOptionsClick)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onCloseClick, events.onCloseClick)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onSearchTextClick, events.onSearchTextClick)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onSearchFocusChanged, events.onSearchFocusChanged)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.onInputValueChange, events.onInputValueChange);
         }
      }
   }

   /**
    * This must combine exactly the fields that equals compares, so that equal instances hash
    * alike.
    */
   @Override
   public int hashCode() {
      // The hash folds the fields in declaration order with multiplier 31. For the first three
      // hashes a, b and c this gives (a*31 + b)*31 + c. Across fourteen fields, a ends up scaled
      // by 31^13, and int overflow simply wraps.
      int result = this.onBackClick.hashCode();
      // Each line folds in two more fields. A null handler throws NullPointerException here.
      result = (result * 31 + this.onMenuClick.hashCode()) * 31 + this.onHomeClick.hashCode();
      result = (result * 31 + this.onSearchClick.hashCode()) * 31 + this.onImageSearchClick.hashCode();
      result = (result * 31 + this.onVoiceSearchClick.hashCode()) * 31 + this.onShareClick.hashCode();
      result = (result * 31 + this.onHistoryClick.hashCode()) * 31 + this.onShoppingCartClick.hashCode();
      result = (result * 31 + this.onMoreOptionsClick.hashCode()) * 31 + this.onCloseClick.hashCode();
      return ((result * 31 + this.onSearchTextClick.hashCode()) * 31 + this.onSearchFocusChanged.hashCode()) * 31 + this.onInputValueChange.hashCode();
   }

   /**
    * The output lists every handler in declaration order, as CymeTorEvents(onBackClick=...,
    * ..., onInputValueChange=...).
    */
   @Override
   public String toString() {
      // Fields are read into locals before appending. A null handler prints as "null" instead of
      // throwing.
      Function0 backClick = this.onBackClick;
      Function0 menuClick = this.onMenuClick;
      Function0 homeClick = this.onHomeClick;
      Function0 searchClick = this.onSearchClick;
      Function0 imageSearchClick = this.onImageSearchClick;
      Function0 voiceSearchClick = this.onVoiceSearchClick;
      Function0 shareClick = this.onShareClick;
      Function0 historyClick = this.onHistoryClick;
      Function0 shoppingCartClick = this.onShoppingCartClick;
      Function0 moreOptionsClick = this.onMoreOptionsClick;
      Function0 closeClick = this.onCloseClick;
      Function0 searchTextClick = this.onSearchTextClick;
      Function1 searchFocusChanged = this.onSearchFocusChanged;
      Function1 inputValueChange = this.onInputValueChange;
      StringBuilder builder = new StringBuilder();
      builder.append("CymeTorEvents(onBackClick=");
      builder.append(backClick);
      builder.append(", onMenuClick=");
      builder.append(menuClick);
      builder.append(", onHomeClick=");
      builder.append(homeClick);
      builder.append(", onSearchClick=");
      builder.append(searchClick);
      builder.append(", onImageSearchClick=");
      builder.append(imageSearchClick);
      builder.append(", onVoiceSearchClick=");
      builder.append(voiceSearchClick);
      builder.append(", onShareClick=");
      builder.append(shareClick);
      builder.append(", onHistoryClick=");
      builder.append(historyClick);
      builder.append(", onShoppingCartClick=");
      builder.append(shoppingCartClick);
      builder.append(", onMoreOptionsClick=");
      builder.append(moreOptionsClick);
      builder.append(", onCloseClick=");
      builder.append(closeClick);
      builder.append(", onSearchTextClick=");
      builder.append(searchTextClick);
      builder.append(", onSearchFocusChanged=");
      builder.append(searchFocusChanged);
      builder.append(", onInputValueChange=");
      builder.append(inputValueChange);
      builder.append(")");
      return builder.toString();
   }
}
