/*
 * Downloads an APK over HTTP, streams it into a fixed file name inside savePath, reports
 * percentage progress to a DownloadProgressDialog, and then asks UpdateHelper.installApk to open
 * the installer for that same directory. UpdateHelper.downloadApk builds the task with the dialog
 * it has just shown and passes it to the activity's startTask, so handler runs wherever that
 * scheduler runs it.
 */
package com.jalvirex.garlalin.v3.uitl;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.garlalin.activitys.CheckUpdateActivity;
import com.jalvirex.garlalin.v3.widget.DownloadProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * APK下载更新使用的任务
 *
 *
 */
final class ApkDownloadTask implements CallBack.SchedulerCallBack {
    /**APK版本的下载地址*/
    final String url;
    /**APK要存放的文件路径*/
    final String savePath;
    /**用于界面进度显示*/
    final DownloadProgressDialog progressView;
    final BasicActivity activity;

    /**
     * 需要传入APK的下载地址和保存文件的路径
     *
     * @param url
     * @param savePath
     * @param progressView
     * @param activity
     */
    ApkDownloadTask(String url, String savePath, DownloadProgressDialog progressView, BasicActivity activity) {
        this.url = url;
        this.savePath = savePath;
        this.progressView = progressView;
        this.activity = activity;
    }

    /**
     * 执行APK文件的下载
     *
     */
    @Override
    public void handler(MessageAction action) {
        Logger.info(CheckUpdateActivity.class, "下载apk线程已经启动...");
        HttpURLConnection conn = null;
        try {
            URL url = new URL(this.url); //创建连接
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            int length = conn.getContentLength(); //获取文件大小
            InputStream is = conn.getInputStream(); //创建输入流
            File file = new File(savePath);
            if (! file.exists()) {
                // mkdir creates only the last directory level and its result is not checked, so
                // the parent directory must already exist.
                file.mkdir();
            }
            // This name must match UPDATE_APK_NAME in UpdateHelper, because installApk finds the
            // downloaded file by that name.
            File ApkFile = new File(this.savePath, "GoodSoon.apk");
            if (! ApkFile.exists()) {
                ApkFile.createNewFile();
            }
            // Opening the stream truncates any existing file, so an earlier download is
            // overwritten.
            FileOutputStream fos = new FileOutputStream(ApkFile);
            try {
                int count = 0;
                byte[] buf = new byte[1024];
                long start = System.currentTimeMillis();
                do {
                    int numread = is.read(buf);
                    if (numread < 0) {
                        break;
                    }
                    fos.write(buf, 0, numread);
                    count += numread;
                    // Progress is reported only when the server sends a length (getContentLength
                    // gives -1 otherwise), and at most every 500 ms. For example, 512000 of
                    // 2048000 bytes gives 512000*100/2048000 = 25; the long multiply keeps
                    // count*100 from overflowing on large files.
                    if (length > 0 && (System.currentTimeMillis() - start) > 500) {
                        this.progressView.setProgress((int) (count * 100L / length));
                        start = System.currentTimeMillis();
                    }
                } while (true);
                this.progressView.setProgress(100);
            } finally {
                try {
                    fos.close();
                } finally {
                    is.close();
                }
            }
            /**安装APK文件*/
            UpdateHelper.installApk(savePath, this.activity);
        } catch (Exception e) {
            e.printStackTrace();
            // The outer finally still runs after this and sets 100, so the last value the dialog
            // receives is always 100.
            this.progressView.setProgress(- 1);
        } finally {
            // conn stays null if building the URL or opening the connection threw.
            if (conn != null) {
                conn.disconnect();
            }
            this.progressView.setProgress(100);
        }
    }
}
