package app.energy2;

import com.jalvirex.adf.core.Parameter;

/**
 * Marks "loading_ok" as "loading_no", then runs loadPositiveList off the UI thread; the UI updater
 * sets it back once the page is merged.
 */
class PositiveListRequestThread extends Thread {
    final PositiveEnergyController owner;
    final Parameter parameter;

    PositiveListRequestThread(PositiveEnergyController owner, Parameter parameter) {
        this.owner = owner;
        this.parameter = parameter;
    }

    @Override
    public void run() {
        owner.memberCache.addCacheItem("loading_ok","loading_no");
        owner.loadPositiveList(parameter);
    }
}
