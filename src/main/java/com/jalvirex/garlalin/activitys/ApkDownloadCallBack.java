/*
 * Downloads the update package from the activity's downloadUrl into a download folder on external
 * storage, and runs as a scheduler callback. It reads downloadUrl and isCancelled from
 * CheckUpdateActivity and writes downloadDir and downloadProgress back to it. Messages to
 * progressHandler tell the activity to redraw progress or to start the install. The download
 * dialog is dismissed on every path once the method ends.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Environment;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.ui.DialogFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Callback for download apk.
 */
class ApkDownloadCallBack implements CallBack.SchedulerCallBack {

    ApkDownloadCallBack(CheckUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(MessageAction action) {
        Logger.info(CheckUpdateActivity.class, "下载apk线程已经启动...");
        HttpURLConnection httpURLConnection = null;
        File updateFile = null;

        try {
            String sdcard = Environment.MEDIA_MOUNTED;
            // If external storage is not mounted, nothing is downloaded and only a prompt is
            // shown.
            if (Environment.getExternalStorageState().equals(sdcard)) {
                String path = Environment.getExternalStorageDirectory() + "/";
                activity.downloadDir = path + "download";
                URL url = new URL(activity.downloadUrl);
                // 打开网络连接
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.connect();

                // getContentLength returns -1 when the server sends no length, and the percentage
                // step below is then skipped.
                int gotSize = httpURLConnection.getContentLength();
                InputStream is = httpURLConnection.getInputStream();
                File dir = new File(activity.downloadDir);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // The file name is fixed, and opening the output stream truncates any existing
                // file, so each run replaces the previous package.
                updateFile = new File(activity.downloadDir, "GoodSoon.apk");
                if (!updateFile.exists()) {
                    updateFile.createNewFile();
                }
                // 写入文件
                FileOutputStream fos = new FileOutputStream(updateFile);
                try {
                    // 写入缓冲区
                    byte[] buf = new byte[1024];
                    int hasReadLength = 0;// 已读取的总长度
                    int readLength = 0;// 读取进来的长度
                    // The cancel flag is checked only after a chunk is written, so a cancelled
                    // download stops within one 1024-byte read and leaves the partial file in
                    // place.
                    do {
                        readLength = is.read(buf);
                        hasReadLength += readLength;
                        // 计算进度
                        if (gotSize > 0) {
                            // Example: 256000 of 1024000 bytes read gives 0.25 * 100 = 25.
                            activity.downloadProgress = (int) (((float) hasReadLength / gotSize) * 100);
                        }
                        // SHOW_PROGRESS is sent after every read, while INSTALL is sent only when
                        // read reports end of stream and never after a cancel.
                        activity.progressHandler.sendEmptyMessage(SHOW_PROGRESS);
                        if (readLength <= 0) {
                            // 下载完毕
                            activity.progressHandler.sendEmptyMessage(INSTALL);
                            break;
                        }
                        fos.write(buf, 0, readLength);
                    } while (activity.isCancelled != true);// 点击"取消"按钮,停止下载
                } finally {
                    // The nested finally still closes the input stream if closing the file stream
                    // throws.
                    try {
                        fos.close();
                    } finally {
                        is.close();
                    }
                }
            } else {
                new DialogFrame(activity.context).prompt("检测到您的手机没有SD卡或者SD卡没有加载...");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // On any I/O failure the partly written file is deleted and the failure prompt is
            // shown through runOnUiThread.
            e.printStackTrace();
            if (updateFile != null) {
                updateFile.delete();
            }
            // 对话框须在主线程弹出
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DialogFrame(activity).prompt("下载失败，请检查网络后重试...");
                }
            });
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // 取消下载对话框显示
        activity.downloadDialog.dismiss();
    }

    final CheckUpdateActivity activity;

    private static final int SHOW_PROGRESS = 1;

    private static final int INSTALL = 2;

}
