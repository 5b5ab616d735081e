/*
 * Derives subscription end-date and access text for the current user from the product
 * configuration and the user's subscriptions. The postpone methods find a product by id and pick
 * its postpone amount and unit by subscription type: '0' trial, '1' vip, '3' test, '4' gift, and
 * otherwise free. They then subtract that span from the current time. For units, '0' is minutes,
 * '4' hours, '1' days, '2' 30-day months, and '3' the largest span. The end-date texts feed the
 * pipe-separated product-and-date strings built at the end. State comes from the singletons
 * InfoProductManager, UserSession, TimeManager and the DataCache member cache.
 */
package com.jalvirex.garlalin.tools;

import app.account.InfoProductManager;
import app.account.TimeManager;
import app.account.UserSession;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.garlalin.entitys.InformationProductEntity;
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SubscriptionHelper {
	// 上证早知道
	private static final int PRODUCT_DSS = 2;
	// 上证决策参考
	private static final int PRODUCT_CC = 3;
	// 上证实时速递
	private static final int PRODUCT_KX = 4;
	// 上证盘前宝
	private static final int PRODUCT_SP = 14;
	
	/**
	 * Maps the four product numbers above to their display names. Any other number gives an empty
	 * string.
	 */
	public static String getSseServiceName(short pno) {
		String serviceName = "";
		switch (pno) {
		case PRODUCT_DSS:
			serviceName = "上证早知道";
			break;
		case PRODUCT_CC:
			serviceName = "上证决策参考";
			break;
		case PRODUCT_KX:
			serviceName = "上证实时速递";
			break;
		case PRODUCT_SP:
			serviceName = "上证盘前宝";
			break;
		}
		return serviceName;
	}
	
	/**
	 * Returns the TimeManager current time minus the postpone span, formatted as yyyy-MM-dd
	 * HH:mm:ss. For example, type '1' with a vip postpone of 2 in unit '1' subtracts 172,800,000
	 * ms, two days. A null product list gives an empty string. When no product matches, or the
	 * unit is not '0' to '4', unit stays a space and the default subscription date is returned.
	 */
	public static String getPostponeEndDate(int ino, char type) {
		TimeManager time = TimeManager.getInstance();
		InfoProductManager infoProductManager = InfoProductManager.getInstance();
		int postpone = 0;
		char unit = ' ';
		
		ArrayList<InformationProductEntity> productList = infoProductManager.getProducts();
		
		if (null == productList) {
			return "";
		}
		
		for(InformationProductEntity entity: productList){
			if (ino == entity.getProductId()) {
				entity.getProductName();
				switch (type) {
				case '0':
					postpone = entity.getTrialPostpone();
					unit = entity.getTrialPostponeUnit();
					break;
				case '1':
					postpone = entity.getVipPostpone();
					unit = entity.getVipPostponeUnit();
					break;
				case '3':
					postpone = entity.getTestPostpone();
					unit = entity.getTestPostponeUnit();
					break;
				case '4':
					postpone = entity.getGiftPostpone();
					unit = entity.getGiftPostponeUnit();
					break;
				default:
					postpone = entity.getFreePostpone();
					unit = entity.getFreePostponeUnit();
					break;
				}
				break;
			}
		}
		Date date = null;
		switch (unit) {
			case '0':
				// The (long) cast on postpone makes the whole product long, so large spans do not
				// wrap at the int range.
				date = new Date(time.getCurrentDate().getTime() - (long) postpone * 60 * 1000);
				break;
			case '1':
				date = new Date(time.getCurrentDate().getTime() - (long) postpone * 60 * 60 * 24 * 1000);
				break;
			case '2':
				date = new Date(time.getCurrentDate().getTime() - (long) postpone * 60 * 60 * 24 * 30 * 1000);
				break;
			case '3':
				date = new Date(time.getCurrentDate().getTime() - (long) postpone * 60 * 60 * 24 * 30 * 365 * 1000);
				break;
			case '4':
				date = new Date(time.getCurrentDate().getTime() - (long) postpone * 60 * 60 * 1000);
				break;
			default:
				break;
		}
		if (date != null) {
			SimpleDateFormat dateFormatStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return dateFormatStr.format(date);
		} else {
			return getDefaultSubscriptionDate();
		}
	}
	
	
	/**
	 * Uses the same lookup and span as getPostponeEndDate, but each branch adds 180,000 ms back.
	 * For example, unit '0' with postpone 10 gives now minus 10 minutes plus 3, which is now minus
	 * 7 minutes.
	 */
	public static String getPostponeEndDateWithGrace(int ino, char type, boolean useGrace) {
		TimeManager time = TimeManager.getInstance();
		DataCache dataCache = DataCache.getInstance();
		MemberCache cache = dataCache.getCache();
		InfoProductManager infoProductManager = InfoProductManager.getInstance();
		int postpone = 0;
		char unit = ' ';
		
		ArrayList<InformationProductEntity> productList = infoProductManager.getProducts();
		
		if (null == productList) {
			return "";
		}
		
		for(InformationProductEntity entity: productList){
			if (ino == entity.getProductId()) {
				entity.getProductName();
				switch (type) {
				case '0':
					postpone = entity.getTrialPostpone();
					unit = entity.getTrialPostponeUnit();
					break;
				case '1':
					postpone = entity.getVipPostpone();
					unit = entity.getVipPostponeUnit();
					break;
				case '3':
					postpone = entity.getTestPostpone();
					unit = entity.getTestPostponeUnit();
					break;
				case '4':
					postpone = entity.getGiftPostpone();
					unit = entity.getGiftPostponeUnit();
					break;
				default:
					postpone = entity.getFreePostpone();
					unit = entity.getFreePostponeUnit();
					break;
				}
				break;
			}
		}
		Date date = null;
		switch (unit) {
			case '0':
				date = new Date(time.getCurrentDate().getTime() - (long) postpone * 60 * 1000+3 * 60 * 1000);
				break;
			case '1':
				date = new Date(time.getCurrentDate().getTime() - (long) postpone * 60 * 60 * 24 * 1000+3 * 60 * 1000);
				break;
			case '2':
				date = new Date(time.getCurrentDate().getTime() - (long) postpone * 60 * 60 * 24 * 30 * 1000+3 * 60 * 1000);
				break;
			case '3':
				date = new Date(time.getCurrentDate().getTime() - (long) postpone * 60 * 60 * 24 * 30 * 365 * 1000+3 * 60 * 1000);
				break;
			case '4':
				date = new Date(time.getCurrentDate().getTime() - (long) postpone * 60 * 60 * 1000+3 * 60 * 1000);
				break;
			default:
				break;
		}
		if (date != null) {
			SimpleDateFormat dateFormatStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return dateFormatStr.format(date);
		} else {
			return getDefaultSubscriptionDate();
		}
	}
	
	/**
	 * Turns the postpone amount for the session user's subscription type into an HHmm integer. The
	 * amount is reduced modulo 24 and shifted by -8, scaled to milliseconds by its unit, used as
	 * an epoch time, and formatted in the default time zone. For example, unit '4' with postpone
	 * 10 gives 10 % 24 - 8 = 2, which is 7,200,000 ms, and in a UTC+8 zone that formats as 1000. A
	 * null product list returns 0.
	 */
	public static int getPostponeHourMinute(int ino) {
		int postpone = 0;
		char unit = ' ';
		
		ArrayList<InformationProductEntity> productList = InfoProductManager.getInstance().getProducts();
		
		if (null == productList) {
			return 0;
		}
		
		for (InformationProductEntity entity : productList) {
			if (ino == entity.getProductId()) {
				switch (UserSession.getInstance().getSubscriptionType(ino)) {
				case '0':
					postpone = entity.getTrialPostpone();
					unit = entity.getTrialPostponeUnit();
					break;
				case '1':
					postpone = entity.getVipPostpone();
					unit = entity.getVipPostponeUnit();
					break;
				case '3':
					postpone = entity.getTestPostpone();
					unit = entity.getTestPostponeUnit();
					break;
				case '4':
					postpone = entity.getGiftPostpone();
					unit = entity.getGiftPostponeUnit();
					break;
				default:
					postpone = entity.getFreePostpone();
					unit = entity.getFreePostponeUnit();
					break;
				}
				break;
			}
		}
		
		postpone = postpone % 24;
		postpone = postpone - 8;
		
		switch (unit) {
		case '0':
			postpone = 60 * 1000 * postpone;
			break;
		case '1':
			postpone = 24 * 60 * 60 * 1000 * postpone;
			break;
		case '2':
			postpone = 30 * 24 * 60 * 60 * 1000 * postpone;
			break;
		case '3':
			postpone = 365 * 30 * 24 * 60 * 60 * 1000 * postpone;
			break;
		case '4':
			postpone = 60 * 60 * 1000 * postpone;
			break;
		default:
			break;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(postpone);
		if (null != calendar) {
			SimpleDateFormat dateFormatStr = new SimpleDateFormat("HHmm");
			return Integer.parseInt(dateFormatStr.format(calendar.getTime()));
		} else {
			return Integer.parseInt("2400");
		}
	}
	
	/**
	 * The subscription type is used only when the user is subscribed to the product and has a
	 * login id. Otherwise type '2' falls through to the free postpone. The end date, with its 3
	 * added minutes, is logged and returned.
	 */
	public  static String getCurrentUserEndDateByProductId(int currentPNo, boolean includePostpone){
		TimeManager.getInstance();
		UserSession instance = UserSession.getInstance();
		
		DataCache dataCache = DataCache.getInstance();
		MemberCache cache = dataCache.getCache();
		char type = '2';
		if (instance.isSubscribed(currentPNo) && null != instance.getUser().getLoginid()) {
			type = instance.getSubscriptionType(currentPNo);
		}
		
		String currentUserEndDateByProductId = SubscriptionHelper.getPostponeEndDateWithGrace(currentPNo, type,true);
		
		Logger.info(SubscriptionHelper.class, "getCurrentUserEndDateByProductId:  " + currentUserEndDateByProductId);
		
		return  currentUserEndDateByProductId;
	}
		
	
	/**
	 * Makes the same type choice as above, but goes through getPostponeEndDate and then has
	 * CommonUtils.addMinutes add 10 minutes. For example, a free postpone of 30 minutes gives now
	 * minus 20 minutes.
	 */
	public static String getCurrentEndDateText(int currentPNo) {
		
		UserSession instance = UserSession.getInstance();
		char type = '2';
		if (instance.isSubscribed(currentPNo) && null != instance.getUser().getLoginid()) {
			type = instance.getSubscriptionType(currentPNo);
		}
		
		return CommonUtils.addMinutes(getPostponeEndDate(currentPNo, type), 10);
	}
	
	
	/**
	 * Picks the user's highest-ranked unexpired subscription from MY_SUBSCRIPTION_LIST and returns
	 * now, moved back by that product's postpone span, through Utilities.secondAdd with negative
	 * seconds. Both cached lists must be present, since the loops run over them directly.
	 */
	public static String  getCurrentUserLatestEndDate(){
		
		 String returnString="";
		 int postponeTime=0;
		 char currentType = '2';
		 char postponeUint='0';
		 TimeManager instance = TimeManager.getInstance();
		 DataCache dataCache = DataCache.getInstance();
		 MemberCache cache = dataCache.getCache();
		 ArrayList<MySubscriptionEntity> list = (ArrayList<MySubscriptionEntity>) cache.getCacheItem("MY_SUBSCRIPTION_LIST");
		 ArrayList<InformationProductEntity> listConfigs = (ArrayList<InformationProductEntity>) cache.getCacheItem("PRODUCT_CONFIG");
		
		 // Rank runs from free '2' lowest, through trial '0', gift '4' and test '3', up to vip '1'
		 // highest, and the higher index wins. Because the comparison is strict and starts from
		 // '2', free subscriptions are never picked. Among equal types the first one found is
		 // kept. A type missing from this string has index -1 and is never chosen.
		 String typeOrder = new StringBuilder().append('2').append('0').append('4').
				 									append('3').append('1').toString();		
		 
		 int prouctId=-1;
		 String productName="";
		 String nowText = Utilities.parseDateTimeToString(instance.getCurrentDate(), true);
		 
		for (MySubscriptionEntity tmpEntity : list) {
				if(Utilities.laterDate(tmpEntity.getEndDate(), nowText)){					
					if(typeOrder.indexOf(tmpEntity.getType()) > typeOrder.indexOf(currentType) ){
					       currentType=tmpEntity.getType();
					       prouctId=tmpEntity.getProductId();
					}
						
				}				
		}
		
		if(-1 !=prouctId ){
			for(InformationProductEntity tmpEntity: listConfigs){
			    if (prouctId == tmpEntity.getProductId()) {
				     productName = tmpEntity.getProductName();
				        switch (currentType) {
						case '0':
							postponeTime = tmpEntity.getTrialPostpone();
							postponeUint = tmpEntity.getTrialPostponeUnit();
							break;
						case '1':
							postponeTime = tmpEntity.getVipPostpone();
							postponeUint = tmpEntity.getVipPostponeUnit();
							break;
						case '2':
							postponeTime = tmpEntity.getFreePostpone();
							postponeUint = tmpEntity.getFreePostponeUnit();
							break;
						case '3':
							postponeTime = tmpEntity.getTestPostpone();
							postponeUint = tmpEntity.getTestPostponeUnit();
							break;
						case '4':
							postponeTime = tmpEntity.getGiftPostpone();
							postponeUint = tmpEntity.getGiftPostponeUnit();
							break;
				        }
			    break;
			    }
			}
		
		}else{
			// 没有有效订阅时，取免费延时单位最大的产品配置
		    for(InformationProductEntity tmpEntity: listConfigs){
		    	// Units are compared as chars, so '4' (hours) outranks '3' and '1'. Because
		    	// postponeUint starts at '0', configs in minutes are never chosen. If every config
		    	// is in minutes, time stays 0 and secondAdd receives 0.
		    	if(tmpEntity.getFreePostponeUnit() > postponeUint){
		    		postponeUint=tmpEntity.getFreePostponeUnit();
		    		postponeTime=tmpEntity.getFreePostpone();
		    	}
		    }
		    productName="";
		}	
		
		// For example, unit '1' with postponeTime 2 passes -172,800 seconds. A unit outside '0' to
		// '4' leaves an empty string.
		switch (postponeUint) {
		case '0':
			returnString = Utilities.secondAdd(-postponeTime*60 );
			break;
		case '1':
			returnString = Utilities.secondAdd(-postponeTime*60*60*24 );
			break;
		case '2':
			returnString = Utilities.secondAdd(-postponeTime*60*60*24*30 );
			break;
		case '3':
			returnString = Utilities.secondAdd(-postponeTime*60*60*24*30*365 );
			break;
		case '4':
			returnString = Utilities.secondAdd(-postponeTime*60*60 );
			break;
		}
		Logger.info(SubscriptionHelper.class, "getCurrentUserLatestEndDate:  "+returnString+"     "+productName);
		return returnString;
	}
	
	
	/**
	 * Full reading is allowed when the user holds any unexpired subscription to pno, or when that
	 * product's config has the full-read flag '1'. Otherwise the method logs and returns false.
	 */
	public static boolean isPermitToReadFullPage(int pno){
		boolean rt= false;
		 TimeManager instance = TimeManager.getInstance();
		 DataCache dataCache = DataCache.getInstance();
		 MemberCache cache = dataCache.getCache();
		 ArrayList<MySubscriptionEntity> list = (ArrayList<MySubscriptionEntity>) cache.getCacheItem("MY_SUBSCRIPTION_LIST");
		 ArrayList<InformationProductEntity> listConfigs = (ArrayList<InformationProductEntity>) cache.getCacheItem("PRODUCT_CONFIG");
		 String nowText = Utilities.parseDateTimeToString(instance.getCurrentDate(), true);
		 
		 for(MySubscriptionEntity tmpOne:list){
			 if(Utilities.laterDate(tmpOne.getEndDate(), nowText)){					
					if(tmpOne.getProductId() == pno  ){
						return true;
					}						
			 }					
		 }			
		
		 for(InformationProductEntity tmpOne: listConfigs){
			    if(tmpOne.getProductId() == pno  ){
			    	 if(tmpOne.getFullRead() == '1') return true;
			    }
		 }
		
		Logger.info(SubscriptionHelper.class, "isPermitToReadFullPage:  false");
		return rt;
	}
	
	
    /**
     * Builds the delay text from the session user's subscription type for ino. A blank type is
     * treated as '2', the free postpone. For example, a free postpone of 30 in unit '0' gives
     * 延时30分钟.
     */
    public static String getPostponeHint(int ino) {
		TimeManager.getInstance();
		DataCache dataCache = DataCache.getInstance();
		MemberCache cache = dataCache.getCache();
		InfoProductManager infoProductManager = InfoProductManager.getInstance();
		int postpone = 0;
		char unit = ' ';
		String hint = "", uintText = "";
		
		ArrayList<InformationProductEntity> productList = infoProductManager.getProducts();
		
		if (null == UserSession.getInstance().getUser().getSubscriptions()) {
			new ArrayList<Object>();
		}
		
		char type= UserSession.getInstance().getSubscriptionType(ino);
		
		if(type== ' ') type='2';
		
		for(InformationProductEntity tpEntity: productList){
			if (ino == tpEntity.getProductId()) {
				switch (type) {
				case '0':
					postpone = tpEntity.getTrialPostpone();
					unit = tpEntity.getTrialPostponeUnit();
					break;
				case '1':
					postpone = tpEntity.getVipPostpone();
					unit = tpEntity.getVipPostponeUnit();
					break;
				case '2':
					postpone = tpEntity.getFreePostpone();
					unit = tpEntity.getFreePostponeUnit();
					break;
				case '3':
					postpone = tpEntity.getTestPostpone();
					unit = tpEntity.getTestPostponeUnit();
					break;
				case '4':
					postpone = tpEntity.getGiftPostpone();
					unit = tpEntity.getGiftPostponeUnit();
					break;
				}
				break;
			}			
		}
		
		// No matching product, a type outside '0' to '4', or an amount of zero or less all leave
		// postpone at 0 or below, and the hint is empty.
		if (postpone <= 0) {
			return "";
		}
		
		// This second pass only maps the unit to its word. An unknown unit leaves the word empty,
		// so the hint has no unit.
		for(InformationProductEntity tpEntity: productList){
			if (tpEntity.getProductId()==ino) {
				switch (unit) {
				case '0':
					uintText = "分钟";
					break;
				case '1':
					uintText = "天";
					break;
				case '2':
					uintText = "月";
					break;
				case '3':
					uintText = "年";
					break;
				case '4':
					uintText = "小时";
					break;
				default:
					break;
				}
			}
		}
		hint = "延时" + postpone + uintText;
		Logger.info(SubscriptionHelper.class, "getPostponeHint:  "+hint);
		return hint;
	}

	/**
	 * This fixed value is the begin date in every product-and-date entry, and the fallback end
	 * date in getPostponeEndDate.
	 */
	public static String getDefaultSubscriptionDate() {
		return "2013-01-01 00:00:00";
	}
	
	/**
	 * Joins five entries in the order 2, 14, 3, 4, 13. Each entry is id,begin,end, entries are
	 * split by '|', and each end date comes from getCurrentEndDateText for that product.
	 */
	public static String getUserProductIdAndDate() {
		StringBuilder sql = new StringBuilder();
		sql.append(PRODUCT_DSS).append(",").append(getDefaultSubscriptionDate())
				.append(",").append(getCurrentEndDateText(PRODUCT_DSS)).append("|").append(PRODUCT_SP).append(",").append(getDefaultSubscriptionDate())
				.append(",").append(getCurrentEndDateText(PRODUCT_SP))
				.append("|").append(PRODUCT_CC).append(",").append(getDefaultSubscriptionDate())
				.append(",").append(getCurrentEndDateText(PRODUCT_CC))
				.append("|").append(PRODUCT_KX).append(",").append(getDefaultSubscriptionDate())
				.append(",").append(getCurrentEndDateText(PRODUCT_KX))
				.append("|").append(13).append(",").append(getDefaultSubscriptionDate())
				.append(",").append(getCurrentEndDateText(13));
		Logger.info(SubscriptionHelper.class,"getUserProductIdAndDate  :" + sql.toString());
		return sql.toString();
	}

	/**
	 * Produces the same entries in the same order as getUserProductIdAndDate, but without logging.
	 */
	public static String getDefaultProductIdAndDates(int currentPNo) {
		StringBuilder sql = new StringBuilder();
		sql
			.append(PRODUCT_DSS).append(",").append(getDefaultSubscriptionDate()).append(",").append(getCurrentEndDateText(PRODUCT_DSS))
			.append("|").append(PRODUCT_SP).append(",").append(getDefaultSubscriptionDate()).append(",").append(getCurrentEndDateText(PRODUCT_SP))
			.append("|").append(PRODUCT_CC).append(",").append(getDefaultSubscriptionDate()).append(",").append(getCurrentEndDateText(PRODUCT_CC))
			.append("|").append(PRODUCT_KX).append(",").append(getDefaultSubscriptionDate()).append(",").append(getCurrentEndDateText(PRODUCT_KX))
			.append("|").append(13).append(",").append(getDefaultSubscriptionDate()).append(",").append(getCurrentEndDateText(13));
		return sql.toString();
	}
}
