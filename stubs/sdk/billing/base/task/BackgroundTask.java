// Stand-in for the billing SDK's task (the SDK is not part of this project).
package sdk.billing.base.task;

import android.content.Context;
import android.os.Handler;

public abstract class BackgroundTask {
    private final Context context;

    public BackgroundTask(Context context) {
        this.context = context;
    }

    public abstract void perform();

    public abstract void onSuccess(String result);

    public abstract void onFail(String reason);

    /** Runs perform on the main looper, after the caller's work, since its results touch views. */
    public final void execute() {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                perform();
            }
        });
    }
}
