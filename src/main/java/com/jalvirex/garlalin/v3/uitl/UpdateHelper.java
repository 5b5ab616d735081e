/*
 * Keeps update and message-count state in two SharedPreferences files and drives the APK update
 * download and install. The "UPDATE_HISTORY" file holds the new-update flag, the ignore flag and
 * the url, vName, vInfo, vCode and vType strings; this class only reads them, except installApk,
 * which clears the flag. The "message" file holds a counter that setMessageCount resets or
 * decrements. downloadApk checks external storage, shows the progress dialog and schedules an
 * ApkDownloadTask, which calls installApk on the same directory once the download finishes.
 */
package com.jalvirex.garlalin.v3.uitl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.garlalin.v3.widget.DownloadProgressDialog;

import java.io.File;

public class UpdateHelper {
    /** 版本更新完成后保存的APK的文件名*/
    private static final String UPDATE_APK_NAME = "GoodSoon.apk";


    /**
     * 判断是否有更新的APK
     *
     * @param context context
     *
     * @return boolean
     */
    public static boolean isNewUpdateAvailable(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences("UPDATE_HISTORY", Context.MODE_PRIVATE);

        return preferences.getBoolean("SETTING_HAVE_NEW_UPDATE", false);
    }

    /**
     * 获取消息数量
     *
     * @param context context
     *
     * @return int
     */
    public static int getMessageCount(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences("message", Context.MODE_PRIVATE);
        return preferences.getInt("count", 0);
    }
    
    
    /**
     * Only whether p is zero matters: zero resets the counter, and any other value lowers it by
     * one but never below zero. For example, count 3 with p 5 gives 2, and count 0 stays 0.
     */
    public static void setMessageCount(Context context,int p){
    	SharedPreferences preferences =
                context.getSharedPreferences("message", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int count = preferences.getInt("count", 0);
        if(p == 0){
        	editor.putInt("count", 0);
        }else{
        	if(count > 0){
        		count = count - 1;
        	}
        	editor.putInt("count", count);
        }
        // commit writes synchronously; its boolean result is ignored.
        editor.commit();
    }

    /**
     * 获取该版本是否被忽略不进行更新
     *
     * @param context context
     *
     * @return boolean
     */
    public static boolean isUpdateIgnored(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences("UPDATE_HISTORY", Context.MODE_PRIVATE);

        return preferences.getBoolean("ignoreUpdate", false);
    }

    /**
     * 获取更新的APK的信息
     *
     * @param context context
     *
     * @return String[]
     */
    public static String[] getUpdateInfo(Context context) {
        String[] result = null;

        // The result is null when the flag is unset or no url is stored. Otherwise it is five
        // entries in the order url, vName, vInfo, vCode, vType, and any entry but url may be null.
        if (isNewUpdateAvailable(context)) {
            result = new String[5];

            SharedPreferences preferences =
                    context.getSharedPreferences("UPDATE_HISTORY", Context.MODE_PRIVATE);

            String url = preferences.getString("url", null);
            String vName = preferences.getString("vName", null);
            String vInfo = preferences.getString("vInfo", null);
            String vCode = preferences.getString("vCode", null);
            String vType = preferences.getString("vType", null);

            if (url != null) {
                result[0] = url;
                result[1] = vName;
                result[2] = vInfo;
                result[3] = vCode;
                result[4] = vType;
            } else {
                result = null;
            }
        }

        return result;
    }

    /**
     * 验证手机的SD卡是否能用
     * 如果能下载APK的话，就开始下载
     *
     * @param BasicActivity apkContext
     * @param String url 下载APK的地址
     */
    public static void downloadApk(BasicActivity apkContext, String url) {
        String sdIsExist = Environment.getExternalStorageState();
        if (sdIsExist.equals(Environment.MEDIA_MOUNTED)) {
        	 
        	DownloadProgressDialog dialog = new DownloadProgressDialog();
        	
            /**构造新版本下载*/
            String filePath = Environment.getExternalStorageDirectory() + "/";
            // The same "<external storage>/download" path goes to the dialog and the task; the
            // task creates it if absent and writes GoodSoon.apk into it.
            String dir = filePath + "download";
            dialog.show(apkContext, dir);
            /**下载apk*/
            CallBack.SchedulerCallBack apkTask = new ApkDownloadTask(url, dir, dialog, apkContext);
            /**提交给调度进行执行*/
            apkContext.startTask(apkTask);
        } else {
            // Without mounted external storage nothing is scheduled and only a prompt is shown.
            new DialogFrame(apkContext.getApplicationContext()).prompt("检测到您的手机没有SD卡或者SD卡没有加载...");
        }
    }

    /**
     * 对下载完成的APK操作，执行安装
     *
     * @param String filePath 下载的APK存放的文件路径
     * @param Context context
     */
    public static void installApk(String filePath, Context context) {
        /**安装程序*/
        File apkfile = new File(filePath, UPDATE_APK_NAME);
        // When the file is missing, nothing happens and the new-update flag stays set.
        if (apkfile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
            context.startActivity(intent);
            /**修改更新状态*/
            SharedPreferences preferences =
                    context.getSharedPreferences("UPDATE_HISTORY", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // The flag is cleared as soon as the installer activity is started; whether the
            // package is actually installed is not checked.
            editor.putBoolean("SETTING_HAVE_NEW_UPDATE", false);
            editor.commit();
        }

    }

}
