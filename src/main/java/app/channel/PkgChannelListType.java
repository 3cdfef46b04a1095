/*
 * Descriptor whose factory method returns a new, empty PkgChannelListResponse for the wrap layer
 * to fill.
 */
package app.channel;

import sdk.billing.base.wrap.WrapDescriptor;
import sdk.billing.base.wrap.WrapObject;

final class PkgChannelListType extends WrapDescriptor {
    PkgChannelListType(Class type, String name) {
        super(type, name);
    }

    @Override
    public final WrapObject newInstance() {
        return new PkgChannelListResponse();
    }
}
