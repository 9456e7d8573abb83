/*
 * Shows the OAuth consent screen. It names the signed-in user, shows the client's logo and error
 * text, and links the client's terms and privacy pages. onViewCreated calls observeViewModel,
 * which attaches four LiveData observers to the activity-scoped OAuthViewModel. Each observer
 * writes into the lazily inflated binding. It also gives the confirm and cancel buttons separate
 * 700 ms throttles that call exchangeAuthCode and cancel. onCreateView must run first, because it
 * inflates the binding whose views the observers and listeners use.
 */
package com.dorviria.mobile.shoppingv2.android.modules.login;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.LoginConfirmBinding;
import app.feature.clientinfo.ClientInfo;
import app.feature.clientinfo.OAuthViewModel;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;

import resources.FragmentResourceUtils;
import util.ViewUtils;

/**
 *
 * OAuth OpenId 授權頁面
 * 顯示用戶身份資訊與協議內容，管理「確認」與「取消」按鈕的互動邏輯
 * 根據 momoName 是否存在，切換名稱顯示與確認按鈕文字
 *
 */
public final class OpenIdFragment extends Fragment {

    // ViewModel 實例，延遲初始化，使用 Activity 範圍共享
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(OAuthViewModel.class),
            new ViewModelStoreSupplier(this),
            new CreationExtrasSupplier(null, this),
            new ViewModelFactorySupplier(this)
    );

    // ViewBinding 實例，用於存取佈局元件
    public final Lazy binding = LazyKt.lazy(new BindingLazyInit());

    // 取得 ViewBinding
    public final LoginConfirmBinding getBinding() {
        // The first call inflates the layout through BindingLazyInit, and every later call returns
        // that same binding.
        return (LoginConfirmBinding) binding.getValue();
    }

    // 取得 Activity 範圍共享的 ViewModel
    public final OAuthViewModel getViewModel() {
        // The lazy resolves through the activity's ViewModelStore. WebLoginFragment builds its
        // lazy the same way, so both fragments in one activity share one OAuthViewModel instance.
        return (OAuthViewModel) viewModel.getValue();
    }

    // 建立隱私與條款連結文字，根據參數動態生成
    public final SpannableStringBuilder buildTermsText(String param, String value, String value2) {
        // Builds "param + terms + and + privacy". It colours the terms and privacy parts, and adds
        // a link to each part only when its URL is not empty.
        String termText = FragmentResourceUtils.getString(this, R.string.open_id_term);
        String privacyText = FragmentResourceUtils.getString(this, R.string.open_id_privacy);
        String andText = FragmentResourceUtils.getString(this, R.string.open_id_and);
        int highlightColor = FragmentResourceUtils.getColor(this, R.color.momo_color);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(param);
        spannableStringBuilder.append(termText);
        // The terms text was just appended, so it spans the last termText.length() characters. For
        // example, with param "Shop" and a 5-character term text the length is 9, which gives the
        // range 4 to 9.
        int termStart = spannableStringBuilder.length() - termText.length();
        int termEnd = spannableStringBuilder.length();
        spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), termStart, termEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (value.length() > 0) {
            // Uses the same range as the colour span. An empty URL leaves the terms text coloured
            // but not clickable.
            spannableStringBuilder.setSpan(new NoUnderlineURLSpan(value), spannableStringBuilder.length() - termText.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableStringBuilder.append(andText);
        spannableStringBuilder.append(privacyText);
        // Same tail-range arithmetic as for the terms: the privacy text is the last
        // privacyText.length() characters.
        int privacyStart = spannableStringBuilder.length() - privacyText.length();
        int privacyEnd = spannableStringBuilder.length();
        spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (value2.length() > 0) {
            spannableStringBuilder.setSpan(new NoUnderlineURLSpan(value2), spannableStringBuilder.length() - privacyText.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    // 初始化 ViewBinding內部類別
    private final class BindingLazyInit extends Lambda implements Function0 {
        @Override
        public final LoginConfirmBinding invoke() {
            // Uses the fragment's own LayoutInflater without a parent. The first getBinding
            // happens in onCreateView, when the fragment is attached.
            return LoginConfirmBinding.inflate(OpenIdFragment.this.getLayoutInflater());
        }

        public BindingLazyInit() {
            super(0);
        }
    }

    // 監聽 viewModel 的資料變化並設定按鈕點擊
    public final void observeViewModel() {
        // momoName
        LiveData loginNameLive = getViewModel().getLoginNameLive();
        // Uses the view's lifecycle, so each observer stops when the view is destroyed. This needs
        // a view to exist, which is why observeViewModel runs from onViewCreated.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        class MomoNameObserver extends Lambda implements Function1 {
            public final void onMomoNameChanged(String momoName) {
                LoginConfirmBinding binding = OpenIdFragment.this.getBinding();
                OpenIdFragment openIdFragment = OpenIdFragment.this;
                // Null and empty names are treated the same: both hide the name row.
                boolean noName = momoName == null || momoName.length() == 0;
                if (noName) {
                    // momoName 為空，隱藏名稱相關元件
                    TextView tvMomoName = binding.momoName;
                    ViewUtils.hide(tvMomoName);
                    TextView tvMomoNameLabel = binding.momoNameLabel;
                    ViewUtils.hide(tvMomoNameLabel);
                    ImageView ivMomoNameLogo = binding.momoNameLogo;
                    ViewUtils.hide(ivMomoNameLogo);

                    // With no name the button reads "continue"; with a name it reads "confirm".
                    String buttonText = FragmentResourceUtils.getString(openIdFragment, R.string.open_id_btn_continue);
                    binding.btnConfirm.setText(buttonText);
                } else {
                    // momoName 有值，顯示名稱相關元件
                    TextView tvMomoName = binding.momoName;
                    ViewUtils.show(tvMomoName);
                    TextView tvMomoNameLabel = binding.momoNameLabel;
                    ViewUtils.show(tvMomoNameLabel);
                    ImageView ivMomoNameLogo = binding.momoNameLogo;
                    ViewUtils.show(ivMomoNameLogo);

                    binding.momoName.setText(momoName);
                    String buttonText = FragmentResourceUtils.getString(openIdFragment, R.string.open_id_btn_confirm);
                    binding.btnConfirm.setText(buttonText);

                }
            }

            @Override
            public Object invoke(Object object) {
                // Casts the value, so loginNameLive must emit Strings or null.
                onMomoNameChanged((String) object);
                return Unit.INSTANCE;
            }

            public MomoNameObserver() {
                super(1);
            }
        }

        MomoNameObserver observer = new MomoNameObserver();
        loginNameLive.observe(lifecycleOwner, new FunctionObserver(observer));

        // description
        LiveData authCodeError = getViewModel().getAuthCodeError();
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        class TextObserver extends Lambda implements Function1 {
            public final void updateSubtitle(String subtitle) {
                // Puts the authCodeError value into the description view as it arrives.
                getBinding().description.setText(subtitle);
            }

            @Override
            public Object invoke(Object object) {
                updateSubtitle((String) object);
                return Unit.INSTANCE;
            }

            public TextObserver() {
                super(1);
            }
        }
        TextObserver textObserver = new TextObserver();
        authCodeError.observe(lifecycleOwner2, new FunctionObserver(textObserver));

        // client logo
        LiveData clientInfoLive = getViewModel().getClientInfoLive();
        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        class AvatarObserver extends Lambda implements Function1 {
            public final void loadAvatar(String url) {
                // Glide.with(view) ties the image request to that view's lifecycle.
                Glide.with(getBinding().clientLogo).load(url).into(getBinding().clientLogo);
            }

            @Override
            public Object invoke(Object object) {
                // clientInfoLive carries the logo URL as a String, which is loaded into
                // clientLogo.
                loadAvatar((String) object);
                return Unit.INSTANCE;
            }

            public AvatarObserver() {
                super(1);
            }
        }

        AvatarObserver avatarObserver = new AvatarObserver();
        clientInfoLive.observe(lifecycleOwner3, new FunctionObserver(avatarObserver));

        // term, privacy
        LiveData clientInfoState = getViewModel().getClientInfoState();
        LifecycleOwner lifecycleOwner4 = getViewLifecycleOwner();
        class LinkTextObserver extends Lambda implements Function1 {

            public final void updateAgreementText(ClientInfo clientInfo) {
                // The client name goes first, so the text reads as the client's terms and privacy
                // policy.
                SpannableStringBuilder text = OpenIdFragment.this.buildTermsText(
                        clientInfo.getClientName(),
                        clientInfo.getTermUrl(),
                        clientInfo.getPrivacyUrl()
                );
                getBinding().term.setText(text);
            }

            @Override
            public Object invoke(Object object) {
                updateAgreementText((ClientInfo) object);
                return Unit.INSTANCE;
            }

            public LinkTextObserver() {
                super(1);
            }
        }

        LinkTextObserver linkTextObserver = new LinkTextObserver();
        clientInfoState.observe(lifecycleOwner4, new FunctionObserver(linkTextObserver));

        // Without LinkMovementMethod the URL spans would draw but not respond to taps. It is set
        // once here, not on each update.
        getBinding().term.setMovementMethod(LinkMovementMethod.getInstance());

        // btnConfirm
        View btnConfirm = getBinding().btnConfirm;
        // Each button gets its own LongRef starting at 0, so the two throttle windows are separate
        // and the first click on each always passes.
        LongRef btnConfirmlastClickTime = new LongRef();
        btnConfirm.setOnClickListener(new ThrottledClickListener(btnConfirmlastClickTime, 700L, this));

        // btnCancel
        View btnCancel = getBinding().btnCancel;
        LongRef btnCancellastClickTime = new LongRef();
        btnCancel.setOnClickListener(new ThrottledClickListenerB(btnCancellastClickTime, 700L, this));
    }

    // 建立 Fragment 的視圖
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the binding root and does not use inflater or container; the binding was
        // inflated without a parent.
        ConstraintLayout root = this.getBinding().getRoot();
        return root;
    }

    // 視圖建立後開始監聽資料並設定按鈕
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Observers and click listeners are attached only after super.onViewCreated, once the view
        // exists.
        observeViewModel();
    }

    // 伴生物件，提供便捷的實例化方法
    public final static class Companion {
        public Companion() {
        }

        public final OpenIdFragment newInstance() {
            return new OpenIdFragment();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // 定義類別常量
    public static final OpenIdFragment.Companion Companion = new OpenIdFragment.Companion(null);
    /**
     * Same value as View.GONE.
     */
    public static final int GONE = 8;

}
