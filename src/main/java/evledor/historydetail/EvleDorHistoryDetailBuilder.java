/*
 * Turns one payment-history result into display rows. Each get...Items method reads a label array
 * from app resources and a list of values from the wrapped ResultData, then pairs them by position
 * into PaymentResultItem objects. Prices, bank details and car details are formatted through
 * string resources before pairing. Labels set the row count: a label with no value at its position
 * gets an empty string, and values past the last label are dropped. The payment type, refund flag
 * and car-fee list are copied once in the constructor, while the item methods read the data again
 * on every call.
 */
package evledor.historydetail;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.PaymentInfoItem;
import app.payment2.PaymentResultItem;

import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.ViewUtils;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class EvleDorHistoryDetailBuilder {

    /**
     * Source of every value the item methods and getPriceTitle read; each call reads it again.
     */
    public final EvleDorHistoryDetailResult.ResultData data;

    /**
     * Raw, untyped list taken from the data in the constructor and returned unchanged by
     * getCarFeeList.
     */
    public final List carFeeList;

    /**
     * Snapshot taken at construction; isRefund returns this copy, not a fresh read from data.
     */
    public final boolean refund;

    /**
     * Also copied once in the constructor and returned by getPaymentType.
     */
    public final String paymentType;

    public EvleDorHistoryDetailBuilder(EvleDorHistoryDetailResult.ResultData data) {
        // Rejects a null argument with an exception before any field is set, so the methods can
        // dereference data without a check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.paymentType = data.getPaymentType();
        this.carFeeList = data.getCarFeeList();
        this.refund = data.isRefund();
    }

    public final List getCarFeeList() {
        return this.carFeeList;
    }

    public List<PaymentResultItem> getCreditCardItems() {
        // Nine values whose order must match the key_credit_card labels, since pairing is by
        // position. The issuer and bank cells each merge two fields through the bank-content
        // format. Both amounts go through the price format using the default locale.
        List<String> values = CollectionsKt.listOf(String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_bank_content_string_format), Arrays.copyOf(new Object[]{this.data.getCardIssuerId(), this.data.getCardIssuer()}, 2)), this.data.getCardWriteOffNumber(), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_price_string_format), Arrays.copyOf(new Object[]{this.data.getOriPrice()}, 1)), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_price_string_format), Arrays.copyOf(new Object[]{this.data.getServiceCharge()}, 1)), this.data.getTime(), this.data.getType(), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_bank_content_string_format), Arrays.copyOf(new Object[]{this.data.getBank_id(), this.data.getBankName()}, 2)), this.data.getAccountId(), this.data.getStatus());
        // Labels come from the application instance's resources on each call, not from an
        // activity.
        String[] stringArray = App.Companion.getInstance().getResources().getStringArray(R.array.key_credit_card);
        // Throws at once if the resources return a null array, so the loop never sees null.
        Intrinsics.checkNotNullExpressionValue(stringArray, "App.getInstance().resour\u2026(R.array.key_credit_card)");
        Iterable iterable = (Iterable) ArraysKt.asIterable(stringArray);
        // Capacity hint: the label count if the iterable reports a size, otherwise 10; the list
        // still grows as needed.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            // Reachable only if the counter wraps past Integer.MAX_VALUE; it then throws instead
            // of pairing with a negative index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String label = (String) item;
            Intrinsics.checkNotNullExpressionValue(label, "s");
            // Pairs label i with value i while i is within the values list, else with an empty
            // string. Example: nine values give a last index of 8, so label 8 gets the status and
            // a label at index 9 gets "".
            arrayList.add(new PaymentResultItem(label, (index < 0 || index > CollectionsKt.getLastIndex(values)) ? "" : values.get(index)));
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * Same positional pairing as getCreditCardItems, with eight values against key_etag: plate id,
     * original price, service charge, time, type, bank cell, account id and status.
     */
    public List<PaymentResultItem> getEtagItems() {
        List<String> values = CollectionsKt.listOf(this.data.getPlateId(), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_price_string_format), Arrays.copyOf(new Object[]{this.data.getOriPrice()}, 1)), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_price_string_format), Arrays.copyOf(new Object[]{this.data.getServiceCharge()}, 1)), this.data.getTime(), this.data.getType(), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_bank_content_string_format), Arrays.copyOf(new Object[]{this.data.getBank_id(), this.data.getBankName()}, 2)), this.data.getAccountId(), this.data.getStatus());
        String[] stringArray = App.Companion.getInstance().getResources().getStringArray(R.array.key_etag);
        Intrinsics.checkNotNullExpressionValue(stringArray, "App.getInstance().resour\u2026ngArray(R.array.key_etag)");
        Iterable iterable = (Iterable) ArraysKt.asIterable(stringArray);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String label = (String) item;
            Intrinsics.checkNotNullExpressionValue(label, "s");
            arrayList.add(new PaymentResultItem(label, (index < 0 || index > CollectionsKt.getLastIndex(values)) ? "" : values.get(index)));
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * Seven values against key_fuel_tax, paired by position as in getCreditCardItems; the bank
     * cell is the only formatted one here.
     */
    public List<PaymentResultItem> getFuelTaxItems() {
        List<String> values = CollectionsKt.listOf(this.data.getFuelWriteOffNumber(), this.data.getOwner_id(), this.data.getTime(), this.data.getType(), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_bank_content_string_format), Arrays.copyOf(new Object[]{this.data.getBank_id(), this.data.getBankName()}, 2)), this.data.getAccountId(), this.data.getStatus());
        String[] stringArray = App.Companion.getInstance().getResources().getStringArray(R.array.key_fuel_tax);
        Intrinsics.checkNotNullExpressionValue(stringArray, "App.getInstance().resour\u2026ray(R.array.key_fuel_tax)");
        Iterable iterable = (Iterable) ArraysKt.asIterable(stringArray);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String label = (String) item;
            Intrinsics.checkNotNullExpressionValue(label, "s");
            arrayList.add(new PaymentResultItem(label, (index < 0 || index > CollectionsKt.getLastIndex(values)) ? "" : values.get(index)));
            index = nextIndex;
        }
        return arrayList;
    }

    public final String getPaymentType() {
        return this.paymentType;
    }

    /**
     * Builds the headline item from the raw price and title, with none of the price formatting
     * used in the row lists.
     */
    public PaymentInfoItem getPriceTitle() {
        return new PaymentInfoItem(this.data.getPrice(), this.data.getTitle());
    }

    /**
     * Nine values against key_parking_card. The car cell joins car type and number through the
     * car-number format. The single amount uses price, not the original price and service charge.
     */
    public List<PaymentResultItem> getParkingCardItems() {
        List<String> values = CollectionsKt.listOf(this.data.getCarBillNumber(), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_car_num_content_format), Arrays.copyOf(new Object[]{this.data.getCarType(), this.data.getCarNumber()}, 2)), this.data.getParkedDate(), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_price_string_format), Arrays.copyOf(new Object[]{this.data.getPrice()}, 1)), this.data.getExpDate(), this.data.getTime(), this.data.getType(), this.data.getCreditCardNumber(), this.data.getStatus());
        String[] stringArray = App.Companion.getInstance().getResources().getStringArray(R.array.key_parking_card);
        Intrinsics.checkNotNullExpressionValue(stringArray, "App.getInstance().resour\u2026R.array.key_parking_card)");
        Iterable iterable = (Iterable) ArraysKt.asIterable(stringArray);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String label = (String) item;
            Intrinsics.checkNotNullExpressionValue(label, "s");
            arrayList.add(new PaymentResultItem(label, (index < 0 || index > CollectionsKt.getLastIndex(values)) ? "" : values.get(index)));
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * Seven values against key_parking_kg: car cell, formatted price, time, type, bank cell,
     * account id and status.
     */
    public List<PaymentResultItem> getParkingKgItems() {
        List<String> values = CollectionsKt.listOf(String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_car_num_content_format), Arrays.copyOf(new Object[]{this.data.getCarType(), this.data.getCarNumber()}, 2)), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_price_string_format), Arrays.copyOf(new Object[]{this.data.getPrice()}, 1)), this.data.getTime(), this.data.getType(), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_bank_content_string_format), Arrays.copyOf(new Object[]{this.data.getBank_id(), this.data.getBankName()}, 2)), this.data.getAccountId(), this.data.getStatus());
        String[] stringArray = App.Companion.getInstance().getResources().getStringArray(R.array.key_parking_kg);
        Intrinsics.checkNotNullExpressionValue(stringArray, "App.getInstance().resour\u2026y(R.array.key_parking_kg)");
        Iterable iterable = (Iterable) ArraysKt.asIterable(stringArray);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String label = (String) item;
            Intrinsics.checkNotNullExpressionValue(label, "s");
            arrayList.add(new PaymentResultItem(label, (index < 0 || index > CollectionsKt.getLastIndex(values)) ? "" : values.get(index)));
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * Only three values: refund time, formatted refund price and refund reason. Any
     * key_parking_return label at index 3 or later gets an empty value.
     */
    public List<PaymentResultItem> getParkingReturnItems() {
        List<String> values = CollectionsKt.listOf(this.data.getRefundTime(), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_price_string_format), Arrays.copyOf(new Object[]{this.data.getRefundPrice()}, 1)), this.data.getRefundReason());
        String[] stringArray = App.Companion.getInstance().getResources().getStringArray(R.array.key_parking_return);
        Intrinsics.checkNotNullExpressionValue(stringArray, "App.getInstance().resour\u2026array.key_parking_return)");
        Iterable iterable = (Iterable) ArraysKt.asIterable(stringArray);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String label = (String) item;
            Intrinsics.checkNotNullExpressionValue(label, "s");
            arrayList.add(new PaymentResultItem(label, (index < 0 || index > CollectionsKt.getLastIndex(values)) ? "" : values.get(index)));
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * Eight values, none formatted, paired with key_school_fee labels; the credit card number is
     * passed through exactly as the data returns it.
     */
    public List<PaymentResultItem> getSelsaNixItems() {
        List<String> values = CollectionsKt.listOf(this.data.getTime(), this.data.getSchoolId(), this.data.getSchoolName(), this.data.getAccountId(), this.data.getStudentName(), this.data.getType(), this.data.getCreditCardNumber(), this.data.getStatus());
        String[] stringArray = App.Companion.getInstance().getResources().getStringArray(R.array.key_school_fee);
        Intrinsics.checkNotNullExpressionValue(stringArray, "App.getInstance().resour\u2026y(R.array.key_school_fee)");
        Iterable iterable = (Iterable) ArraysKt.asIterable(stringArray);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String label = (String) item;
            Intrinsics.checkNotNullExpressionValue(label, "s");
            arrayList.add(new PaymentResultItem(label, (index < 0 || index > CollectionsKt.getLastIndex(values)) ? "" : values.get(index)));
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * Nine values against key_tel. Phone number and month come first, then formatted price, expiry
     * date and the shared time, type, bank, account and status cells.
     */
    public List<PaymentResultItem> getTelItems() {
        List<String> values = CollectionsKt.listOf(this.data.getPhoneNumber(), this.data.getMonth(), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_price_string_format), Arrays.copyOf(new Object[]{this.data.getPrice()}, 1)), this.data.getExpDate(), this.data.getTime(), this.data.getType(), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_bank_content_string_format), Arrays.copyOf(new Object[]{this.data.getBank_id(), this.data.getBankName()}, 2)), this.data.getAccountId(), this.data.getStatus());
        String[] stringArray = App.Companion.getInstance().getResources().getStringArray(R.array.key_tel);
        Intrinsics.checkNotNullExpressionValue(stringArray, "App.getInstance().resour\u2026ingArray(R.array.key_tel)");
        Iterable iterable = (Iterable) ArraysKt.asIterable(stringArray);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String label = (String) item;
            Intrinsics.checkNotNullExpressionValue(label, "s");
            arrayList.add(new PaymentResultItem(label, (index < 0 || index > CollectionsKt.getLastIndex(values)) ? "" : values.get(index)));
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * Eight values against key_water, led by the water id; from the price onward the values match
     * getTelItems.
     */
    public List<PaymentResultItem> getWaterItems() {
        List<String> values = CollectionsKt.listOf(this.data.getWater_id(), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_price_string_format), Arrays.copyOf(new Object[]{this.data.getPrice()}, 1)), this.data.getExpDate(), this.data.getTime(), this.data.getType(), String.format(ViewUtils.getString(App.Companion.getInstance(), R.string.living_pay_bank_content_string_format), Arrays.copyOf(new Object[]{this.data.getBank_id(), this.data.getBankName()}, 2)), this.data.getAccountId(), this.data.getStatus());
        String[] stringArray = App.Companion.getInstance().getResources().getStringArray(R.array.key_water);
        Intrinsics.checkNotNullExpressionValue(stringArray, "App.getInstance().resour\u2026gArray(R.array.key_water)");
        Iterable iterable = (Iterable) ArraysKt.asIterable(stringArray);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String label = (String) item;
            Intrinsics.checkNotNullExpressionValue(label, "s");
            arrayList.add(new PaymentResultItem(label, (index < 0 || index > CollectionsKt.getLastIndex(values)) ? "" : values.get(index)));
            index = nextIndex;
        }
        return arrayList;
    }

    public final boolean isRefund() {
        return this.refund;
    }
}
