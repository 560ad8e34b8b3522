/*
 * Exposes a download queue to JavaScript under the name VeltaLio. Tasks live in taskMap, keyed by
 * Utils.md5 of their url. createDownload either starts a task at once or leaves it waiting, and
 * downloading counts running tasks against maxConcurrent. When a download ends, is cancelled or is
 * suspended, the listener's callback or the caller removes or updates the task, and downloadNext
 * passes the freed slot on. State changes reach JavaScript as "Tasking" events carrying an array
 * of task maps, and refreshDownload copies a file into the shared Downloads collection.
 */
package com.veltalio;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.ArrayMap;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.download.library.DownloadImpl;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@ReactModule(name = VeltaLioModule.NAME)
public class VeltaLioModule extends ReactContextBaseJavaModule {
  public static final String NAME = "VeltaLio";
  /**
   * Holds every known task, keyed by taskId. Finished tasks are removed, while suspended ones stay
   * so that createDownload can start them again.
   */
  ArrayMap<String, TaskInfo> taskMap = new ArrayMap<>();

  /**
   * downloading counts the tasks that hold a slot. A task is started directly only while this
   * count is below maxConcurrent.
   */
  private int maxConcurrent = 5, downloading = 0;
  private ReactApplicationContext reactContext;
  private DownloadImpl downloadManager;
  public VeltaLioModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
    this.downloadManager = DownloadImpl.getInstance(reactContext.getApplicationContext());
  }
  public static String getMimeType(String url) {
    String suffix = MimeTypeMap.getFileExtensionFromUrl(url);
    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
    // The extension is lowercased before lookup. An extension the map does not know yields null.
    return mimeTypeMap.getMimeTypeFromExtension(suffix.toLowerCase());
  }

  private void sendEvent(TaskInfo taskInfo) {
    WritableArray writableArray = Arguments.createArray();
    writableArray.pushMap(taskInfo.toWritableMap());
    this.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("Tasking", writableArray);
  }

  private void sendEvent(ArrayMap<String,TaskInfo> taskMap) {
    WritableArray writableArray = Arguments.createArray();
    // Sends all tasks in one event, in the map's iteration order.
    taskMap.values().forEach((value) -> {
      writableArray.pushMap(value.toWritableMap());
    });
    this.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("Tasking", writableArray);
  }

  /**
   * Runs when a download finishes, fails or is cancelled or suspended. It hands the freed slot to a
   * waiting task, which leaves the count unchanged, or releases the slot when nothing is waiting.
   */
  private void downloadNext() {
    List<TaskInfo> tasks;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      tasks = taskMap
              .values().stream().filter((v) -> {
                return v.status == TaskInfo.task_waiting;
              })
              .collect(Collectors.toList());
    } else {
      tasks = new ArrayList<>();
      for (TaskInfo v : taskMap.values()) {
        if (v.status == TaskInfo.task_waiting) {
          tasks.add(v);
        }
      }
    }

    // 当存在waiting并排队的任务，继续下一个
    if (!tasks.isEmpty()) {
      // The first waiting task in the ArrayMap's iteration order starts next. That order comes
      // from the map's internal layout, not from when the tasks were added.
      TaskInfo taskInfo = tasks.get(0);
      taskInfo.status = TaskInfo.task_processing;
      this.downloadManager.url(taskInfo.url)
        .enqueue(new MyDownloadListener(this.reactContext, taskInfo, (path, url) -> {
          taskMap.remove(Utils.md5(url));
          downloadNext();
        }));
    } else {
      this.downloading--;
    }
  }

  /**
   * Handles three cases. An unknown url becomes a new task, started now if a slot is free and
   * otherwise left waiting. A known task that is not running is resumed or enqueued again if a
   * slot is free, and set to waiting if not. A running task is returned untouched.
   */
  @NonNull
  private TaskInfo createDownload(String url, String filename, String group) {
    TaskInfo taskInfo = taskMap.get(Utils.md5(url));
    if (taskInfo == null) {
      taskInfo = new TaskInfo(url, filename, group == null ? "default" : group);
      this.taskMap.put(taskInfo.taskId, taskInfo);

      // When every slot is busy, the new task keeps its initial waiting status and downloadNext
      // picks it up later. For example, with maxConcurrent at 5 and downloading at 5, a sixth url
      // waits.
      if (this.downloading < this.maxConcurrent) {
        taskInfo.status = TaskInfo.task_processing;
        this.downloading++;

        this.downloadManager.url(url)
          .enqueue(new MyDownloadListener(this.reactContext, taskInfo, (path, originUrl) -> {
            taskMap.remove(Utils.md5(originUrl));
            downloadNext();
          }));
      }
    } else if (taskInfo.status != TaskInfo.task_processing) {
      if (this.downloading < this.maxConcurrent) {
        taskInfo.status = TaskInfo.task_processing;
        this.downloading++;

        // If the library still holds a download for this url, it is resumed rather than enqueued
        // with a new listener.
        if (this.downloadManager.exist(url)) {
          this.downloadManager.resume(url);
        } else {
          this.downloadManager.url(url)
            .enqueue(new MyDownloadListener(this.reactContext, taskInfo, (path, originUrl) -> {
              taskMap.remove(Utils.md5(originUrl));
              downloadNext();
            }));
        }
      } else {
        // A suspended task that finds no free slot rejoins the queue as waiting.
        taskInfo.status = TaskInfo.task_waiting;
      }
    }
    return taskInfo;
  }

  @ReactMethod
  public void setConfig(ReadableMap config) {
    // The new limit only affects later starts. Tasks already running are not stopped when the
    // limit drops.
    this.maxConcurrent = config.getInt("maxConcurrent");
  }

  @ReactMethod
  public void download(ReadableMap config, Promise promise) {
    TaskInfo taskInfo = createDownload(config.getString("url"), config.getString("filename"), config.getString("group"));
    // Resolves at once with the task's current state. Progress then arrives through "Tasking"
    // events.
    promise.resolve(taskInfo.toWritableMap());
  }

  @ReactMethod
  public void multiDownload(ReadableArray configArray, Promise promise) {
    List<TaskInfo> taskInfoList = new ArrayList<>();
    for (int i = 0; i < configArray.size(); i++) {
      ReadableMap config = configArray.getMap(i);
      // Entries go through createDownload in array order, so earlier entries take the free slots
      // first.
      TaskInfo taskInfo = createDownload(config.getString("url"), config.getString("filename"), config.getString("group"));
      taskInfoList.add(taskInfo);
    }
    WritableArray valueMapArrays = Arguments.createArray();
    taskInfoList.forEach((v) ->  {
      valueMapArrays.pushMap(v.toWritableMap());
    });
    promise.resolve(valueMapArrays);
  }

  @ReactMethod
  public void cancelDownload(ReadableMap config, Promise promise) {
    String url = config.getString("url");
    TaskInfo taskInfo = taskMap.get(Utils.md5(url));
    if (taskInfo != null) {
      this.downloadManager.cancel(url);
      this.taskMap.remove(Utils.md5(url));
      // Only a running task holds a slot: it goes to a waiting task, or back to the count.
      if (taskInfo.status == TaskInfo.task_processing) {
        downloadNext();
      }
    }
    // Resolves true even when no task has this url.
    promise.resolve(true);
  }

  @ReactMethod
  public void cancelAllDownload(Promise promise) {
    this.downloadManager.cancelAll();
    this.taskMap.clear();
    // The count is reset directly instead of going through downloadNext, since no task is left to
    // start.
    this.downloading = 0;
    promise.resolve(true);
  }

  @ReactMethod
  public void suspendDownload(ReadableMap config, Promise promise) {
    String url = config.getString("url");
    TaskInfo taskInfo = taskMap.get(Utils.md5(url));
    if (taskInfo != null) {
      this.downloadManager.pause(url);
      // Only a running task holds a slot: it goes to a waiting task, or back to the count.
      if (taskInfo.status == TaskInfo.task_processing) {
        downloadNext();
      }
      taskInfo.status = TaskInfo.task_suspend;
      // Only this task is reported here. A task started by downloadNext is reported through its
      // own listener's progress events.
      sendEvent(taskInfo);
    }
    promise.resolve(true);
  }

  @ReactMethod
  public void suspendAllDownload(Promise promise) {
    // Every task, waiting ones included, becomes suspended. downloadNext then skips all of them
    // until each one is requested again through download.
    this.taskMap.values().forEach((v) -> {
      v.status = TaskInfo.task_suspend;
      this.downloadManager.pause(v.url);
    });
    sendEvent(taskMap);
    this.downloading = 0;
    promise.resolve(true);
  }

  /**
   * 在 Android 10 及以上，把文件登记到 MediaStore 的 Download 目录下
   */
  @ReactMethod
  public void refreshDownload(String filePath, String directory) {
    // Below Android 10 this call does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ContentResolver resolver = this.reactContext.getContentResolver();
      ContentValues contentValues = new ContentValues();
      File file = new File(filePath);
      contentValues.put(MediaStore.MediaColumns.TITLE, file.getName());
      contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
      contentValues.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(filePath));
      contentValues.put(MediaStore.MediaColumns.SIZE, file.length());
      contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + directory);

      // 插入Download目录Uri
      Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
      // The new entry holds nothing until the file's bytes are written into it.
      try (OutputStream out = resolver.openOutputStream(uri)) {
        Files.copy(file.toPath(), out);
      } catch (IOException e) {
        // JavaScript is not told when the copy fails, since the method returns nothing.
        e.printStackTrace();
      }
    }
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }
}
