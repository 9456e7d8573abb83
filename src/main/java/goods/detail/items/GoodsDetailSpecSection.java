/*
 * Builds the spec section of the goods detail list in two steps. buildSection must run first: it
 * inserts a tracked item, the title header and a loading spacer into the adapter. bindSpecList
 * later removes the spacer. From the first description that has form data, it builds a divider and
 * a SpecFormItem per form entry, then closing dividers, and inserts them at the header item. Two
 * small handler classes route the tracked item's callback and the row clicks to the callers'
 * listeners.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapter.GoodsDetailAdapter;
import util.ViewUtils;

public final class GoodsDetailSpecSection extends GoodsDetailAdapter.BaseSection {
    public final GoodsDetailAdapter adapter;
    /**
     * Kept as fields so bindSpecList can later remove the spacer and insert rows relative to the
     * header.
     */
    public GoodsDetailAdapter.AdapterItem headerItem;
    public GoodsDetailAdapter.AdapterItem spacerItem;

    public GoodsDetailSpecSection(GoodsDetailAdapter goodsDetailAdapter) {
        this.adapter = goodsDetailAdapter;
        this.headerItem = new SectionTitleItem("詳細資訊", -1, 0, 0, 12, null);
        this.spacerItem = new LoadingItem(600, -1);
    }

    public final void buildSection(kotlin.jvm.functions.Function3 actionListener) {
        ArrayList arrayList = new ArrayList();
        // The handler given here calls the three-argument listener with this section and two
        // zeros.
        arrayList.add(new VisibilityTrackedItem(this.adapter, 8, 8, new SectionHeaderClickHandler(actionListener, this)));
        arrayList.add(this.headerItem);
        arrayList.add(this.spacerItem);
        this.adapter.insertItems(this, arrayList);
    }

    public final void bindSpecList(List<GoodsInfoRtnGoodsData.GoodsInfoNormDescription> list, kotlin.jvm.functions.Function1 actionListener) {
        GoodsInfoRtnGoodsData.GoodsInfoNormDescription description;
        // The spacer is removed before the search, so it disappears even when no description has
        // form data and nothing else is inserted.
        this.adapter.removeItem(this.spacerItem);
        Iterator<GoodsInfoRtnGoodsData.GoodsInfoNormDescription> it = list.iterator();
        // Pick the first description that has form data
        while (true) {
            if (!it.hasNext()) {
                description = null;
                break;
            }
            description = it.next();
            List<GoodsInfoFormData> formDataWithPadding = description.getFormDataWithPadding();
            if (formDataWithPadding != null && !formDataWithPadding.isEmpty()) {
                break;
            }
        }
        if (description != null) {
            ArrayList arrayList = new ArrayList<>();
            List<GoodsInfoFormData> formDataWithPadding2 = description.getFormDataWithPadding();
            if (formDataWithPadding2 != null) {
                int index = 0;
                for (Object next : formDataWithPadding2) {
                    int nextIndex = index + 1;
                    // index is negative only after it overflows past Integer.MAX_VALUE entries;
                    // throwIndexOverflow then throws instead of passing a wrong position on.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }
                    GoodsInfoFormData goodsInfoFormData = (GoodsInfoFormData) next;
                    App.Companion companion = App.Companion;
                    // Each form entry is preceded by a one-unit divider in gray_f2f2f2 on white.
                    arrayList.add(new DividerItem2(1, ViewUtils.getColor(companion.getInstance(), R.color.gray_f2f2f2), ViewUtils.getColor(companion.getInstance(), R.color.white), 12, 12));
                    SpecFormItem specFormItem = new SpecFormItem(this.adapter);
                    List authorInfo = goodsInfoFormData.getAuthorInfo();
                    if (authorInfo == null) {
                        authorInfo = kotlin.collections.CollectionsKt.emptyList();
                    }
                    String content;
                    // Only forms whose type code maps to GoodsInfoType.BOOK get text: joined
                    // author names when authorInfo is non-empty, otherwise formContent. Every
                    // other type binds an empty content.
                    if (GoodsInfoType.Companion.fromCode(goodsInfoFormData.getFormType()) == GoodsInfoType.BOOK) {
                        if (!authorInfo.isEmpty()) {
                            content = "";
                            // Join all author names with an ideographic comma
                            for (GoodsInfoFormData.AuthorInfo authorInfo2 : (List<GoodsInfoFormData.AuthorInfo>) authorInfo) {
                                content = content + authorInfo2.getAllAuthorName();
                                // The separator follows each author except the one at the last
                                // index, so [A, B, C] yields "A、B、C".
                                if (authorInfo.lastIndexOf(authorInfo2) != kotlin.collections.CollectionsKt.getLastIndex(authorInfo)) {
                                    content = content + "、";
                                }
                            }
                        } else {
                            content = goodsInfoFormData.getFormContent();
                            if (content == null) {
                                content = "";
                            }
                        }
                    } else {
                        content = "";
                    }
                    String formName = goodsInfoFormData.getFormName();
                    if (formName == null) {
                        formName = "";
                    }
                    // The row shows an action only when getAction is non-null. Its handler carries
                    // the entry's position in the padded form list.
                    specFormItem.bindForm(formName, content, goodsInfoFormData.getAction() != null, new SectionItemClickHandler(actionListener, index));
                    arrayList.add(specFormItem);
                    index = nextIndex;
                }
            }
            if (!arrayList.isEmpty()) {
                App.Companion companion2 = App.Companion;
                // A closing divider follows the last entry, then a 10-unit divider ends the
                // inserted block.
                arrayList.add(new DividerItem2(1, ViewUtils.getColor(companion2.getInstance(), R.color.gray_f2f2f2), ViewUtils.getColor(companion2.getInstance(), R.color.white), 12, 12));
                arrayList.add(new DividerItem2(10, 0, -1, 0, 0, 26, null));
                this.adapter.insertItems(this.headerItem, arrayList);
            }
        }
    }

    public static final class SectionHeaderClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final kotlin.jvm.functions.Function3 actionListener;
        public final GoodsDetailSpecSection section;

        public SectionHeaderClickHandler(kotlin.jvm.functions.Function3 actionListener, GoodsDetailSpecSection section) {
            super(0);
            this.actionListener = actionListener;
            this.section = section;
        }

        public final void dispatchClick() {
            // Boxed zeros fill the listener's second and third arguments.
            Integer zero = 0;
            this.actionListener.invoke(this.section, zero, zero);
        }

        @Override
        public Object invoke() {
            dispatchClick();
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class SectionItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final kotlin.jvm.functions.Function1 actionListener;
        public final int index;

        public SectionItemClickHandler(kotlin.jvm.functions.Function1 actionListener, int index) {
            super(1);
            this.actionListener = actionListener;
            this.index = index;
        }

        /**
         * viewId is ignored, so only the form position reaches the listener.
         */
        public final void dispatchClick(int viewId) {
            this.actionListener.invoke(this.index);
        }

        @Override
        public Object invoke(Object obj) {
            dispatchClick(((Number) obj).intValue());
            return kotlin.Unit.INSTANCE;
        }
    }
}
