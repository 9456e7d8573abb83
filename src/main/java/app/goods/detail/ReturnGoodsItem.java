/*
 * Shows the return-policy block of a goods detail list as one FlexibleAdapter item. Flags set in
 * the constructor decide which sections appear. Binding hands them to the holder's
 * updateVisibility, which shows or hides each section, swaps the delivery section's layout params
 * to keep a top margin, and then posts a task that reports the item's adapter position and
 * measured height to the SelectionListener. Tapping the SIM section opens a web page whose URL
 * comes from a string resource.
 */
package app.goods.detail;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import app.binding.ReturnGoodsBinding;
import app.text.DimenUtils;
import eu.davidea.viewholders.FlexibleViewHolder;
import navigation.Navigator;
import app.selection.SelectionListener;

import com.dorviria.mobile.domain.data.model.action.WebPageURLResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

public class ReturnGoodsItem extends AbstractFlexibleItem<ReturnGoodsItem.ReturnGoodsViewHolder> {
    /**
     * Visibility flags; showCardReturn also drives the top divider and decides which layout params
     * the delivery section gets.
     */
    public boolean showCardReturn;
    public boolean showDeliveryReturn;
    public boolean showSimReturn;
    public boolean showSimSpec;
    public boolean showFormatTip;

    /**
     * Receives the height report after each bind; when it is null the measured height is simply
     * dropped.
     */
    public SelectionListener listener;

    public ReturnGoodsItem(boolean showCardReturn, boolean showDeliveryReturn, boolean showSimReturn,boolean showSimSpec, SelectionListener listener, boolean showFormatTip) {
        this.showCardReturn = showCardReturn;
        this.showDeliveryReturn = showDeliveryReturn;
        this.showSimReturn = showSimReturn;
        this.showSimSpec = showSimSpec;
        this.listener = listener;
        this.showFormatTip = showFormatTip;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.goods_detail_return_item;
    }

    @Override
    public boolean equals(Object other) {
        // Only the same instance counts as equal.
        return this == other;
    }

    /**
     * Payloads are ignored, so a partial rebind still redoes the whole visibility pass.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ReturnGoodsViewHolder holder, int position, List<Object> payloads) {
        bindContent(adapter, (ReturnGoodsViewHolder) holder, position, payloads);
    }

    /**
     * Only three flags are passed; showSimReturn and showFormatTip are read by the holder from the
     * item that created it.
     */
    public void bindContent(FlexibleAdapter<IFlexible> adapter, ReturnGoodsViewHolder holder, int position, List payloads) {
        holder.updateVisibility(showCardReturn, showDeliveryReturn,showSimSpec);
    }

    @Override
    public ReturnGoodsViewHolder createViewHolder(View v, FlexibleAdapter<IFlexible> adapter) {
        ReturnGoodsBinding binding = ReturnGoodsBinding.bind(v);
        return new ReturnGoodsViewHolder(binding, adapter, listener);
    }

    /**
     * An inner class, so it reads the creating item's flags directly instead of receiving them.
     */
    public class ReturnGoodsViewHolder extends FlexibleViewHolder {
        private final ReturnGoodsBinding binding;
        private SelectionListener callback;
        private final ViewGroup.LayoutParams contentSetParams;

        public ReturnGoodsViewHolder(ReturnGoodsBinding binding, FlexibleAdapter<IFlexible> adapter, SelectionListener callback) {
            super(binding.getRoot(), adapter);
            this.binding = binding;
            this.callback = callback;
            // Captured before any bind swaps the params out, so the layout's originals can be put
            // back later.
            this.contentSetParams = binding.returnGoodsContentSet.getLayoutParams();
            // The first line is parsed from HTML markup once per holder and is not touched again
            // on later binds.
            binding.lineOne.setText((Html.fromHtml(itemView.getResources().getString(R.string.limit_buy_return_goods_line1))));
            binding.returnGoodsContentSim.setOnClickListener(this::onReturnGoodsClick);
        }

        public void onReturnGoodsClick(View view){
            // Any other view id is ignored.
            if (view.getId() == R.id.lay_return_goods_content_sim) {
                Navigator.WebPageNavigator.openBrowser(getContentView().getContext(), new WebPageURLResult(itemView.getContext().
                        getString(R.string.sim_return_goods_url),"",true),0);
            }
        }

        public void updateVisibility(boolean showCardReturn, boolean showDeliveryReturn,boolean showSimSpec) {
            if (showCardReturn) {
                binding.topLine.setVisibility(View.VISIBLE);
            } else {
                binding.topLine.setVisibility(View.GONE);
            }
            if (showDeliveryReturn) {
                // Without the card section above, the delivery section needs its own top margin
                if (!showCardReturn) {
                    // These params replace the ones from the layout. The layout's own params are
                    // restored when the card section is shown.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // 10 dp converted to pixels for the current screen density, applied as the top
                    // margin only.
                    params.setMargins(0, DimenUtils.dpToPx(10.0F), 0, 0);
                    binding.returnGoodsContentSet.setLayoutParams(params);
                } else {
                    binding.returnGoodsContentSet.setLayoutParams(contentSetParams);
                }

                binding.returnGoodsContentSet.setVisibility(View.VISIBLE);
            } else {
                binding.returnGoodsContentSet.setVisibility(View.GONE);
            }

            // The HTML text is parsed again on every bind that shows this section.
            if(showSimReturn){
                binding.simGoodsReturn.setText(Html.fromHtml(itemView.getResources().getString(R.string.sim_goods_return_words)));
                binding.returnGoodsContentSim.setVisibility(View.VISIBLE);
            } else {
                binding.returnGoodsContentSim.setVisibility(View.GONE);
            }

            // Visibility of the fresh-goods tip follows the item's own flag rather than a
            // parameter.
            if(showFormatTip){
                    binding.freshGoods.setVisibility(View.VISIBLE);
            } else{
                binding.freshGoods.setVisibility(View.GONE);
            }

            // Report the laid-out height once the frame has been measured
            binding.frame.post(new Runnable() {
                @Override
                public void run() {
                    // The position is read when the task runs, after layout, not when it was
                    // posted, so it reflects the holder's position at that moment.
                    if (callback == null) return;
                    callback.onSelectionChanged(ReturnGoodsViewHolder.this.getFlexibleAdapterPosition(), binding.frame.getHeight(), false);
                }
            });
        }
    }
}
