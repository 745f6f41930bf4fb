/*
 * Downloads an APK with OkHttp into a "download" folder under the external cache, reports
 * percentage progress through MProgress, then hands the finished file to the system package
 * installer. The file name is the app name plus the version code, so requestInstallApk can install
 * an earlier download of the same version without fetching it again. The network callback runs on
 * OkHttp's background thread, so MProgress is called off the main thread.
 */
package com.fenvinia.news.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.lorronex.code.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownLoaderApkUpData {

    /**
     * Request code used when opening the unknown-sources settings screen; its result comes back to
     * the activity under this value.
     */
    public static int INSTALL_PERMISS_CODE = 90001;

    /**
     * 下载更新进度
     */
    public interface MProgress {
        /**
         * Receives whole percentages from 0 to 100, only when the value changes. finish is called
         * after both success and failure, so it does not by itself tell which one happened.
         */
        void progress(int progress);

        void finish();
    }

    private final MProgress mProgress;

    public DownLoaderApkUpData(MProgress mProgress) {
        this.mProgress = mProgress;
    }

    /**
     * 下载apk
     */
    public void getApk(final Activity activity,  String url, int versionCode) {
        // Every file already in the folder is deleted first, including other versions' APKs, so
        // only the current download remains.
        final File file = getApkName(activity, versionCode);
        File dirFile = getCacheDir(activity);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File[] files = dirFile.listFiles();
        for (File file1 : files) {
            file1.delete();
        }

        long time = System.currentTimeMillis();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).addHeader("Connection", "close").build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("okay", "下载失败");
                mProgress.finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                InputStream inputStream = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-2xx reply goes to the catch below, which deletes the partial file and
                    // skips installation.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    inputStream = response.body().byteStream();
                    final long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    int progress = -1;
                    while ((len = inputStream.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // For example, 2,500,000 of 5,000,000 bytes gives 50; when the length is
                        // unknown (-1), progress stays 0 for the whole download.
                        int p = total > 0 ? (int) ((sum * 1.0f / total) * 100) : 0;
                        if (progress != p) {
                            progress = p;
                            mProgress.progress(progress);
                            Log.e("okay", "下载进度" + progress);
                            Log.e("okay", "正在下载" + progress + "%");
                        }
                    }
                    mProgress.finish();
                    fos.flush();
                    Log.e("okay", "下载完成，用时：" + (System.currentTimeMillis() - time));
                    //下载完成
                } catch (Exception e) {
                    Log.e("okay", "下载失败" + e.getMessage());
                    mProgress.finish();
                    file.delete();
                    return;
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            Log.e("okay", "11" + e.getMessage());
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            Log.e("okay", "22" + e.getMessage());
                        }
                    }
                }

                // Runs after the finally block has closed both streams, so the installer sees the
                // complete file.
                installApk(activity, file);
            }
        });
    }

    public void requestInstallApk(Activity activity, int versionCode) {
        File apkFile = getApkName(activity, versionCode);
        installApk(activity, apkFile);
    }

    private File getCacheDir(Activity activity) {
        return new File(activity.getExternalCacheDir(), "download");
    }

    private File getApkName(Activity activity, int versionCode) {
        String fileName = activity.getString(R.string.app_name).concat("_").concat(String.valueOf(versionCode)).concat(".apk");
        return new File(getCacheDir(activity), fileName);
    }


    /**
     * 安装apk
     */
    private void installApk(Activity activity, File apkfile) {

        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (apkfile != null && apkfile.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri =
                        FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkfile);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 跳转到安装未知来源应用的权限设置
     */
    private void startInstallPermissionSettingActivity(Activity activity) {
        // Opens this app's "install unknown apps" settings page; that settings action exists from
        // Android 8 onward.
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }
}
