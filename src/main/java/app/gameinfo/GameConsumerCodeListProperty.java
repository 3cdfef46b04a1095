/*
 * Gets and sets GameInfo.consumerCodeList as a ListProperty, and set stores the given list itself.
 * The constructor's class goes to ListProperty, where DescriptorTest finds ConsumerCode as type.
 */
package app.gameinfo;

import sdk.billing.base.property.ListProperty;
import sdk.billing.base.wrap.WrapObject;

import java.util.List;

final class GameConsumerCodeListProperty extends ListProperty {
    GameConsumerCodeListProperty(Class type) {
        super(type);
    }

    @Override
    public final List get(WrapObject object) {
        return ((GameInfo) object).consumerCodeList;
    }

    @Override
    public final void set(WrapObject object, List value) {
        ((GameInfo) object).consumerCodeList = value;
    }
}
