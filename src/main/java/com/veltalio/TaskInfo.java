/*
 * Holds one download's state and turns it into a React Native map for promises and "Tasking"
 * events. Each constructor sets taskId from Utils.md5 of the url, so the module can find a task
 * again from its url. The status always starts as waiting.
 */
package com.veltalio;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class TaskInfo {
  /**
   * These are the status values. The module and the listener assign these same constants to
   * status.
   */
  public static String task_waiting = "waiting",
  task_suspend = "suspend",
  task_processing = "processing",
  task_success = "success",
  task_fail = "fail";
  String taskId;
  String filename;
  String status = task_waiting;
  String url;
  String filePath = "";
  String group = "";
  double progress = 0;
  long totalSize = 0, completed = 0;

  public TaskInfo(String url) {
    this.url = url;
    this.taskId = Utils.md5(url);
    this.filename = "";
    this.status = task_waiting;
    this.group = "default";
  }

  public TaskInfo(String url, String filename) {
    this.url = url;
    this.taskId = Utils.md5(url);
    this.filename = filename;
    this.status = task_waiting;
    this.group = "default";
  }

  public TaskInfo(String url, String filename, String group) {
    this.url = url;
    this.taskId = Utils.md5(url);
    this.filename = filename;
    this.status = task_waiting;
    this.group = group;
  }

  public WritableMap toWritableMap() {
    WritableMap map = Arguments.createMap();
    map.putString("url", this.url);
    map.putString("taskId", this.taskId);
    map.putString("filename", this.filename);
    map.putString("status", this.status);
    map.putString("filePath", this.filePath);
    map.putString("group", this.group);

    map.putDouble("progress", this.progress);
    // Byte counts are sent as doubles because the bridge map has no long type.
    map.putDouble("totalSize", this.totalSize);
    map.putDouble("completed", this.completed);
    return map;
  }
}
