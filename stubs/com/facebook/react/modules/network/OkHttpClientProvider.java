// Stand-in for React Native's OkHttpClientProvider: one OkHttpClient shared by the app.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {
  private static OkHttpClient sClient;

  public static synchronized OkHttpClient getOkHttpClient() {
    if (sClient == null) {
      sClient = new OkHttpClient();
    }
    return sClient;
  }
}
