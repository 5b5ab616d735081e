/*
 * Holds one guide entry while saveAll builds it and insertItem writes it. For products with full
 * read '1' only the introduction is filled; for others only titles is filled, each title carrying
 * its own list prefix.
 */
package app.articledb;

import java.util.ArrayList;

/**
 * <P>类名: DaoduItem.java</p>
 * <p>描述: 导读栏目中的每一条的实体</p>
 */
public class DaoduItem
{
	private int sequence;
	private int productId;
	private String publishDate;
	private String introduction;// 导读简介
	/**
	 * A raw list of Strings; insertItem casts each element to String when joining.
	 */
	private ArrayList titles;// 导读标题

	
	public int getSequence()
	{
		return sequence;
	}

	public void setSequence(int sequence)
	{
		this.sequence = sequence;
	}

	public int getProductId()
	{
		return productId;
	}

	public void setProductId(int productId)
	{
		this.productId = productId;
	}

	public String getPublishDate()
	{
		return publishDate;
	}

	public void setPublishDate(String publishDate)
	{
		this.publishDate = publishDate;
	}

	public String getIntroduction()
	{
		return introduction;
	}

	public void setIntroduction(String introduction)
	{
		this.introduction = introduction;
	}

	public ArrayList getTitles()
	{
		return titles;
	}

	public void setTitles(ArrayList titles)
	{
		this.titles = titles;
	}
}
