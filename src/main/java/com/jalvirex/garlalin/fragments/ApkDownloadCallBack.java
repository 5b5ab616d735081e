/*
 * Downloads an update APK from the MoreFragment's downloadUrl into a download folder on external
 * storage, running as a scheduler callback off the main thread. It reports back through fields
 * shared with the fragment: it writes downloadStatus and sends message 1 so the handler shows the
 * progress, then sends message 2 to request the install. The loop ends when the stream runs out or
 * when the fragment's updating flag has been set by a cancel.
 */
package com.jalvirex.garlalin.fragments;

import android.os.Environment;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.garlalin.activitys.CheckUpdateActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Callback that handles update downloading. Called by scheduler.
 */
class ApkDownloadCallBack implements CallBack.SchedulerCallBack {
    final MoreFragment fragment;

    ApkDownloadCallBack(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handler(MessageAction messageAction) {
        Logger.info(CheckUpdateActivity.class, "下载apk线程已经启动...");
        HttpURLConnection conn = null;
        File ApkFile = null;

        try {
            if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                String sdpath = Environment.getExternalStorageDirectory() +
                    "/";
                // The folder path is stored on the fragment rather than in a local, so the
                // fragment's other code can read it.
                fragment.savePath = sdpath + "download";

                URL url = new URL(fragment.downloadUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                int length = conn.getContentLength();
                InputStream ins = conn.getInputStream();

                File file = new File(fragment.savePath);

                if (!file.exists()) {
                    file.mkdir();
                }

                // An existing file with this name is overwritten, because FileOutputStream
                // truncates it on open.
                ApkFile = new File(fragment.savePath, "GoodSoon.apk");

                if (!ApkFile.exists()) {
                    ApkFile.createNewFile();
                }

                FileOutputStream fos = new FileOutputStream(ApkFile);
                try {
                    int count = 0;
                    byte[] buf = new byte[1024];

                    do {
                        int numread = ins.read(buf);
                        count += numread;
                        if (length > 0) {
                            // Percentage from bytes read so far: 512 of 2048 bytes gives 25; with
                            // an unknown length (zero or negative) the previous value stays.
                            fragment.downloadStatus = (int) (((float) count / length) * 100);
                        }

                        //更新进度
                        fragment.handler.sendEmptyMessage(1);

                        // A read of zero or less ends the transfer and sends the install message;
                        // nothing from that read is written.
                        if (numread <= 0) {
                            //下载完成通知安装
                            fragment.handler.sendEmptyMessage(2);

                            break;
                        }

                        // The chunk is written before the cancel flag is checked, so a cancel
                        // stops after the current chunk and no install message is sent.
                        fos.write(buf, 0, numread);
                    } while (!fragment.updating); //点击取消就停止下载
                } finally {
                    try {
                        fos.close();
                    } finally {
                        ins.close();
                    }
                }
            } else {
                new DialogFrame(fragment.getApplicationContext()).prompt(
                    "检测到您的手机没有SD卡或者SD卡没有加载...");
            }
        } catch (MalformedURLException e) {
            // This catch must stay before the IOException one because MalformedURLException is its
            // subclass; here only the trace is printed and no prompt is shown.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // ApkFile is still null when the failure happened before the file was created, so
            // nothing is deleted then.
            if (ApkFile != null) {
                ApkFile.delete();
            }
            // 对话框须在主线程用界面的 context 弹出
            fragment.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DialogFrame(fragment).prompt("下载失败，请检查网络后重试...");
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Reached after success, cancel, missing storage or either caught exception, so the update
        // dialog closes in every handled case.
        fragment.updateDialog.dismiss();
    }
}
