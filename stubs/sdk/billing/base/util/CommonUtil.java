// Stand-in for the billing SDK's utilities (the SDK is not part of this project).
package sdk.billing.base.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

public final class CommonUtil {
    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static String[] toStringArray(List list) {
        return (String[]) list.toArray(new String[list.size()]);
    }

    /** Fills the %1$s, %2$s... of pattern with args. */
    public static String format(String pattern, String[] args) {
        return String.format(pattern, (Object[]) args);
    }
}
