/*
 * Shows the outcome of an FAQ request on the UI side, switching on the what code that FaqRequest
 * sets. Success puts the question list into the FAQActivity and its adapter. The two error codes
 * show a prompt through a DialogFrame.
 */
package app.log;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.garlalin.activitys.FAQActivity;
import com.jalvirex.garlalin.adapters.FAQAdapter;
import com.jalvirex.garlalin.entitys.CommentActivityEntity;

import java.util.ArrayList;

class FaqCallBack implements CallBack.MessageCallBack {

    FaqCallBack(FaqCallBackFactory factory) {
        this.factory = factory;
    }

    final FaqCallBackFactory factory;

    @Override
    public void handler(Context context, int what, Bundle data) {

        try {
            // Created before the switch for every message, though only the two error cases use it.
            DialogFrame dialog = new DialogFrame(context);

            switch (what) {
                case FaqCallBackFactory.SUCCESS:
                    FAQActivity activity = (FAQActivity)context;
                    // The list is read through getIntegerArrayList and cast as a raw ArrayList;
                    // because generics are erased, its first element is the entity list that
                    // FaqRequest stored.
                    ArrayList<CommentActivityEntity> questions = (ArrayList<CommentActivityEntity>)((ArrayList)data.getIntegerArrayList("data")).get(0);
                    activity.getLoadingView().setVisibility(View.GONE);
                    // The activity and the adapter are both given this same list object.
                    activity.setQuestionList(questions);
                    FAQAdapter adapter = (FAQAdapter)activity.getListView().getAdapter();
                    adapter.setAlist(questions);
                    adapter.notifyDataSetChanged();
                    break;
                case FaqCallBackFactory.ERROR:
                    dialog.prompt("调用接口异常：错误代码（" + data.get("error_code") + "），异常信息（" + data.get("msg") + "）");
                    break;
                case FaqCallBackFactory.NETWORK_ERROR:
                    dialog.prompt("网络不给力，请重试");
                    break;
                // Any other what value is ignored; exceptions, such as a context that is not an
                // FAQActivity on success, are printed and dropped.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
