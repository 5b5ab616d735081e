/*
 * Shows the outcome of a feedback submission in MoreFeedbackActivity. Result code 0 puts the
 * submitted text at the head of the cached feedback list and refreshes the adapter. Any other code
 * picks a toast from the bundle's "key" string set by FeedbackSubmitRequest. Exceptions, such as a
 * context of another type or a missing cache item, are printed and dropped.
 */
package app.log;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MoreFeedbackActivity;
import com.jalvirex.garlalin.entitys.CommentActivityEntity;

import java.util.ArrayList;

class FeedbackMessageCallBack implements CallBack.MessageCallBack {

final FeedbackCallBackFactory factory;
	
	FeedbackMessageCallBack(FeedbackCallBackFactory factory)
	{
		this.factory = factory;
	}
	@Override
	public void handler(Context context, int requestResult, Bundle data) {
		try{
				
				if (requestResult == 0) {
				
				MoreFeedbackActivity feedbackActivity = ((MoreFeedbackActivity) context);
				ArrayList list=(ArrayList) factory.memberCache.getCacheItem("feedBackActivityList");
				EditText et_content=(EditText)feedbackActivity.findViewById(R.id.et_comment);
				
				ArrayList commentList = new ArrayList();
				CommentActivityEntity commentactivityentity = new CommentActivityEntity();
				// The text comes from the edit field's tag, not its current content, so the tag
				// must hold the submitted text; a null tag throws and is caught below.
				commentactivityentity.setSuggestion(et_content.getTag().toString());
				commentList.add(commentactivityentity);
				// Index 0 puts the new suggestion ahead of every entry already cached.
				list.addAll(0, commentList);
				 et_content.setHint("请输入您的建议...");
				 feedbackActivity.getAdapter().notifyDataSetChanged();
				Toast.makeText(
						feedbackActivity.getBaseContext(), "意见反馈成功，您可以在此界面查看我们客户的答复！",
						Toast.LENGTH_SHORT).show();
			
				}else{
					// An empty key (null response or exception in FeedbackSubmitRequest) or an
					// unlisted code matches no branch, so nothing is shown.
					String key=data.getString("key");
					if(key.equals("-20502801"))
					{
						Toast.makeText(
								((MoreFeedbackActivity)context).getBaseContext(), "您尚未登录,不能进行意见反馈！",
								Toast.LENGTH_SHORT).show();
					}
					
					else if(key.equals("-20502802"))
					{
						Toast.makeText(
								((MoreFeedbackActivity)context).getBaseContext(), "意见反馈内容不能为空！",
								Toast.LENGTH_SHORT).show();
					}
					else if(key.equals("-20502803"))
					{
					}
				}
				}catch(Exception e)
				{
					e.printStackTrace();
				}
				
			}

}
