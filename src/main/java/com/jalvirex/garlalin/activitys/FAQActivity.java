/*
 * Lists frequently asked questions. onCreate binds an adapter to questionList and then requests
 * page 1, with up to 50 rows, covering a fixed start date up to the current time from TimeManager.
 * The getters and setter give outside code the list view, loading view, adapter and question list.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.adapters.FAQAdapter;
import app.account.TimeManager;
import app.log.FaqRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FAQActivity extends BasicActivity {
	private ListView listView;
	private View loadingView;
	private FAQAdapter adapter;
	private ArrayList questionList = new ArrayList();
	private TimeManager timeManager = TimeManager.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usual_question_activity);
		listView = (ListView) findViewById(R.id.lv_usual_questions);
		loadingView = findViewById(R.id.layout_loading);

		adapter = new FAQAdapter(FAQActivity.this, questionList);
		listView.setAdapter(adapter);

		requestQuestions();
	}

	/**
	 * 请求数据
	 */
	private void requestQuestions() {
		// 以当前时间作为结束日期
		String startDate = "2013-01-01 15:00:00";
		// Uses the same "yyyy-MM-dd HH:mm:ss" layout as the fixed start date, so both ends of the
		// range are sent in the same form.
		String endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(timeManager.getCurrentDate());

		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205027");
		parameter.addParameter("start_date", startDate);
		parameter.addParameter("end_date", endDate);
		parameter.addParameter("cur_page", "1");
		// Asks for page 1 with up to 50 rows.
		parameter.addParameter("row_num", "50");

		startTask(new FaqRequest(parameter));
	}

	public ListView getListView() {
		return listView;
	}

	public View getLoadingView() {
		return loadingView;
	}

	public FAQAdapter getAdapter() {
		return adapter;
	}

	public ArrayList getQuestionList() {
		return questionList;
	}

	/**
	 * Replaces only the field; the adapter keeps the list object it was built with in onCreate.
	 */
	public void setQuestionList(ArrayList questionList) {
		this.questionList = questionList;
	}
}
