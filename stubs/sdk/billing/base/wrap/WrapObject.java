// Stand-in for the billing SDK's wrapped response object (the SDK is not part of this project).
package sdk.billing.base.wrap;

public abstract class WrapObject {
}
