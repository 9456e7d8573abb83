/*
 * Shows a full-screen gallery of image URLs passed through Intent extras. GalleryLauncher writes
 * the extras, lazy fields read them back on first use, and onCreate links a ViewPager of pictures
 * to a TabLayout of thumbnail tabs. The binding comes from a property delegate built from
 * ActivityBindingFunction and ElasticLayoutFinder, and ZoomStateListener reaches it through
 * bindingOf. The drag-to-dismiss listener is added in onCreate and removed in onDestroy.
 */
package com.dorviria.mobile.shoppingv2.android.modules.common.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import app.binding.GalleryBinding;
import app.binding.GalleryTabBinding;

import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlin.collections.CollectionsKt;

import ui.goods.pager.GoodsPicPagerAdapter;

import app.ui2.ViewBindingFactory;

import util.ViewUtils;

/**
 * 全螢幕圖片瀏覽 Activity。
 *
 * 設計重點：
 * - 以 ViewPager 承載主要圖片，並以 TabLayout 提供可點擊的縮圖切換
 * - 支援下拉關閉（ElasticDragDismissFrameLayout），圖片縮放時停用拖曳關閉
 * - 透過可選參數決定是否顯示「規格」按鈕，並導向商品規格頁
 */
public final class GalleryActivityV2 extends AppCompatActivity {

    /**
     * 啟動此畫面的輔助物件。
     */
    public static final GalleryLauncher Companion = new GalleryLauncher(null);

    public static final int STABILITY = 8;

    /**
     * Holds the one property reference for binding, filled in the static block; getBinding passes
     * element 0 to the delegate's getValue.
     */
    public static final KProperty[] bindingProperties;

    /**
     * 以屬性委派提供 ViewBinding。
     */
    public final ReadOnlyProperty binding = new ViewBindingDelegate(new ActivityBindingFunction(new ViewBindingFactory(GalleryBinding.class, new ElasticLayoutFinder(R.id.elastic_layout))));

    /**
     * 從 intent 中取出起始圖片索引，決定初始 ViewPager/Tab 選中。
     */
    public final Lazy<Integer> startPagePosition = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public final Integer invoke() {
            // Defaults to 0 when the extra is absent; the same value picks the first pager page,
            // the thumbnail shown without a mask and the tab selected after layout.
            return GalleryActivityV2.this.getIntent().getIntExtra("start_page_position", 0);
        }
    });

    /**
     * ViewPager 與 Tab 共用的圖片來源列表，未提供時為空列表。
     */
    public final Lazy<List<String>> picUrls = LazyKt.lazy(new Function0<List<String>>() {
        @Override
        public final List<String> invoke() {
            List<String> list;
            // toList makes a new list, so the pager doesn't share the Intent's ArrayList; a
            // missing extra gives an empty list, so the adapter and the tab loop never get null.
            ArrayList<String> arrayList = GalleryActivityV2.this.getIntent().getStringArrayListExtra("pic_urls");
            if (arrayList != null) {
                list = CollectionsKt.toList(arrayList);
            } else {
                list = null;
            }
            if (list == null) {
                return CollectionsKt.emptyList();
            }
            return list;
        }
    });

    /**
     * 圖片對應的圖組名稱，傳給 PagerAdapter。
     */
    public final Lazy<List<String>> typeNames = LazyKt.lazy(new Function0<List<String>>() {
        @Override
        public final List<String> invoke() {
            List<String> list;
            // Read the same way as picUrls, with a missing extra giving an empty list; the list is
            // only passed on to GoodsPicPagerAdapter.
            ArrayList<String> arrayList = GalleryActivityV2.this.getIntent().getStringArrayListExtra("type_names");
            if (arrayList != null) {
                list = CollectionsKt.toList(arrayList);
            } else {
                list = null;
            }
            if (list == null) {
                return CollectionsKt.emptyList();
            }
            return list;
        }
    });

    /**
     * ElasticDragDismissFrameLayout 的拖曳監聽。
     */
    public final Lazy<ElasticDragDismissFrameLayout.ActivityDragListener> elasticListener = LazyKt.lazy(new Function0<ElasticDragDismissFrameLayout.ActivityDragListener>() {
        @Override
        public final ElasticDragDismissFrameLayout.ActivityDragListener invoke() {
            // Lazy caching makes onCreate and onDestroy pass the same listener instance to
            // addListener and removeListener.
            return new ElasticDragDismissFrameLayout.ActivityDragListener(GalleryActivityV2.this);
        }
    });

    /**
     * 當 ViewPager 內的圖片被縮放時，停用下拉關閉並同步縮放狀態。
     */
    public final Lazy<ZoomStateListener> zoomListener = LazyKt.lazy(new Function0<ZoomStateListener>() {
        @Override
        public final ZoomStateListener invoke() {
            // One cached instance is handed to GoodsPicPagerAdapter as its Boolean callback.
            return new ZoomStateListener(GalleryActivityV2.this);
        }
    });

    /**
     * 設定版面、綁定事件、初始化 ViewPager 與 TabLayout。
     */
    @Override
    public void onCreate(Bundle bundle) {
        // Must run first: the layout id given to the constructor is set as content here, so the
        // binding lookups below find their views.
        super.onCreate(bundle);
        View closeImage = getBinding().closeImage;
        // Close goes through the back-press dispatcher, throttled to one accepted tap per 700 ms;
        // the new LongRef starts at 0, so the first tap always passes.
        closeImage.setOnClickListener(new ThrottledClickListener(new Ref.LongRef(), 700L, this));
        getBinding().dismissLayout.addListener(getElasticListener());

        View specButton = getBinding().gotoInfoButton;
        // The spec button is shown only when the flag is true and the URL is non-empty. A null
        // spec_url becomes "", so the length check can't throw; for example, a true flag with no
        // URL leaves the button hidden.
        boolean showSpecButton = getIntent().getBooleanExtra("show_spec_button", false);
        String specUrl = getIntent().getStringExtra("spec_url");
        if (specUrl == null) {
            specUrl = "";
        }

        if (showSpecButton && specUrl.length() > 0) {
            ViewUtils.show(specButton);
        } else {
            ViewUtils.hide(specButton);
        }

        // The listener is set even on a hidden button; it has its own LongRef, so its throttle is
        // separate from the close button's.
        specButton.setOnClickListener(new SpecButtonClickListener(new Ref.LongRef(), 700L, this, specUrl));

        // TabLayout follows the pager's adapter, so once setAdapter runs it has one tab per page,
        // which the loop below fills with custom views.
        getBinding().tabs.setupWithViewPager(getBinding().viewPager);
        ViewPager viewPager = getBinding().viewPager;
        viewPager.setAdapter(new GoodsPicPagerAdapter(getPicUrls(), getTypeNames(), getZoomListener()));
        // ViewPager clamps an out-of-range position into the adapter's page range.
        viewPager.setCurrentItem(getStartPagePosition());

        final TabLayout tabLayout = getBinding().tabs;
        tabLayout.setSmoothScrollingEnabled(true);
        int index = 0;
        // Each URL gets a custom tab view at the same index: a Glide thumbnail with a placeholder
        // and 3 dp corners converted to pixels. If there are fewer tabs than URLs, getTabAt
        // returns null and the extra views are dropped.
        for (Object item : getPicUrls()) {
            int nextIndex = index + 1;
            String url = (String) item;
            GalleryTabBinding tabBinding = GalleryTabBinding.inflate(getLayoutInflater());
            Glide.with(tabBinding.picTab).load(url).placeholder(R.drawable.main_page_load_default)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners((int) ViewUtils.dpToPx(3.0f)))).into(tabBinding.picTab);
            // Only the start thumbnail begins without its mask, marking it as current before
            // TabMaskListener gets any callback.
            if (index == getStartPagePosition()) {
                View view = tabBinding.mask;
                ViewUtils.hide(view);
            }
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                tab.setCustomView(tabBinding.getRoot());
            }
            index = nextIndex;
        }
        tabLayout.addOnTabSelectedListener(new TabMaskListener(tabLayout));
        // Posted so it runs after the custom views are in place; if the start tab is not already
        // selected, selecting it makes TabMaskListener unmask it and mask the tab that loses
        // selection.
        tabLayout.post(new Runnable() {
            @Override
            public final void run() {
                GalleryActivityV2.selectStartTab(tabLayout, GalleryActivityV2.this);
            }
        });
    }

    public static final GalleryBinding bindingOf(GalleryActivityV2 activity) {
        return activity.getBinding();
    }

    /**
     * 選中起始頁對應的 Tab。
     */
    public static final void selectStartTab(TabLayout tabLayout, GalleryActivityV2 activity) {
        // getTabAt returns null for a position outside the tab count, and then nothing is
        // selected.
        TabLayout.Tab tab = tabLayout.getTabAt(activity.getStartPagePosition());
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Activity 結束時移除拖曳關閉監聽。
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreate; the lazy field gives back the instance that was
        // registered.
        getBinding().dismissLayout.removeListener(getElasticListener());
    }

    public final GalleryBinding getBinding() {
        return (GalleryBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    public final ElasticDragDismissFrameLayout.ActivityDragListener getElasticListener() {
        return this.elasticListener.getValue();
    }

    public final List<String> getPicUrls() {
        return this.picUrls.getValue();
    }

    public final ZoomStateListener getZoomListener() {
        return this.zoomListener.getValue();
    }

    public final int getStartPagePosition() {
        return this.startPagePosition.getValue().intValue();
    }

    public final List<String> getTypeNames() {
        return this.typeNames.getValue();
    }

    /**
     * 封裝啟動此畫面所需的 Intent extra。
     */
    public static final class GalleryLauncher {
        public GalleryLauncher() {
        }

        public GalleryLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static void launch$default(GalleryLauncher galleryLauncher, Context context, List imgUrlList, int startPosition, List typeNameList, boolean showSpecButton, String specUrl, int mask, Object marker) {
            // Each bit of mask marks one omitted argument and restores its default: 2 image list,
            // 4 start position, 8 type names, 16 spec flag, 32 spec URL. For example, mask 6
            // launches with an empty list at position 0 and keeps the caller's other values.
            if ((mask & 2) != 0) {
                imgUrlList = CollectionsKt.emptyList();
            }
            if ((mask & 4) != 0) {
                startPosition = 0;
            }
            if ((mask & 8) != 0) {
                typeNameList = CollectionsKt.emptyList();
            }
            if ((mask & 16) != 0) {
                showSpecButton = false;
            }
            if ((mask & 32) != 0) {
                specUrl = "";
            }
            galleryLauncher.launch(context, imgUrlList, startPosition, typeNameList, showSpecButton, specUrl);
        }

        /**
         * 以指定的圖片、起始頁、圖組名稱與規格按鈕設定啟動畫廊。
         */
        public final void launch(Context context, List<String> imgUrlList, int startPosition, List<String> typeNameList, boolean showSpecButton, String specUrl) {
            // Lists are copied into ArrayLists because putStringArrayListExtra takes that type;
            // every key here must match the key read back by the lazy fields and onCreate.
            Intent intent = new Intent(context, GalleryActivityV2.class);
            intent.putExtra("start_page_position", startPosition);
            intent.putStringArrayListExtra("pic_urls", new ArrayList<>(imgUrlList));
            intent.putStringArrayListExtra("type_names", new ArrayList<>(typeNameList));
            intent.putExtra("show_spec_button", showSpecButton);
            intent.putExtra("spec_url", specUrl);
            context.startActivity(intent);
        }
    }

    static {
        bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(GalleryActivityV2.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/ActivityGalleryV3Binding;", 0))};
    }

    public GalleryActivityV2() {
        // The layout id is inflated by the superclass during onCreate, before any binding access.
        super(R.layout.activity_gallery_v3);
    }
}
