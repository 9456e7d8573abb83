/*
 * Sends labeled analytics events whose label, category and action are read as strings from a given
 * Context. The plain methods do the work. Each $default variant fills omitted arguments from a bit
 * mask and then calls its plain counterpart. Watch the order: trackEvent takes label, action,
 * category, but passes label, category, action to sendLabeledEvent.
 */
package app.qrscan;

import android.content.Context;

import ads.AnalyticsTracker2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Arrays;

import kotlin.text.StringsKt;
import util.ViewUtils;

public abstract class EvleDorGaTracker {

	public static final void trackEvent(Context $this$trackEvent,
								  int googleAnalyticsLabelRes,
								  int googleAnalyticsActionRes,
								  int googleAnalyticsCategoryRes) {

		Intrinsics.checkNotNullParameter($this$trackEvent, "<this>");
		AnalyticsTracker2.sendLabeledEvent(
			ViewUtils.getString($this$trackEvent, googleAnalyticsLabelRes),
			ViewUtils.getString($this$trackEvent, googleAnalyticsCategoryRes),
			ViewUtils.getString($this$trackEvent, googleAnalyticsActionRes));
	}

	/**
	 * Bit 2 means the action was omitted and becomes the click action string; bit 4 means the
	 * category was omitted and becomes the living-pay category. For example, mask 6 replaces both
	 * and mask 0 replaces neither. No bit is checked for the label.
	 */
	public static void trackEvent$default(Context $this$trackEvent,
								  int googleAnalyticsLabelRes,
								  int googleAnalyticsActionRes,
								  int googleAnalyticsCategoryRes,
								  int mask,
								  Object marker) {

		if ((mask & 2) != 0) {
			googleAnalyticsActionRes = R.string.ga_action_click;
		}

		if ((mask & 4) != 0) {
			googleAnalyticsCategoryRes = R.string.ga_category_living_pay;
		}

		trackEvent($this$trackEvent, googleAnalyticsLabelRes, googleAnalyticsActionRes, googleAnalyticsCategoryRes);
	}

	public static final void trackParkingCity(Context $this$trackParkingCity,
										String cityName,
										int googleAnalyticsActionRes,
										int googleAnalyticsCategoryRes) {

		Intrinsics.checkNotNullParameter($this$trackParkingCity, "<this>");
		// A null city name sends no event at all.
		if (cityName != null) {
			StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
			String format = ViewUtils.getString($this$trackParkingCity, R.string.ga_living_pay_parking_city);
			Object[] args = new Object[1];
			// Removes every case-sensitive occurrence of the parking text from the city name. The
			// rest becomes the single argument of the city format string. For example, if the name
			// ends with that text, only the part before it reaches the label.
			String label = StringsKt.replace(
				cityName,
				ViewUtils.getString($this$trackParkingCity, R.string.ga_living_pay_parking),
				"",
				false);

			args[0] = label;
			label = String.format(format, Arrays.copyOf(args, 1));
			Intrinsics.checkNotNullExpressionValue(label, "format(format, *args)");
			AnalyticsTracker2.sendLabeledEvent(
				label,
				ViewUtils.getString($this$trackParkingCity, googleAnalyticsCategoryRes),
				ViewUtils.getString($this$trackParkingCity, googleAnalyticsActionRes));
		}
	}

	public static void trackParkingCity$default(
		Context $this$trackParkingCity,
		String cityName,
		int googleAnalyticsActionRes,
		int googleAnalyticsCategoryRes,
		int mask,
		Object marker) {

		if ((mask & 2) != 0) {
			googleAnalyticsActionRes = R.string.ga_action_click;
		}

		if ((mask & 4) != 0) {
			googleAnalyticsCategoryRes = R.string.ga_category_living_pay;
		}

		trackParkingCity($this$trackParkingCity, cityName, googleAnalyticsActionRes, googleAnalyticsCategoryRes);
	}

}
