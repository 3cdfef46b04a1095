// Stand-in for the billing SDK's pay callback (the SDK is not part of this project).
package a.a.a.b;

import sdk.billing.app.core.BillingResultListener;

public interface b extends BillingResultListener {
}
