package app.gameinfo;

import sdk.billing.base.wrap.WrapObject;

/**
 * Element of a consumer code list.
 */
public class ConsumerCode extends WrapObject {
}
