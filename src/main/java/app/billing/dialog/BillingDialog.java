/*
 * Builds each screen of a purchase dialog and an exit prompt, swapping them with setContentView
 * and recording the current one in state. The variant shown follows cmwap, read from the network
 * type at construction, and step, which turns the purchase screen into a retry screen after a
 * failed charge. Confirming disables the main button and starts a handling countdown before
 * BillingTask charges the order. Paying by phone number asks BillingManager for a verify code, or
 * shows a no-network screen when there is no network. Static helpers take the dialog as an
 * argument to run a CMWAP try, stop a timer or reset state.
 */
package app.billing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import a.a.a.b.c;
import sdk.billing.app.core.BillingManager;
import sdk.billing.app.core.BillingResultListener;
import sdk.billing.base.util.CommonUtil;
import sdk.billing.base.util.NetworkType;
import sdk.billing.base.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase and exit dialog. Its screens are built in code, and state tells which one shows:
 * 5 / 6 the purchase screen, normal or CMWAP; 1 / 3 the same after a failed charge (step 2);
 * 2 / 4 the phone number screen; 11 the verify code screen; 9 / 10 no network, met on the phone
 * or the verify code screen; 7 / 8 the exit screen.
 */
public class BillingDialog extends Dialog {
    /**
     * Set by each screen builder before its view is installed; requestVerifyCode and refresh read
     * it to choose where a missing network leads and where it returns.
     */
    int state;
    /**
     * Read only when a purchase screen is built: 2 picks the retry variant, state 1 or 3, and any
     * other value picks the plain one, state 5 or 6.
     */
    int step;
    BillingResultListener listener;
    c exitListener;
    /**
     * The pay code, a dash and the millisecond clock, so pay code 008 at 123 ms gives "008-123";
     * every charge and verify code request started here passes it on.
     */
    String orderId;
    Context context;
    /**
     * Null until a phone screen is built, and each build swaps in a new empty field; the code
     * screen leaves it in place, so its verify button still reads the number typed on the phone
     * screen.
     */
    EditText phoneEditText;
    /**
     * The main button of the latest purchase, phone or code screen; startHandling disables it, so
     * one of those screens must have been built before submit or a CMWAP try.
     */
    Button verifyButton;
    /**
     * Taken from the network type once, at construction; the CMWAP test switches to wifi
     * afterwards and still gets the CMWAP screens.
     */
    boolean cmwap;
    /**
     * CMWAP tries for this order: tryCmwapBilling adds one before each charge, and
     * startCmwapBilling and endCmwapBilling set it back to 0.
     */
    int retryCount;
    boolean smsEnabled;
    private String payCode;
    private CountDownTimer handlingTimer;
    private CountDownTimer verifyCodeTimer;

    private BillingDialog(Context context) {
        super(context);
        this.context = context;
        cmwap = BillingManager.getNetworkType() == NetworkType.CMWAP;
        setOnKeyListener(new SearchKeyListener(this));
    }

    /**
     * The purchase screen of payCode. Results go to the pay's listener through
     * BillingDialogResultListener.
     */
    public BillingDialog(Context context, String payCode, boolean smsEnabled) {
        this(context);
        this.payCode = payCode;
        this.smsEnabled = smsEnabled;
        orderId = payCode + "-" + System.currentTimeMillis();
        // cmwap was already set by the private constructor, so the layout chosen below matches the
        // network type seen at construction.
        listener = new BillingDialogResultListener(this);
        setContentView(cmwap ? createCmwapLayout() : createNormalLayout());
    }

    /**
     * The exit screen.
     */
    public BillingDialog(Context context, c exitListener) {
        this(context);
        this.exitListener = exitListener;
        state = cmwap ? 8 : 7;
        LinearLayout layout = createLayout("gc_billing_exit_tip");
        layout.addView(createButton("gc_billing_dialog_exit", new ExitClickListener(this)));
        layout.addView(createButton("gc_billing_dialog_cancel", new ActionButtonClickListener(this)));
        setContentView(layout);
    }

    View createNormalLayout() {
        // A new dialog still has step 0 and gives state 5; once step is 2 after a failed charge,
        // the rebuilt screen gives 1.
        state = step == 2 ? 1 : 5;
        return createPurchaseLayout("gc_billing_title");
    }

    View createCmwapLayout() {
        state = step == 2 ? 3 : 6;
        return createPurchaseLayout("gc_billing_title_2");
    }

    /**
     * Confirm, or retry after a failed charge; the action button cancels, or after a failed charge
     * pays by phone number.
     */
    private View createPurchaseLayout(String title) {
        LinearLayout layout = createLayout(title);
        layout.addView(createText(CommonUtil.format(ResourceUtil.getString("gc_billing_info_sms_1"), new String[] { payCode })));
        // The retry variant's main button charges again through RetryClickListener; the plain one
        // calls submit, which starts the handling countdown and a BillingTask.
        boolean failed = step == 2;
        verifyButton = createButton(failed ? "gc_billing_dialog_positive" : "gc_billing_dialog_sure",
                failed ? new RetryClickListener(this) : new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submit();
                    }
                });
        layout.addView(verifyButton);
        // One action listener serves both labels; in the retry variant a separate cancel button
        // follows it, since the action button then means pay by phone.
        layout.addView(createButton(failed ? "gc_billing_net_phone" : "gc_billing_dialog_cancel", new ActionButtonClickListener(this)));
        if (failed)
            layout.addView(createButton("gc_billing_dialog_cancel", new CancelClickListener(this)));
        layout.addView(createButton("gc_billing_hotline", new CallHotlineClickListener(this)));
        layout.addView(createButton("gc_billing_notice", new ShowNoticeClickListener(this)));
        layout.addView(createButton("gc_billing_policy", new ShowPolicyClickListener(this)));
        return layout;
    }

    View createPhoneLayout() {
        // 2 or 4 here is what lets a later missing network map to state 9, and lets refresh
        // rebuild this screen.
        state = cmwap ? 4 : 2;
        LinearLayout layout = createLayout("gc_billing_net_phone");
        phoneEditText = new EditText(context);
        phoneEditText.setHint(ResourceUtil.getString("gc_billing_net_phone_2"));
        phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        layout.addView(phoneEditText);
        // Contacts are read once, while the screen is built, and handed to the chooser; contacts
        // added later appear only after the screen is built again.
        layout.addView(createButton("gc_billing_net_contacts", new ContactListClickListener(this, readContacts())));
        // This replaces verifyButton, so from here on startHandling and the countdowns act on the
        // get-code button.
        layout.addView(createVerifyButton());
        layout.addView(createButton("gc_billing_net_verifycode", new ActionButtonClickListener(this)));
        layout.addView(createButton("gc_billing_dialog_cancel", new CancelClickListener(this)));
        return layout;
    }

    View createVerifyCodeLayout() {
        return cmwap ? createCmwapVerifyLayout() : createNormalVerifyLayout();
    }

    View createNormalVerifyLayout() {
        return createCodeLayout("gc_billing_net_verifycode_1");
    }

    View createCmwapVerifyLayout() {
        return createCodeLayout("gc_billing_net_verifycode_2");
    }

    /**
     * The action button submits the code; the verify button asks for another.
     */
    private View createCodeLayout(String tip) {
        // 11 for both variants; requestVerifyCode maps it to no-network state 10 and every other
        // state to 9.
        state = 11;
        LinearLayout layout = createLayout("gc_billing_net_verifycode");
        layout.addView(createText(ResourceUtil.getString(tip)));
        EditText codeEditText = new EditText(context);
        codeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(codeEditText);
        layout.addView(createVerifyButton());
        layout.addView(createButton("gc_billing_dialog_sure", new ActionButtonClickListener(this)));
        layout.addView(createButton("gc_billing_dialog_cancel", new CancelClickListener(this)));
        return layout;
    }

    /**
     * The action button goes back to the screen that met no network.
     */
    private View createNoNetworkLayout(int state) {
        // The parameter shadows the field; the stored 9 or 10 is what refresh reads to pick the
        // screen to rebuild.
        this.state = state;
        LinearLayout layout = createLayout("gc_billing_no_network_tip");
        layout.addView(createButton("gc_billing_open_network_tip", new OpenSettingsClickListener(this)));
        layout.addView(createButton("gc_billing_check_network", new RefreshClickListener(this)));
        layout.addView(createButton("gc_billing_back", new ActionButtonClickListener(this)));
        return layout;
    }

    private Button createVerifyButton() {
        verifyButton = createButton("gc_billing_get_vericode", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestVerifyCode();
            }
        });
        return verifyButton;
    }

    /**
     * Sends a verify code to the phone number, counting down 60 s before another may be asked.
     */
    private void requestVerifyCode() {
        if (BillingManager.getNetworkType() == NetworkType.NONE) {
            // The network is checked before the number, so with no network even an empty number
            // leads to the no-network screen.
            setContentView(createNoNetworkLayout(state == 11 ? 10 : 9));
            return;
        }
        // A dialog that never built a phone screen gives null here; TextUtils.isEmpty treats null
        // and "" alike, so both only toast.
        String phone = phoneEditText == null ? null : phoneEditText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showToast(context, ResourceUtil.getStringId("gc_billing_no_phone_number"));
            return;
        }
        // The countdown starts before the request is sent and is kept in the field that stopTimer
        // cancels.
        verifyCodeTimer = new VerifyCodeCountDownTimer(this);
        verifyCodeTimer.start();
        BillingManager.requestVerifyCode(phone, new VerifyCodeCallback(this), new BillingCallback(this, orderId));
    }

    void startCmwapBilling() {
        cmwap = true;
        // Set before the first try, so screens built from now on use their CMWAP variants and this
        // order's tries count from 1.
        retryCount = 0;
        tryCmwapBilling(this, BillingManager.getPhoneNumber(), payCode, orderId);
    }

    void submit() {
        // Disabling the button first keeps a second click from starting another BillingTask for
        // the same order.
        startHandling();
        new BillingTask(this, context, orderId, payCode).execute();
    }

    private void startHandling() {
        verifyButton.setEnabled(false);
        handlingTimer = new HandlingCountDownTimer(this);
        handlingTimer.start();
    }

    /**
     * The record of an order's result code.
     */
    static String resultRecord(String orderId, String code) {
        // For order "008-123" and code "0" this gives "008-123:0".
        return orderId + ":" + code;
    }

    /**
     * One CMWAP billing try.
     */
    static void tryCmwapBilling(BillingDialog dialog, String phone, String channel, String orderId) {
        // Counted before the charge, so during the first try retryCount is already 1.
        dialog.retryCount++;
        dialog.startHandling();
        BillingManager.chargeCmwap(phone, channel, orderId, new CmwapBillingCallback(dialog, orderId, phone, channel));
    }

    /**
     * Ends the running timer: the verify code countdown, or the handling one.
     */
    static void stopTimer(BillingDialog dialog, boolean verifyCode) {
        CountDownTimer timer = verifyCode ? dialog.verifyCodeTimer : dialog.handlingTimer;
        // A timer that was never started is still null, so stopping it does nothing.
        if (timer != null)
            timer.cancel();
    }

    /**
     * Goes back to the screen that met no network once a network is up.
     */
    static void refresh(BillingDialog dialog) {
        // State 9 rebuilds the phone screen with a new empty field; any other state rebuilds the
        // code screen, which sets state 11.
        if (BillingManager.getNetworkType() == NetworkType.NONE)
            CommonUtil.showToast(dialog.context, ResourceUtil.getStringId("gc_billing_error_network"));
        else
            dialog.setContentView(dialog.state == 9 ? dialog.createPhoneLayout() : dialog.createVerifyCodeLayout());
    }

    /**
     * Ends CMWAP billing.
     */
    static void endCmwapBilling(BillingDialog dialog) {
        // Screens built afterwards use the normal variants.
        dialog.retryCount = 0;
        dialog.cmwap = false;
    }

    /**
     * Ends the verify code billing that step -3 marks.
     */
    static void endVerifyCodeBilling(BillingDialog dialog) {
        // A purchase screen built afterwards is the plain one, since only step 2 picks retry.
        dialog.step = 0;
    }

    /**
     * Phone contacts as "name-number".
     */
    private List readContacts() {
        // An empty list comes back when the query gives no cursor or no rows.
        List contacts = new ArrayList();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER },
                null, null, null);
        if (cursor != null) {
            // Column 0 is the display name and column 1 the number, following the projection
            // order.
            while (cursor.moveToNext())
                contacts.add(cursor.getString(0) + "-" + cursor.getString(1));
            cursor.close();
        }
        return contacts;
    }

    private LinearLayout createLayout(String title) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(createText(ResourceUtil.getString(title)));
        return layout;
    }

    private TextView createText(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    private Button createButton(String text, View.OnClickListener clickListener) {
        Button button = new Button(context);
        button.setText(ResourceUtil.getString(text));
        button.setBackgroundResource(ResourceUtil.getDrawableId("gc_billing_green_selector"));
        button.setOnClickListener(clickListener);
        return button;
    }
}
