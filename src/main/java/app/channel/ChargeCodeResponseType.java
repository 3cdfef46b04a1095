/*
 * Descriptor whose factory method returns a new, empty ChargeCodeResponse for the wrap layer to
 * fill.
 */
package app.channel;

import sdk.billing.base.wrap.WrapDescriptor;
import sdk.billing.base.wrap.WrapObject;

final class ChargeCodeResponseType extends WrapDescriptor {
    ChargeCodeResponseType(Class type, String name) {
        super(type, name);
    }

    @Override
    public final WrapObject newInstance() {
        return new ChargeCodeResponse();
    }
}
