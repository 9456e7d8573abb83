/*
 * Turns an action value string into the home screen's entrance type, so that code holding only a
 * generic ValueTransformer can convert action values without knowing the mapping.
 * EvleDorActionHolder is a stateless singleton that hands out the shared EvleDorActionConverter.
 * Its transform casts the input to String and passes it to mapActionValue. That method matches the
 * string in two steps: first it turns it into an index from 0 to 6, then it turns the index into
 * the result.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor;

import kotlin.jvm.internal.Intrinsics;

import app.text.ValueTransformer;

public final class EvleDorActionHolder {

    public static final EvleDorActionHolder INSTANCE;
    static {
        INSTANCE = new EvleDorActionHolder();
    }

    /**
     * Every call returns the same converter instance, because the converter holds no state and
     * needs only one copy.
     */
    public final ValueTransformer getActionConverter() {
        return EvleDorActionConverter.INSTANCE;
    }

    /**
     * The converter is a stateless singleton, so the one INSTANCE can be shared by all callers.
     */
    public static final class EvleDorActionConverter implements ValueTransformer {
        public static final EvleDorActionConverter INSTANCE;

        @Override
        public Object transform(Object v) {
            // The input must be a String: any other type throws ClassCastException here. A null
            // passes the cast but then fails the not-null check in mapActionValue.
            return this.mapActionValue((String) v);
        }

        static {
            INSTANCE = new EvleDorActionConverter();
        }

        // Maps the action values "1".."7" to their entrance types; any other value falls back to the water fee type.
        public final EvleDorHomeActivity.EntranceType mapActionValue(String actionValue) {
            // A null actionValue throws here, so no null ever reaches the hashCode switch.
            Intrinsics.checkNotNullParameter(actionValue, "actionValue");

            EvleDorHomeActivity.EntranceType.WaterFeeType fallback;
            // The index stays -1 unless an exact match is found, and -1 leads to the default
            // branch.
            byte index = -1;
            // For a one-character string the hash is that character's code, so "1" gives 49 and
            // "7" gives 55. The equals check in each case then rules out longer strings that
            // happen to share the same hash. Example: "3" has hash 51, equals("3") holds, the
            // index becomes 2, and the next switch builds a ParkingFee. "10" hashes to none of
            // these cases, so it keeps index -1.
            switch (actionValue.hashCode()) {
                case 49:
                    if (actionValue.equals("1")) {
                        index = 0;
                        break;
                    }
                    break;
                case 50:
                    if (actionValue.equals("2")) {
                        index = 1;
                        break;
                    }
                    break;
                case 51:
                    if (actionValue.equals("3")) {
                        index = 2;
                        break;
                    }
                    break;
                case 52:
                    if (actionValue.equals("4")) {
                        index = 3;
                        break;
                    }
                    break;
                case 53:
                    if (actionValue.equals("5")) {
                        index = 4;
                        break;
                    }
                    break;
                case 54:
                    if (actionValue.equals("6")) {
                        index = 5;
                        break;
                    }
                    break;
                case 55:
                    if (actionValue.equals("7")) {
                        index = 6;
                        break;
                    }
            }

            // The index order follows the first switch: index 0 comes from "1", index 6 from "7".
            switch (index) {
                case 0:
                    return EvleDorHomeActivity.EntranceType.WaterFeeType.INSTANCE;
                case 1:
                    return EvleDorHomeActivity.EntranceType.TelecomFeeType.INSTANCE;
                case 2:
                    // This branch builds a new ParkingFee on every call, so two calls never
                    // return the same object, unlike the shared singletons in the other branches.
                    return new EvleDorHomeActivity.EntranceType.ParkingFee();
                case 3:
                    return EvleDorHomeActivity.EntranceType.CreditCardFeeType.INSTANCE;
                case 4:
                    return EvleDorHomeActivity.EntranceType.FuelTaxFeeType.INSTANCE;
                case 5:
                    return EvleDorHomeActivity.EntranceType.ETagFeeType.INSTANCE;
                case 6:
                    return EvleDorHomeActivity.EntranceType.TuitionFeeType.INSTANCE;
                default:
                    fallback = EvleDorHomeActivity.EntranceType.WaterFeeType.INSTANCE;
                    break;
            }

            // The cast is a plain upcast, because WaterFeeType is one of the EntranceType
            // variants.
            return (EvleDorHomeActivity.EntranceType) fallback;
        }

    }
}
