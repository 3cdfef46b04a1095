// Stand-in for the billing SDK's resource lookup (the SDK is not part of this project): finds
// resources by name in the app's package.
package sdk.billing.base.util;

import android.content.Context;

import sdk.billing.app.core.BillingManager;

public final class ResourceUtil {
    public static String getString(String name) {
        return BillingManager.getAppContext().getString(getStringId(name));
    }

    public static int getStringId(String name) {
        return getId(name, "string");
    }

    public static int getDrawableId(String name) {
        return getId(name, "drawable");
    }

    private static int getId(String name, String type) {
        Context context = BillingManager.getAppContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
