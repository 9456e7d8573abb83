/*
 * Shows one saved card as a row of GoodsDetailAdapter, built from the commonly_card_item layout.
 * createViewHolder makes a CommonlyCardViewHolder, whose bind casts the item and fills a radio
 * button, icon, text and delete button from the item's CommonlyCard. Choosing the row calls the
 * listener's onCardAdded and dismisses the dialog. Deleting calls onCardRemoved, removes the item
 * from the adapter, then refreshes the dialog with false. The click handlers keep a reference to
 * the item, so its public fields are read when the click happens, not when the row is bound.
 */
package app.evledor.cardlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.search.text.BaseViewHolder;

import cart2.CommonlyCardListener;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyCard;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import adapter.GoodsDetailAdapter;

public final class CommonlyCardItem extends GoodsDetailAdapter.Item {

    /**
     * adapter, listener and customInfoDialog may each be null; the click handlers check each one
     * and skip that step when it is null.
     */
    public GoodsDetailAdapter adapter;
    public CommonlyCard commonlyCard;
    public CommonlyCardListener listener;
    public CustomInfoDialogFragment customInfoDialog;

    public CommonlyCardItem(GoodsDetailAdapter adapter, CommonlyCard commonlyCard, CommonlyCardListener listener, CustomInfoDialogFragment customInfoDialog) {
        super(R.layout.commonly_card_item);
        this.adapter = adapter;
        this.commonlyCard = commonlyCard;
        this.listener = listener;
        this.customInfoDialog = customInfoDialog;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new CommonlyCardViewHolder(view);
    }

    public static final class CommonlyCardViewHolder extends BaseViewHolder {

        public final RadioButton radioButton;
        public final ImageView icon;
        public final TextView cardText;
        public final FrameLayout deleteButton;

        public CommonlyCardViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Each id must exist in the view with the matching widget type, otherwise the cast
            // fails or a field stays null and binding throws.
            radioButton = (RadioButton) view.findViewById(R.id.radioCommonlyCard);
            icon = (ImageView) view.findViewById(R.id.iconCommonlyCard);
            cardText = (TextView) view.findViewById(R.id.txtCommonlyCard);
            deleteButton = (FrameLayout) view.findViewById(R.id.btnCommonlyCardDelete);
        }

        /**
         * With no card, the radio is hidden, the text is cleared and the click handlers are
         * cleared. Missing image, name or number fall back to empty strings before formatting.
         */
        public void bindItem(int i, CommonlyCardItem t){
            Intrinsics.checkNotNullParameter(t, "t");

            final String seq;
            String cardImg = "";
            String cardName = "";
            String cardNum = "";
            // seq is fixed here and captured by the delete handler, while the card itself is read
            // again from t when a click happens.
            seq = t.commonlyCard != null && t.commonlyCard.getSeq() != null ? t.commonlyCard.getSeq() : "";
            // Clearing the handlers and the image keeps a card bound earlier to this holder from
            // still showing or reacting to taps.
            if (t.commonlyCard == null) {
                radioButton.setVisibility(View.INVISIBLE);
                radioButton.setOnClickListener(null);
                cardText.setOnClickListener(null);
                deleteButton.setOnClickListener(null);
                cardText.setText("");
                Glide.with(itemView).clear(icon);
            }else{
                if (t.commonlyCard != null && t.commonlyCard.getCardTypeImg() != null) {
                    cardImg = t.commonlyCard.getCardTypeImg();
                }
                if (t.commonlyCard != null && t.commonlyCard.getCardName() != null){
                    cardName = t.commonlyCard.getCardName();
                }
                // A null or empty name shows as "--", while a missing number stays empty after
                // formatting.
                cardName = formatName(cardName);
                if (t.commonlyCard != null && t.commonlyCard.getCardNum() != null){
                    cardNum = t.commonlyCard.getCardNum();
                }
                cardNum = formatCardNumber(cardNum);

                // getItemSelect only sets the initial check here; onSelectClick does not update
                // the card's flag.
                final boolean selected = t.commonlyCard != null && t.commonlyCard.getItemSelect();
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setChecked(selected);
                radioButton.setOnClickListener(view -> onSelectClick(t, view));
                String cardNick = String.format(itemView.getContext().getString(R.string.living_pay_card_string_format), cardName, cardNum);
                cardText.setText(cardNick);
                // Tapping the text triggers the radio button's click listener, so both paths end
                // in onSelectClick.
                cardText.setOnClickListener(v -> radioButton.performClick());
                Glide.with(itemView).load(cardImg).into(icon);
                deleteButton.setOnClickListener(v -> onDeleteClick(seq, t, v));
            }
        }

        @Override
        public void bind(int position, Object item) {
            // The cast throws ClassCastException if any other item type is bound to this holder.
            bindItem(position, (CommonlyCardItem) item);
        }


        public final String formatName(String cardName){
            // TextUtils.isEmpty treats null as empty, so a null name also yields "--".
            return TextUtils.isEmpty(cardName) ? "--" : cardName;
        }

        // Splits the card number into groups of four digits, keeping at most sixteen
        public final String formatCardNumber(String cardNum){
            String cardNumSplit = "";
            StringBuilder stringBuilder = new StringBuilder();
            ArrayList<String> cardNumSplitList = new ArrayList<>(Arrays.asList("","","",""));
            // Indices 0 to 15 fill four slots, with a space after indices 3, 7 and 11; later
            // characters are ignored. For "12345678901234567" the result is "1234 5678 9012 3456",
            // for "12345" it is "1234 5", and for "12345678" it is "1234 5678 " with a trailing
            // space. A null argument throws, which bindItem avoids by passing an empty string.
            for (int i=0; i<cardNum.length(); i++){

                if(i<=3) {
                    cardNumSplit = cardNumSplitList.get(0) + cardNum.charAt(i);
                    if (i == 3) {
                        cardNumSplit += " ";
                    }
                    cardNumSplitList.set(0, "" + cardNumSplit);
                }else{
                    if(i<=7) {
                        cardNumSplit = cardNumSplitList.get(1) + cardNum.charAt(i);
                        if (i == 7) {
                            cardNumSplit += " ";
                        }
                        cardNumSplitList.set(1, "" + cardNumSplit);
                    }else{
                        if(i<=11) {
                            cardNumSplit = cardNumSplitList.get(2) + cardNum.charAt(i);
                            if (i == 11) {
                                cardNumSplit += " ";
                            }
                            cardNumSplitList.set(2, "" + cardNumSplit);
                        }else{
                            // The last slot gets no trailing space, and the loop keeps running
                            // past index 15 without adding anything.
                            if(i<=15) {
                                cardNumSplit = cardNumSplitList.get(3) + cardNum.charAt(i);
                                cardNumSplitList.set(3, "" + cardNumSplit);
                            }
                        }
                    }
                }


            }
            for(String str: cardNumSplitList){
                stringBuilder.append(str);
            }

            return stringBuilder.toString();
        }

        private void onSelectClick(CommonlyCardItem t, View view) {
            Intrinsics.checkNotNullParameter(t, "$t");
            CommonlyCard c = t.commonlyCard;
            // Does nothing when the item has no card; the listener is told before the dialog is
            // dismissed.
            if(c == null) {
                return;
            }
            // 卡勾選監聽事件
            if(t.listener != null) t.listener.onCardAdded(c);

            // 挑選完成後需要離開 dialog
            if (t.customInfoDialog != null) t.customInfoDialog.dismiss();
        }

        private void onDeleteClick(String seq, CommonlyCardItem t, View view) {
            Intrinsics.checkNotNullParameter(seq, "$seq");
            Intrinsics.checkNotNullParameter(t, "$t");
            // An empty seq, which bindItem sets for a card without one, blocks deletion even
            // though the card exists.
            if (TextUtils.isEmpty(seq)) {
                return;
            }
            CommonlyCard c = t.commonlyCard;
            if (c == null) {
                return;
            }
            // 卡刪除監聽事件
            CommonlyCardListener l = t.listener;
            // The listener hears about the card before the row leaves the adapter, and the dialog
            // refresh with false comes last.
            if (l != null) l.onCardRemoved(c);

            // 刪除卡片 item
            GoodsDetailAdapter a = t.adapter;
            if (a != null) a.removeItem(t);

            if (t.customInfoDialog != null) t.customInfoDialog.refresh(false);
        }

    }

}
