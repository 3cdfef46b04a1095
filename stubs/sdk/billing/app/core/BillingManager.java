// Stand-in for the billing SDK's service (the SDK and its billing server are not part of this
// project). No charge is made: every charge, CMWAP charge, verify-code request and code submit is
// answered refused, unless a test's own call to setPaying(true) has set it to pay.
package sdk.billing.app.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import app.gameinfo.BillingCallbackAdapter;
import sdk.billing.base.util.CommonUtil;
import sdk.billing.base.util.NetworkType;

public final class BillingManager {
    private static final String TAG = "BillingManager";
    private static Context appContext;
    private static BillingResultListener listener;
    private static boolean paying = false;
    private static String phoneNumber;
    private static BillingCallbackAdapter submitCallback;

    public static void init(Context context) {
        appContext = context;
    }

    /** Only tests call this. */
    public static void setPaying(boolean pay) {
        paying = pay;
    }

    /** A new pay: its listener, and no verify code pending. */
    public static void beginPay(BillingResultListener payListener) {
        listener = payListener;
        phoneNumber = null;
        submitCallback = null;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static BillingResultListener getListener() {
        return listener;
    }

    public static NetworkType getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
            return NetworkType.NONE;
        if (info.getType() == ConnectivityManager.TYPE_WIFI)
            return NetworkType.WIFI;
        return "cmwap".equalsIgnoreCase(info.getExtraInfo()) ? NetworkType.CMWAP : NetworkType.CMNET;
    }

    /** The number that the pending verify code was sent to, or null. */
    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static boolean charge(String orderId, String payCode) {
        CommonUtil.log(TAG, "charge " + orderId + " " + payCode + " paid:" + paying);
        return paying;
    }

    public static void chargeCmwap(String phone, String payCode, String orderId, BillingCallbackAdapter callback) {
        CommonUtil.log(TAG, "cmwap charge " + orderId + " " + payCode + " paid:" + paying);
        answer(callback);
    }

    /** Sends a verify code to phone; submitVerifyCode later answers submit. */
    public static void requestVerifyCode(String phone, BillingCallbackAdapter request, BillingCallbackAdapter submit) {
        CommonUtil.log(TAG, "verify code to " + phone + " sent:" + paying);
        phoneNumber = phone;
        submitCallback = submit;
        answer(request);
    }

    public static void submitVerifyCode() {
        CommonUtil.log(TAG, "submit verify code of " + phoneNumber + " paid:" + paying);
        answer(submitCallback);
    }

    /** Answers on the main looper, as the service's reply would come. */
    private static void answer(final BillingCallbackAdapter callback) {
        final boolean pay = paying;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pay)
                    callback.onSuccess();
                else
                    callback.onFail("refused");
            }
        });
    }

    public static void clearOrder(String orderId) {
        CommonUtil.log(TAG, "clear " + orderId);
    }

    /** Keeps an order's result code in the billing preferences. */
    public static void saveState(String orderId, String state) {
        appContext.getSharedPreferences("billing", Context.MODE_PRIVATE).edit().putString(orderId, state).commit();
    }

    public static void recordResult(String record) {
        CommonUtil.log(TAG, "result " + record);
    }

    public static void markPaid(String orderId) {
        CommonUtil.log(TAG, "paid " + orderId);
    }

    public static void sendConfirm(String orderId) {
        CommonUtil.log(TAG, "confirm " + orderId);
    }

    /** Opens the dialer. */
    public static void callHotline(Context context) {
        context.startActivity(new Intent(Intent.ACTION_DIAL));
    }

    /** This stand-in has no document to show. */
    public static void showDocument(Context context) {
        CommonUtil.log(TAG, "document");
    }

    public static void exitGame() {
        CommonUtil.log(TAG, "exit game");
    }
}
