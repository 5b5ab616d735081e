package app.cashflow;

/**
 * Log tag: Logger.info(PriceLogTag.class, ...) names the entries of this part of the app.
 */
public final class PriceLogTag {
    private PriceLogTag() {
    }
}
