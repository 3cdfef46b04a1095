// Stand-in for the billing SDK's response descriptor (the SDK is not part of this project): the
// class and name of a response, and its properties by key.
package sdk.billing.base.wrap;

import java.util.HashMap;
import java.util.Map;

public abstract class WrapDescriptor {
    public final Class type;
    public final String name;
    public final Map properties = new HashMap();

    public WrapDescriptor(Class type, String name) {
        this.type = type;
        this.name = name;
    }

    public abstract WrapObject newInstance();
}
