/*
 * String accessor that reads and writes the charge code of a ChargeCodeResponse; passing any other
 * object type makes the cast throw ClassCastException.
 */
package app.channel;

import sdk.billing.base.property.StringProperty;
import sdk.billing.base.wrap.WrapObject;

final class ChargingCodeProperty extends StringProperty {
    @Override
    public final String get(WrapObject object) {
        return ((ChargeCodeResponse) object).getChargeCode();
    }

    @Override
    public final void set(WrapObject object, String value) {
        ((ChargeCodeResponse) object).setChargeCode(value);
    }
}
