/*
 * Starts single-file downloads through the FileDownloader library and reports their outcome to a
 * caller's callback. getInstance keeps one shared instance in a static field.
 * startDownLoadFileSingle builds a task for the URL and target path, attaches a listener from
 * fileDownloadListener, and starts it. That listener forwards progress, completion and errors to
 * the FileDownLoaderCallBack.
 */
package com.zalritro.qxzsh.utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class FileDownloadUtils {
    public static FileDownloadUtils instance;

    public FileDownloadUtils() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static FileDownloadUtils getInstance() {
        if (instance == null) {
            instance = new FileDownloadUtils();
        }
        return instance;
    }

    /**
     * 单个文件下载
     */
    public void startDownLoadFileSingle(String downloadUrl, String filePath, FileDownLoaderCallBack callBack) {
        FileDownloader.getImpl().create(downloadUrl)
                .setPath(filePath)
                .setListener(fileDownloadListener(callBack))
                .start();
    }

    /**
     * Each download gets its own listener bound to the given callback. A null callback is allowed;
     * it means no events are reported.
     */
    private FileDownloadListener fileDownloadListener(final FileDownLoaderCallBack callBack) {
        return new FileDownloadListener() {
            // Pending, paused and warn events are not passed on. The callback therefore only hears
            // about progress, completion and errors.
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (callBack != null) {
                    callBack.downLoadProgress(task, soFarBytes, totalBytes);
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                if (callBack != null) {
                    callBack.downLoadCompleted(task);
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (callBack != null) {
                    callBack.downLoadError(task, e);
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
    }

    public interface FileDownLoaderCallBack {

        void downLoadCompleted(BaseDownloadTask task);

        void downLoadError(BaseDownloadTask task, Throwable e);

        void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    }
}
