/*
 * Handles the network reply for a FirstChannelList. A success is parsed into entities, posted to
 * the UI with code 2 and saved in the background together with its article ids; an error object is
 * posted with code 4.
 */
package app.information;

import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.v3.http.EmptyResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class FirstChannelCallback extends EmptyResultCallback {

    final FirstChannelList owner;

    FirstChannelCallback(FirstChannelList owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        List articles = this.owner.parseList(data);
        ArrayList idList = new ArrayList();

        InfoListEntity info;
        // The id is added in the update clause, which runs after the body has assigned info, so
        // each entity's id goes in once and in list order; entities with ids 7 and 9 give [7, 9].
        for(Iterator iterator = articles.iterator(); iterator.hasNext(); idList.add(Integer.valueOf(info.getArticle_id()))) {
            info = (InfoListEntity)iterator.next();
        }

        // Once a success arrives, requestType no longer reads 16, so later reads on the owner see
        // 65536 instead.
        if(16 == this.owner.requestType) {
            this.owner.requestType = 65536;
        }

        this.owner.postToUi(articles, 2);
        this.owner.saveInfoListsAsync(articles, idList);
    }

    @Override
    public void onError(Object error) {
        this.owner.postToUi(error, 4);
    }
}
