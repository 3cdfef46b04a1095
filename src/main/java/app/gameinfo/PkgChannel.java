package app.gameinfo;

import sdk.billing.base.wrap.WrapObject;

/**
 * Element of a package channel list.
 */
public class PkgChannel extends WrapObject {
}
