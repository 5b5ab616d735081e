package listeners;

import android.view.View;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;

/**
 * 推荐好友页的返回按钮：关闭页面。
 */
public class RecommendFriendListener extends ListenerControllerAdapter implements View.OnClickListener {

	@Override
	public void register(int id, View view) {
		if (id == 7974913) {
			view.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		getContext().finish();
	}
}
