/*
 * Reads and writes GameInfo.customerServiceTel for StringProperty; a WrapObject that isn't a
 * GameInfo fails the cast with ClassCastException.
 */
package app.gameinfo;

import sdk.billing.base.property.StringProperty;
import sdk.billing.base.wrap.WrapObject;

final class CustomerServiceTelProperty extends StringProperty {
    @Override
    public final String get(WrapObject object) {
        return ((GameInfo) object).customerServiceTel;
    }

    @Override
    public final void set(WrapObject object, String value) {
        ((GameInfo) object).customerServiceTel = value;
    }
}
