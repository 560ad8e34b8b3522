/*
 * Lets JavaScript record which downloaded bundle directory to use and restart React Native onto
 * it. setJSBundlePath and the two getters share PelraRen's preference file. Setting a path keeps
 * the previous one under LastJSBundlePath. reloadApp gets the running ReactInstanceManager through
 * the current activity and swaps its private bundle loader, by reflection, to the file chosen by
 * PelraRen.getJSBundleFile. It then recreates the React context on the main thread, falling back
 * to recreating the activity when a step throws.
 */
package com.pelraren

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import java.util.Locale

class PelraRenModule(context: ReactApplicationContext) :
  PelraRenSpec(context) {

  private var mLifecycleEventListener: LifecycleEventListener? = null

  override fun getName(): String {
    return NAME
  }

  @ReactMethod
  override fun setJSBundlePath(path: String) {
    val context = getReactApplicationContext()
    val prefs: SharedPreferences = context.getSharedPreferences(
             PelraRen.spKey , Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor = prefs.edit()

    // The previous path is saved only if one existed; setting "a" and then "a" again leaves
    // LastJSBundlePath equal to "a".
    val lastPath = prefs.getString(PelraRen.JSBundlePath, "")
    if (lastPath != "") {
        editor.putString(PelraRen.LastJSBundlePath, lastPath)
    }

    editor.putString(PelraRen.JSBundlePath, path)
    // apply writes to disk asynchronously, but later reads through the same preferences see the
    // new value at once.
    editor.apply()
  }
  
  @ReactMethod
  override fun getLastJSBundlePath(promise: Promise) {
    val context = getReactApplicationContext()
    val prefs: SharedPreferences = context.getSharedPreferences(
             PelraRen.spKey , Context.MODE_PRIVATE)
    // Resolves "" rather than null when nothing has been saved yet.
    val path = prefs.getString(PelraRen.LastJSBundlePath, "")
    
    promise.resolve(path)
  }
  
  @ReactMethod
  override fun getCurrentJSBundlePath(promise: Promise) {
    val context = getReactApplicationContext()
    val prefs: SharedPreferences = context.getSharedPreferences(
             PelraRen.spKey , Context.MODE_PRIVATE)
    val jsBundlePath: String? = prefs.getString(PelraRen.JSBundlePath, "")
    
    promise.resolve(jsBundlePath)
  }

  @ReactMethod
  override fun reloadApp() {
    try {
      val instanceManager: ReactInstanceManager = resolveInstanceManager()
                ?: return

      // The loader is replaced before recreation so the new context loads the chosen file. If
      // PelraRen returns null, the !! throws and the outer catch recreates the activity instead.
      setJSBundle(instanceManager, getJSBundleFileInternal())

      val handler = Handler(Looper.getMainLooper())
      // Recreation is posted to the main looper; an exception there falls back to
      // loadBundleLegacy.
      handler.post(Runnable {
          try {
                instanceManager.recreateReactContextInBackground()
            } catch (e: Exception) {
                // The recreation method threw an unknown exception
                // so just simply fallback to restarting the Activity (if it exists)
              loadBundleLegacy()
            }
      })
    } catch (e: Exception) {
      // Our reflection logic failed somewhere
        // so fall back to restarting the Activity (if it exists)
      loadBundleLegacy()
    }
  }

    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    private fun resolveInstanceManager(): ReactInstanceManager? {
        val currentActivity: Activity = getCurrentActivity()
            ?: // The current activity is null
             // so we don't have access to the instance manager
            return null
        // The cast requires the Application to implement ReactApplication; otherwise the
        // ClassCastException reaches reloadApp's catch.
        return (currentActivity.application as ReactApplication)
            .getReactNativeHost()
            .getReactInstanceManager()
    }

    private fun loadBundleLegacy() {
        val currentActivity: Activity = getCurrentActivity()
            ?: // The current activity is null
            // so we don't have access to the current Activity
            return

        currentActivity.runOnUiThread {
            currentActivity.recreate()
        }
    }

    @Throws(IllegalAccessException::class)
    private fun setJSBundle(
        instanceManager: ReactInstanceManager,
        latestJSBundleFile: String
    ) {
        try {
            val latestJSBundleLoader: JSBundleLoader
            if (latestJSBundleFile.lowercase(Locale.getDefault())
                    .startsWith("assets://")
            ) {
                latestJSBundleLoader = JSBundleLoader.createAssetLoader(
                    getReactApplicationContext(),
                    latestJSBundleFile,
                    false
                )
            } else {
                latestJSBundleLoader = JSBundleLoader.createFileLoader(latestJSBundleFile)
            }

            // mBundleLoader is a private field, so it is made accessible and overwritten in place;
            // any failure here is rethrown as IllegalAccessException.
            val bundleLoaderField =
                instanceManager.javaClass.getDeclaredField("mBundleLoader")
            bundleLoaderField.isAccessible = true
            bundleLoaderField[instanceManager] = latestJSBundleLoader
        } catch (e: Exception) {
            throw IllegalAccessException("Could not setJSBundle")
        }
    }

    private fun getJSBundleFileInternal() : String {
        // Passing false takes the release path, so the debug short-circuit never applies here.
        return PelraRen.getJSBundleFile(false, getReactApplicationContext())!!
    }

    companion object {
        const val NAME = "PelraRen"
    }
}
