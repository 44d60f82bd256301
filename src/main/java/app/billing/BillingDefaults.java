package app.billing;

/** Results the billing client reports without asking the store. */
public final class BillingDefaults {
    public static final BillingResult SERVICE_DISCONNECTED = of(-1);
    public static final BillingResult DEFAULT_RESULT = of(-3);

    private static BillingResult of(int code) {
        BillingResultBuilder builder = BillingResult.newBuilder();
        builder.responseCode = code;
        return builder.build();
    }
}
