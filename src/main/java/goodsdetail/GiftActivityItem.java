/*
 * Shows one gift promotion row with an optional tag, title and time, up to three action buttons
 * and a strip of up to three gift pictures. The item holds the promotion record and a list of
 * image URLs, and each bind passes both to the holder's bindActivity. That method sets visibility
 * field by field, tags each shown button with the record, then lays out the pictures. A button
 * click reads the record back from the view tag, opens the matching page and logs a page view
 * named from a string resource plus the promotion title.
 */
package goodsdetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.action.PageType;
import app.binding.GiftActivityItemBinding;
import navigation.Navigator;

import analytics3.AnalyticsTracker;

import cart2.CartOptions;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

import util.ViewUtils;

public class GiftActivityItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    /**
     * Promotion record shown by this row; bindActivity reads it without a null check, so it must
     * be non-null by bind time.
     */
    GoodsInfoGoodsAction.GoodsInfoGiftActivity giftActivity;
    /**
     * Image URLs for the gift strip; only the first three are shown, and each entry is cast to
     * String.
     */
    List gifts = new ArrayList();
    List previewGoods = new ArrayList();
    private GiftActivityHolder holder;

    /**
     * This constructor leaves gifts as an empty list, so the picture strip is hidden when the row
     * is bound.
     */
    public GiftActivityItem(GoodsInfoGoodsAction.GoodsInfoGiftActivity giftActivity, CartOptions options) {
        this.giftActivity = giftActivity;
    }

    /**
     * A null gifts list is accepted, because bindGifts treats null the same as empty and hides the
     * strip.
     */
    public GiftActivityItem(GoodsInfoGoodsAction.GoodsInfoGiftActivity giftActivity, List gifts, List previewGoods, CartOptions options) {
        this.giftActivity = giftActivity;
        this.previewGoods = previewGoods;
        this.gifts = gifts;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.goods_detail_collection_page_item;
    }

    @Override
    public GiftActivityHolder createViewHolder(View v, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        GiftActivityItemBinding binding = GiftActivityItemBinding.bind(v);

        return new GiftActivityHolder(binding, adapter, null);
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (GiftActivityHolder) holder, position, payloads);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, GiftActivityHolder holder, int position, List<?> payloads) {
        this.holder = holder;
        // The whole visibility setup runs again on each bind, since a recycled holder may still
        // show the layout of another promotion.
        holder.bindActivity(giftActivity, gifts);
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }


    public static class GiftActivityHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        /**
         * Side of one picture cell in pixels, one third of the strip's inner width; zero means not
         * yet measured, which makes bindGifts wait for layout.
         */
        int imageSize = 0;
        boolean firstBind = true;
        private final GiftActivityItemBinding binding;

        public GiftActivityHolder(GiftActivityItemBinding binding, eu.davidea.flexibleadapter.FlexibleAdapter adapter, CartOptions options) {
            super(binding.getRoot(), adapter);
            this.binding = binding;
            // One listener serves all three buttons, and onItemClick tells them apart by view id.
            binding.btnGiftActivityAction.setOnClickListener(this::onItemClick);
            binding.btnGiftActivityDetailAction.setOnClickListener(this::onItemClick);
            binding.btnGiftDetailAction.setOnClickListener(this::onItemClick);
        }

        /**
         * Reads the promotion record from the tag that bindActivity set on the clicked button; an
         * untagged button gives null and the click does nothing. The title falls back to an empty
         * string, so the logged page name is then just the resource text.
         */
        private void onItemClick(View v) {
            GoodsInfoGoodsAction.GoodsInfoGiftActivity info = v.getTag() == null ?
                    null : (GoodsInfoGoodsAction.GoodsInfoGiftActivity) v.getTag();

            String title = "";
            if (info != null && info.getGiftActivityTitle() != null && !"".equals(info.getGiftActivityTitle())) {
                title = info.getGiftActivityTitle();
            }

            int id = v.getId();

            // Each branch re-checks the field that made bindActivity show its button before it
            // navigates.
            if (id == R.id.btnGiftActivityAction) {
                if (info != null && info.getGiftActivityAction() != null) {
                    ActionResult actionResult = info.getGiftActivityAction();
                    PageType.navigate(binding.getRoot().getContext(),
                            actionResult, true, "ecApp:GoodsDetailCollectionPageActivityHolderItem");
                    if (binding.getRoot().getContext() != null) {
                        // The page view name joins the resource text and the title with no
                        // separator: resource text "A" and title "B" give "AB".
                        AnalyticsTracker.trackPageView(String.format("%s%s", ViewUtils.getString(binding.getRoot().getContext(), R.string.eguan_buyenough_activityplaza), title));
                    }
                }

            } else if (id == R.id.btnGiftActivityDetailAction) {
                if (info != null && info.getGiftActivityDetailAction() != null) {
                    ActionResult actionResult = info.getGiftActivityDetailAction();
                    PageType.navigate(binding.getRoot().getContext(),
                            actionResult, true, "ecApp:GoodsDetailCollectionPageActivityHolderItem");
                    if (binding.getRoot().getContext() != null) {
                        AnalyticsTracker.trackPageView(String.format("%s%s", ViewUtils.getString(binding.getRoot().getContext(), R.string.eguan_buyenough_register), title));
                    }
                }
            } else if (id == R.id.btnGiftDetailAction) {
                // Unlike the other two buttons, this one opens the gift collection screen with the
                // whole record instead of an ActionResult, and it needs a non-empty MineBex list.
                if (info != null && info.getMineBex() != null && info.getMineBex().size() != 0) {
                    Navigator.GoodsNavigator.openGoodsCollection(binding.getRoot().getContext(), info, true);
                    if (binding.getRoot().getContext() != null) {
                        AnalyticsTracker.trackPageView(String.format("%s%s", ViewUtils.getString(binding.getRoot().getContext(), R.string.eguan_buyenough_checkgift), title));
                    }
                }
            }
        }

        /**
         * Each optional text is shown only when non-null and non-empty; otherwise only its wrapper
         * layout is hidden, and the inner text view keeps its earlier visibility.
         */
        public void bindActivity(GoodsInfoGoodsAction.GoodsInfoGiftActivity activity, List gifts) {

            if (activity.getGiftActivityTag() != null &&
                    !activity.getGiftActivityTag().isEmpty()) {
                binding.txtGiftActivityTag.setText(activity.getGiftActivityTag());
                binding.txtGiftActivityTag.setVisibility(View.VISIBLE);
                binding.layGiftActivityTag.setVisibility(View.VISIBLE);
            } else {
                binding.layGiftActivityTag.setVisibility(View.GONE);
            }

            if (activity.getGiftActivityTitle() != null &&
                    !activity.getGiftActivityTitle().isEmpty()) {
                binding.txtGiftActivityTitle.setText(activity.getGiftActivityTitle());
                binding.txtGiftActivityTitle.setVisibility(View.VISIBLE);
                binding.layGiftActivityTitle.setVisibility(View.VISIBLE);
            } else {
                binding.layGiftActivityTitle.setVisibility(View.GONE);
            }

            if (activity.getGiftActivityTime() != null &&
                    !activity.getGiftActivityTime().isEmpty()) {
                binding.txtGiftActivityTime.setText(activity.getGiftActivityTime());
                binding.txtGiftActivityTime.setVisibility(View.VISIBLE);
                binding.layGiftActivityTime.setVisibility(View.VISIBLE);
            } else {
                binding.layGiftActivityTime.setVisibility(View.GONE);
            }


            // allEmpty stays true only when none of the three buttons is shown, so the button bar
            // collapses instead of leaving an empty row.
            boolean allEmpty = true;
            if (activity.getGiftActivityAction() != null) {
                // The tag carries the record to onItemClick, and it is set only on buttons that
                // are shown.
                binding.btnGiftActivityAction.setTag(activity);
                binding.btnGiftActivityAction.setVisibility(View.VISIBLE);
                allEmpty = false;
            } else {
                binding.btnGiftActivityAction.setVisibility(View.GONE);
            }

            if (activity.getGiftActivityDetailAction() != null) {
                binding.btnGiftActivityDetailAction.setTag(activity);
                binding.btnGiftActivityDetailAction.setVisibility(View.VISIBLE);
                allEmpty = false;
            } else {
                binding.btnGiftActivityDetailAction.setVisibility(View.GONE);
            }

            if (activity.getMineBex() != null && activity.getMineBex().size() > 0) {
                binding.btnGiftDetailAction.setTag(activity);
                binding.btnGiftDetailAction.setVisibility(View.VISIBLE);
                allEmpty = false;
            } else {
                binding.btnGiftDetailAction.setVisibility(View.GONE);
            }

            if (allEmpty) {
                binding.layGiftAction.setVisibility(View.GONE);
            } else {
                binding.layGiftAction.setVisibility(View.VISIBLE);
            }

            bindGifts(gifts);
        }


        /**
         * With no gifts the strip is GONE. Otherwise it is first made INVISIBLE, so it still takes
         * part in layout and gets a width. If no cell size is known yet, a runnable is posted to
         * compute the size once the strip is measured.
         */
        private void bindGifts(List gifts) {
            if (gifts != null && gifts.size() != 0) {
                binding.layImageViewButton.setVisibility(View.INVISIBLE);

                if (imageSize == 0) {
                    // 等版面量好寬度後再算出每張圖的大小
                    binding.layImageViewButton.post(new Runnable() {
                        @Override
                        public void run() {
                            // A zero width means layout has not happened yet; calling bindGifts
                            // again posts another runnable, so the check repeats on each later
                            // message-queue pass until a width appears.
                            if (binding.layImageViewButton.getWidth() > 0) {
                                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) binding.layImageViewButton.getLayoutParams();

                                // The cell size is the inner width split in three with integer
                                // division: a 1000 px strip with 20 px margins on each side gives
                                // (1000 - 40) / 3 = 320.
                                imageSize = binding.layImageViewButton.getWidth() - (p.leftMargin + p.rightMargin);
                                imageSize /= 3;

                                binding.layImageViewButton.setVisibility(View.VISIBLE);
                                bindImages(gifts);
                            } else {
                                bindGifts(gifts);
                            }
                        }
                    });
                } else {
                    // Later binds on the same holder reuse the stored size and bind the pictures
                    // at once.
                    binding.layImageViewButton.setVisibility(View.VISIBLE);
                    bindImages(gifts);
                }
            } else {
                binding.layImageViewButton.setVisibility(View.GONE);
            }
        }

        /**
         * Takes the first three URLs by index; entries past the third are ignored, and a list
         * shorter than three leaves the later URLs null.
         */
        private void bindImages(List gifts) {
            String url1 = null, url2 = null, url3 = null;
            for (int i = 0; i < gifts.size(); i++) {
                switch (i) {
                    case 0:
                        url1 = (String) gifts.get(i);
                        break;
                    case 1:
                        url2 = (String) gifts.get(i);
                        break;
                    case 2:
                        url3 = (String) gifts.get(i);
                        break;
                    default:
                        break;
                }
            }

            ViewGroup.LayoutParams imgLP = binding.imgGiftPicLeft.getLayoutParams();
            ViewGroup.MarginLayoutParams layLP = (ViewGroup.MarginLayoutParams) binding.layGiftImageLeft.getLayoutParams();

            // Each picture is a square whose side is the cell size minus its wrapper's horizontal
            // margins: a 320 px cell with 8 px margins on both sides gives a 304 by 304 picture.
            imgLP.width = imageSize - (layLP.leftMargin + layLP.rightMargin);
            imgLP.height = imageSize - (layLP.leftMargin + layLP.rightMargin);

            binding.imgGiftPicLeft.setLayoutParams(imgLP);


            // A missing URL makes the cell INVISIBLE rather than GONE, so the remaining pictures
            // keep their one-third slots and positions.
            if (url1 == null) {
                binding.layGiftImageLeft.setVisibility(View.INVISIBLE);
            } else {
                binding.layGiftImageLeft.setVisibility(View.VISIBLE);

                Glide.with(binding.imgGiftPicLeft)
                        .load(url1)
                        .placeholder(R.drawable.main_page_load_default)
                        .centerCrop()
                        .into(binding.imgGiftPicLeft);

            }

            ViewGroup.LayoutParams imgLP2 = binding.imgGiftPicMid.getLayoutParams();
            ViewGroup.MarginLayoutParams layLP2 = (ViewGroup.MarginLayoutParams) binding.layGiftImageMid.getLayoutParams();

            imgLP2.width = imageSize - (layLP2.leftMargin + layLP2.rightMargin);
            imgLP2.height = imageSize - (layLP2.leftMargin + layLP2.rightMargin);

            binding.imgGiftPicMid.setLayoutParams(imgLP2);

            if (url2 == null) {
                binding.layGiftImageMid.setVisibility(View.INVISIBLE);
            } else {
                binding.layGiftImageMid.setVisibility(View.VISIBLE);

                Glide.with(binding.imgGiftPicMid)
                        .load(url2)
                        .placeholder(R.drawable.main_page_load_default)
                        .centerCrop()
                        .into(binding.imgGiftPicMid);
            }

            ViewGroup.LayoutParams imgLP3 = binding.imgGiftPicRight.getLayoutParams();
            ViewGroup.MarginLayoutParams layLP3 = (ViewGroup.MarginLayoutParams) binding.layGiftImageRight.getLayoutParams();

            imgLP3.width = imageSize - (layLP3.leftMargin + layLP3.rightMargin);
            imgLP3.height = imageSize - (layLP3.leftMargin + layLP3.rightMargin);

            binding.imgGiftPicRight.setLayoutParams(imgLP3);

            if (url3 == null) {
                binding.layGiftImageRight.setVisibility(View.INVISIBLE);
            } else {
                binding.layGiftImageRight.setVisibility(View.VISIBLE);

                Glide.with(binding.imgGiftPicRight)
                        .load(url3)
                        .placeholder(R.drawable.main_page_load_default)
                        .centerCrop()
                        .into(binding.imgGiftPicRight);
            }
        }
    }
}
