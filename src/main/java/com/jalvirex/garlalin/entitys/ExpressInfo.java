package com.jalvirex.garlalin.entitys;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上证快讯条目，通过 Intent 的 "expressInfo" 传给详情页。
 */
public class ExpressInfo implements Parcelable {

	public static final Parcelable.Creator CREATOR = new ExpressInfoCreator();

	// 文章ID
	private String articleId;
	// 标题
	private String title;
	// 发布时间
	private String publishDate;
	// 内容
	private String content;

	public ExpressInfo(Parcel parcel) {
		articleId = parcel.readString();
		title = parcel.readString();
		publishDate = parcel.readString();
		content = parcel.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(articleId);
		dest.writeString(title);
		dest.writeString(publishDate);
		dest.writeString(content);
	}

	public String getArticleId() {
		return articleId;
	}

	public String getTitle() {
		return title;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public String getContent() {
		return content;
	}
}
