/*
 * Never hands null on to AppConfig or the tracker. A null fgDiscount becomes false, isAdult needs
 * the exact string "true", and a null emNo, age or sex becomes "".
 */
package app.core;

import com.dorviria.mobile.domain.data.model.system.ExtraInfo;

import ads.AnalyticsTracker2;

/**
 * Copies the member flags of the given info into AppConfig and passes age and sex
 * on to the analytics tracker.
 */
public abstract class ExtraInfoKt {
    public static final void applyExtraInfo(ExtraInfo extraInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extraInfo, "<this>");
        AppConfig appConfig = AppConfig.instance;
        Boolean bFgDiscount = extraInfo.getFgDiscount();
        appConfig.fgDiscount = (bFgDiscount != null) ? bFgDiscount : false;
        String isAdultString = extraInfo.isAdult();
        // Comparison is exact and case-sensitive: "TRUE", "1" or null all give false.
        appConfig.isAdult = kotlin.jvm.internal.Intrinsics.areEqual(isAdultString, "true");
        String emNo = extraInfo.getEmNo();
        appConfig.emNo = (emNo != null) ? emNo : "";
        String age = extraInfo.getAge();
        if (age == null) age = "";
        // The tracker receives age before AppConfig does, while sex goes to AppConfig first. Both
        // get the same value either way.
        AnalyticsTracker2.INSTANCE.setAge(age);
        appConfig.age = age;
        String sex = extraInfo.getSex();
        if (sex == null) sex = "";
        appConfig.sex = sex;
        AnalyticsTracker2.INSTANCE.setSex(sex);
    }
}
