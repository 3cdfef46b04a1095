// Stand-in for the billing SDK's list response base (the SDK is not part of this project).
package sdk.billing.base.response;

public abstract class ListResponseBase extends ResponseBase {
}
