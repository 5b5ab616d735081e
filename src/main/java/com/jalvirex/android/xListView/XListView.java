package com.jalvirex.android.xListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and load-more. The header opens as the list is pulled down at
 * its top; released beyond the height of the header content it refreshes. The footer loads more
 * when clicked, or when the list is pulled up at its end.
 */
public class XListView extends ListView
{
    // pull distance to header height
    private static final float OFFSET_RADIO = 1.8f;
    // pull-up distance at the end of the list that loads more
    private static final int PULL_LOAD_MORE_DELTA = 50;

    private float mLastY = -1;
    private float mPullUpDistance;
    private XListViewListener mListViewListener;

    // header container, its height is the visible part of the header
    private LinearLayout mHeaderView;
    LinearLayout mHeaderViewContent;
    int mHeaderViewHeight;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing;

    private LinearLayout mFooterView;
    private TextView mFooterHint;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mIsFooterReady;

    public XListView(Context context)
    {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context)
    {
        float density = getResources().getDisplayMetrics().density;
        mHeaderHint = new TextView(context);
        mHeaderHint.setText("下拉刷新");
        mHeaderTime = new TextView(context);
        mHeaderViewContent = new LinearLayout(context);
        mHeaderViewContent.setOrientation(LinearLayout.VERTICAL);
        mHeaderViewContent.setGravity(Gravity.CENTER);
        mHeaderViewContent.addView(mHeaderHint);
        mHeaderViewContent.addView(mHeaderTime);
        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.BOTTOM);
        mHeaderView.addView(mHeaderViewContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (60 * density)));
        LinearLayout header = new LinearLayout(context);
        header.addView(mHeaderView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header);

        mFooterHint = new TextView(context);
        mFooterHint.setGravity(Gravity.CENTER);
        mFooterHint.setPadding(0, (int) (15 * density), 0, (int) (15 * density));
        mFooterHint.setVisibility(GONE);
        mFooterView = new LinearLayout(context);
        mFooterView.addView(mFooterHint, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // the height of the header content is known after the first layout
        getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));
    }

    @Override
    public void setAdapter(ListAdapter adapter)
    {
        // the footer is added once, before the adapter
        if (!mIsFooterReady)
        {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable)
    {
        mEnablePullRefresh = enable;
        mHeaderViewContent.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable)
    {
        mEnablePullLoad = enable;
        if (enable)
        {
            mFooterHint.setText("查看更多");
            mFooterHint.setVisibility(VISIBLE);
            mFooterView.setOnClickListener(new LoadMoreClickListener(this));
        }
        else
        {
            mPullLoading = false;
            mFooterHint.setVisibility(GONE);
            mFooterView.setOnClickListener(null);
        }
    }

    public void stopRefresh()
    {
        if (mPullRefreshing)
        {
            mPullRefreshing = false;
            mHeaderHint.setText("下拉刷新");
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore()
    {
        if (mPullLoading)
        {
            mPullLoading = false;
            mFooterHint.setText("查看更多");
        }
    }

    public void setRefreshTime(String time)
    {
        mHeaderTime.setText("上次更新: " + time);
    }

    public void setXListViewListener(XListViewListener listener)
    {
        mListViewListener = listener;
    }

    public void startLoadMore()
    {
        mPullLoading = true;
        mFooterHint.setText("正在加载...");
        if (mListViewListener != null)
        {
            mListViewListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height)
    {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderView.getLayoutParams();
        lp.height = Math.max(height, 0);
        mHeaderView.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (mLastY == -1)
        {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullUpDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int visibleHeight = mHeaderView.getLayoutParams().height;
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0 && (visibleHeight > 0 || deltaY > 0))
                {
                    // the header opens as the list is pulled down
                    setHeaderHeight((int) (visibleHeight + deltaY / OFFSET_RADIO));
                    if (!mPullRefreshing)
                    {
                        mHeaderHint.setText(visibleHeight > mHeaderViewHeight ? "松开刷新数据" : "下拉刷新");
                    }
                    setSelection(0);
                }
                else if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0)
                {
                    mPullUpDistance -= deltaY;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && mEnablePullRefresh && !mPullRefreshing
                        && mHeaderView.getLayoutParams().height > mHeaderViewHeight)
                {
                    mPullRefreshing = true;
                    mHeaderHint.setText("正在刷新...");
                    if (mListViewListener != null)
                    {
                        mListViewListener.onRefresh();
                    }
                }
                // a refreshing header stays open at the height of its content
                setHeaderHeight(mPullRefreshing ? mHeaderViewHeight : 0);
                if (mEnablePullLoad && !mPullLoading && mPullUpDistance > PULL_LOAD_MORE_DELTA)
                {
                    startLoadMore();
                }
                mPullUpDistance = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Called when the list is pulled down to refresh and when more items are to be loaded.
     */
    public interface XListViewListener
    {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The same callbacks as XListViewListener.
     */
    public interface IXListViewListener extends XListViewListener
    {
    }

    /**
     * The same callbacks as XListViewListener.
     */
    public interface RefreshListener extends XListViewListener
    {
    }
}
