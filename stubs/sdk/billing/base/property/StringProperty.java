// Stand-in for the billing SDK's text property (the SDK is not part of this project).
package sdk.billing.base.property;

import sdk.billing.base.wrap.WrapObject;

public abstract class StringProperty {
    public abstract String get(WrapObject object);

    public abstract void set(WrapObject object, String value);
}
