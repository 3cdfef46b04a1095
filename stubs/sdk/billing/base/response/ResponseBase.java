// Stand-in for the billing SDK's response base (the SDK is not part of this project).
package sdk.billing.base.response;

import sdk.billing.base.wrap.WrapObject;

public abstract class ResponseBase extends WrapObject {
}
