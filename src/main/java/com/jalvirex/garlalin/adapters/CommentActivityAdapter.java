/*
 * List adapter that renders comments from alist, which holds CommentActivityEntity items, into
 * recycled comment_activity_item rows. getView binds floor number, name, relative time, support
 * and oppose counts and content. It attaches fresh support and disagree listeners for the entity
 * at that position. Rows cache their child views in a CommentViewHolder stored as the view tag.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.entitys.CommentActivityEntity;
import com.jalvirex.garlalin.tools.TimeUtils;

import java.util.ArrayList;

public class CommentActivityAdapter extends BaseAdapter
{

    DataCache            cache        = DataCache.getInstance();
    MemberCache         memberCache  = cache.getCache();
    public LayoutInflater mInflater = null;
    Context                context;
    /**
     * Expected to hold CommentActivityEntity items; getView casts each element to that type.
     */
    public ArrayList alist = null;

    /**
     * 构造函数
     * 
     * @param context
     */

    public CommentActivityAdapter(Context context, ArrayList alist)
    {

        mInflater = LayoutInflater.from(context);
        this.alist = alist;
        this.context = context;
    }

    /**
     * 返回数据集的条目
     */
    @Override
    public int getCount()
    {
        // A null list is treated as empty, so nothing is drawn.
        return alist == null ? 0 : alist.size();
    }

    /**
     * 返回指定位置本身
     */
    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the entity; callers must look up alist themselves.
        return position;
    }

    /**
     * 返回指定位置View的ID
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * 返回单个条目界面
     */
    @Override
    public View getView(int i, View view, ViewGroup parent)
    {
        final CommentActivityEntity docinfo = (CommentActivityEntity) alist.get(i);
        CommentViewHolder holder = null;
        // Holder pattern: lookups run only on inflation, and recycled rows reuse the cached views
        // through the tag.
        if (null == view) {
            holder = new CommentViewHolder();
            view = mInflater.inflate(R.layout.comment_activity_item, null);

            holder.floorId = (TextView) view.findViewById(R.id.floor_id);
            holder.userName = (TextView) view.findViewById(R.id.user_name);
            holder.commentTime = (TextView) view.findViewById(R.id.comment_time);
            holder.commentSupport = (TextView) view.findViewById(R.id.comment_support);
            holder.commentOppose = (TextView) view.findViewById(R.id.comment_oppose);
            holder.commentContent = (TextView) view.findViewById(R.id.comment_content);
            holder.layCommentOppose = (LinearLayout)view.findViewById(R.id.lay_comment_oppose);
            holder.layCommentSupport = (LinearLayout)view.findViewById(R.id.lay_comment_support);
            view.setTag(holder);

        } else {
            holder = (CommentViewHolder) view.getTag();
            
        }
        // Floor numbers are 1-based: position 0 shows "#1".
        holder.floorId.setText("#" + String.valueOf(i + 1));
        // The trailing and leading spaces pad the name and content text inside the row.
        holder.userName.setText(docinfo.getName() + "   ");
        holder.commentSupport.setText(docinfo.getSupport_num());
        holder.commentOppose.setText(docinfo.getOppose_num());
        holder.commentContent.setText("     " + docinfo.getContent());
        // Turns the creation date into a relative label through TimeUtils.getTimeAgo.
        String commentTimeAgo = TimeUtils.getTimeAgo(docinfo.getCreate_date());
        holder.commentTime.setText(commentTimeAgo);
        // Listeners are replaced on every bind because a recycled row may now show a different
        // comment.
        holder.layCommentOppose.setOnClickListener(new CommentDisagreeListener(this,docinfo));
        holder.layCommentSupport.setOnClickListener(new CommentSupportListener(this,docinfo));
        return view;
    }

    class CommentViewHolder
    {
        public ImageView icon;// 头像
        public TextView floorId;// 楼层
        public TextView userName;// 用户名
        public TextView commentTime;// 评论时间
        public TextView commentSupport;// 支持
        public TextView commentOppose;// 反对
        public TextView commentContent;// 评论内容
        public LinearLayout layCommentSupport;// 支持
        public LinearLayout layCommentOppose;// 反对
    }

}
