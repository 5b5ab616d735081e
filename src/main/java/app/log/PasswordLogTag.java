package app.log;

/**
 * Log tag: Logger.info(PasswordLogTag.class, ...) names the entries of this part of the app.
 */
public final class PasswordLogTag {
    private PasswordLogTag() {
    }
}
