/*
 * Lists the selectable server environments and keeps the one in use in a static field.
 * applyEnvironment records the choice and then rewrites the static base URLs in AppConfig and
 * ApiServices. Release restores one fixed set of hosts, and each UAT or QC value builds its host
 * names from its own lowercased name. For the APP and Ver values only current changes. The
 * companion forwards to the enum's static accessors, so both paths read and write the same field.
 */
package app.intent;

import java.util.Arrays;
import java.util.List;

import app.core.AppConfig;

import app.net.ApiServices;

public enum ServerEnvironment {
    Release,
    APP1, APP2, APP3, APP4, APP5, Ver99_22, Ver66_50,
    UAT1, UAT2, UAT3, UAT4, UAT5,
    UAT6, UAT7, UAT8, UAT9, UAT10,  UAT11, UAT12, UAT13, UAT14, UAT15, UAT16, UAT17, UAT18, UAT19, UAT20, UAT21, UAT22,
    QC5, QC6, QC7, QC8, QC9,  QC10, QC11, QC12, QC13, QC14, QC15;

    /**
     * Starts at Release. Because the field is public and static, setCurrent, the companion and
     * direct assignment all change the same value.
     */
    public static ServerEnvironment current = Release;

    /**
     * Holds instance-method wrappers for the static accessors, plus getAll, getCurrentName and
     * applyEnvironment.
     */
    public static final EnvironmentCompanion companion = new EnvironmentCompanion();

    public static final class EnvironmentCompanion {
        public EnvironmentCompanion() {
        }

        public final ServerEnvironment getCurrent() {
            return ServerEnvironment.getCurrent();
        }

        public final void setCurrent(ServerEnvironment environment) {
            ServerEnvironment.setCurrent(environment);
        }

        /**
         * Returns a list of every constant in declaration order, from Release through QC15.
         */
        public final List getAll() {
            ServerEnvironment[] values = ServerEnvironment.values();
            return kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(values, values.length));
        }

        /**
         * Returns the name of current, for example "UAT3". It throws if current has been set to
         * null.
         */
        public final String getCurrentName() {
            return getCurrent().name();
        }

        /**
         * Sets current first, then overwrites static URL fields in AppConfig and ApiServices.
         * A field a branch does not assign keeps its value from an earlier call. A null argument
         * returns before current changes.
         */
        public final void applyEnvironment(ServerEnvironment environment) {
            if (environment == null) {
                return;
            }

            // current is updated before any URL is written, even for values that no URL branch
            // handles.
            setCurrent(environment);

            switch (environment) {

                // Puts back the release value of every URL the UAT and QC branches write.
                case Release:
                    AppConfig.mobileHomeUrl = "https://m.shop.example/";
                    AppConfig.plainHomeUrl = "http://m.shop.example/";
                    AppConfig.cartUrl = "https://cart.shop.example/";
                    AppConfig.webHomeUrl = "https://www.shop.example/";
                    AppConfig.apiBaseUrl = "https://www.shop.example/api/ecapp/";
                    AppConfig.mobileHost = "m.shop.example";
                    AppConfig.momowaUrl = "https://wa.shop.example/wa/rc/APPRC.MMW";
                    AppConfig.xiaoiUrl = "https://m.shop.example/myshop/xiaoiInitial.do";
                    AppConfig.chatUrl = "https://chat.shop.example/WebChat/index.html?fromDevice=ios";
                    ApiServices.INSTANCE.setMoecAppUrl("https://app.shop.example/api/moecapp/");
                    // For Release, both moecapp URLs point to the same address.
                    ApiServices.INSTANCE.setMoecAppAltUrl("https://app.shop.example/api/moecapp/");
                    ApiServices.INSTANCE.setAppCloudUrl("https://appcloud.shop.example/");
                    ApiServices.INSTANCE.setMoecUrl("https://app.shop.example/api/moec/");
                    ApiServices.INSTANCE.setPushApiUrl("https://pushapi.shop.example/api/notification/");
                    ApiServices.INSTANCE.setPushMemberUrl("https://pushapi.shop.example/member/");
                    ApiServices.INSTANCE.setApisearchUrl("https://apisearch.shop.example/");
                    ApiServices.INSTANCE.setXiaoiUrl("https://assistant.shop.example/");
                    ApiServices.INSTANCE.setAwsUrl("https://api2.mall.example/");
                    // The two eBill URLs are built from the aws URL just set, so they must come
                    // after setAwsUrl. Otherwise they would keep the previous environment's host.
                    ApiServices.INSTANCE.setEvleDorAwsUrl(ApiServices.INSTANCE.getAwsUrl() +"eBillKGI/");
                    ApiServices.INSTANCE.setEvleDorCtbcUrl(ApiServices.INSTANCE.getAwsUrl() + "eBillCTBC/");
                    ApiServices.INSTANCE.setCommentUrl("https://comment.mall.example/");
                    ApiServices.INSTANCE.setParkingUrl("https://parking.shop.example/");
                    ApiServices.INSTANCE.setEventUrl("https://event.shop.example/");
                    break;

                case UAT1:
                case UAT2:
                case UAT3:
                case UAT4:
                case UAT5:
                case UAT6:
                case UAT7:
                case UAT8:
                case UAT9:
                case UAT10:
                case UAT11:
                case UAT12:
                case UAT13:
                case UAT14:
                case UAT15:
                case UAT16:
                case UAT17:
                case UAT18:
                case UAT19:
                case UAT20:
                case UAT21:
                case UAT22: {

                    // The lowercased name becomes part of each host name. For example, UAT7 gives
                    // "uat7", so the mobile host label is "muat7" and the API host label is
                    // "wsfuat7".
                    String c = environment.name().toLowerCase();

                    AppConfig.mobileHomeUrl = "https://m" + c + ".shop.example/";
                    AppConfig.plainHomeUrl = "https://m" + c + ".shop.example/";
                    AppConfig.cartUrl = "https://cart" + c + ".shop.example/";
                    AppConfig.webHomeUrl = "https://m" + c + ".shop.example/";
                    AppConfig.apiBaseUrl = "https://wsf" + c + ".shop.example/api/moecapp/";
                    AppConfig.mobileHost = "wsf" + c + ".shop.example";
                    // momowaUrl, xiaoiUrl and chatUrl are the same for every UAT value and don't
                    // contain the environment name.
                    AppConfig.momowaUrl = "https://test-wa.shop.example/wa/rc/APPRC.MMW";
                    AppConfig.xiaoiUrl = "https://muat18.shop.example/myshop/xiaoiInitial.do";
                    AppConfig.chatUrl = "https://couat.shop.example/WebChat/index.html?fromDevice=ios";
                    ApiServices.INSTANCE.setMoecAppUrl("https://wsf" + c + ".shop.example/api/moecapp/");
                    // The alt, push and aws URLs are also shared by all UAT values.
                    ApiServices.INSTANCE.setMoecAppAltUrl("https://mbfuat.shop.example/api/trackList/");
                    ApiServices.INSTANCE.setAppCloudUrl("https://wsf" + c + ".shop.example/");
                    ApiServices.INSTANCE.setMoecUrl("https://wsf" + c + ".shop.example/api/moec/");
                    ApiServices.INSTANCE.setPushApiUrl("https://mbfuat.shop.example/api/notification/");
                    ApiServices.INSTANCE.setPushMemberUrl("https://mbfuat.shop.example/member/");
                    // For apisearch the name goes before the host label, for example
                    // "uat7apisearch", and the URL uses http.
                    ApiServices.INSTANCE.setApisearchUrl("http://" + c + "apisearch.shop.example/");
                    ApiServices.INSTANCE.setXiaoiUrl("https://couat.shop.example/");
                    ApiServices.INSTANCE.setAwsUrl("https://api-uat.media.example/");
                    ApiServices.INSTANCE.setEvleDorAwsUrl(ApiServices.INSTANCE.getAwsUrl() +"eBillKGI/");
                    ApiServices.INSTANCE.setEvleDorCtbcUrl(ApiServices.INSTANCE.getAwsUrl() + "eBillCTBC/");
                    ApiServices.INSTANCE.setCommentUrl("http://comment-uat.media.example:8080/"); // UAT版統一指向uat評價主機
                    ApiServices.INSTANCE.setParkingUrl("https://parkinguat.shop.example/");
                    ApiServices.INSTANCE.setEventUrl("https://eventuat2.media.example/");
                }
                // This break sits after the block but still ends the whole UAT case group, so
                // execution doesn't fall through into the QC cases.
                break;
                case QC5:
                case QC6:
                case QC7:
                case QC8:
                case QC9:
                case QC10:
                case QC11:
                case QC12:
                case QC13:
                case QC14:
                case QC15: {
                    // Same name-to-host rule as the UAT branch, e.g. QC12 gives
                    // "mqc12.shop.example". Unlike UAT, mobileHost uses the "m" host rather than
                    // "wsf", and several API bases use http.
                    String c = environment.name().toLowerCase();

                    AppConfig.mobileHomeUrl = "https://m" + c + ".shop.example/";
                    AppConfig.plainHomeUrl = "http://m" + c + ".shop.example/";
                    AppConfig.cartUrl = "https://cart" + c + ".shop.example/";
                    AppConfig appConfig = AppConfig.instance;
                    AppConfig.webHomeUrl = "https://m" + c + ".shop.example/";
                    AppConfig.apiBaseUrl = "https://wsf" + c + ".shop.example/api/moecapp/";
                    AppConfig.mobileHost = "m" + c + ".shop.example";
                    AppConfig.momowaUrl = "https://test-wa.shop.example/wa/rc/APPRC.MMW";
                    AppConfig.xiaoiUrl = "https://muat18.shop.example/myshop/xiaoiInitial.do";
                    AppConfig.chatUrl = "https://couat.shop.example/WebChat/index.html?fromDevice=ios";

                    // The moecapp URL reuses the wsf host of apiBaseUrl, but over http.
                    ApiServices.INSTANCE.setMoecAppUrl("http://wsf" + c + ".shop.example/api/moecapp/");
                    // The alt and push URLs also contain the QC name, for example QC9 gives
                    // "mbfqc9" and "pushapiqc9". In the UAT branch these hosts are fixed.
                    ApiServices.INSTANCE.setMoecAppAltUrl("https://mbf" + c + ".shop.example/api/trackList/");
                    ApiServices.INSTANCE.setAppCloudUrl("http://wsf" + c + ".shop.example/");
                    ApiServices.INSTANCE.setMoecUrl("http://wsf" + c + ".shop.example/api/moec/");
                    ApiServices.INSTANCE.setPushApiUrl("https://pushapi" + c + ".shop.example/api/notification/");
                    ApiServices.INSTANCE.setPushMemberUrl("https://pushapi" + c + ".shop.example/member/");
                    ApiServices.INSTANCE.setApisearchUrl("http://" + c + "apisearch.shop.example/");
                    ApiServices.INSTANCE.setXiaoiUrl("https://couat.shop.example/");
                    ApiServices.INSTANCE.setAwsUrl("https://api-uat.media.example/");
                    ApiServices.INSTANCE.setEvleDorAwsUrl(ApiServices.INSTANCE.getAwsUrl() +"eBillKGI/");
                    ApiServices.INSTANCE.setEvleDorCtbcUrl(ApiServices.INSTANCE.getAwsUrl() + "eBillCTBC/");
                    ApiServices.INSTANCE.setCommentUrl("http://comment-qc.media.example:8080/");
                    ApiServices.INSTANCE.setParkingUrl("https://parkinguat.shop.example/");
                    // commentUrl and eventUrl use QC-specific hosts here, while aws and parking
                    // match the UAT values.
                    ApiServices.INSTANCE.setEventUrl("https://eventuat.media.example/");
                }
                break;
                // APP1 to APP5, Ver99_22 and Ver66_50 end up here. current has already changed,
                // but every URL keeps the value it held before this call.
                default:
                    break;
            }
        }
    }

    /**
     * Holds the same constants as values(), in declaration order. A new array is built on each
     * call, so callers can change it without affecting other callers.
     */
    public static final ServerEnvironment[] allValues() {
        return new ServerEnvironment[] {
                Release,

                APP1, APP2, APP3, APP4, APP5, Ver99_22, Ver66_50,


                UAT1, UAT2, UAT3, UAT4, UAT5, UAT6, UAT7, UAT8, UAT9, UAT10, UAT11, UAT12,
                UAT13, UAT14, UAT15, UAT16, UAT17, UAT18, UAT19, UAT20, UAT21, UAT22,

                QC5, QC6, QC7, QC8, QC9, QC10, QC11, QC12, QC13, QC14, QC15
        };
    }

    public static final ServerEnvironment getCurrent() {
        return current;
    }

    /**
     * Accepts null, which applyEnvironment never passes; after that, getCurrentName throws.
     */
    public static final void setCurrent(ServerEnvironment serverEnvironment) {
        current = serverEnvironment;
    }
}
