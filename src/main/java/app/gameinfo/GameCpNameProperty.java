/*
 * Reads and writes GameInfo.gameCpName for StringProperty; a WrapObject that isn't a GameInfo
 * fails the cast.
 */
package app.gameinfo;

import sdk.billing.base.property.StringProperty;
import sdk.billing.base.wrap.WrapObject;

final class GameCpNameProperty extends StringProperty {
    @Override
    public final String get(WrapObject object) {
        return ((GameInfo) object).gameCpName;
    }

    @Override
    public final void set(WrapObject object, String value) {
        ((GameInfo) object).gameCpName = value;
    }
}
