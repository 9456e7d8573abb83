/*
 * Collects a credit card number, expiry date and CVC, checks their lengths, and sends them for
 * verification along with the user's customer number. Intent extras choose the mode and supply the
 * car number, car type and parking fee type. After a successful check, the card data goes into the
 * activity result. In add mode the screen then closes; in change mode a second request binds the
 * card to the car, and a success code shows a message and closes the screen. Network failures swap
 * the form for a retry view, and the listener callbacks toggle the add button and clear field
 * errors.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.cardsetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.rxjava3.disposables.Disposable;

import app.api.request.ApiRequests;

import app.dialog.LoadingDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.dorviria.mobile.domain.data.model.parking.ParkingParameters;
import com.dorviria.mobile.domain.data.model.parking.creditcard.ParkingCreditCardInfo;
import com.dorviria.mobile.domain.data.model.parking.creditcard.ParkingCreditCardRequestData;
import com.dorviria.mobile.domain.data.model.parking.v2.ApplyCreditCardBindingParam;
import com.dorviria.mobile.domain.data.model.parking.v2.ApplyCreditCardBindingResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

import message.MessageBuilder;
import message.MessageShower;

import app.text.ViewStyles;

import java.util.ArrayList;

import app.base2.BaseNetworkActivity;

import kotlin.Unit;

import app.order.callback.OrderActionListener;

import rv.CardNumberWatcher;
import rv.CvcWatcher;
import rv.ExpDateWatcher;

import app.common.result.ApiResultHandler;

import app.session.SessionManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.net.NoOpObserver;

public class ParkingSettingCreditCardActivity extends BaseNetworkActivity implements OrderActionListener {
    /**
     * Result codes arrive as strings, so the numeric success code is turned into text once for
     * string comparison.
     */
    public static final String successCode = String.valueOf(ApiResultHandler.ResultCode.Success.getCode());
    /**
     * These limits apply to the raw field text, spaces and slash included; the card and CVC maxima
     * also feed the input length filters.
     */
    public static int cardNumberMaxLength = 19;
    public static int expDateLength = 5;
    public static int cvcMinLength = 3;
    public static int cvcMaxLength = 4;
    public TextInputLayout cardNumberLayout;
    public TextInputLayout expDateLayout;
    public TextInputLayout cvcLayout;
    public EditText cardNumberEdit;
    public EditText expDateEdit;
    public EditText cvcEdit;
    public Button addButton;
    public TextView verifyFailMessage;
    public MoMoErrorView networkErrorView;
    public LoadingDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parking_setting_credit_card);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        cardNumberLayout = (TextInputLayout) findViewById(R.id.parking_credit_card_number_text_input_layout);
        expDateLayout = (TextInputLayout) findViewById(R.id.parking_credit_card_exp_text_input_layout);
        cvcLayout = (TextInputLayout) findViewById(R.id.parking_credit_card_cvc_text_input_layout);
        cardNumberEdit = (EditText) findViewById(R.id.parking_credit_card_number_edit_text);
        expDateEdit = (EditText) findViewById(R.id.parking_credit_card_exp_edit_text);
        cvcEdit = (EditText) findViewById(R.id.parking_credit_card_cvc_edit_text);
        addButton = (Button) findViewById(R.id.add_new_setting_credit_card_btn);
        verifyFailMessage = (TextView) findViewById(R.id.parking_credit_card_verify_fail_msg);
        networkErrorView = (MoMoErrorView) findViewById(R.id.network_error_layout);
        setupToolbar3(toolbar);
        progressDialog = new LoadingDialog(this);
        // Any other mode value, including the empty string returned when the intent has no extras,
        // gets the change-card label.
        if (getModifyCreditCardType().equals("parking.v2.card.add")) {
            addButton.setText(getString(R.string.parking_setting_credit_card_btn_txt));
        } else {
            addButton.setText("變更信用卡");
        }
        // A request goes out only after every length check passes; otherwise each failing field
        // gets its own error and nothing is sent.
        findViewById(R.id.add_new_setting_credit_card_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInputValid()) {
                    requestCardBinding();
                } else {
                    showFieldErrors();
                }
            }
        });
        // The CVC filter caps input at the maximum of 4, while validation accepts 3 or more
        // characters, so both 3- and 4-digit codes pass.
        applyInputLengthFilters(cardNumberMaxLength, expDateLength, cvcMaxLength);
        cardNumberEdit.addTextChangedListener(new CardNumberWatcher(this));
        expDateEdit.addTextChangedListener(new ExpDateWatcher(this));
        cvcEdit.addTextChangedListener(new CvcWatcher(this));
    }

    /** The card number may be one character short of its formatted maximum. */
    public final boolean isInputValid() {
        // Uses the same limits as showFieldErrors: with a maximum of 19, a card field of 18 or 19
        // characters passes, the expiry must be exactly 5 characters, and the CVC must have at
        // least 3.
        return this.cardNumberEdit.length() >= cardNumberMaxLength - 1 && this.expDateEdit.length() == expDateLength && this.cvcEdit.length() >= cvcMinLength;
    }

    /**
     * Feeds the card check into handleCreditCardInfo and registers the subscription through
     * addDisposable. onNext runs only when handleCreditCardInfo returns the binding request, which
     * happens in change mode after a successful check; every other path ends with an empty source
     * and never reaches onNext.
     */
    public final void requestCardBinding() {
        progressDialog.show();
        addDisposable((Disposable) ApiRequests.getParkingFee(buildCardRequest()).flatMap(info -> handleCreditCardInfo((ParkingCreditCardInfo) info)).subscribeWith(new NoOpObserver<ApplyCreditCardBindingResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ParkingSettingCreditCardActivity.this.progressDialog.dismiss();
                ParkingSettingCreditCardActivity.this.showNetworkErrorState();
            }

            @Override
            public void onNext(ApplyCreditCardBindingResult creditCardBindingResult) {
                ParkingSettingCreditCardActivity.this.progressDialog.dismiss();
                // A null result only dismisses the dialog. A non-success code keeps the screen
                // open and shows the verify-fail message.
                if (creditCardBindingResult == null) {
                    return;
                }
                String resultCode = creditCardBindingResult.getResultCode();
                if (ParkingSettingCreditCardActivity.successCode.equals(resultCode)) {
                    MessageShower.show(new MessageBuilder.Message(0, "信用卡變更成功"), ParkingSettingCreditCardActivity.this.getWindow().getDecorView());
                    ParkingSettingCreditCardActivity.this.finish();
                    return;
                }
                ParkingSettingCreditCardActivity.this.showVerifyFailMessage();
            }
        }));
    }

    /** Returns the binding request when an existing card is being changed, otherwise an empty source. */
    private ObservableSource<ApplyCreditCardBindingResult> handleCreditCardInfo(ParkingCreditCardInfo parkingCreditCardInfo) {
        // A missing response or missing card data counts as a failed check, so the flatMap ends
        // quietly with no binding request.
        if (parkingCreditCardInfo == null || parkingCreditCardInfo.getRtnData() == null) {
            progressDialog.dismiss();
            showVerifyFailMessage();
            return Observable.empty();
        }
        // The dialog is dismissed before the binding request is even subscribed, so that request
        // runs with no loading dialog shown.
        progressDialog.dismiss();
        if (successCode.equals(parkingCreditCardInfo.getResultCode())) {
            hideVerifyFailMessage();
            // The result is set before the mode branch, so in change mode it stays RESULT_OK with
            // the card data even when the binding request later fails.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("parking.v2.credit.card.data", parkingCreditCardInfo.getRtnData());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            if (getModifyCreditCardType().equals("parking.v2.card.change")) {
                return ApiRequests.applyCreditCardBinding(buildBindingParam(parkingCreditCardInfo.getRtnData().getCheckCardFlag()));
            }
            finish();
            return Observable.empty();
        }
        showVerifyFailMessage();
        return Observable.empty();
    }

    /**
     * Hides every form element and the dialog, then shows the timeout error with a retry action
     * that calls onRetry.
     */
    public final void showNetworkErrorState() {
        findViewById(R.id.parking_credit_card_notify_txt).setVisibility(View.GONE);
        findViewById(R.id.parking_credit_card_notify_message).setVisibility(View.GONE);
        this.verifyFailMessage.setVisibility(View.GONE);
        progressDialog.dismiss();
        this.cardNumberLayout.setVisibility(View.GONE);
        this.expDateLayout.setVisibility(View.GONE);
        this.cvcLayout.setVisibility(View.GONE);
        this.addButton.setVisibility(View.GONE);
        this.networkErrorView.setError(getString(R.string.goods_list_timeout_error_title), "", R.drawable.icon_timeout, 18.0f, getString(R.string.goods_list_error_retry), () -> onRetry());
    }

    /**
     * Retry only restores the form and sends no request, so the user must press the button again.
     */
    private Unit onRetry() {
        if (networkErrorView.getVisibility() == View.VISIBLE) {
            showFormViews();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reverses showNetworkErrorState, except that the verify-fail message stays hidden.
     */
    public final void showFormViews() {
        findViewById(R.id.parking_credit_card_notify_txt).setVisibility(View.VISIBLE);
        findViewById(R.id.parking_credit_card_notify_message).setVisibility(View.VISIBLE);
        this.cardNumberLayout.setVisibility(View.VISIBLE);
        this.expDateLayout.setVisibility(View.VISIBLE);
        this.cvcLayout.setVisibility(View.VISIBLE);
        this.addButton.setVisibility(View.VISIBLE);
        this.networkErrorView.setVisibility(View.GONE);
    }

    public final void setupToolbar3(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        setupToolbar(toolbar);
        setActionBarTitleRes(R.string.toolbar_parking_setting_credit_card_title);
    }

    public final void showVerifyFailMessage() {
        this.verifyFailMessage.setVisibility(View.VISIBLE);
    }

    public final void hideVerifyFailMessage() {
        this.verifyFailMessage.setVisibility(View.GONE);
    }

    /**
     * Spaces are stripped from the card number and the slash from the expiry, so a field reading
     * "12/25" is sent as "1225"; the CVC is sent as typed.
     */
    public final ParkingParameters buildCardRequest() {
        String replacedCard = cardNumberEdit.getText().toString().replaceAll(" ", "");
        String replacedExp = expDateEdit.getText().toString().replaceAll("/", "");
        String cvc = cvcEdit.getText().toString();
        ParkingParameters parkingParameters = new ParkingParameters<>();
        ParkingCreditCardRequestData cardPayInfo = new ParkingCreditCardRequestData();
        cardPayInfo.setUserId(SessionManager.getCustNo());
        cardPayInfo.setCreditCardNum(replacedCard);
        cardPayInfo.setExpDate(replacedExp);
        cardPayInfo.setCVV(cvc);
        parkingParameters.setHost("momoshop");
        parkingParameters.setData(cardPayInfo);
        return parkingParameters;
    }

    /**
     * The parking fee type is sent as a one-element list. The car and fee values come from intent
     * extras, so each may be an empty string when the intent has no extras.
     */
    public final ApplyCreditCardBindingParam buildBindingParam(String checkCardFlag) {
        ApplyCreditCardBindingParam request = new ApplyCreditCardBindingParam();
        ArrayList<String> parkingFeeType = new ArrayList<>();
        parkingFeeType.add(getParkingFeeType());
        request.setCustNo(SessionManager.getCustNo());
        request.setCarNum(getCarNumber());
        request.setCarType(getCarType());
        request.setParkingFeeType(parkingFeeType);
        request.setCheckCardFlag(checkCardFlag);
        return request;
    }

    /**
     * setFilters replaces any existing filters on each field with a single length cap.
     */
    public final void applyInputLengthFilters(int cardNumberLength, int expDatLength, int cvcLength) {
        cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardNumberLength)});
        expDateEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(expDatLength)});
        cvcEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cvcLength)});
    }

    /**
     * Each check is independent, so several fields can show errors at once; no errors are cleared
     * here.
     */
    public final void showFieldErrors() {
        if (this.cardNumberEdit.length() < cardNumberMaxLength - 1) {
            this.cardNumberLayout.setError("信用卡卡號格式錯誤");
        }
        if (this.expDateEdit.length() != expDateLength) {
            this.expDateLayout.setError("有效期限格式錯誤");
        }
        if (this.cvcEdit.length() < cvcMinLength) {
            this.cvcLayout.setError("驗證碼格式錯誤");
        }
    }

    /**
     * Only the focused field's error is cleared, so errors on other fields stay until that field
     * has focus when this runs.
     */
    public final void clearFieldErrors() {
        if (this.cardNumberEdit.isFocused()) {
            this.cardNumberLayout.setError(null);
        }
        if (this.expDateEdit.isFocused()) {
            this.expDateLayout.setError(null);
        }
        if (this.cvcEdit.isFocused()) {
            this.cvcLayout.setError(null);
        }
    }

    /**
     * Returns an empty string only when the intent carries no extras; if there are extras but no
     * such key, Bundle.getString returns null.
     */
    public final String getCarNumber() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return "";
        }
        return extras.getString("parking.v2.car.number");
    }

    public final String getCarType() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return "";
        }
        return extras.getString("parking.v2.car.type");
    }

    public final String getParkingFeeType() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return "";
        }
        return extras.getString("parking.v2.car.parking_fee_type");
    }

    /**
     * The values this class compares against are "parking.v2.card.add" and
     * "parking.v2.card.change"; the no-extras case matches neither.
     */
    public final String getModifyCreditCardType() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return "";
        }
        return extras.getString("parking.v2.modify.credit.card.type");
    }

    /**
     * The button is enabled as soon as all three fields are non-empty; the length rules are
     * checked only on click.
     */
    @Override
    public void onSecondaryAction() {
        if (this.cardNumberEdit.length() == 0 || this.expDateEdit.length() == 0 || this.cvcEdit.length() == 0) {
            this.addButton.setEnabled(false);
            ViewStyles.applyButtonStyle(this.addButton, getResources().getDrawable(R.drawable.bg_parking_disable_btn), getResources().getColor(R.color.parking_disable_btn_text));
            return;
        }
        this.addButton.setEnabled(true);
        ViewStyles.applyButtonStyle(this.addButton, getResources().getDrawable(R.drawable.bg_parking_button), getResources().getColor(R.color.parking_enable_btn_text));
    }

    @Override
    public void onPrimaryAction() {
        clearFieldErrors();
    }
}
