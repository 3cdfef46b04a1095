// Stand-in for the billing SDK's network kinds (the SDK is not part of this project).
package sdk.billing.base.util;

public enum NetworkType {
    NONE, WIFI, CMWAP, CMNET
}
