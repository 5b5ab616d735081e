/*
 * Runnable that sets the attention adapter's mode to SHOW_GG and then has the list redraw.
 */
package app.info;

import com.jalvirex.garlalin.adapters.InfoAttentionAdapter;

class AdapterShowMode5Task implements Runnable {
    final InfoPageController controller;
    final InfoAttentionAdapter attentionAdapter;

    AdapterShowMode5Task(InfoPageController controller, InfoAttentionAdapter attentionAdapter) {
        this.controller = controller;
        this.attentionAdapter = attentionAdapter;
    }

    @Override
    public void run() {
        this.attentionAdapter.setShowWhich(InfoAttentionAdapter.SHOW_GG);
        // The notify must follow setShowWhich, or the rows would be drawn under the old mode.
        this.attentionAdapter.notifyDataSetChanged();
    }
}
