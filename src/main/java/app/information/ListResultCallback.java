/*
 * Adapts an HTTP success callback to a Handler: onSuccess turns the raw result into a list with
 * the given InfoListService's parseList and sends that list as message 1000 for the handler to
 * process.
 */
package app.information;

import android.os.Handler;
import android.os.Message;

import com.jalvirex.garlalin.v3.http.EmptyResultCallback;

import java.util.List;

/**
 * internal event handler for query listing async callbacks
 */
class ListResultCallback extends EmptyResultCallback {

    final InfoListService listParser;
    final Handler handler;

    ListResultCallback(InfoListService parser, Handler handler) {
        super();
        this.listParser = parser;
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object result) {
        List lists = listParser.parseList(result);

        Message message = new Message();
        message.obj = lists;
        message.what = 1000;
        handler.sendMessage(message);
    }
}
