/*
 * Bridges one download's library callbacks to a shared TaskInfo and to the JavaScript side. Each
 * progress report and the final result update that TaskInfo's size, bytes, progress and status,
 * then emit it as a one-element array on the "Tasking" event. When the download ends, whether it
 * succeeds or fails, the listener calls the ListenerCallback it was given with the result Uri and
 * url, so the owner can drop the task and start another.
 */
package com.veltalio;

import android.net.Uri;

import com.download.library.DownloadListenerAdapter;
import com.download.library.Extra;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.File;

public class MyDownloadListener extends DownloadListenerAdapter {
  private ReactApplicationContext context;
  /**
   * This is the object the caller passed in, so every change made here is seen by anything else
   * that holds it.
   */
  private TaskInfo taskInfo;

  private ListenerCallback callback;

  public MyDownloadListener(ReactApplicationContext context, TaskInfo taskInfo, ListenerCallback callback) {
    super();
    this.context = context;
    this.taskInfo = taskInfo;
    this.callback = callback;
  }

  private void sendEvent(TaskInfo taskInfo) {
    WritableArray writableArray = Arguments.createArray();
    writableArray.pushMap(taskInfo.toWritableMap());
    this.context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("Tasking", writableArray);
  }

  @Override
  public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
    super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
    // This is the size reported at start. Each onProgress call then overwrites it with the length
    // it receives.
    this.taskInfo.totalSize = contentLength;
  }

  @Override
  public void onProgress(String url, long downloaded, long length, long usedTime) {
    super.onProgress(url, downloaded, length, usedTime);
    taskInfo.totalSize = length;
    taskInfo.completed = downloaded;
    // Fraction of bytes received, from 0 to 1; e.g. 512 of 2048 bytes gives 0.25. An unknown
    // length, 0 or less, gives 0.
    taskInfo.progress = length > 0 ? (double) downloaded / length : 0;
    // Every progress report marks the task as processing and emits it, so events arrive as often
    // as the library reports progress.
    taskInfo.status = TaskInfo.task_processing;
    sendEvent(taskInfo);
  }

  @Override
  public void onDownloadStatusChanged(Extra extra, int status) {
    super.onDownloadStatusChanged(extra, status);
  }

  @Override
  public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
    if (throwable == null) {
      File file;
      try {
        // The file is built from the result Uri only on success; any exception here is rethrown
        // unchecked.
        file = Utils.createFileFromURI(path, taskInfo.filename, context);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
      taskInfo.progress = 1;
      taskInfo.status = TaskInfo.task_success;
      taskInfo.filePath = file.getPath();
      // 表示下载成功，先发1次事件，然后调用函回调
      sendEvent(taskInfo);
      callback.onResult(path, url);
    } else {
      // A failed task is sent once as failed, then leaves the module like a finished one.
      taskInfo.status = TaskInfo.task_fail;
      sendEvent(taskInfo);
      callback.onResult(path, url);
    }
    // The callback runs first. The adapter's own result handling runs after it, and its return
    // value is passed back unchanged.
    return super.onResult(throwable, path, url, extra);
  }

  @FunctionalInterface
  interface ListenerCallback {
    /**
     * This is called after the final event for a download, with the result Uri and the url that
     * the library reports.
     */
    void onResult(Uri path, String url);
  }
}
