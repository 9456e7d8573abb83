/*
 * Shows one full-screen image ad per app process. showIfNeeded sets the shared
 * AppConfig.fullAdDialogShown flag and then picks the ad. For the NORMAL_CUSTOMIZED login state it
 * picks the first ad whose image URL is not yet recorded in the pref_full_ad_dialog preferences;
 * for any other state it picks the first ad or an empty result. show loads the image with Glide,
 * hands the close button a duration and onAutoClose, and logs an impression. onClick and
 * onAutoClose both close the dialog, and an image click also logs the click and navigates to the
 * ad's action.
 */
package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.goods.mainpage.PreMainInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageFragment;

import ads.AnalyticsTracker;
import app.action.PageType;
import app.core.AppConfig;
import app.prefs2.AppPrefs;

import app.binding.DialogAdBinding;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import util.ViewUtils;

public class FullAdDialog extends Dialog {

    /**
     * Passed to PageType navigation as the caller tag when the ad image is clicked.
     */
    public final String logTag = "ecApp:FullAdDialog";

    /**
     * Analytics category for click and close events, set by updateCategory from the login state;
     * it is null until then.
     */
    public String gaCategory;

    public PreMainInfoResult ad;
    public DialogAdBinding binding;

    /**
     * Returns Unit so it can be handed to the close button's start as a Kotlin function. It logs
     * the close label, then cancels and dismisses.
     */
    private Unit onAutoClose() {
        AnalyticsTracker.trackSelectContent(
                gaCategory,
                ViewUtils.getString(getContext(), R.string.ga_action_click),
                ViewUtils.getString(getContext(), R.string.ga_label_fullad_close)
        );
        cancel();
        dismiss();
        return Unit.INSTANCE;
    }

    public FullAdDialog(Activity context) {
        super(context, R.style.ad_dialog_style);
        try {
            // Reuses the dialog style as the window animation. If the window or its attributes are
            // unavailable, the exception is printed and construction carries on.
            getWindow().getAttributes().windowAnimations = R.style.ad_dialog_style;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Android accepts a window feature request only before content is set, so this must stay
        // above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogAdBinding.inflate(getLayoutInflater()); // 透過 ViewBinding 綁定
        setContentView(binding.getRoot()); // 設置根視圖
        setCancelable(true);

        // 使用 binding 直接設定 OnClickListener
        binding.adImage.setOnClickListener(this::onClick);
        // Both views share onClick, which always closes the dialog and does more only for the
        // imgAd id.
        binding.closeButton.setOnClickListener(this::onClick);
    }

    public static FullAdDialog showIfNeeded(
            Activity context,
            List<PreMainInfoResult> ads,
            HomePageFragment.LoginState state
    ) {
        // Built before the flag check so callers always get a dialog back, even when nothing is
        // shown.
        FullAdDialog dialog = new FullAdDialog(context);
        if (AppConfig.fullAdDialogShown) {
            return dialog;
        }
        // Set before any ad is chosen, so later calls in this process return an unshown dialog
        // even if this call showed nothing.
        AppConfig.fullAdDialogShown = true;
        if (state == HomePageFragment.LoginState.NORMAL_CUSTOMIZED) {
            SharedPreferences preferences =
                    context.getSharedPreferences("pref_full_ad_dialog", Context.MODE_PRIVATE);
            if (ads != null && ads.size() != 0) {
                for (PreMainInfoResult advInfo : ads) {
                    // Only the first unseen ad is shown. Once dialog.ad is set, later ads are
                    // skipped here but still reach the banner-number step.
                    if (dialog.ad == null && !preferences.getBoolean(advInfo.getAdvImg(), false)) {
                        if (!context.isFinishing()) {
                            // commit writes synchronously, so the image URL is recorded as seen
                            // before the dialog appears.
                            preferences.edit().putBoolean(advInfo.getAdvImg(), true).commit();
                            dialog.setAd(advInfo);
                            dialog.updateCategory(HomePageFragment.LoginState.NORMAL_CUSTOMIZED);
                            dialog.show();
                        }
                    }
                    // Runs for every ad in the list, so the stored banner number ends up as the
                    // last ad's: for ads A, B, C it is C's even when A is shown. A null banner
                    // number makes requireNonNull throw.
                    AppPrefs.instance.setFullAdBannerNo(Objects.requireNonNull(advInfo.getBannerNo()));
                }
            }
            // Clears the records when no stored URL matches a current ad. With a non-empty list,
            // the ad shown above is recorded first, so clearing happens only when ads is null or
            // empty, or when no current ad was recorded before and the activity is finishing.
            boolean isAvailable = false;
            for (String key : preferences.getAll().keySet()) {
                if (ads != null) {
                    for (PreMainInfoResult advInfo : ads) {
                        if (advInfo.getAdvImg().equals(key)) {
                            isAvailable = true;
                        }
                    }
                }
            }
            if (!isAvailable) {
                preferences.edit().clear().apply();
            }
        } else {
            // Any state other than NORMAL_CUSTOMIZED shows the first ad every time this runs, or
            // an empty result when the list is null or empty, and records the date through
            // AppPrefs.
            PreMainInfoResult result = new PreMainInfoResult();
            if (ads != null && ads.size() != 0) {
                result = ads.get(0);
            }
            if (!context.isFinishing()) {
                AppPrefs.saveUnloginAdDate();
                dialog.setAd(result);
                dialog.updateCategory(HomePageFragment.LoginState.NON_LOGIN);
                dialog.show();
            }
            AppPrefs.instance.setFullAdBannerNo(Objects.requireNonNull(result.getBannerNo()));
        }
        return dialog;
    }

    @Override
    public void cancel() {
        // Passes cancel on to the close button, the view that start() gave onAutoClose to,
        // whenever the dialog is cancelled.
        super.cancel();
        binding.closeButton.cancel();
    }

    public void onClick(View v) {
        // Closes first for every clicked view. Only the imgAd id then logs the click, and it
        // navigates only when the ad has an action.
        cancel();
        if (v.getId() == R.id.imgAd) {
            AnalyticsTracker.trackSelectContent(
                    gaCategory,
                    ViewUtils.getString(getContext(), R.string.ga_action_click),
                    ViewUtils.getString(getContext(), R.string.ga_label_fullad)
            );

            if (ad != null && ad.getAction() != null) {
                PageType.Companion.navigate(getContext(), ad.getAction(), true, logTag);
            }
        }
    }

    public void updateCategory(HomePageFragment.LoginState state) {
        if (state == HomePageFragment.LoginState.NORMAL_CUSTOMIZED) {
            // NORMAL_CUSTOMIZED maps to the popular category; every other state, null included,
            // maps to nonLogin.
            gaCategory = ViewUtils.getString(getContext(), R.string.ga_category_popular);
        } else {
            gaCategory = ViewUtils.getString(getContext(), R.string.ga_category_nonLogin);
        }
    }

    public void setAd(PreMainInfoResult ad) {
        this.ad = ad;
    }

    @Override
    public void show() {
        // Expects setAd to have run, since ad is read without a null check. The close button gets
        // the ad's duration, or 5 when that is null.
        super.show();
        Glide.with(getContext()).load(ad.getAdvImg()).into(binding.adImage);
        Integer duration = ad.getDurationTimeInt();
        binding.closeButton.start(duration == null ? 5 : duration, this::onAutoClose);
        // A non-null, non-empty banner number plus an mdiv that is not the empty string logs a
        // personal-view event labelled with mdiv; a null mdiv also passes this test. Otherwise a
        // non-empty mdiv alone logs a home impression: for example, bannerNo null and mdiv "x"
        // goes to trackHomeImpression.
        if (ad.getBannerNo() != null
                && !"".equals(ad.getBannerNo())
                && !"".equals(ad.getMdiv())) {
            AnalyticsTracker.trackSelectContent(
                    getContext().getString(R.string.ga_view_home_personal),
                    ViewUtils.getString(getContext(), R.string.ga_action_impression),
                    ad.getMdiv()
            );
        } else if (ad.getMdiv() != null && !"".equals(ad.getMdiv())) {
            AnalyticsTracker.trackHomeImpression(ad.getMdiv());
        }
    }
}
