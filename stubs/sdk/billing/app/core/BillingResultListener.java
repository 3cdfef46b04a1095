// Stand-in for the billing SDK's result listener (the SDK is not part of this project).
package sdk.billing.app.core;

public interface BillingResultListener {
    void onBillingSuccess(String orderId);

    void onBillingFail(String orderId);

    void onUserOperCancel(String orderId);
}
