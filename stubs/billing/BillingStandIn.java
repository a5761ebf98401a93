/*
 * Stand-in for the payment service a recharge goes through (the payment provider and the
 * operator's payment order), which can't be had here. It takes no money: every payment answers
 * unpaid (not completed), so a recharge never adds to the balance. No key, setting or start path
 * makes it answer paid.
 */
package billing;

public final class BillingStandIn {

    /** The outcome of one payment. */
    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    private BillingStandIn() {
    }

    /** Asks to pay amountInFen (hundredths of a yuan); the answer is always unpaid. */
    public static void pay(long amountInFen, PayCallback callback) {
        callback.onPayResult(false);
    }
}
