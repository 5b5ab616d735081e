/*
 * Passes a successful asynchronous result to a UI Handler. The owner parses the result into a
 * list, which is posted as a Message with what 1000 so the handler's thread receives it.
 */
package app.information;

import android.os.Handler;
import android.os.Message;

import com.jalvirex.garlalin.v3.http.EmptyResultCallback;

import java.util.List;

class ListResultHandler extends EmptyResultCallback
{

    final InfoListService owner;

    final Handler handler;

    @Override
    public void onSuccess(Object t)
    {
        // Parsing is delegated to the owning service so this callback only carries the result
        // across threads.
        List nInfoList = owner.parseList(t);
        Message msg = new Message();
        msg.obj = nInfoList;
        msg.what = 1000;
        handler.sendMessage(msg);
    }

    ListResultHandler(InfoListService owner, Handler handler)
    {
        super();
        this.owner = owner;
        this.handler = handler;
    }
}
