/*
 * Stand-in for the payment service a recharge goes through (the payment provider and the
 * operator's payment order), which can't be had here. It takes no money: every payment answers
 * unpaid (not completed), so a recharge never adds to the balance. No key, setting or start path
 * makes it answer paid; only a test's own call to answerNextPaymentPaid does, for one payment.
 */
package billing;

public final class BillingStandIn {

    /** The outcome of one payment. */
    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    private static boolean nextPaid;

    private BillingStandIn() {
    }

    /** For tests only: the next payment, and only that one, answers paid. */
    public static void answerNextPaymentPaid() {
        nextPaid = true;
    }

    /** Asks to pay amountInFen (hundredths of a yuan); the answer is unpaid unless a test said otherwise. */
    public static void pay(long amountInFen, PayCallback callback) {
        boolean paid = nextPaid;
        nextPaid = false;
        callback.onPayResult(paid);
    }
}
