package com.jalvirex.garlalin.entitys;

/**
 * 评论/意见反馈条目（205014 评论列表、反馈列表）。
 */
public class CommentActivityEntity {

	// 评论ID
	private String comment_id;
	// 用户ID
	private String user_id;
	// 用户名
	private String name;
	// 评论内容
	private String content;
	// 评论时间
	private String create_date;
	// 支持数
	private String support_num;
	// 反对数
	private String oppose_num;
	// 反馈ID
	private String suggestion_id;
	// 反馈内容
	private String suggestion;
	// 反馈时间
	private String suggestion_date;
	// 回复内容
	private String reply;
	private String start_date;
	// 当前页
	private String cur_page;
	// 总页数
	private String total_page;

	public String getComment_id() {
		return comment_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public String getSupport_num() {
		return support_num;
	}

	public void setSupport_num(String support_num) {
		this.support_num = support_num;
	}

	public String getOppose_num() {
		return oppose_num;
	}

	public void setOppose_num(String oppose_num) {
		this.oppose_num = oppose_num;
	}

	public void setSuggestion_id(String suggestion_id) {
		this.suggestion_id = suggestion_id;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public void setSuggestion_date(String suggestion_date) {
		this.suggestion_date = suggestion_date;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public void setCur_page(String cur_page) {
		this.cur_page = cur_page;
	}

	public void setTotal_page(String total_page) {
		this.total_page = total_page;
	}

}
