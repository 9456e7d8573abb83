/*
 * Builds the specification or product-info part of the goods detail list as a flat list of adapter
 * items and hands it to the adapter through updateSection. showHeader installs placeholder content
 * first: a visibility-tracked item whose callback reports (section, 0, 0), followed by the shared
 * spacer. It also records isProductInfo, which later chooses the title of the form block, so it
 * should be called before buildItems. buildItems replaces that content with form rows from one
 * description, then a title, text, images and FAQ entry for every description. Click handlers
 * carry the description and form positions back to the same three-argument listener.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapter.GoodsDetailAdapter;
import util.ViewUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 商品規格/商品介紹Section
 */
public final class GoodsDescriptionSection extends GoodsDetailAdapter.BaseSection {
    /**
     * The adapter that every updateSection and setSpacer call in this section goes through.
     */
    public final GoodsDetailAdapter adapter;
    public boolean isProductInfo;
    /**
     * A single spacer instance, reused by showHeader and by the final setSpacer call.
     */
    public GoodsDetailAdapter.AdapterItem spacer = new LoadingItem(600, -1);

    public GoodsDescriptionSection(GoodsDetailAdapter adapter) {
        super();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    public final void showHeader(boolean isProductInfo, Function3 actionListener) {
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        List<GoodsDetailAdapter.AdapterItem> items = new ArrayList();
        // Placeholder row. Its ToggleClickHandler reports this section to the listener with both
        // index arguments set to 0.
        items.add(new VisibilityTrackedItem(adapter, 8, 8,
                new ToggleClickHandler(actionListener, this)));
        items.add(spacer);
        adapter.updateSection(this, items);
        // Stored after the update; buildItems reads it to pick the form block title.
        this.isProductInfo = isProductInfo;
    }

    /**
     *
     * @param specList List<GoodsInfoNormDescription>
     * @param actionListener used as click action
     */
    public final void buildItems(List specList, // List<GoodsInfoNormDescription>
                                 Function3 actionListener) {
        Intrinsics.checkNotNullParameter(specList, "specList");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List<GoodsDetailAdapter.AdapterItem> items = new ArrayList();
        // add form content
        // find the first description whose form data is not empty
        GoodsInfoRtnGoodsData.GoodsInfoNormDescription goodsInfoNormDescription = null;
        // Only the first description with non-null, non-empty padded form data is used. For
        // example, with [A without forms, B with 2 forms, C with 1 form], only B's forms become
        // rows and C's forms are not shown.
        Iterator it = specList.iterator();
        while (it.hasNext()) {
            GoodsInfoRtnGoodsData.GoodsInfoNormDescription normDescription = (GoodsInfoRtnGoodsData.GoodsInfoNormDescription) it.next();
            // each normDescription have form data list
            List<GoodsInfoFormData> formDataWithPadding = normDescription.getFormDataWithPadding();
            if (!(formDataWithPadding == null || formDataWithPadding.isEmpty())) {
                goodsInfoNormDescription = normDescription;
                break;
            }
        }
        if (goodsInfoNormDescription != null) {
            // The chosen description's position (1 for B in the example above). Every form row's
            // click handler reports it as sectionIndex.
            int specIdx = specList.indexOf(goodsInfoNormDescription);
            List<GoodsDetailAdapter.AdapterItem> formItems = new ArrayList();
            //! adding form data
            List<GoodsInfoFormData> formDataList = goodsInfoNormDescription.getFormDataWithPadding();
            if (formDataList != null) {
                int k = 0;
                for (GoodsInfoFormData data : formDataList) {
                    // k is the form's position within the chosen description, and each form row's
                    // handler reports it as formIndex.
                    int next = k + 1;

                    // Overflow guard: the counter wrapping to a negative value means the list held
                    // more than Integer.MAX_VALUE entries.
                    if (k < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    // A grey-on-white divider comes before every form row, so each row is
                    // separated from the one above it.
                    formItems.add(new DividerItem2(
                            1,
                            ViewUtils.getColor(App.companion.getInstance(), R.color.gray_f2f2f2),
                            ViewUtils.getColor(App.companion.getInstance(), R.color.white),
                            12,
                            12));

                    String formName = data.getFormName();
                    if (formName == null) {
                        formName = "";
                    }
                    // A form counts as actionable whenever its action object is non-null, whatever
                    // that object holds.
                    boolean hasAction = (data.getAction() != null);

                    // A null or empty content array gives one SpecFormItem showing the single
                    // content string. Otherwise, one SpecFormListItem lists every array entry in
                    // order, with null contents shown as empty strings.
                    if (data.getFormContentArray() == null ||
                            ((List)data.getFormContentArray()).isEmpty()) {
                        String content = data.getFormContent();
                        if (content == null) {
                            content = "";
                        }
                        SpecFormItem formItem = new SpecFormItem(this.adapter);
                        formItem.bindForm(
                                formName,
                                content,
                                hasAction,
                                new ContentItemClickHandler(actionListener, specIdx, k));
                        formItems.add(formItem);
                    } else {
                        // 有FormContentArray時，以各項content建立列表
                        List contentList = new ArrayList();
                        List<GoodsInfoFormData.GoodsInfoFormContentArray> contentArray = data.getFormContentArray();
                        if (contentArray != null) {
                            Iterator iter = contentArray.iterator();
                            while (iter.hasNext()) {
                                String content = ((GoodsInfoFormData.GoodsInfoFormContentArray) iter.next()).getContent();
                                if (content == null) {
                                    content = "";
                                }
                                contentList.add(content);
                            }
                        }
                        SpecFormListItem listItem = new SpecFormListItem();
                        listItem.setData(
                                formName,
                                contentList,
                                hasAction,
                                new FormItemClickHandler(actionListener, specIdx, k));
                        formItems.add(listItem);
                    }
                    k = next;
                }
            }
            // The block heading depends on isProductInfo from showHeader. When showHeader was
            // never called, the field is false and the spec title is used.
            String title;
            if (isProductInfo) {
                title = ViewUtils.getString(App.companion.getInstance(), R.string.title_goods_detail_info);
            } else {
                title = ViewUtils.getString(App.companion.getInstance(), R.string.title_goods_detail_spec);
            }
            // The heading goes in front and a closing divider goes at the end only when there are
            // form rows. For two forms the order is heading, divider, row, divider, row, divider.
            if (!formItems.isEmpty()) {
                formItems.add(0, new SectionTitleItem(title, -1, 0, 0, 12, null));
                formItems.add(new DividerItem2(
                        1,
                        ViewUtils.getColor(App.companion.getInstance(), R.color.gray_f2f2f2),
                        ViewUtils.getColor(App.companion.getInstance(), R.color.white),
                        12,
                        12));
            }
            items.addAll(formItems);
        } // end -- add form content

        // add GoodsInfoNormDescription content to each category
        int n = 0;
        for (Object o : specList) {
            int i = n + 1;
            if (n < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GoodsInfoRtnGoodsData.GoodsInfoNormDescription spec = (GoodsInfoRtnGoodsData.GoodsInfoNormDescription) o;

            // _title
            String title = spec.getTitle();
            // A non-empty title adds two dividers, then either a heading or, when that heading
            // already exists, one more divider.
            if (!(title == null || title.length() == 0)) {
                items.add(new DividerItem2(
                        15,
                        0,
                        -1,
                        0,
                        0,
                        26,
                        null
                ));

                items.add(new DividerItem2(
                        1,
                        ViewUtils.getColor(App.companion.getInstance(), R.color.gray_F5F5F5),
                        -1,
                        12,
                        0,
                        16,
                        null
                ));

                // The title is compared with the two localized headings that the form block may
                // already have added.
                String productInfo = ViewUtils.getString(App.companion.getInstance(), R.string.title_goods_detail_info);
                String spec1 = ViewUtils.getString(App.companion.getInstance(), R.string.title_goods_detail_spec);
                Object found = null;

                // an existing title only gets a divider, otherwise the title is added
                if (Intrinsics.areEqual(title, productInfo)) {
                    // Collects the SectionTitleItems built so far, including the form block
                    // heading inserted at the front. This lets a description titled the same as
                    // that heading get a divider instead of a second copy of the heading.
                    List tmp0 = new ArrayList();
                    Iterator iter = items.iterator();
                    while (iter.hasNext()) {
                        Object elem = iter.next();
                        if (elem instanceof SectionTitleItem) {
                            tmp0.add(elem);
                        }
                    }
                    Iterator iter0 = tmp0.iterator();
                    while (iter0.hasNext()) {
                        Object elem0 = iter0.next();
                        if (Intrinsics.areEqual(((SectionTitleItem) elem0).getTitle(),
                                productInfo)) {
                            found = elem0;
                            break;
                        }
                    }
                    if (found != null) {
                        items.add(new DividerItem2(
                                16,
                                0,
                                -1,
                                0,
                                0,
                                26,
                                null
                        ));
                    }
                    // if not found title text 商品介紹
                    else items.add(new SectionTitleItem(title, -1, 0, 0, 12, null));

                } else if (Intrinsics.areEqual(title, spec1)) {
                    List tmp0 = new ArrayList();
                    Iterator iter = items.iterator();
                    while (iter.hasNext()) {
                        Object elem = iter.next();
                        if (elem instanceof SectionTitleItem) {
                            tmp0.add(elem);
                        }
                    }
                    Iterator iter0 = tmp0.iterator();
                    while (iter0.hasNext()) {
                        Object elem0 = iter0.next();
                        if (Intrinsics.areEqual(((SectionTitleItem) elem0).getTitle(),
                                spec1)) {
                            found = elem0;
                            break;
                        }
                    }
                    if (found != null) {
                        items.add(new DividerItem2(
                                16,
                                0,
                                -1,
                                0,
                                0,
                                26,
                                null
                        ));
                    } else items.add(new SectionTitleItem(title, -1, 0, 0, 12, null));

                } else {
                    // Any other title is always added as a heading, even when the same text
                    // appeared before.
                    items.add(new SectionTitleItem(title, -1, 0, 0, 12, null));
                }
            }
            //-------_title

            // _content
            String text = spec.getText();
            if (!(text == null || text.length() == 0)) {
                // Text placed directly under a heading gets no gap. Otherwise a divider separates
                // it from the item before it.
                Object lastItem = CollectionsKt.lastOrNull(items);

                if (!(lastItem instanceof SectionTitleItem)) {
                    items.add(new DividerItem2(10, 0, -1, 0, 0, 26, null));
                }

                SpecTextSection textItem = new SpecTextSection();
                textItem.setContent(text);
                items.add(textItem);
            }
            //-------_content

            // _images
            if (spec.getImgReportUrl() != null) {
                List<String> imgReportUrls = spec.getImgReportUrl();
                if (!(imgReportUrls == null || imgReportUrls.isEmpty())) {
                    items.add(new DividerItem2(10, 0, ViewUtils.getColor(App.companion.getInstance(), R.color.white),
                            0, 0, 26, null));

                    imgReportUrls = spec.getImgReportUrl();
                    if(imgReportUrls != null) {
                        for (String url : imgReportUrls) {
                            SpecImageItem imgItem = new SpecImageItem();

                            imgItem.setImageUrl(url);

                            items.add(imgItem);
                        }
                    }
                }
            }
            //-------_images

            // _commonProblemTitle
            String commonProblemTitle = spec.getCommonProblemTitle();
            // Adds a FAQ row whose handler reports the tapped id together with this description's
            // position n.
            if (commonProblemTitle.length() > 0) {
                FaqItem commonItem = new FaqItem();
                commonItem.update(commonProblemTitle,
                        new ProblemClickHandler(actionListener, n));
                items.add(commonItem);
            }
            //-------_commonProblemTitle
            n = i;
        } // end for

        // When nothing was built, updateSection is skipped, so the showHeader placeholder stays. A
        // non-empty list always ends with a divider.
        if (!items.isEmpty()) {
            items.add(new DividerItem2(
                    15,
                    0,
                    -1,
                    0,
                    0,
                    26,
                    null
            ));
            adapter.updateSection(this, items);
        }
        // Runs whether or not items were built, so the adapter always receives the shared spacer.
        adapter.setSpacer(spacer);
    }

    public static final class ToggleClickHandler extends Lambda implements Function0 {
        public final Function3 actionListener;
        public final GoodsDescriptionSection section;

        public ToggleClickHandler(Function3 actionListener, GoodsDescriptionSection goodsDescriptionSection) {
            super(0);
            this.actionListener = actionListener;
            section = goodsDescriptionSection;
        }

        public final void handle() {
            // Reports the section itself in the listener's first argument, with 0 for both
            // indexes.
            actionListener.invoke(section, 0, 0);
        }

        @Override
        public Object invoke() {
            handle();
            return Unit.INSTANCE;
        }
    }

    public static final class ProblemClickHandler extends Lambda implements Function1 {
        public final Function3 actionListener;
        public final int position;

        public ProblemClickHandler(Function3 actionListener, int n) {
            super(1);
            this.actionListener = actionListener;
            position = n;
        }

        public final void handle(int n) {
            // Passes the tapped id, the description position and 0, since FAQ rows have no form
            // index.
            actionListener.invoke(n, position, 0);
        }

        @Override
        public Object invoke(Object integerValue) {
            handle(((Number) integerValue).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final class FormItemClickHandler extends Lambda implements Function1 {
        public final Function3 actionListener;
        public final int sectionIndex;
        public final int formIndex;

        public FormItemClickHandler(Function3 actionListener,
                                    int sectionIndex,
                                    int formIndex) {
            super(1);
            this.actionListener = actionListener;
            this.sectionIndex = sectionIndex;
            this.formIndex = formIndex;
        }

        public final void handle(int n) {
            // List-form clicks report the tapped id, the description's position in specList and
            // the form's position within that description.
            this.actionListener.invoke(n, sectionIndex, formIndex);
        }

        @Override
        public Object invoke(Object integerValue) {
            handle(((Number) integerValue).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final class ContentItemClickHandler extends Lambda implements Function1 {
        public final Function3 actionListener;
        public final int sectionIndex;
        public final int formIndex;

        public ContentItemClickHandler(Function3 actionListener,
                                       int sectionIndex,
                                       int formIndex) {
            super(1);
            this.actionListener = actionListener;
            this.sectionIndex = sectionIndex;
            this.formIndex = formIndex;
        }

        public final void handle(int n) {
            // Same argument order as FormItemClickHandler, but used by single-content SpecFormItem
            // rows.
            actionListener.invoke(n, sectionIndex, formIndex);
        }

        @Override
        public Object invoke(Object integerValue) {
            handle(((Number) integerValue).intValue());
            return Unit.INSTANCE;
        }
    }

}
