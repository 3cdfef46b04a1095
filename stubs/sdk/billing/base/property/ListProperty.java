// Stand-in for the billing SDK's list property (the SDK is not part of this project).
package sdk.billing.base.property;

import sdk.billing.base.wrap.WrapObject;

import java.util.List;

public abstract class ListProperty {
    /** The class of the list's elements. */
    public final Class type;

    public ListProperty(Class type) {
        this.type = type;
    }

    public abstract List get(WrapObject object);

    public abstract void set(WrapObject object, List value);
}
