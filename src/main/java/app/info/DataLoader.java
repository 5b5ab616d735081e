/*
 * Each call starts one new background thread that reads a category of stored articles. The
 * callback is invoked on that thread, not on the UI thread.
 */
package app.info;

/** Data loaders for info page content. */
public class DataLoader {

    public interface Callback {
        void onLoaded(Object result);
    }

    public static void loadTypeTwo(Callback callback) {
        new TypeTwoLoadThread(callback).start();
    }

    public static void loadTypeOne(Callback callback) {
        new TypeOneLoadThread(callback).start();
    }

    public static void loadTypeThree(Callback callback) {
        new TypeThreeLoadThread(callback).start();
    }
}
