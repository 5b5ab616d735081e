package com.jalvirex.garlalin.v3.ui;

import android.graphics.Paint;

import java.lang.Character.UnicodeBlock;

/**
 * 文本排版工具类
 */
public class TextTypography {
	/**
	 * 将string中的空格替换成6个空格
	 * 
	 * @param string
	 *            String 需要处理的String
	 * 
	 * @return String 返回处理后的String
	 */

	public static String expandSpaces(String string) {
		return string.replaceAll(" ", insertSpaceStr);
	}

	/**
	 * 将\n替换成空格
	 * 
	 * @param string
	 *            String
	 * 
	 * @return String newContent
	 */
	public static String removeNewlines(String string) {
		return string.replaceAll("\n", " ");
	}

	/**
	 * 判断字符是不是A-Za-z0-9
	 * 
	 * @param c
	 *            char
	 * 
	 * @return boolean true yes || false No
	 */
	public static boolean isAsciiAlphanumeric(char c) {
		return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c >= '0'
				&& c <= '9';
	}

	/**
	 * 判断字符是不是 ASCII标记
	 * 
	 * @param c
	 *            char
	 * 
	 * @return boolean true yes || false No
	 */
	public static boolean isAsciiPunctuation(char c) {
		return c >= '!' && c <= '/' || c >= ':' && c <= '@' || c >= '['
				&& c <= '`' || c >= '{' && c <= '~';
	}

	/**
	 * 判断字符是不是 中文特殊字符
	 * 
	 * @param c
	 *            char
	 * 
	 * @return boolean true yes || false No
	 */
	public static boolean isCjkPunctuation(char c) {
		UnicodeBlock ub = UnicodeBlock.of(c);
		return ub == UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
	}

	/**
	 * 通过给定的Paint测量每字串在屏幕中的宽度
	 * 
	 * @param text
	 *            String
	 * 
	 * @param paint
	 *            Paint
	 * 
	 * @return int 返回宽度
	 */
	public static int measureTextWidth(String text, Paint paint) {
		float total = 0;
		if (text == null || text.equals("") || paint == null)
			return 0;
		int length = text.length();
		float widths[] = new float[length];
		paint.getTextWidths(text, widths);
		for (int i = 0; i < length; i++) {
			total += widths[i];
		}
		return (int) total;
	}

	/**
	 * 判断字符是否为"[", "(", "【", "（", "{","<","“", "《"等符号
	 * 
	 * @param ch
	 *            char
	 * 
	 * @return boolean
	 */
	public static boolean isOpeningBracket(char ch) {
		switch (ch) {
		case '[':
		case '(':
		case '\u3010':
		case '\uff08':
		case '{':
		case '<':
		case '\u201c':
		case '\u300a':
			return true;
		}
		return false;
	}

	/**
	 * 判断字符是否为"]", ")", "】", "）", "}",">","”", "》"等符号
	 * 
	 * @param ch
	 *            char
	 * 
	 * @return boolean
	 */
	public static boolean isClosingBracket(char ch) {
		switch (ch) {
		case '\u201d':
		case '\u300b':
		case '\uff09':
		case '\u3011':
		case ')':
		case '>':
		case ']':
		case '}':
			return true;
		}
		return false;
	}

	/**
	 * 全角转半角
	 * 
	 * @param text
	 *            String
	 * 
	 * @return String newChars 返回半角
	 */
	public static String toHalfWidth(String text) {
		char[] chars = text.toCharArray();

		for (int i = 0; i < chars.length; ++i) {
			if (isCjkPunctuation(chars[i])) // If the character is a
											// punctuation or full-width form
			{
				if (chars[i] == '\u3000') // If the character is ideographical
											// space
				{
					chars[i] = ' '; // change it to English space;
				} else if (chars[i] > '\uff00' && chars[i] < '\uff5f') {
					chars[i] -= 65248; // change the character into
										// corresponding English character
				}
			}
		}
		return new String(chars);
	}

	private final static String insertSpaceStr = "      ";

}
