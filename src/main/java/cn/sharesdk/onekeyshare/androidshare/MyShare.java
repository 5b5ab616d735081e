/*
 * Decides whether content may be shared as written, based on a product ID and a publish time, and
 * then opens a share dialog. showShare runs canImedShare only for readers without full-read
 * access. canImedShare maps the ID either to immediate sharing or to a delay in hours that
 * timeIsOk checks. When sharing is not yet allowed, the text and titles become a download prompt
 * before the dialog is filled.
 */
package cn.sharesdk.onekeyshare.androidshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyShare {
    public static String apkLinkUrl = "http://t.cn/R26afII";
    public static String logoLinkUrl = "http://pp.myapp.com/ma_icon/0/icon_12047761_21068045_1431322328/96";
    public static boolean timeIsOk(String pubdate,int dz){
        // Strips dashes, colons and spaces so a "yyyy-MM-dd HH:mm:ss" string matches the compact
        // pattern below.
        pubdate=pubdate.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", "");
        Calendar calendar=Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(pubdate));
            long stamp=calendar.getTimeInMillis();
            // dz is a delay in hours, so dz=2 adds 7,200,000 ms; the result is true once now
            // reaches the publish time plus that delay.
            if(System.currentTimeMillis()>=stamp+dz*60*60*1000)return true;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An unparseable time ends here, so sharing stays blocked.
        return false;
    }
    // 按产品ID判断是否已超过发布延迟时间
    public static boolean canImedShare(String productid,String pubtime){
        boolean ok=false;
        // A null or empty ID gets the same two-hour rule as product 14.
        if(productid==null || "".equals(productid)){
            ok=timeIsOk(pubtime, 2);
            Log.e("canImedShare", "盘前宝自发布点延迟2小时"+((ok)?"超过2小时，可以分享啦":"未到时间"));
            return ok;
        }
        // A non-numeric ID throws NumberFormatException here, which nothing in this method
        // catches.
        switch (Integer.parseInt(productid)) {
            case 3:
                Log.e("canImedShare", "决策参考、早知道,可以立即分享，不受时间限制");
                ok=true;
                break;
            case 14:
                ok=timeIsOk(pubtime, 2);
                Log.e("canImedShare", "盘前宝自发布点延迟2小时"+((ok)?"超过2小时，可以分享啦":"未到时间"));
                break;
            case 2:
                Log.e("canImedShare", "决策参考、早知道,可以立即分享，不受时间限制");
                ok=true;
                break;
            case 13:
            case 4:
                ok=timeIsOk(pubtime, 6);
                Log.e("canImedShare", "上证实时速递、上证特供自发布点延迟6小时"+((ok)?"超过6小时，可以分享啦":"未到时间"));
                break;
            // Unlisted IDs never allow sharing before full-read access.
            default:
                ok=false;
                break;
        }
        return ok;
    }

    /**
     * 分享参数原样返回
     */
    public static MyShareParameters changeParameters(MyShareParameters pars) {
        return pars;
    }

    /**
     * 显示分享选择视图<br>
     * <ul>
     * <li>MyShareParameters.isFullRead==false(false为未开通，true为开通)
     * <ul>
     * <li>未开通全文阅读的红利会员，需要判断未全文阅读的资讯或文章是否到了规定发布时间</li>
     * </ul>
     * </li>
     * </ul>
     */
    public static void showShare(Context context, MyShareParameters pars) {
        // Full-read readers skip the time check through short-circuiting and keep their own
        // content.
        if (!pars.isFullRead && !canImedShare(pars.getProductId(), pars.getPubTime())) {
            pars.setShareText("请点击下载点击下载神牛快讯APP"+apkLinkUrl+",查看第一手的股票资讯");
            pars.setUrlTitle(apkLinkUrl);
            // Runs after setShareText, so the title copies the replaced prompt text.
            pars.setNormalTitle(pars.getShareText());
        }
        final OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(pars.getPlatForm());
        oks.disableSSOWhenAuthorize();
        oks.setTitle(pars.getNormalTitle());
        oks.setTitleUrl(pars.getUrlTitle());
        oks.setText(pars.getShareText());
        oks.setImageUrl(pars.getImageUrl());
        oks.setUrl(pars.getClickUrl());
        // The click URL serves as both the shared link and the install link.
        oks.setInstallUrl(pars.getClickUrl());
        oks.setComment(pars.getComment());
        oks.setSite(pars.getShareSiteName());
        oks.setSiteUrl(pars.getShareSiteUrl());
        // 启动分享GUI
        oks.show(context);

    }

}
