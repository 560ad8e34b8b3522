// Replacement for the download library's DownloadListenerAdapter (the library is not served here):
// the callbacks of one download, called on the main thread; each does nothing unless overridden.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {
  public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
  }

  public void onProgress(String url, long downloaded, long length, long usedTime) {
  }

  public void onDownloadStatusChanged(Extra extra, int status) {
  }

  public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
    return false;
  }
}
