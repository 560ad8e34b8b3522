// Replacement for the download library's Extra (the library is not served here): one download,
// its file, listener and state.
package com.download.library;

import java.io.File;

import okhttp3.Call;

public class Extra {
  public static final int STATUS_DOWNLOADING = 1;
  public static final int STATUS_SUCCESSFUL = 3;
  public static final int STATUS_ERROR = 4;

  final String url;
  final File file;
  final DownloadListenerAdapter listener;
  volatile boolean stopped;
  volatile Call call;

  Extra(String url, File file, DownloadListenerAdapter listener) {
    this.url = url;
    this.file = file;
    this.listener = listener;
  }
}
