/*
 * Wraps a Google Pay payments client for one activity. On construction it asks whether the device
 * can pay and reports the answer through GooglePaymentCallback. It keeps the last successful
 * answer in the public ready field. Later, requestPayment builds a payment-data request and
 * launches it. parseParams fills the shared params map from a JSON string. buildPaymentDataRequest
 * reads the amount from that map as the TWD total price, and getCallBackFunc hands back the stored
 * name, so parseParams has to succeed before a payment request carries a price.
 */
package app.payment.googlepay;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.TransactionInfo;
import com.dorviria.mobile.shoppingv2.android.app.App;

import java.util.Arrays;
import java.util.HashMap;

import timber.log.Timber;

import com.google.android.gms.common.GoogleApiAvailability;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

public class GooglePayment {

    /**
     * Set only when the readiness task succeeds. It stays false before the answer arrives, after
     * an ApiException, and when the availability check returns early.
     */
    public boolean ready = false;
    public Activity activity;
    /**
     * Raw map that parseParams fills under the keys "amount" and "callBackFunc"; each read
     * elsewhere casts the value back to String.
     */
    public HashMap params = new HashMap();
    public GooglePaymentCallback callback;
    public PaymentsClient paymentsClient;
    /**
     * callback and paymentsClient are assigned before checkReadyToPay runs because the check reads
     * both. On the early-return path the callback therefore fires while the constructor is still
     * running.
     */
    public GooglePayment(Activity activity, GooglePaymentCallback callback){
        this.activity =activity;
        this.callback=callback;
        paymentsClient = Wallet.getPaymentsClient(
                activity,
                new Wallet.WalletOptions.Builder().setEnvironment(1).build());

        checkReadyToPay();
    }

    /**
     * The outcome is not returned here: AutoResolveHelper delivers it to the activity's result
     * handling under request code 991.
     */
    public void requestPayment(){
        PaymentDataRequest request = buildPaymentDataRequest();
        if (null != request){
            AutoResolveHelper.resolveTask(
                    paymentsClient.loadPaymentData(request),
                    this.activity, 991
            );
        }
    }

    /**
     * Builds a new request on each call from whatever "amount" params holds at that moment. If
     * parseParams never stored one, the cast yields null for the price.
     */
    public final PaymentDataRequest buildPaymentDataRequest(){
        PaymentDataRequest.Builder request = PaymentDataRequest.newBuilder()
                .setTransactionInfo(
                        TransactionInfo.newBuilder()
                                .setTotalPriceStatus(3)
                                .setTotalPrice((String)params.get("amount"))
                                .setCurrencyCode("TWD")
                                .build()
                ).addAllowedPaymentMethod(1)
                .addAllowedPaymentMethod(2)
                .setCardRequirements(

                        CardRequirements.newBuilder()
                                .addAllowedCardNetworks(Arrays.asList(1, 2, 5, 4))
                                .build()
                );
        request.setPaymentMethodTokenizationParameters(
                PaymentMethodTokenizationParameters.newBuilder()
                        .setPaymentMethodTokenizationType(3)
                        .addParameter("gateway", "ariane")
                        .addParameter("gatewayMerchantId", "YOUR_GATEWAY_MERCHANT_ID")
                        .addParameter("publicKey", "YOUR_GATEWAY_PUBLIC_KEY")
                        .build());
        return request.build();
    }

    /**
     * Null until parseParams has stored both keys.
     */
    public String getCallBackFunc(){
        return (String)this.params.get("callBackFunc");
    }

    /**
     * Answers either synchronously, when the availability check short-circuits, or later from the
     * task listener; callers must not assume the callback has run when this returns.
     */
    public final void checkReadyToPay(){
        // Availability code 9 reports "not ready" without asking the payments client.
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(App.getApp().getApplicationContext()) == 9) {
            if(null != callback){
                callback.onReadyResult(false);
            }
            return ;
        }

        // Asks about the same two allowed payment methods that buildPaymentDataRequest adds, so
        // readiness matches what a later request offers.
        IsReadyToPayRequest isReadyToPayRequest =
                IsReadyToPayRequest.newBuilder()
                        .addAllowedPaymentMethod(1)
                        .addAllowedPaymentMethod(2)
                        .build();
        Task<Boolean> task = paymentsClient.isReadyToPay(isReadyToPayRequest);
        task.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    public void onComplete(Task<Boolean> completedTask) {
                        try {
                            // getResult rethrows a task failure caused by an ApiException as that
                            // ApiException, which lands in the catch below.
                            boolean result = (boolean)completedTask.getResult(ApiException.class);
                            Timber.d("GooglePayment result= %s", result);
                            ready = result;
                            if(null != callback){
                                callback.onReadyResult(result);
                            }
                        } catch (ApiException api) {
                            // A failed check is reported as not ready, but ready keeps whatever
                            // value it had before.
                            api.printStackTrace();
                            if(null != callback){
                                callback.onReadyResult(false);
                            }
                        }
                    }
                });
    }

    /**
     * Receives the readiness answer; GooglePayment calls it only when the reference is non-null.
     */
    public static interface GooglePaymentCallback{
        public void onReadyResult(boolean result);
    }

    /**
     * Both keys are read before either is stored. For example, {"amount":"100"} without
     * "callBackFunc" makes getString throw and leaves params unchanged. A null string is ignored.
     */
    public void parseParams(String str){
        if(null != str){
            try {
                JSONObject obj = new JSONObject(str);
                String amount = obj.getString("amount");
                String call = obj.getString("callBackFunc");
                this.params.put("amount", amount);
                this.params.put("callBackFunc", call);
            }catch (JSONException jex){
                jex.printStackTrace();
            }

        }
    }
}
