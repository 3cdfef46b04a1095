package app.gameinfo;

/**
 * Callback of one billing request. Both methods do nothing until overridden.
 */
public abstract class BillingCallbackAdapter {
    public void onSuccess() {
    }

    public void onFail(String reason) {
    }
}
