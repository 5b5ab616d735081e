package app.energy2;

import com.jalvirex.adf.core.Parameter;

/**
 * Runs loadPositiveList off the UI thread, then marks "loading_ok" as "loading_no".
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
        owner.loadPositiveList(parameter);
        owner.memberCache.addCacheItem("loading_ok","loading_no");
    }
}
