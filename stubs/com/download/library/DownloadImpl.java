// Replacement for the download library's DownloadImpl (the library is not served here). It
// downloads over HTTP with OkHttp on a background thread into the app's cache folder and calls
// the listener on the main thread, never once the download is stopped. A paused download keeps its
// partial file and resumes with a Range request; a cancelled one is stopped and forgotten.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadImpl {
  private static DownloadImpl sInstance;

  private final Context mContext;
  private final OkHttpClient mClient = new OkHttpClient();
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());
  private final Map<String, Extra> mDownloads = new HashMap<>();

  private DownloadImpl(Context context) {
    mContext = context;
  }

  public static synchronized DownloadImpl getInstance(Context context) {
    Context appContext = context.getApplicationContext();
    if (sInstance == null || sInstance.mContext != appContext) {
      sInstance = new DownloadImpl(appContext);
    }
    return sInstance;
  }

  public Request url(String url) {
    return new Request(url);
  }

  public class Request {
    private final String mUrl;

    Request(String url) {
      mUrl = url;
    }

    public void enqueue(DownloadListenerAdapter listener) {
      String name = Uri.parse(mUrl).getLastPathSegment();
      File dir = new File(mContext.getCacheDir(), "download/" + Integer.toHexString(mUrl.hashCode()));
      Extra extra = new Extra(mUrl, new File(dir, name == null ? "download" : name), listener);
      synchronized (DownloadImpl.this) {
        Extra old = mDownloads.put(mUrl, extra);
        if (old != null) {
          stop(old);
        }
      }
      dir.mkdirs();
      extra.file.delete();
      start(extra);
    }
  }

  public synchronized boolean exist(String url) {
    return mDownloads.containsKey(url);
  }

  public synchronized void pause(String url) {
    Extra extra = mDownloads.get(url);
    if (extra != null && !extra.stopped) {
      stop(extra);
    }
  }

  public synchronized void resume(String url) {
    Extra old = mDownloads.get(url);
    if (old != null && old.stopped) {
      Extra extra = new Extra(url, old.file, old.listener);
      mDownloads.put(url, extra);
      start(extra);
    }
  }

  public synchronized void cancel(String url) {
    Extra extra = mDownloads.remove(url);
    if (extra != null) {
      stop(extra);
      extra.file.delete();
    }
  }

  public synchronized void cancelAll() {
    for (String url : mDownloads.keySet().toArray(new String[0])) {
      cancel(url);
    }
  }

  private void stop(Extra extra) {
    extra.stopped = true;
    Call call = extra.call;
    if (call != null) {
      call.cancel();
    }
  }

  private void post(Extra extra, Runnable runnable) {
    mMainHandler.post(() -> {
      if (!extra.stopped) {
        runnable.run();
      }
    });
  }

  private void start(Extra extra) {
    new Thread(() -> run(extra), "download " + extra.url).start();
  }

  private void run(Extra extra) {
    long startTime = SystemClock.elapsedRealtime();
    try {
      extra.file.createNewFile();
      long downloaded = extra.file.length();
      okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(extra.url);
      if (downloaded > 0) {
        request.header("Range", "bytes=" + downloaded + "-");
      }
      Call call = mClient.newCall(request.build());
      extra.call = call;
      if (extra.stopped) {
        return;
      }
      try (Response response = call.execute()) {
        if (!response.isSuccessful()) {
          throw new IOException("HTTP " + response.code() + " for " + extra.url);
        }
        // A server that ignores the Range header sends the whole file again.
        boolean append = response.code() == HttpURLConnection.HTTP_PARTIAL;
        if (!append) {
          downloaded = 0;
        }
        ResponseBody body = response.body();
        long length = body.contentLength() < 0 ? -1 : downloaded + body.contentLength();
        String contentDisposition = response.header("Content-Disposition");
        String mimetype = response.header("Content-Type");
        post(extra, () -> {
          extra.listener.onStart(extra.url, null, contentDisposition, mimetype, length, extra);
          extra.listener.onDownloadStatusChanged(extra, Extra.STATUS_DOWNLOADING);
        });
        try (InputStream in = body.byteStream();
             OutputStream out = new FileOutputStream(extra.file, append)) {
          byte[] buffer = new byte[8192];
          int read;
          while (!extra.stopped && (read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            downloaded += read;
            long done = downloaded;
            long usedTime = SystemClock.elapsedRealtime() - startTime;
            post(extra, () -> extra.listener.onProgress(extra.url, done, length < 0 ? done : length, usedTime));
          }
        }
      }
      if (!extra.stopped) {
        finish(extra, null, Extra.STATUS_SUCCESSFUL);
      }
    } catch (IOException e) {
      if (!extra.stopped) {
        finish(extra, e, Extra.STATUS_ERROR);
      }
    }
  }

  private void finish(Extra extra, Throwable throwable, int status) {
    synchronized (this) {
      if (mDownloads.get(extra.url) == extra) {
        mDownloads.remove(extra.url);
      }
    }
    post(extra, () -> {
      extra.listener.onDownloadStatusChanged(extra, status);
      extra.listener.onResult(throwable, Uri.fromFile(extra.file), extra.url, extra);
    });
  }
}
