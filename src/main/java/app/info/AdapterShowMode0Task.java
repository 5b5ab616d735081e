/*
 * Runnable that switches the shared attention adapter to its SHOW_ALL mode and redraws the list.
 */
package app.info;

import com.jalvirex.garlalin.adapters.InfoAttentionAdapter;

class AdapterShowMode0Task implements Runnable {
    final InfoPageController controller;
    final InfoAttentionAdapter attentionAdapter;

    AdapterShowMode0Task(InfoPageController controller, InfoAttentionAdapter attentionAdapter) {
        this.controller = controller;
        this.attentionAdapter = attentionAdapter;
    }

    @Override
    public void run() {
        this.attentionAdapter.setShowWhich(InfoAttentionAdapter.SHOW_ALL);
        // Notify only after the mode change, so the list rebuilds its rows under the new mode.
        this.attentionAdapter.notifyDataSetChanged();
    }
}
