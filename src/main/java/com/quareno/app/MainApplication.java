package com.quareno.app;

import android.app.Application;

import com.dorlerex.HelperModulePackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.pelraren.PelraRen;
import com.pelraren.PelraRenPackage;
import com.veltalio.VeltaLioPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // A release build: the bundle comes from PelraRen, not from a dev server.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      return Arrays.<ReactPackage>asList(
              new MyReactPackage(),
              new PelraRenPackage(),
              new VeltaLioPackage(),
              new HelperModulePackage()
      );
    }

    @Override
    protected String getJSBundleFile() {
      return PelraRen.Companion.getJSBundleFile(getUseDeveloperSupport(), MainApplication.this);
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
