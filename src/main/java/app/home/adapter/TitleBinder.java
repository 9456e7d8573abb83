/*
 * Sets up the underlined title, title and subtitle views of a content row from the
 * ContentInfoResult inside a ContentInfoItem, choosing which views show by column type. Type 0
 * hides all three and type 1 shows all three. Type 2 shows the underlined title and title and
 * hides the subtitle, and type 3 shows only the subtitle; any other value leaves the views as they
 * were. Shown views take their text from the content info. The underlined title also gets an
 * underline color and, for a MoString whose isMoWord is true, a typeface from EudcFont.
 */
package app.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.utils.UnderlinedTextView;

import goods.video.items.ContentInfoItem;
import app.text.EudcFont;
import util.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TitleBinder {

    public static final Helper Helper = new Helper(null);

    public static final class Helper {
        public Helper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * All four arguments are checked for null before any view changes.
         */
        public final void bindTitles(int columnType, ContentInfoItem data, UnderlinedTextView underLineTitle, TextView title, TextView subTitle) {
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(underLineTitle, "underLineTitle");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subTitle, "subTitle");

            switch (columnType) {
                case 0:
                    // Hide all titles
                    ViewUtils.hide(underLineTitle);
                    ViewUtils.hide(title);
                    ViewUtils.hide(subTitle);
                    break;

                case 1:
                    // Show all titles
                    ViewUtils.show(underLineTitle);
                    MoString underLineTitleText = data.getContentInfoResult().getTitleWithUnderLine();
                    // A null MoString sets null text, which a TextView shows as empty.
                    underLineTitle.setText(underLineTitleText != null ? underLineTitleText.toString() : null);
                    // The underline color comes from parsing the content's color string with
                    // ViewUtils.parseColor.
                    underLineTitle.setUnderLineColor(util.ViewUtils.parseColor(data.getContentInfoResult().getUnderLineColor()));

                    MoString underLineTitleText2 = data.getContentInfoResult().getTitleWithUnderLine();
                    // Only a MoWord string gets the EudcFont typeface; otherwise the view keeps
                    // its current typeface.
                    if (underLineTitleText2 != null && underLineTitleText2.isMoWord()) {
                        EudcFont.FontLoader fontLoader = EudcFont.instance;
                        Context context = underLineTitle.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        underLineTitle.setTypeface(fontLoader.loadTypeface(context));
                    }

                    ViewUtils.show(title);
                    MoString titleText = data.getContentInfoResult().getTitle();
                    title.setText(titleText != null ? titleText.toString() : null);

                    MoString subTitleText1 = data.getContentInfoResult().getTitle();
                    subTitle.setText(subTitleText1 != null ? subTitleText1.toString() : null);
                    ViewUtils.show(subTitle);
                    // subTitle ends up showing getSubTitle(), or an empty string when that is
                    // null, because this setText replaces the title text set just above.
                    String subTitleValue = data.getContentInfoResult().getSubTitle();
                    subTitle.setText(subTitleValue != null ? subTitleValue : "");
                    break;

                case 2:
                    // Show the underlined title and the title only
                    ViewUtils.show(underLineTitle);
                    MoString underLineText = data.getContentInfoResult().getTitleWithUnderLine();
                    underLineTitle.setText(underLineText != null ? underLineText.toString() : null);
                    underLineTitle.setUnderLineColor(util.ViewUtils.parseColor(data.getContentInfoResult().getUnderLineColor()));

                    MoString underLineTextMoString = data.getContentInfoResult().getTitleWithUnderLine();
                    if (underLineTextMoString != null && underLineTextMoString.isMoWord()) {
                        EudcFont.FontLoader fontLoader = EudcFont.instance;
                        Context context = underLineTitle.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        underLineTitle.setTypeface(fontLoader.loadTypeface(context));
                    }

                    ViewUtils.show(title);
                    MoString typeTitle = data.getContentInfoResult().getTitle();
                    title.setText(typeTitle != null ? typeTitle.toString() : null);

                    // Hidden here so a recycled row that last used type 1 or 3 does not keep
                    // showing its subtitle.
                    ViewUtils.hide(subTitle);
                    break;

                case 3:
                    // Show only the subtitle
                    ViewUtils.hide(underLineTitle);
                    ViewUtils.hide(title);
                    ViewUtils.show(subTitle);
                    String subTitleText2 = data.getContentInfoResult().getSubTitle();
                    // A null subtitle shows as empty text.
                    subTitle.setText(subTitleText2 != null ? subTitleText2 : "");
                    break;

                default:
                    break;
            }
        }

        public Helper() {
        }
    }
}
