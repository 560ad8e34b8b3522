/*
 * Decides which JavaScript bundle the app should start from: a downloaded bundle recorded in
 * shared preferences, or null so the caller falls back to its default. getJSBundleFile reads the
 * stored directory name from preferences. It then compares the "jsbundleVersion" in that
 * directory's raw/jsbundle.json with the one in the app's raw "jsbundle" resource. The preference
 * keys declared here are shared with PelraRenModule, which writes them.
 */
package com.pelraren

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

class PelraRen {
  companion object {
    val JSBundlePath: String = "jsBundlePath";
    val LastJSBundlePath: String = "LastJSBundlePath";
    val spKey: String = "PelraRen";

    /**
     * Returns null in debug, when no path is stored, when either version file can't be read or
     * parsed, or when the downloaded version is lower. For example, downloaded 3 against shipped 2
     * gives "<filesDir>/<path>/main.jsbundle", while 1 against 2 gives null.
     */
    fun getJSBundleFile(isDebug: Boolean, context: Context): String? {
      if (isDebug) {
        return null
      }
      
      val prefs: SharedPreferences = context.getSharedPreferences(
              spKey, Context.MODE_PRIVATE)
      var jsBundlePath: String? = prefs.getString(JSBundlePath, "")

      // An empty string is the default for a missing key, so it means no downloaded bundle has
      // been recorded.
      if (jsBundlePath == "") {
        return null
      }
      
      val jsbundleFilePath: String =  File(context.filesDir, jsBundlePath+"/main.jsbundle").getPath()
      val currentJSBundleInfoJSONObject = getDownloadJSBundleInfo(context, jsBundlePath!!)
      val applicationJSBundleInfoJSONObject = getLocalJSBundleInfo(context)
      
      // Use the downloaded bundle only if it is not older than the one shipped with the app
      if (applicationJSBundleInfoJSONObject != null &&
              currentJSBundleInfoJSONObject != null) {
        if (currentJSBundleInfoJSONObject.getInt("jsbundleVersion") >=
                applicationJSBundleInfoJSONObject.getInt("jsbundleVersion")) {
          return jsbundleFilePath
        }
      }
      return null
     }
    
    private fun getDownloadJSBundleInfo(context: Context, jsBundlePath: String): JSONObject? {
    try {
      var file: File = File(context.getFilesDir(), "${jsBundlePath}/raw/jsbundle.json");
      var fis: FileInputStream = FileInputStream(file);
      // Reads the file in a single read sized by available(); an IO or JSON failure is printed and
      // the method yields null.
      var buffer: ByteArray = ByteArray(fis.available());
      fis.read(buffer);
      fis.close();
      val jsonString = String(buffer, Charset.forName("UTF-8"));
      return JSONObject(jsonString)
    } catch(ioe: IOException) {
      ioe.printStackTrace();
    } catch (e: JSONException) {
      e.printStackTrace();
    }
    return null;
    }
    
    private fun getLocalJSBundleInfo(context: Context): JSONObject? {
        try {
          // Looks up the shipped version file by name among the app's raw resources at runtime.
          var jsResourceId: Int = context.getResources().getIdentifier("jsbundle", "raw", context.getPackageName());
          var raw: InputStream = context.getResources().openRawResource(jsResourceId);
          var buffer: ByteArray = ByteArray(raw.available());
          raw.read(buffer);
          raw.close();
          val jsonString = String(buffer, Charset.forName("UTF-8"));
          return JSONObject(jsonString);
        } catch (ioe: IOException) {
            ioe.printStackTrace();
        } catch (e: JSONException) {
            e.printStackTrace();
        }
        return null;
    }
  }
}
