/*
 * Stateless static helpers for an Android app: date and time conversion, text checks, a reversible
 * character-shift encoding, bitmap downscaling and JPEG compression, MD5 hashing, and display,
 * storage and resource lookups. Several date helpers share parseFormat, which picks an input
 * pattern from the shape of the text, and zipImage hands its downscaled bitmap to compressImage.
 * Each date helper builds its own SimpleDateFormat, so no formatter instance is shared between
 * calls or threads.
 */
package com.jalvirex.adf.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.jalvirex.adf.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * 工具
 */
public class Utilities {
	
	/**
	 * The 62-character alphabet used by encode and decode. A character outside it has index -1 and
	 * encodes to mark[6], so it does not come back unchanged.
	 */
	private static final String mark = "abcdefghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";//字符依据
	/**
	 * Each character moves this many places along mark, wrapping around its end.
	 */
	private static final short mod = 7;//加解密位移量
	
	/**
	 * 操作系统
	 * @return
	 */
	public static String assertOS() {
		return "";
	}
	
	/**
	 * String -> Date
	 * @param time
	 * @param flag
	 * @return   
	 */
	public static Date parseStringToDateTime(String time, boolean flag) {
		String format = "yyyy-MM-dd";
		if(flag) {
			format += " HH:mm:ss";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date = null;
		try {
			// A text that does not fit the pattern makes this helper return null after printing
			// the stack trace.
			date = sdf.parse(time);
		} catch (ParseException exception) {
			exception.printStackTrace();
		}
		return date;
	}
	
	/**
	 * Date -> String
	 * @param date
	 * @param flag
	 * @return   
	 */
	public static String parseDateTimeToString(Date date, boolean flag) {
		String format = "yyyy-MM-dd";
		if(flag) {
			format += " HH:mm:ss";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}
	
	/**
	 * Date -> String
	 * @param date
	 * @param flag
	 * @return   
	 */
	public static String parseTimeToString(Date date, boolean flag) {
		String format = "HH:mm";
		if(flag) {
			format = "HH:mm:ss";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	/**
	 * 获得年份,4位.
	 * @return
	 */
	public static int getFullYear() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.YEAR);
	}
	
	/**
	 * 判断该时间距离当前时间是否超过设置的时间差
	 * @param time
	 * @param expTime 秒
	 * @return
	 */
	public static boolean isExceed(Date time, long expTime) {
		boolean flag = false;
		if(time != null) {
			Calendar now = Calendar.getInstance();
			long nloginTime = time.getTime();// 给定时间
			long nnowTime = now.getTimeInMillis();// 系统时间
			long diff = nnowTime - nloginTime;// 时间差
			// expTime is in seconds and diff in milliseconds. For expTime 60 and a time 90 s ago,
			// 60000 <= 90000 gives true; a null time always gives false.
			if (expTime * 1000 <= diff) {
				flag = true;
			}
		}
		return flag;
	}
	
	/** 提取location1%2%3类似请求参数 */ 
	public static String[] extract(String pre, String suf, String str) {
		// pre and suf are placed after a backslash, so each must be a single character that is
		// valid escaped. For pre "[", suf "]" and "a[1]b[2]" the captures join to "1:2" and split
		// to {"1","2"}. With no match, the split yields one empty string, and a capture containing
		// ':' is split further.
		Pattern pattern = Pattern.compile("\\"+pre+"(.*?)\\"+suf);
		Matcher matcher = pattern.matcher(str);
		String Cname = "";
		while (matcher.find()) {
			Cname += (Cname.equals("")) ? matcher.group(1) : ":"+ matcher.group(1);
		}
		return Cname.split(":");
	}
	
	/** 判断param[index][index]的业务参数 */
	public static boolean isArrayParam(String param) {
		// Matches, for example, "item[0][name]": the first index is exactly one digit and the
		// second needs at least three word characters.
		return param.matches("^\\w+\\[\\d]\\[\\w{3,}]$");
	}
	
	/** 非法字符串重置 */
	public static String filterText(String str) {
		// Removes every double quote, apostrophe, semicolon, form feed, newline, carriage return
		// and tab while keeping the text in between, so "a;b'c" becomes "abc".
		return str.replaceAll("(.*?)([\"';\\f\\n\\r\\t])", "$1");
	}

	/** 文件重命名 */
	public static String generalName(String fileName) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Random random = new Random(System.currentTimeMillis());
		// nextInt(999) yields 0..998, and the loop rejects values below 100, so the suffix is
		// always three digits. The extension is taken from the last dot; a name without a dot
		// makes substring(-1) throw.
		int st = random.nextInt(999);
		while (st < 100) {
			st = random.nextInt(999);
		}
		return sdf.format(new Date()) + st + fileName.substring(fileName.lastIndexOf("."));
	}

	/** 交易流水号(10位) */
	public static long getTradeCode() {
		long result = 0;
		Random random = new Random();
		// The remainder is below 10^10 and the shift halves it, so candidates lie in
		// 0..4999999999. The loop keeps only those above 1000000000, giving a 10-digit code. Each
		// call seeds its own generator independently, so calls in the same millisecond do not
		// repeat one sequence.
		do {
			result = Math.abs(random.nextLong());
			result = result % 10000000000l;
			result = result >> 1;
		} while (result <= 1000000000l || result >= 9999999999l);
		return result;
	}
	
	/**
	 * 字节-字符
	 * @param bytes
	 * @return
	 */
	public static String decodeString(byte[] bytes) {
		String retValue = null;
		try {
			// The charset name comes from the "system" section's CHARSET setting. If it is
			// unsupported, the error is logged and null is returned.
			retValue = new String(bytes, ConfigStore.getConfigValue("system", "CHARSET"));
		} catch (UnsupportedEncodingException encex) {
			Logger.info(Utilities.class, "字符编码出错", encex);
		}
		return retValue;
	}
	
	/** 是否为空(字符串) */
	public static boolean isEmptyAsString(String value) {
		return !isNotEmptyAsString(value);
	}
	
	/** 是否为空(对象) */
	public static boolean isEmptyAsObject(Object object) {
		if (object != null) {
			if (object instanceof String) {
				// Strings are checked as text; any other non-null object counts as non-empty.
				return isEmptyAsString(object.toString());
			}
			return false;
		}
		return true;
	}
	
	/** 非空校验 */
	public static boolean isNotEmptyAsString(String value) {
		// The "null" test runs before trimming, so "null" in any case is empty, but " null " trims
		// to "null" and counts as non-empty. Any whitespace-only text is empty.
		value = value == null ? "" : value.equalsIgnoreCase("null") ? "" : value.trim();
		return value.matches("(?s).{1,}");
	}

	/** 非空校验(集合) */
	public static boolean isNotEmptyAsCollection(Object object) {
		boolean result = false;
		if (object != null) {
			// Objects that are neither a Collection nor a Map give false.
			if (object instanceof Collection) {
				result = !((Collection) object).isEmpty();
			} else if (object instanceof Map) {
				result = !((Map) object).isEmpty();
			}
		}
		return result;
	}
	
	/** 验证整数 */
	public static boolean isInteger(String value) {
		value = value == null ? "" : value.trim();
		// Accepts an optional "0x" followed by decimal digits only, so "0x12" passes but "0x1f"
		// and "-5" fail.
		return value.matches("(0x)?[0-9]{1,}");
	}
	
	/** 验证浮点数 */
	public static boolean isDouble(String value) {
		value = value == null ? "" : value.trim();
		// Digits are required on both sides of the dot, so "1.", ".5" and "-1.0" fail.
		return value.matches("[0-9]{1,}\\.[0-9]{1,}");
	}
	
	/** 获取分辨率,经过DPI转换 */
    public static String getDisplaySize(Context mContext, boolean hasdpi) {
        DisplayMetrics dm = new DisplayMetrics();  
	    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);  
        double x = dm.widthPixels;  
        double y = dm.heightPixels;  
        if (hasdpi) {
            // With hasdpi, a 720x1280 screen at density 2.0 is reported as "1440x2560"; fractions
            // are cut off by the int casts.
            x *= dm.density; y *= dm.density;  
        }
        return (int) x + "x" + (int) y;
    }
    
    /**
	 * 判断是否已安装SD卡
	 */
	public static boolean hasSDCard() {
		// Only MEDIA_MOUNTED counts, so a read-only mount returns false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	} 
	
	/**
	 * 图片裁剪压缩
	 * @param bitmap
	 * @return
	 */
	public static Bitmap zipImage(Bitmap bitmap) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPurgeable = true;
		options.inInputShareable = true;
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
		byte[] byts = os.toByteArray();
		// With inJustDecodeBounds set, this decode returns no bitmap and only fills outWidth and
		// outHeight.
		BitmapFactory.decodeByteArray(byts, 0, byts.length, options);
		options.inJustDecodeBounds = false;
		int w = options.outWidth;
		int h = options.outHeight;
		int ww = 480;//设置图片宽度
		int hh = 800;//设置图片高度
		int ssize = 1;
		// A 1920x1080 image gives 1920/480 = 4, so it decodes at 480x270; a 1080x1920 image gives
		// 1920/800 = 2. Equal sides match neither branch and keep a sample size of 1.
		if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
			ssize = options.outWidth / ww;
		} else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
			ssize = options.outHeight / hh;
		}
		ssize = ssize <= 0 ? 1 : ssize;
		options.inSampleSize = ssize;
		return compressImage(BitmapFactory.decodeByteArray(byts, 0, byts.length, options));
	}
	
	/**
	 * 时间格式解析
	 * @param time
	 * @return
	 */
	private static String parseFormat(String time) {
		String format = "";
		// The six shapes are tested in order; eight digits select yyyyMMdd, fourteen select
		// yyyyMMddHHmmss, and any other shape returns empty text.
		if(time.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}")) {
			format = "yyyy-MM-dd";
		} else if(time.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}(\\s)+[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}")) {
			format = "yyyy-MM-dd HH:mm:ss";
		} else if(time.matches("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}")) {
			format = "yyyy/MM/dd";
		} else if(time.matches("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}(\\s)+[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}")) {
			format = "yyyy/MM/dd HH:mm:ss";
		} else if(time.matches("[0-9]{8}")) {
			format = "yyyyMMdd";
		} else if(time.matches("[0-9]{14}")) {
			format = "yyyyMMddHHmmss";
		}
		return format;
	}
	
	/**
	 * 按JPEG质量逐步压缩图片至100KB以内
	 * @param image
	 * @return
	 */
	public static Bitmap compressImage(Bitmap image) {  
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
        int options = 100;  
        // Integer division means the loop stops once the size is below 101 KB (103424 bytes).
        // Quality falls 100, 90, … 0, and the first pass repeats quality 100. The JPEG is decoded
        // back to a Bitmap, so the caller gets the compression artifacts but not the byte size.
        while ( baos.toByteArray().length / 1024 > 100 && options >= 0) {
        	baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }
	
	/**
	 * 系统日期与构建日期比较
	 * @return
	 */
	public static String dateComparator(String date) {
		String format = "";
		if(date.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}")) {
			format = "yyyy-MM-dd";
		} else if(date.matches("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}")) {
			format = "yyyy/MM/dd";
		} else if(date.matches("[0-9]{8}")) {
			format = "yyyyMMdd";
		}
		// Turning both dates into yyyyMMdd integers makes numeric order match date order, because
		// the fields are fixed width with the most significant field first. If conversion yields
		// empty text, the input is returned unchanged.
		String bdt = formatDateTime(date, format, "yyyyMMdd");
		if (bdt.length() == 0) {
			return date;
		}
		int bdtInt = Integer.parseInt(bdt);
		Date nowDate = new Date();
		int ndtInt = Integer.parseInt(formatDateTime(parseDateTimeToString(nowDate, false), "yyyy-MM-dd", "yyyyMMdd"));
		
		String retValue = date;
		if(bdtInt > ndtInt) {
			// A date after today is replaced by today's date in the caller's own pattern; any
			// other date is returned as given.
			retValue = formatDateTime(""+ndtInt, "yyyyMMdd", format);
		}
		return retValue;
	}
	
	/**
	 * 时间转换格式
	 * @param date
	 * @return
	 */
	public static String formatDateTime(String date, String inputdtf, String outputdtf) {
		SimpleDateFormat sdf = new SimpleDateFormat(inputdtf);
		SimpleDateFormat sdf1 = new SimpleDateFormat(outputdtf);
		String dates = "";
		try {
			// Unparsable input returns empty text instead of throwing.
			dates = sdf1.format(sdf.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dates;
	}
	
	/**
	 * 时间转换格式
	 * @param date
	 * @return
	 */
	public static String formatDateTime(String date, String outputdtf) {
		// The input pattern is inferred by parseFormat, so only the six shapes it knows can be
		// converted.
		String inputdtf = parseFormat(date);
		SimpleDateFormat sdf = new SimpleDateFormat(inputdtf);
		SimpleDateFormat sdf1 = new SimpleDateFormat(outputdtf);
		String dates = "";
		try {
			dates = sdf1.format(sdf.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dates;
	}
	
	/**
	 * 根据日期转换时间毫秒
	 * @param date
	 * @return
	 */
	public static long getMillisecondByDate(String date) {
		String inputdtf = parseFormat(date);
		SimpleDateFormat sdf = new SimpleDateFormat(inputdtf);
		Date dt = null;
		try {
			dt = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If parsing fails, dt stays null and this call throws NullPointerException instead of
		// returning.
		return dt.getTime();
	}
	
	 /**
	  * 左补位
	  * @param content
	  * @param length
	  * @param mask
	  * @return
	  */
	public static String lpad(String content, final int length, final char mask) {
		// lpad("42", 5, '0') returns "00042"; content that is already as long as length is
		// returned whole, not truncated.
		int maskLength = content.length() < length ? length - content.length() : 0;
		char[] masks = new char[maskLength];
		for (int index = 0; index < masks.length; index++) {
			masks[index] = mask;
		}
		return new String(masks) + content;
	}
    
    /**加密算法(ascii位移)*/
    public static String encode(String text) {
    	StringBuilder bf = new StringBuilder();
    	
    	// The text is reversed and then each character is shifted 7 places in mark: "ab" becomes
    	// "ba", then 'b'(1)→'i' and 'a'(0)→'h', giving "ih". 'Z'(61) wraps to 68-62=6, which is
    	// 'g'.
    	StringBuilder rever = new StringBuilder(text).reverse();
    	String temp = rever.toString();
    	StringBuilder sb = new StringBuilder();
    	int index = -1;
    	for(int i = 0; i < temp.length(); i++) {
    		index = mark.indexOf(temp.charAt(i));
    		if(index + mod >= mark.length()) {
    			index += mod;
    			index -= mark.length();
    		} else {
    			index += mod;
    		}
    		sb.append(mark.charAt(index));
    	}
    	byte[] b = new byte[0];
		try {
			b = sb.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) { }
    	// Every output character comes from mark and is ASCII, so copying the UTF-8 bytes back as
    	// chars reproduces sb unchanged.
    	for(byte a : b) {
    		bf.append((char)a);
    	}
    	return bf.toString();
    }
    
    /**解密算法(ascii位移)*/
    public static String decode(String asciics) {
    	byte[] b = new byte[asciics.length()];
    	for(int g = 0; g < asciics.length(); g++) {
    		b[g] = (byte) asciics.charAt(g);
    	}
    	StringBuilder ascis = null;
		try {
			ascis = new StringBuilder(new String(b, "UTF-8"));
		} catch (UnsupportedEncodingException e) { }
    	StringBuilder sb = new StringBuilder();
    	int index = -1;
    	// This undoes encode: each character shifts back 7 places with wraparound and the result
    	// is reversed, so "ih" → "ba" → "ab".
    	for(int i = 0; i < ascis.length(); i++) {
    		index = mark.indexOf(ascis.charAt(i));
    		if(index - mod < 0) {
    			index -= mod;
    			index += mark.length();
    		} else {
    			index -= mod;
    		}
    		sb.append(mark.charAt(index));
    	}
    	return sb.reverse().toString();
    }
    
    /**
     * 当前时间增加天
     * @param day
     * @return
     */
    public static String dayAdd(int day, boolean flag) {
    	// A negative day moves the date back.
    	return dateAdd(Calendar.DAY_OF_MONTH, day, flag);
    }
    
    /**
     * 当前时间增加秒
     * @param second
     * @return
     */
    public static String secondAdd(int second) {
    	return dateAdd(Calendar.SECOND, second, true);
    }
	
	/**
	 * calendar计算日期
	 * @param flag
	 * @return
	 */
	public static String dateAdd(int type, int num, boolean flag) {
		String format = "yyyy-MM-dd";
		if(flag) {
			format += " HH:mm:ss";
		}
		Calendar calendar = Calendar.getInstance();
		// Calendar.add carries into larger fields, so adding one day to the last day of a month
		// gives the first day of the next month.
		calendar.add(type, num);
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(calendar.getTime());
	}
	
	/**
	 * 日期大小判断
	 * @param indate1
	 * @param indate2
	 * @return
	 */
	public static boolean laterDate(String indate1, String indate2) {
		Calendar calendar1 = Calendar.getInstance();
		Calendar calendar2 = Calendar.getInstance();
		calendar1.setTime(parseStringToDateTime(indate1, false));
		calendar2.setTime(parseStringToDateTime(indate2, false));
		// Both texts are read as yyyy-MM-dd; equal dates give false because after is strict.
		return calendar1.after(calendar2);
	}
	
	/**
	 * 时间差
	 * @return
	 */
	public static String timeDifference(String start_date, String end_date) {
		String returnVal = "";
		// s is start minus end in seconds, so an earlier start gives a negative s, which falls
		// into the seconds branch. For example, 5400 s gives "1小时".
		long s = (getMillisecondByDate(start_date)-getMillisecondByDate(end_date))/1000;
		if(s < 60) {//一分种以内 [--秒]
			returnVal = s + "秒";
		} else if(s < 3600) {//一小时以内 [--分钟]
			returnVal = s / 60 + "分钟";
		} else if(s < 86400) {//一天以内 [--小时]
			returnVal = s / 3600 + "小时";
		} else if(s / 86400 <= 7) {//七天以内[--天]
			returnVal = s / 86400 + "天";
		} else {//七天以上[显示日期]
			returnVal = formatDateTime(end_date, "yyyy-MM-dd HH:mm");
		}
		return returnVal;
	}
	
	/**
	 * 验证手机号码
	 * @return
	 */
	public static boolean isMobile(String mobile) {
		// Requires exactly 11 digits: 1, then one of 3, 4, 5, 7 or 8, then nine digits.
		return isEmptyAsString(mobile) ? false : mobile.matches("1[34578][0-9]{9}");
	}
	
	/**
	 * 加密MD5
	 * @param bs
	 * @return
	 */
    public static StringBuilder encodMD5(byte[] bs) {
    	StringBuilder sb = new StringBuilder();
    	MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.update(bs);
		} catch (NoSuchAlgorithmException exception) {
			exception.printStackTrace();
		}
		byte[] s = md5.digest();
		for(byte a : s) {
			// %02x formats a negative byte as its unsigned value plus 256, so each of the 16
			// digest bytes gives two lower-case hex characters and the result is 32 characters
			// long.
			sb.append(String.format("%02x", a));
		}
    	return sb;
    }
    
    /**
     * 资源匹配
     * @param cx
     * @param subt
     * @param _name
     * @return
     */
    public static int getResourceID(Context cx, String subt, String _name) {
    	// subt is the resource type, such as "drawable". getIdentifier returns 0 when no resource
    	// with that name exists.
    	return cx.getResources().getIdentifier(_name, subt, cx.getPackageName());
    }
}
