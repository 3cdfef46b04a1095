/*
 * List accessor for a ConsumerCodeListResponse that reaches its package-private field directly;
 * the element type given to the constructor is passed on to ListProperty.
 */
package app.channel;

import sdk.billing.base.property.ListProperty;
import sdk.billing.base.wrap.WrapObject;

import java.util.List;

final class ConsumerCodeListProperty extends ListProperty {
    ConsumerCodeListProperty(Class type) {
        super(type);
    }

    @Override
    public final List get(WrapObject object) {
        return ((ConsumerCodeListResponse) object).consumerCodeList;
    }

    @Override
    public final void set(WrapObject object, List value) {
        ((ConsumerCodeListResponse) object).consumerCodeList = value;
    }
}
