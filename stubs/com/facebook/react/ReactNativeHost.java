// Stand-in for React Native's ReactNativeHost: makes the app's one ReactInstanceManager from its
// packages and its bundle file (the shipped asset bundle when getJSBundleFile() gives none).
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.JSBundleLoader;

import java.util.List;

public abstract class ReactNativeHost {
  private final Application mApplication;
  private ReactInstanceManager mReactInstanceManager;

  protected ReactNativeHost(Application application) {
    mApplication = application;
  }

  public ReactInstanceManager getReactInstanceManager() {
    if (mReactInstanceManager == null) {
      String bundleFile = getJSBundleFile();
      JSBundleLoader loader = bundleFile != null
          ? JSBundleLoader.createFileLoader(bundleFile)
          : JSBundleLoader.createAssetLoader(mApplication, "assets://index.android.bundle", true);
      mReactInstanceManager = new ReactInstanceManager(mApplication, getPackages(), loader);
    }
    return mReactInstanceManager;
  }

  protected String getJSBundleFile() {
    return null;
  }

  public abstract boolean getUseDeveloperSupport();

  protected abstract List<ReactPackage> getPackages();
}
