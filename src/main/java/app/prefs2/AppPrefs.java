/*
 * Stores app settings and cached data in named SharedPreferences files, and it does this in two
 * ways. Most accessors call getSharedPreferences and read or edit directly. The rest go through
 * ReadWriteProperty delegates that the static initializer binds once. Each delegate accessor
 * passes a KProperty slot taken from properties, so every getter and setter must use the index
 * that belongs to its delegate. Grouped data such as sale notifications and menu categories gets a
 * key per item by appending a code to a fixed prefix, and the clear methods wipe whole files,
 * including keys that delegates read. Writes use apply, so they change the in-memory values at
 * once and reach disk later.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import app.text.SafeExecutor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorviria.mobile.domain.data.model.goods.mainpage.PreMainInfoResult;
import com.dorviria.mobile.shoppingv2.android.app.App;

import app.intent.ServerEnvironment;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import preference.PreferenceDelegates;

import time.Clock;

import alarm.TimeUtils;

/**
 * Singleton store spread over several SharedPreferences files, all opened with Context.MODE_PRIVATE.
 * Class initialization opens every delegate's file through
 * App.Companion.getInstance(), so first use of this class depends on that call already returning
 * the app.
 */
public final class AppPrefs implements PreferenceStore {
    /**
     * Holds the KProperty slots passed to the delegates as their property argument. The static
     * block fills 32 entries, and accessors index them with fixed constants. If an entry moves,
     * every accessor that uses that slot has to move with it.
     */
    public static final KProperty<?>[] properties;
    /**
     * Created in the static block after properties is filled. Static accessors such as getTry5G
     * and getLocalWhCode pass it as the delegate receiver, while instance accessors pass this.
     */
    public static final AppPrefs instance;
    /**
     * Each delegate is bound at class initialization to one file, one key and a fixed default. For
     * example, theme uses key "custom_theme" in "perf_name_common" with default 1. The
     * SharedPreferences object is captured when the delegate is built, not looked up on each call.
     */
    public static final ReadWriteProperty themeDelegate;
    public static final ReadWriteProperty try5GDelegate;
    public static final ReadWriteProperty collectAllLogDelegate;
    public static final ReadWriteProperty goodsListTypeDelegate;
    public static final ReadWriteProperty biometricBindingStateDelegate;
    public static final ReadWriteProperty lastEnvDelegate;
    public static final ReadWriteProperty badgeNotificationDelegate;
    public static final ReadWriteProperty badgeMemberCenterDelegate;
    public static final ReadWriteProperty firstOpenAppDelegate;
    public static final ReadWriteProperty closeOpenReminderNotificationTimeDelegate;
    public static final ReadWriteProperty lastFetchAddressDayOfMonthDelegate;
    public static final ReadWriteProperty showSearchByPicFeatureDiscoveryDelegate;
    public static final ReadWriteProperty showSearchByVoiceFeatureDiscoveryDelegate;
    public static final ReadWriteProperty showTrackFeatureDiscoveryDelegate;
    public static final ReadWriteProperty showTrackMainExtraBtnFeatureDiscoveryDelegate;
    public static final ReadWriteProperty showTrackEditExtraBtnFeatureDiscoveryDelegate;
    public static final ReadWriteProperty showTrackEditListBtnFeatureDiscoveryDelegate;
    public static final ReadWriteProperty showMakeupFeatureDiscoveryDelegate;
    public static final ReadWriteProperty liveTermUrlDelegate;
    public static final ReadWriteProperty localWhCodeDelegate;
    // Each setter/getter delegate pair below is bound to the same preference key.
    public static final ReadWriteProperty lastReceivedVersionSetterDelegate;
    public static final ReadWriteProperty lastReceivedVersionGetterDelegate;
    public static final ReadWriteProperty cancelUpdateTimestampSetterDelegate;
    public static final ReadWriteProperty cancelUpdateTimestampGetterDelegate;
    public static final ReadWriteProperty evleDorNoticeInfoSetterDelegate;
    public static final ReadWriteProperty evleDorNoticeInfoGetterDelegate;
    public static final ReadWriteProperty evleDorBankCodesSetterDelegate;
    public static final ReadWriteProperty evleDorBankCodesGetterDelegate;
    public static final ReadWriteProperty evleDorBankCodesDataTimestampSetterDelegate;
    public static final ReadWriteProperty evleDorBankCodesDataTimestampGetterDelegate;
    public static final ReadWriteProperty menuRecordDataDelegate;
    public static final ReadWriteProperty menuCategoryDebugTypeDelegate;
    public static final int $stable;

    /**
     * Replaces the whole stored set instead of merging into it. toSet drops duplicates, so the
     * list ["A","A","B"] is stored as {"A","B"}. Per-goods detail keys are not touched, so a code
     * left out here keeps its name, request code, timestamp and image entries.
     */
    public static final void setSaleNotifyAlarmGoods(List<String> goodsList) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_sale_notify_name", Context.MODE_PRIVATE).edit();
        edit.putStringSet("pref_sale_notify_alarm_goods", CollectionsKt.toSet(goodsList));
        edit.apply();
    }

    /**
     * Gives a fresh mutable set on every call, or an empty one if nothing was saved.
     * addSaleNotifyGoods and removeFromSaleNotifyAlarmGoods change that set and then write it
     * back.
     */
    public static final Set<String> getSaleNotifyAlarmGoods() {
        Set<String> stringSet = App.Companion.getInstance().getSharedPreferences("pref_sale_notify_name", Context.MODE_PRIVATE)
                .getStringSet("pref_sale_notify_alarm_goods", new HashSet<>());
        // A copy, since the set handed out by SharedPreferences must not be modified.
        return stringSet == null ? new HashSet<>() : new HashSet<>(stringSet);
    }

    /**
     * The key is the prefix with the goods code appended directly, so code "A1" reads
     * "pref_sale_notify_goods_nameA1". A missing key returns "".
     */
    public static final String getSaleNotifyGoodsName(String goodsCode) {
        String string = App.Companion.getInstance().getSharedPreferences("pref_sale_notify_name", Context.MODE_PRIVATE)
                .getString("pref_sale_notify_goods_name" + goodsCode, "");
        return string == null ? "" : string;
    }

    /**
     * Returns 0 when no request code was saved for this goods code, so a saved 0 and a missing
     * entry read the same.
     */
    public static final int getSaleNotifyRequestCode(String goodsCode) {
        return App.Companion.getInstance().getSharedPreferences("pref_sale_notify_name", Context.MODE_PRIVATE)
                .getInt("pref_sale_notify_request_code" + goodsCode, 0);
    }

    /**
     * Reads the image URL key written by saveSaleNotifyGoods, with the same "" fallback the name
     * getter uses.
     */
    public static final String getSaleNotifyGoodsImageUrl(String goodsCode) {
        String string = App.Companion.getInstance().getSharedPreferences("pref_sale_notify_name", Context.MODE_PRIVATE)
                .getString("pref_sale_notify_alarm_goods_image_url" + goodsCode, "");
        return string == null ? "" : string;
    }

    /**
     * Reads, changes and writes back the set. A code already present returns before any editor is
     * opened, so calling this again for the same code writes nothing.
     */
    public final void addSaleNotifyGoods(String goodsCode) {
        Set<String> saleNotifyAlarmGoods = getSaleNotifyAlarmGoods();
        if (saleNotifyAlarmGoods.contains(goodsCode)) {
            return;
        }
        saleNotifyAlarmGoods.add(goodsCode);
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_sale_notify_name", Context.MODE_PRIVATE).edit();
        edit.putStringSet("pref_sale_notify_alarm_goods", saleNotifyAlarmGoods);
        edit.apply();
    }

    /**
     * Writes the four per-goods keys in one editor and applies them, then adds the code to the set
     * with a second apply. For example, saveSaleNotifyGoods("A1", 7, ...) stores 7 under
     * "pref_sale_notify_request_codeA1" and adds "A1" to the set.
     */
    public final void saveSaleNotifyGoods(String goodsCode, int requestCode, String goodsName, long timestamp, String goodsImageUrl) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_sale_notify_name", Context.MODE_PRIVATE).edit();
        edit.putInt("pref_sale_notify_request_code" + goodsCode, requestCode);
        edit.putString("pref_sale_notify_goods_name" + goodsCode, goodsName);
        edit.putLong("pref_sale_notify_timestamp" + goodsCode, timestamp);
        edit.putString("pref_sale_notify_alarm_goods_image_url" + goodsCode, goodsImageUrl);
        edit.apply();
        addSaleNotifyGoods(goodsCode);
    }

    /**
     * Returns 0L when no timestamp was stored for this goods code.
     */
    public static final long getSaleNotifyTimestamp(String goodsCode) {
        return App.Companion.getInstance().getSharedPreferences("pref_sale_notify_name", Context.MODE_PRIVATE)
                .getLong("pref_sale_notify_timestamp" + goodsCode, 0L);
    }

    /**
     * Writes only when the code is in the set. The per-goods detail keys stay in place, and only
     * removeSaleNotifyGoods deletes them.
     */
    public final void removeFromSaleNotifyAlarmGoods(String goodsCode) {
        Set<String> saleNotifyAlarmGoods = getSaleNotifyAlarmGoods();
        if (saleNotifyAlarmGoods.contains(goodsCode)) {
            saleNotifyAlarmGoods.remove(goodsCode);
            SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_sale_notify_name", Context.MODE_PRIVATE).edit();
            edit.putStringSet("pref_sale_notify_alarm_goods", saleNotifyAlarmGoods);
            edit.apply();
        }
    }

    /**
     * Removes the four per-goods keys, then drops the code from the set through the singleton.
     * Afterward every sale-notify getter for this code returns its default, either "" or 0.
     */
    public static final void removeSaleNotifyGoods(String goodsCode) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_sale_notify_name", Context.MODE_PRIVATE).edit();
        edit.remove("pref_sale_notify_request_code" + goodsCode);
        edit.remove("pref_sale_notify_goods_name" + goodsCode);
        edit.remove("pref_sale_notify_timestamp" + goodsCode);
        edit.remove("pref_sale_notify_alarm_goods_image_url" + goodsCode);
        edit.apply();
        instance.removeFromSaleNotifyAlarmGoods(goodsCode);
    }

    /**
     * Stored under key "tokenB" in a file of its own. getZenraRelTokenB returns "" until this has
     * run.
     */
    public static final void setZenraRelTokenB(String tokenB) {
        App.Companion.getInstance().getSharedPreferences("perf_zenrarel_token_b", Context.MODE_PRIVATE).edit().putString("tokenB", tokenB).apply();
    }

    public static final void setZenraRelEnabled(boolean enabled) {
        App.Companion.getInstance().getSharedPreferences("zenraRel_5.37.0", Context.MODE_PRIVATE).edit().putBoolean("zenrarel", enabled).apply();
    }

    /**
     * Returns "" when no token was written.
     */
    public static final String getZenraRelTokenB() {
        String string = App.Companion.getInstance().getSharedPreferences("perf_zenrarel_token_b", Context.MODE_PRIVATE).getString("tokenB", "");
        return string == null ? "" : string;
    }

    public static final boolean isZenraRelEnabled() {
        // Defaults to false when never set. This flag lives in a different file from the token
        // written by setZenraRelTokenB.
        return App.Companion.getInstance().getSharedPreferences("zenraRel_5.37.0", Context.MODE_PRIVATE).getBoolean("zenrarel", false);
    }

    /**
     * Serializes the whole list with SafeExecutor.toJson and replaces any earlier list. The same
     * file also holds the unlogin ad date and the open-app day.
     */
    public static final void saveUnloginAdInfo(List<PreMainInfoResult> adInfoList) {
        App.Companion.getInstance().getSharedPreferences("pref_open_app_day_of_month", Context.MODE_PRIVATE).edit()
                .putString("openUnloginAdInfo", SafeExecutor.toJson(adInfoList)).apply();
    }

    /**
     * Never returns null. A missing key reads as "", which Gson parses to null, and that becomes
     * an empty list. Malformed JSON or a type mismatch throws inside the try and also gives an
     * empty list.
     */
    public static final List<PreMainInfoResult> getUnloginAdInfo() {
        String string = App.Companion.getInstance().getSharedPreferences("pref_open_app_day_of_month", Context.MODE_PRIVATE)
                .getString("openUnloginAdInfo", "");
        if (string == null) {
            return CollectionsKt.emptyList();
        }
        try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds PreMainInfoResult objects instead of generic maps.
            Type type = new TypeToken<List<? extends PreMainInfoResult>>() {
            }.getType();
            List<PreMainInfoResult> list = new Gson().fromJson(string, type);
            return list == null ? CollectionsKt.emptyList() : list;
        } catch (Throwable th2) {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Stores Clock.now() under "openUnloginAdDate". isUnloginAdDateExpired later subtracts this
     * value from a fresh Clock.now(), so both readings must come from the same clock.
     */
    public static final void saveUnloginAdDate() {
        long time = new Clock().now();
        App.Companion.getInstance().getSharedPreferences("pref_open_app_day_of_month", Context.MODE_PRIVATE).edit()
                .putLong("openUnloginAdDate", time).apply();
    }

    /**
     * Returns -1 when saveUnloginAdDate has never run, and isUnloginAdDateExpired checks for that
     * value.
     */
    public static final long getUnloginAdDate() {
        return App.Companion.getInstance().getSharedPreferences("pref_open_app_day_of_month", Context.MODE_PRIVATE).getLong("openUnloginAdDate", -1L);
    }

    /**
     * Returns false when no date was saved (-1). Otherwise it returns true once now minus the
     * saved value reaches the span TimeUtils.daysToMillis(7) returns. A saved value S counts as
     * expired when now is S plus that span or later, and not one unit earlier. The stored date is
     * read twice.
     */
    public static final boolean isUnloginAdDateExpired() {
        return getUnloginAdDate() != -1L && new Clock().now() - getUnloginAdDate() >= TimeUtils.daysToMillis(7);
    }

    /**
     * Clears every key in the envelope file, so name, phone and custno all read "" afterward.
     */
    public static final void clearEnvelopeInfo() {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("perf_envelope_info", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.apply();
    }

    /**
     * Returns "" when no name was saved or after clearEnvelopeInfo.
     */
    public static final String getEnvelopeName() {
        String string = App.Companion.getInstance().getSharedPreferences("perf_envelope_info", Context.MODE_PRIVATE).getString("name", "");
        return string == null ? "" : string;
    }

    public static final String getEnvelopePhone() {
        String string = App.Companion.getInstance().getSharedPreferences("perf_envelope_info", Context.MODE_PRIVATE).getString("phone", "");
        return string == null ? "" : string;
    }

    public static final String getEnvelopeCustNo() {
        String string = App.Companion.getInstance().getSharedPreferences("perf_envelope_info", Context.MODE_PRIVATE).getString("custno", "");
        return string == null ? "" : string;
    }

    /**
     * Each field goes through its own editor and its own apply, so this is three separate commits
     * that each replace one key in the envelope file.
     */
    public static final void saveEnvelopeInfo(String name, String phone, String custno) {
        SharedPreferences prefs = App.Companion.getInstance().getSharedPreferences("perf_envelope_info", Context.MODE_PRIVATE);
        prefs.edit().putString("name", name).apply();
        prefs.edit().putString("phone", phone).apply();
        prefs.edit().putString("custno", custno).apply();
    }

    /**
     * Removes every keyword saved by saveEcmSearchKeyword, whatever key each one used, because the
     * file holds nothing else.
     */
    public final void clearEcmSearchKeyword() {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("perf_ecm_search_keyword", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.apply();
    }

    /**
     * Returns "" when no banner number has been stored.
     */
    public final String getFullAdBannerNo() {
        String string = App.Companion.getInstance().getSharedPreferences("pref_full_ad_key", Context.MODE_PRIVATE)
                .getString("pref_full_ad_dialog_banner_no", "");
        return string == null ? "" : string;
    }

    public final void setFullAdBannerNo(String bannerNo) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_full_ad_key", Context.MODE_PRIVATE).edit();
        edit.putString("pref_full_ad_dialog_banner_no", bannerNo);
        edit.apply();
    }

    /**
     * A missing key returns the default "normal", unlike the other string getters here, which
     * default to "".
     */
    public final String getFullAdPremainInfoType() {
        String string = App.Companion.getInstance().getSharedPreferences("pref_full_ad_key", Context.MODE_PRIVATE)
                .getString("pref_full_ad_dialog_premaininfo_type", "normal");
        return string == null ? "" : string;
    }

    public final void setFullAdPremainInfoType(String preMainInfoType) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_full_ad_key", Context.MODE_PRIVATE).edit();
        edit.putString("pref_full_ad_dialog_premaininfo_type", preMainInfoType);
        edit.apply();
    }

    /**
     * Stores the list as JSON under "perf_personal_data_list" and replaces the previous list.
     * getPersonalDataList reads it back with Gson, so the JSON must carry mdiv and endDate for
     * entries to be restored.
     */
    public final void savePersonalDataList(List<PrefPersonal> dataList) {
        String json = SafeExecutor.toJson(dataList);
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_personal_data", Context.MODE_PRIVATE).edit();
        edit.putString("perf_personal_data_list", json);
        edit.apply();
    }

    /**
     * Falls back to an empty list in the same cases as getUnloginAdInfo: a missing key, a null
     * parse or any exception. PersonalDataListToken supplies the element type.
     */
    public final List<PrefPersonal> getPersonalDataList() {
        String string = App.Companion.getInstance().getSharedPreferences("pref_personal_data", Context.MODE_PRIVATE)
                .getString("perf_personal_data_list", "");
        if (string == null) {
            return CollectionsKt.emptyList();
        }
        try {
            Type type = new PersonalDataListToken().getType();
            List<PrefPersonal> list = new Gson().fromJson(string, type);
            return list == null ? CollectionsKt.emptyList() : list;
        } catch (Throwable th2) {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Wipes the whole personal data file, so the next getPersonalDataList returns an empty list.
     */
    public final void clearPersonalData() {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_personal_data", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.apply();
    }

    /**
     * Clears two files. The first holds category data, hashes, timestamps and the debug type, and
     * the second holds the browse record. After this, getMenuRecordData and
     * getMenuCategoryDebugType read their "" defaults.
     */
    public final void clearMenuAndBrowseData() {
        App.Companion app = App.Companion;
        SharedPreferences.Editor edit = app.getInstance().getSharedPreferences("pref_menu_category_data_name", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.apply();
        SharedPreferences.Editor edit2 = app.getInstance().getSharedPreferences("pref_browse_record_data_name", Context.MODE_PRIVATE).edit();
        edit2.clear();
        edit2.apply();
    }

    /**
     * The key is the prefix plus the category code. Only the hash is overwritten, and the category
     * data and timestamp stay as they were.
     */
    public final void saveCategoryHashCode(String code, String hashCode) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_menu_category_data_name", Context.MODE_PRIVATE).edit();
        edit.putString("pref_category_hash_code_key" + code, hashCode);
        edit.apply();
    }

    /**
     * Writes the data and its hash in one editor so both apply together. A later
     * getCategoryHashCode(code) then matches the data stored here.
     */
    public final void saveCategoryData(String code, String categoryData, String hashCode) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_menu_category_data_name", Context.MODE_PRIVATE).edit();
        edit.putString("pref_category_data_key" + code, categoryData);
        edit.putString("pref_category_hash_code_key" + code, hashCode);
        edit.apply();
    }

    /**
     * Kept under its own key per code. getCategoryTimestamp returns 0 for a code until this has
     * run for it.
     */
    public final void saveCategoryTimestamp(String code, long timestamp) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_menu_category_data_name", Context.MODE_PRIVATE).edit();
        edit.putLong("pref_category_data_get_timestamp_key" + code, timestamp);
        edit.apply();
    }

    /**
     * Stores the current ServerEnvironment name under the key menuCategoryDebugTypeDelegate reads,
     * so getMenuCategoryDebugType returns it afterward.
     */
    public final void saveCategoryDebugType() {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_menu_category_data_name", Context.MODE_PRIVATE).edit();
        edit.putString("pref_category_debug_type", ServerEnvironment.companion.getCurrentName());
        edit.apply();
    }

    /**
     * Returns "" when no hash was saved for this code.
     */
    public final String getCategoryHashCode(String code) {
        String string = App.Companion.getInstance().getSharedPreferences("pref_menu_category_data_name", Context.MODE_PRIVATE)
                .getString("pref_category_hash_code_key" + code, "");
        return string == null ? "" : string;
    }

    /**
     * Returns "" when no data was saved for this code or after clearMenuAndBrowseData.
     */
    public final String getCategoryData(String code) {
        String string = App.Companion.getInstance().getSharedPreferences("pref_menu_category_data_name", Context.MODE_PRIVATE)
                .getString("pref_category_data_key" + code, "");
        return string == null ? "" : string;
    }

    /**
     * Returns 0L when no timestamp was saved for this code.
     */
    public final long getCategoryTimestamp(String code) {
        return App.Companion.getInstance().getSharedPreferences("pref_menu_category_data_name", Context.MODE_PRIVATE)
                .getLong("pref_category_data_get_timestamp_key" + code, 0L);
    }

    /**
     * Writes the same file and key that menuRecordDataDelegate reads, so getMenuRecordData returns
     * this value.
     */
    public final void saveBrowseRecord(String recordData) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_browse_record_data_name", Context.MODE_PRIVATE).edit();
        edit.putString("pref_browse_record", recordData);
        edit.apply();
    }

    /**
     * Unboxes the Boolean from the delegate, which defaults to true. Slot 15 must match the one
     * setShowTrackEditExtraBtnFeatureDiscovery passes.
     */
    public final boolean isShowTrackEditExtraBtnFeatureDiscovery() {
        return ((Boolean) showTrackEditExtraBtnFeatureDiscoveryDelegate.getValue(this, properties[15])).booleanValue();
    }

    /**
     * Slot 18 is shared with setLiveTermUrl. Returns "" until a URL is stored.
     */
    public final String getLiveTermUrl() {
        return (String) liveTermUrlDelegate.getValue(this, properties[18]);
    }

    public final void setLiveTermUrl(String liveTermUrl) {
        liveTermUrlDelegate.setValue(this, properties[18], liveTermUrl);
    }

    /**
     * Defaults to true until set to false. All the feature-discovery flags live in the
     * "feature_discovery" file, each under its own key.
     */
    public final boolean isShowSearchByPicFeatureDiscovery() {
        return ((Boolean) showSearchByPicFeatureDiscoveryDelegate.getValue(this, properties[11])).booleanValue();
    }

    /**
     * Because this method is static, it passes instance as the receiver together with slot 19, a
     * receiver-bound reference built in the static block. Returns "" when unset.
     */
    public static final String getLocalWhCode() {
        return (String) localWhCodeDelegate.getValue(instance, properties[19]);
    }

    public final void setShowSearchByPicFeatureDiscovery(boolean show) {
        showSearchByPicFeatureDiscoveryDelegate.setValue(this, properties[11], Boolean.valueOf(show));
    }

    public static final void setLocalWhCode(String localWhCode) {
        localWhCodeDelegate.setValue(instance, properties[19], localWhCode);
    }

    public final boolean isShowSearchByVoiceFeatureDiscovery() {
        return ((Boolean) showSearchByVoiceFeatureDiscoveryDelegate.getValue(this, properties[12])).booleanValue();
    }

    public final void setShowSearchByVoiceFeatureDiscovery(boolean show) {
        showSearchByVoiceFeatureDiscoveryDelegate.setValue(this, properties[12], Boolean.valueOf(show));
    }

    public final boolean isShowTrackFeatureDiscovery() {
        return ((Boolean) showTrackFeatureDiscoveryDelegate.getValue(this, properties[13])).booleanValue();
    }

    public final void setShowTrackFeatureDiscovery(boolean show) {
        showTrackFeatureDiscoveryDelegate.setValue(this, properties[13], Boolean.valueOf(show));
    }

    public final boolean isShowTrackMainExtraBtnFeatureDiscovery() {
        return ((Boolean) showTrackMainExtraBtnFeatureDiscoveryDelegate.getValue(this, properties[14])).booleanValue();
    }

    public final void setShowTrackMainExtraBtnFeatureDiscovery(boolean show) {
        showTrackMainExtraBtnFeatureDiscoveryDelegate.setValue(this, properties[14], Boolean.valueOf(show));
    }

    public final void setShowTrackEditExtraBtnFeatureDiscovery(boolean show) {
        showTrackEditExtraBtnFeatureDiscoveryDelegate.setValue(this, properties[15], Boolean.valueOf(show));
    }

    public final boolean isShowTrackEditListBtnFeatureDiscovery() {
        return ((Boolean) showTrackEditListBtnFeatureDiscoveryDelegate.getValue(this, properties[16])).booleanValue();
    }

    public final void setShowTrackEditListBtnFeatureDiscovery(boolean show) {
        showTrackEditListBtnFeatureDiscoveryDelegate.setValue(this, properties[16], Boolean.valueOf(show));
    }

    public final boolean isShowMakeupFeatureDiscovery() {
        return ((Boolean) showMakeupFeatureDiscoveryDelegate.getValue(this, properties[17])).booleanValue();
    }

    public final void setShowMakeupFeatureDiscovery(boolean show) {
        showMakeupFeatureDiscoveryDelegate.setValue(this, properties[17], Boolean.valueOf(show));
    }

    /**
     * Reads through the getter delegate with slot 23, while setCancelUpdateTimestamp writes
     * through the setter delegate with slot 22. Both delegates are bound to
     * "pref_update_check_time_key" in one file. Default 0L.
     */
    public final long getCancelUpdateTimestamp() {
        return ((Number) cancelUpdateTimestampGetterDelegate.getValue(this, properties[23])).longValue();
    }

    public final void setCancelUpdateTimestamp(long timestamp) {
        cancelUpdateTimestampSetterDelegate.setValue(this, properties[22], Long.valueOf(timestamp));
    }

    /**
     * Reads with slot 25; the setter below uses slot 24. Both delegates use the same file and key,
     * and the default is "".
     */
    public final String getEvleDorNoticeInfo() {
        return (String) evleDorNoticeInfoGetterDelegate.getValue(this, properties[25]);
    }

    public final void setEvleDorNoticeInfo(String evleDorNoticeInfo) {
        evleDorNoticeInfoSetterDelegate.setValue(this, properties[24], evleDorNoticeInfo);
    }

    /**
     * The bank codes are stored under a key whose text equals their file name. Their timestamp
     * shares that file, so clearEvleDorBankCodes resets both.
     */
    public final String getEvleDorBankCodes() {
        return (String) evleDorBankCodesGetterDelegate.getValue(this, properties[27]);
    }

    public final void setEvleDorBankCodes(String evleDorBankCodes) {
        evleDorBankCodesSetterDelegate.setValue(this, properties[26], evleDorBankCodes);
    }

    /**
     * Getter delegate with slot 29, default 0L. setEvleDorBankCodesTimestamp writes through slot
     * 28.
     */
    public final long getEvleDorBankCodesTimestamp() {
        return ((Number) evleDorBankCodesDataTimestampGetterDelegate.getValue(this, properties[29])).longValue();
    }

    public final void setEvleDorBankCodesTimestamp(long timestamp) {
        evleDorBankCodesDataTimestampSetterDelegate.setValue(this, properties[28], Long.valueOf(timestamp));
    }

    /**
     * Getter delegate with slot 21, default "". The setter below writes through slot 20 with the
     * same key.
     */
    public final String getLastReceivedVersion() {
        return (String) lastReceivedVersionGetterDelegate.getValue(this, properties[21]);
    }

    public final void setLastReceivedVersion(String lastReceivedVersion) {
        lastReceivedVersionSetterDelegate.setValue(this, properties[20], lastReceivedVersion);
    }

    /**
     * This class only reads the value; it is written by saveBrowseRecord. Returns "" when none is
     * stored.
     */
    public final String getMenuRecordData() {
        return (String) menuRecordDataDelegate.getValue(this, properties[30]);
    }

    public final String getMenuCategoryDebugType() {
        return (String) menuCategoryDebugTypeDelegate.getValue(this, properties[31]);
    }

    /**
     * Casts to Number before intValue. Defaults to 0 in "perf_name_common".
     */
    public final int getBadgeNotification() {
        return ((Number) badgeNotificationDelegate.getValue(this, properties[6])).intValue();
    }

    public final void setBadgeNotification(int badgeNotification) {
        badgeNotificationDelegate.setValue(this, properties[6], Integer.valueOf(badgeNotification));
    }

    public final int getBadgeMemberCenter() {
        return ((Number) badgeMemberCenterDelegate.getValue(this, properties[7])).intValue();
    }

    public final void setBadgeMemberCenter(int badgeMemberCenter) {
        badgeMemberCenterDelegate.setValue(this, properties[7], Integer.valueOf(badgeMemberCenter));
    }

    /**
     * Defaults to true until setFirstOpenApp(false) is stored.
     */
    @Override
    public boolean isFirstOpenApp() {
        return ((Boolean) firstOpenAppDelegate.getValue(this, properties[8])).booleanValue();
    }

    @Override
    public void setFirstOpenApp(boolean firstOpenApp) {
        firstOpenAppDelegate.setValue(this, properties[8], Boolean.valueOf(firstOpenApp));
    }

    /**
     * Defaults to 0L until a time is stored.
     */
    @Override
    public long getCloseOpenReminderNotificationTime() {
        return ((Number) closeOpenReminderNotificationTimeDelegate.getValue(this, properties[9])).longValue();
    }

    @Override
    public void setCloseOpenReminderNotificationTime(long time) {
        closeOpenReminderNotificationTimeDelegate.setValue(this, properties[9], Long.valueOf(time));
    }

    /**
     * Kept as a String in "pref_fetch_address_day_of_month", defaulting to "".
     */
    @Override
    public String getLastFetchAddressDayOfMonth() {
        return (String) lastFetchAddressDayOfMonthDelegate.getValue(this, properties[10]);
    }

    @Override
    public void setLastFetchAddressDayOfMonth(String lastFetchAddressDayOfMonth) {
        lastFetchAddressDayOfMonthDelegate.setValue(this, properties[10], lastFetchAddressDayOfMonth);
    }

    /**
     * Returns 0 until setOpinionTrackCount runs.
     */
    public final int getOpinionTrackCount() {
        return App.Companion.getInstance().getSharedPreferences("pref_app_opinion_score", Context.MODE_PRIVATE).getInt("def_base_track_count", 0);
    }

    public final void setOpinionTrackCount(int count) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_app_opinion_score", Context.MODE_PRIVATE).edit();
        edit.putInt("def_base_track_count", count);
        edit.apply();
    }

    /**
     * Returns 0L until setOpinionTrackCountDay runs.
     */
    public final long getOpinionTrackCountDay() {
        return App.Companion.getInstance().getSharedPreferences("pref_app_opinion_score", Context.MODE_PRIVATE).getLong("def_base_track_count_day", 0L);
    }

    public final void setOpinionTrackCountDay(long day) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_app_opinion_score", Context.MODE_PRIVATE).edit();
        edit.putLong("def_base_track_count_day", day);
        edit.apply();
    }

    public final String getOpinionOptionVersion() {
        String string = App.Companion.getInstance().getSharedPreferences("pref_app_opinion_score", Context.MODE_PRIVATE)
                .getString("def_base_option_version", "");
        return string == null ? "" : string;
    }

    public final void setOpinionOptionVersion(String version) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_app_opinion_score", Context.MODE_PRIVATE).edit();
        edit.putString("def_base_option_version", version);
        edit.apply();
    }

    /**
     * Returns -1 until saveOpinionTimestampNow runs, and that method stores
     * System.currentTimeMillis() rather than a Clock reading.
     */
    public final long getOpinionBaseOptionTimestamp() {
        return App.Companion.getInstance().getSharedPreferences("pref_app_opinion_score", Context.MODE_PRIVATE).getLong("def_base_option_timestamp", -1L);
    }

    public final void saveOpinionTimestampNow() {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_app_opinion_score", Context.MODE_PRIVATE).edit();
        edit.putLong("def_base_option_timestamp", System.currentTimeMillis());
        edit.apply();
    }

    /**
     * Defaults to true when the flag was never written. The file name and the key are the same
     * string.
     */
    public static final boolean isSpecFlagEnabled() {
        return App.Companion.getInstance().getSharedPreferences("spec_5.37.0", Context.MODE_PRIVATE).getBoolean("spec_5.37.0", true);
    }

    public static final void setSpecFlag(boolean enabled) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("spec_5.37.0", Context.MODE_PRIVATE).edit();
        edit.putBoolean("spec_5.37.0", enabled);
        edit.apply();
    }

    /**
     * Defaults to false when never written.
     */
    public static final boolean isBrandTrackEnabled() {
        return App.Companion.getInstance().getSharedPreferences("brandTrack_5.37.0", Context.MODE_PRIVATE).getBoolean("brand_track", false);
    }

    public static final void setBrandTrackEnabled(boolean enabled) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("brandTrack_5.37.0", Context.MODE_PRIVATE).edit();
        edit.putBoolean("brand_track", enabled);
        edit.apply();
    }

    /**
     * Defaults to false when never written.
     */
    public static final boolean isReadEbookDirection() {
        return App.Companion.getInstance().getSharedPreferences("perf_read_ebook_direction", Context.MODE_PRIVATE).getBoolean("direction", false);
    }

    public static final void setReadEbookDirection(boolean direction) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("perf_read_ebook_direction", Context.MODE_PRIVATE).edit();
        edit.putBoolean("direction", direction);
        edit.apply();
    }

    /**
     * Callers choose the keys, which are stored as given. A missing key returns "".
     */
    public final String getEcmSearchKeyword(String key) {
        return App.Companion.getInstance().getSharedPreferences("perf_ecm_search_keyword", Context.MODE_PRIVATE).getString(key, "");
    }

    public final void saveEcmSearchKeyword(String key, String value) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("perf_ecm_search_keyword", Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * Slot 5 is shared with getLastEnv. The value lands under "pref_env" in "perf_name_common".
     */
    public final void setLastEnv(String lastEnv) {
        lastEnvDelegate.setValue(this, properties[5], lastEnv);
    }

    /**
     * Clears the file used by both evleDorNoticeInfo delegates.
     */
    public final void clearEvleDorNoticeInfo() {
        // Clears the file behind both evleDorNoticeInfo delegates, so getEvleDorNoticeInfo
        // falls back to its delegate default afterwards.
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("perf_living_pay_notice_info_name", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.apply();
    }

    /**
     * Clears the whole bank-code file, which removes the codes and their timestamp, so both
     * getters return their defaults afterward.
     */
    public final void clearEvleDorBankCodes() {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("perf_living_pay_bank_code_name", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.apply();
    }

    /**
     * Returns "" when unset. The file and the key share one name.
     */
    public static final String getLastAddress() {
        String string = App.Companion.getInstance().getSharedPreferences("pref_5h_last_address", Context.MODE_PRIVATE)
                .getString("pref_5h_last_address", "");
        return string == null ? "" : string;
    }

    public final void setLastAddress(String lastAddress) {
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_5h_last_address", Context.MODE_PRIVATE).edit();
        edit.putString("pref_5h_last_address", lastAddress);
        edit.apply();
    }

    /**
     * Returns the day of month saved by saveOpenAppDayCount, or -1 if it never ran.
     */
    public static final int getOpenAppDayCount() {
        return App.Companion.getInstance().getSharedPreferences("pref_open_app_day_of_month", Context.MODE_PRIVATE).getInt("openAppDaily", -1);
    }

    /**
     * Stores whatever Clock.getDayOfMonth() returns. A save on the 15th stores 15, and
     * getOpenAppDayCount then returns 15.
     */
    public static final void saveOpenAppDayCount() {
        int dayOfMonth = new Clock().getDayOfMonth();
        SharedPreferences.Editor edit = App.Companion.getInstance().getSharedPreferences("pref_open_app_day_of_month", Context.MODE_PRIVATE).edit();
        edit.putInt("openAppDaily", dayOfMonth);
        edit.apply();
    }

    /**
     * Reads "pref_env" from "perf_name_common" through slot 5, defaulting to "".
     */
    public final String getLastEnv() {
        return (String) lastEnvDelegate.getValue(this, properties[5]);
    }

    /**
     * Because this method is static, it passes instance as the receiver with slot 19's
     * counterpart, slot 1. The default is the string "0", not an int.
     */
    public static final String getTry5G() {
        return (String) try5GDelegate.getValue(instance, properties[1]);
    }

    public static final void setTry5G(String try5G) {
        try5GDelegate.setValue(instance, properties[1], try5G);
    }

    /**
     * Defaults to false in the "collect_all_log" file.
     */
    public final boolean isCollectAllLog() {
        return ((Boolean) collectAllLogDelegate.getValue(this, properties[2])).booleanValue();
    }

    public final void setCollectAllLog(boolean collectAllLog) {
        collectAllLogDelegate.setValue(this, properties[2], Boolean.valueOf(collectAllLog));
    }

    /**
     * Defaults to 1 in the "goods_list_type" file.
     */
    public final int getGoodsListType() {
        return ((Number) goodsListTypeDelegate.getValue(this, properties[3])).intValue();
    }

    public final void setGoodsListType(int goodsListType) {
        goodsListTypeDelegate.setValue(this, properties[3], Integer.valueOf(goodsListType));
    }

    /**
     * Defaults to 1, stored under "custom_theme" in "perf_name_common".
     */
    public final int getTheme() {
        return ((Number) themeDelegate.getValue(this, properties[0])).intValue();
    }

    public final void setTheme(int theme) {
        themeDelegate.setValue(this, properties[0], Integer.valueOf(theme));
    }

    /**
     * Only a setter exists in this class. The value goes under "perf_biometric_switch_on" with
     * default "".
     */
    public final void setBiometricBindingState(String biometricBindingState) {
        biometricBindingStateDelegate.setValue(this, properties[4], biometricBindingState);
    }

    static {
        // Each slot is the KProperty one delegate receives from the accessors. An index here must
        // stay paired with the same delegate everywhere. Theme uses 0, try5G 1 and localWhCode 19.
        // The setter/getter pairs use 20 to 29, with the setter on the even slot:
        // lastReceivedVersion 20/21, cancelUpdateTimestamp 22/23, evleDorNoticeInfo 24/25, bank
        // codes 26/27 and their timestamp 28/29.
        KProperty<?>[] delegatedProperties = new KProperty<?>[32];
        delegatedProperties[0] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class, "theme", "getTheme()I", 0));
        // Read before instance is assigned below, so this is still null here.
        AppPrefs receiver = AppPrefs.instance;
        delegatedProperties[1] = Reflection.mutableProperty0(new MutablePropertyReference0Impl(receiver, AppPrefs.class, "try5G",
                "getTry5G()Ljava/lang/String;", 0));
        delegatedProperties[2] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class, "isCollectAllLog",
                "isCollectAllLog()Z", 0));
        delegatedProperties[3] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class, "goodsListType",
                "getGoodsListType()I", 0));
        delegatedProperties[4] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class, "biometricBindingState",
                "getBiometricBindingState()Ljava/lang/String;", 0));
        delegatedProperties[5] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class, "lastEnv",
                "getLastEnv()Ljava/lang/String;", 0));
        delegatedProperties[6] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class, "badgeNotification",
                "getBadgeNotification()I", 0));
        delegatedProperties[7] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class, "badgeMemberCenter",
                "getBadgeMemberCenter()I", 0));
        delegatedProperties[8] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class, "isFirstOpenApp",
                "isFirstOpenApp()Z", 0));
        delegatedProperties[9] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "closeOpenReminderNotificationTime", "getCloseOpenReminderNotificationTime()J", 0));
        delegatedProperties[10] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "lastFetchAddressDayOfMonth", "getLastFetchAddressDayOfMonth()Ljava/lang/String;", 0));
        delegatedProperties[11] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "showSearchByPicFeatureDiscovery", "getShowSearchByPicFeatureDiscovery()Z", 0));
        delegatedProperties[12] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "showSearchByVoiceFeatureDiscovery", "getShowSearchByVoiceFeatureDiscovery()Z", 0));
        delegatedProperties[13] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "showTrackFeatureDiscovery", "getShowTrackFeatureDiscovery()Z", 0));
        delegatedProperties[14] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "showTrackMainExtraBtnFeatureDiscovery", "getShowTrackMainExtraBtnFeatureDiscovery()Z", 0));
        delegatedProperties[15] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "showTrackEditExtraBtnFeatureDiscovery", "getShowTrackEditExtraBtnFeatureDiscovery()Z", 0));
        delegatedProperties[16] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "showTrackEditListBtnFeatureDiscovery", "getShowTrackEditListBtnFeatureDiscovery()Z", 0));
        delegatedProperties[17] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "showMakeupFeatureDiscovery", "getShowMakeupFeatureDiscovery()Z", 0));
        delegatedProperties[18] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class, "liveTermUrl",
                "getLiveTermUrl()Ljava/lang/String;", 0));
        delegatedProperties[19] = Reflection.mutableProperty0(new MutablePropertyReference0Impl(receiver, AppPrefs.class, "localWhCode",
                "getLocalWhCode()Ljava/lang/String;", 0));
        // From slot 20 onward, the even setter slots are mutable references and the odd getter
        // slots are read-only ones, because only getValue receives them.
        delegatedProperties[20] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "setLastReceivedVersion", "getSetLastReceivedVersion()Ljava/lang/String;", 0));
        delegatedProperties[21] = Reflection.property1(new PropertyReference1Impl(AppPrefs.class, "getLastReceivedVersion",
                "getGetLastReceivedVersion()Ljava/lang/String;", 0));
        delegatedProperties[22] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "setCancelUpdateTimestamp", "getSetCancelUpdateTimestamp()J", 0));
        delegatedProperties[23] = Reflection.property1(new PropertyReference1Impl(AppPrefs.class, "getCancelUpdateTimestamp",
                "getGetCancelUpdateTimestamp()J", 0));
        delegatedProperties[24] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "setEvleDorNoticeInfo", "getSetEvleDorNoticeInfo()Ljava/lang/String;", 0));
        delegatedProperties[25] = Reflection.property1(new PropertyReference1Impl(AppPrefs.class, "getEvleDorNoticeInfo",
                "getGetEvleDorNoticeInfo()Ljava/lang/String;", 0));
        delegatedProperties[26] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "setEvleDorBankCodes", "getSetEvleDorBankCodes()Ljava/lang/String;", 0));
        delegatedProperties[27] = Reflection.property1(new PropertyReference1Impl(AppPrefs.class, "getEvleDorBankCodes",
                "getGetEvleDorBankCodes()Ljava/lang/String;", 0));
        delegatedProperties[28] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "setEvleDorBankCodesDataTimestamp", "getSetEvleDorBankCodesDataTimestamp()J", 0));
        delegatedProperties[29] = Reflection.property1(new PropertyReference1Impl(AppPrefs.class,
                "getEvleDorBankCodesDataTimestamp", "getGetEvleDorBankCodesDataTimestamp()J", 0));
        // Slots 30 and 31 are passed only to getValue, by getMenuRecordData and
        // getMenuCategoryDebugType.
        delegatedProperties[30] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class, "getMenuRecordData",
                "getGetMenuRecordData()Ljava/lang/String;", 0));
        delegatedProperties[31] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPrefs.class,
                "getMenuCategoryDebugType", "getGetMenuCategoryDebugType()Ljava/lang/String;", 0));
        // Assigned before instance and before any delegate exists. Other threads that touch
        // AppPrefs wait until this whole static block has finished, as the JVM
        // class-initialization rules require.
        properties = delegatedProperties;
        // Created before any delegate is bound, which works because the implicit constructor
        // touches none of them.
        instance = new AppPrefs();
        // If any getInstance or getSharedPreferences call below throws, class initialization
        // fails, and later uses of AppPrefs in that process fail with NoClassDefFoundError.
        App.Companion app = App.Companion;
        // PreferenceDelegates factories take the file, then the default, then the key. Several
        // delegates are built on "perf_name_common" and "feature_discovery".
        themeDelegate = PreferenceDelegates.intPreference(
                app.getInstance().getSharedPreferences("perf_name_common", Context.MODE_PRIVATE), 1, "custom_theme");
        try5GDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("try_5g", Context.MODE_PRIVATE), "0", "pref_5g_switch");
        collectAllLogDelegate = PreferenceDelegates.booleanPreference(
                app.getInstance().getSharedPreferences("collect_all_log", Context.MODE_PRIVATE), false, "pref_all_log");
        goodsListTypeDelegate = PreferenceDelegates.intPreference(
                app.getInstance().getSharedPreferences("goods_list_type", Context.MODE_PRIVATE), 1, "pref_goods_list_type");
        biometricBindingStateDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("perf_name_common", Context.MODE_PRIVATE), "", "perf_biometric_switch_on");
        lastEnvDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("perf_name_common", Context.MODE_PRIVATE), "", "pref_env");
        badgeNotificationDelegate = PreferenceDelegates.intPreference(
                app.getInstance().getSharedPreferences("perf_name_common", Context.MODE_PRIVATE), 0, "footer_count_notification");
        badgeMemberCenterDelegate = PreferenceDelegates.intPreference(
                app.getInstance().getSharedPreferences("perf_name_common", Context.MODE_PRIVATE), 0, "footer_count_member");
        firstOpenAppDelegate = PreferenceDelegates.booleanPreference(
                app.getInstance().getSharedPreferences("perf_name_common", Context.MODE_PRIVATE), true, "is_first_open_app");
        closeOpenReminderNotificationTimeDelegate = PreferenceDelegates.longPreference(
                app.getInstance().getSharedPreferences("perf_name_common", Context.MODE_PRIVATE), 0L, "pref_close_open_reminder_notification_time");
        lastFetchAddressDayOfMonthDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("pref_fetch_address_day_of_month", Context.MODE_PRIVATE), "", "fetchAddressDaily");
        showSearchByPicFeatureDiscoveryDelegate = PreferenceDelegates.booleanPreference(
                app.getInstance().getSharedPreferences("feature_discovery", Context.MODE_PRIVATE), true, "searchByPic_5.39.0");
        showSearchByVoiceFeatureDiscoveryDelegate = PreferenceDelegates.booleanPreference(
                app.getInstance().getSharedPreferences("feature_discovery", Context.MODE_PRIVATE), true, "searchByVoice_5.39.0");
        showTrackFeatureDiscoveryDelegate = PreferenceDelegates.booleanPreference(
                app.getInstance().getSharedPreferences("feature_discovery", Context.MODE_PRIVATE), true, "track_5.35.0");
        showTrackMainExtraBtnFeatureDiscoveryDelegate = PreferenceDelegates.booleanPreference(
                app.getInstance().getSharedPreferences("feature_discovery", Context.MODE_PRIVATE), true, "track_main_extra_5.36.0");
        showTrackEditExtraBtnFeatureDiscoveryDelegate = PreferenceDelegates.booleanPreference(
                app.getInstance().getSharedPreferences("feature_discovery", Context.MODE_PRIVATE), true, "track_edit_extra_5.36.0");
        showTrackEditListBtnFeatureDiscoveryDelegate = PreferenceDelegates.booleanPreference(
                app.getInstance().getSharedPreferences("feature_discovery", Context.MODE_PRIVATE), true, "track_edit_list_5.36.0");
        showMakeupFeatureDiscoveryDelegate = PreferenceDelegates.booleanPreference(
                app.getInstance().getSharedPreferences("feature_discovery", Context.MODE_PRIVATE), true, "makeup_5.37.0");
        liveTermUrlDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("pref_live", Context.MODE_PRIVATE), "", "term_url");
        localWhCodeDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("pref_5h_wh_code", Context.MODE_PRIVATE), "", "pref_5h_wh_code");
        // Each pair comes from separate getSharedPreferences calls with the same name. Within one
        // process Android returns the same SharedPreferences object for a given name, so both
        // delegates see one store.
        lastReceivedVersionSetterDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("pref_update_check_time", Context.MODE_PRIVATE), "", "pref_last_received_version_key");
        lastReceivedVersionGetterDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("pref_update_check_time", Context.MODE_PRIVATE), "", "pref_last_received_version_key");
        cancelUpdateTimestampSetterDelegate = PreferenceDelegates.longPreference(
                app.getInstance().getSharedPreferences("pref_update_check_time", Context.MODE_PRIVATE), 0L, "pref_update_check_time_key");
        cancelUpdateTimestampGetterDelegate = PreferenceDelegates.longPreference(
                app.getInstance().getSharedPreferences("pref_update_check_time", Context.MODE_PRIVATE), 0L, "pref_update_check_time_key");
        evleDorNoticeInfoSetterDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("perf_living_pay_notice_info_name", Context.MODE_PRIVATE), "", "perf_living_pay_notice_info_key");
        evleDorNoticeInfoGetterDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("perf_living_pay_notice_info_name", Context.MODE_PRIVATE), "", "perf_living_pay_notice_info_key");
        evleDorBankCodesSetterDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("perf_living_pay_bank_code_name", Context.MODE_PRIVATE), "", "perf_living_pay_bank_code_name");
        evleDorBankCodesGetterDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("perf_living_pay_bank_code_name", Context.MODE_PRIVATE), "", "perf_living_pay_bank_code_name");
        evleDorBankCodesDataTimestampSetterDelegate = PreferenceDelegates.longPreference(
                app.getInstance().getSharedPreferences("perf_living_pay_bank_code_name", Context.MODE_PRIVATE), 0L, "perf_living_pay_bank_code_timestamp_key");
        evleDorBankCodesDataTimestampGetterDelegate = PreferenceDelegates.longPreference(
                app.getInstance().getSharedPreferences("perf_living_pay_bank_code_name", Context.MODE_PRIVATE), 0L, "perf_living_pay_bank_code_timestamp_key");
        // Same file and key as saveBrowseRecord, so the two see one value.
        menuRecordDataDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("pref_browse_record_data_name", Context.MODE_PRIVATE), "", "pref_browse_record");
        // Same key that saveCategoryDebugType writes.
        menuCategoryDebugTypeDelegate = PreferenceDelegates.stringPreference(
                app.getInstance().getSharedPreferences("pref_menu_category_data_name", Context.MODE_PRIVATE), "", "pref_category_debug_type");
        $stable = 8;
    }

    /**
     * One entry in the personal data list, stored as JSON by savePersonalDataList and rebuilt by
     * Gson in getPersonalDataList.
     */
    public static final class PrefPersonal {
        public final String mdiv;
        public final long endDate;

        public PrefPersonal(String mdiv, long endDate) {
            this.mdiv = mdiv;
            this.endDate = endDate;
        }

        public final long getEndDate() {
            return endDate;
        }

        public final String getMdiv() {
            return mdiv;
        }

        /**
         * Two entries are equal when their mdiv values are equal, compared null-safely with
         * Objects.equals, and their endDate values are identical.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PrefPersonal)) {
                return false;
            }
            PrefPersonal other = (PrefPersonal) o;
            if (!Objects.equals(mdiv, other.mdiv)) {
                return false;
            }
            return endDate == other.endDate;
        }

        /**
         * Consistent with equals. For example, mdiv "a" (hash 97) with endDate 5 gives 97 * 31 + 5
         * = 3012.
         */
        @Override
        public int hashCode() {
            return mdiv.hashCode() * 31 + Long.hashCode(endDate);
        }

        @Override
        public String toString() {
            return "PrefPersonal(mdiv=" + mdiv + ", endDate=" + endDate + ")";
        }
    }
}
