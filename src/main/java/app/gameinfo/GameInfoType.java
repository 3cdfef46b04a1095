/*
 * Descriptor whose factory method returns a new, empty GameInfo for the wrap layer to fill.
 */
package app.gameinfo;

import sdk.billing.base.wrap.WrapDescriptor;
import sdk.billing.base.wrap.WrapObject;

final class GameInfoType extends WrapDescriptor {
    GameInfoType(Class type, String name) {
        super(type, name);
    }

    @Override
    public final WrapObject newInstance() {
        return new GameInfo();
    }
}
