package app.log;

/**
 * Log tag: Logger.info(InfoLogTag.class, ...) names the entries of this part of the app.
 */
public final class InfoLogTag {
    private InfoLogTag() {
    }
}
