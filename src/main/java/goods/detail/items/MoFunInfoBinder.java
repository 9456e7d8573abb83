/*
 * Fills a MofunInfoBinding from a MoFunInfo: a title, three rows of three text columns, and
 * formatted email and address lines. Companion.bind does all the work; the class itself has no
 * state. Each column takes the element at its position (0, 1 or 2) of the matching row list. A
 * null list, or a list too short to reach that position, gives null text, and the column shows
 * empty.
 */
package goods.detail.items;

import android.widget.TextView;

import app.binding.MofunInfoBinding;
import app.binding.ThreeColumnBinding;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.MoFunInfo;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MoFunInfoBinder {
    /**
     * Shared instance through which bind is called.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        public final void bind( MofunInfoBinding binding, MoFunInfo moFunInfo) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(moFunInfo, "moFunInfo");
            binding.tvTitle.setText(moFunInfo.getTitle());
            ThreeColumnBinding row = binding.firstRow;
            List rowValues = moFunInfo.getFirstRow();
            TextView column = row.column1;
            // Example: a first row of ["A", "B"] gives column1 "A", column2 "B" and column3 null,
            // because getOrNull(list, 2) is out of range.
            column.setText(rowValues != null ? (String)CollectionsKt.getOrNull(rowValues, 0) : null);
            row = binding.firstRow;
            rowValues = moFunInfo.getFirstRow();
            column = row.column2;
            column.setText(rowValues != null ? (String)CollectionsKt.getOrNull(rowValues, 1) : null);
            row = binding.firstRow;
            rowValues = moFunInfo.getFirstRow();
            column = row.column3;
            column.setText(rowValues != null ? (String)CollectionsKt.getOrNull(rowValues, 2) : null);
            row = binding.secondRow;
            rowValues = moFunInfo.getSecondRow();
            column = row.column1;
            column.setText(rowValues != null ? (String)CollectionsKt.getOrNull(rowValues, 0) : null);
            row = binding.secondRow;
            rowValues = moFunInfo.getSecondRow();
            column = row.column2;
            column.setText(rowValues != null ? (String)CollectionsKt.getOrNull(rowValues, 1) : null);
            row = binding.secondRow;
            rowValues = moFunInfo.getSecondRow();
            column = row.column3;
            column.setText(rowValues != null ? (String)CollectionsKt.getOrNull(rowValues, 2) : null);
            row = binding.thirdRow;
            rowValues = moFunInfo.getThirdRow();
            column = row.column1;
            column.setText(rowValues != null ? (String)CollectionsKt.getOrNull(rowValues, 0) : null);
            row = binding.thirdRow;
            rowValues = moFunInfo.getThirdRow();
            column = row.column2;
            column.setText(rowValues != null ? (String)CollectionsKt.getOrNull(rowValues, 1) : null);
            row = binding.thirdRow;
            rowValues = moFunInfo.getThirdRow();
            column = row.column3;
            column.setText(rowValues != null ? (String)CollectionsKt.getOrNull(rowValues, 2) : null);

            // The email and address are passed as format arguments to string resources, which
            // getString fills using the root view's context.
            binding.email.setText((CharSequence)binding.getRoot().getContext().getString(R.string.email, moFunInfo.getEmail()));
            binding.address.setText((CharSequence)binding.getRoot().getContext().getString(R.string.address, moFunInfo.getAddress()));
        }

        public Companion() {
        }

        /**
         * The marker argument is unused; this constructor only forwards to the no-arg one and
         * exists for the static field above.
         */
        public Companion( DefaultConstructorMarker marker) {
            this();
        }
    }
}
