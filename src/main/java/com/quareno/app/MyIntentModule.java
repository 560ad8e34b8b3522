/*
 * Exposes native helpers to JavaScript: opening activities, reading launch extras, measuring and
 * clearing the HTTP and image disk caches, reading a video's length, starting three payment flows,
 * checking fingerprints and picking a file. Calls that finish in another activity keep their
 * Promise in a field: payPromise for sfAliPay and upPay, and filePromise for pickerFile. The
 * ActivityEventListener registered in the constructor settles and clears those fields when a
 * result arrives. Each field therefore holds at most one pending call, and a newer call replaces
 * an older one. Fingerprint sessions share authPromise and the CancellationSignal in cancel
 * between authenticate, its callback and cancelAuthenticate.
 */
package com.quareno.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.alipay.sdk.app.PayTask;
import com.facebook.cache.disk.DiskStorageCache;
import com.facebook.cache.disk.FileCache;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.unionpay.UPPayAssistEx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Cache;

public class MyIntentModule extends ReactContextBaseJavaModule {

    /**
     * Kept for the content resolver and the external cache directory that are used when a picked
     * file is copied.
     */
    private final ReactApplicationContext reactContext;
    /**
     * Pending result of sfAliPay or upPay. onActivityResult resolves it and sets it back to null,
     * and a second payment call made before that overwrites it.
     */
    private Promise payPromise;
    /**
     * Pending file picker result. openFilePicker sets it, and it is cleared once a result carrying
     * REQUEST_CHOOSEFILE is handled.
     */
    private Promise filePromise;
    /**
     * Promise of the current fingerprint session. Every callback that resolves it also nulls it,
     * so it settles only once.
     */
    private Promise authPromise;
    /**
     * Signal of the latest authenticate call. Each call replaces it, and the callbacks and
     * cancelAuthenticate use it to stop the scan.
     */
    private CancellationSignal cancel;


    //文件选择
    private final static int REQUEST_CHOOSEFILE = 11;
    /**
     * Request code passed to requestPermissions when storage read access is asked for.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 0;
    /**
     * Key under which getConstants publishes the public Downloads directory path to JS.
     */
    private static final String DownloadPath = "DownloadPath";

    public MyIntentModule(ReactApplicationContext context) {
        super(context);     //required by React Native
        this.reactContext = context;
        // Without this listener, results from the picker and payment activities never reach this
        // module, and their promises stay pending.
        getReactApplicationContext().addActivityEventListener(new ActivityEventListener());

    }

    @Override
    //getName is required to define the name of the module represented in JavaScript
    public String getName() {
        // JS reaches this module through NativeModules under exactly this string.
        return "IntentMoudle";
    }

    @ReactMethod
    public void startActivityFromJS(String activityName, String vId) {
        // A class that cannot be loaded, or any failure while starting it, is rethrown to JS as
        // JSApplicationIllegalArgumentException with the cause's message. When there is no current
        // activity, nothing happens.
        try {
            //获取当前Activity
            Activity currentActivity = getCurrentActivity();
            if (null != currentActivity) {
                //参数activityName为activity完整包名路径
                Class toActivity = Class.forName(activityName);
                Intent intent = new Intent(currentActivity, toActivity);
                // The target activity receives the given vId, with isFullScreen always set to
                // false.
                intent.putExtra("vId", vId);
                intent.putExtra("isFullScreen", false);
                currentActivity.startActivity(intent);
                currentActivity.overridePendingTransition(R.anim.bottom_to_in, R.anim.in_to_bottom);
            }
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }

    /**
     * 说明：将数据返回到JS
     */
    @ReactMethod
    public void dataToJS(Callback successCallback, Callback errorCallback) {
        try {
            // With no current activity this line throws; the exception is caught below and its
            // message goes to errorCallback.
            Intent intent = getCurrentActivity().getIntent();
            String data = intent.getStringExtra("data");
            // A missing or empty "data" extra is replaced by a fixed placeholder text, so
            // successCallback never receives null or an empty string.
            data = TextUtils.isEmpty(data) ? "没有数据" : data;
            successCallback.invoke(data);
        } catch (Exception e) {
            errorCallback.invoke(e.getMessage());
        }
    }

    /**
     * 说明：清除application缓存
     * 参数：callback
     */
    @ReactMethod
    public void cleanCache(Callback callback) {
        // Only IOException is caught. The callback gets its message on failure and an empty string
        // on success.
        try {
            //磁盘缓存目录大小可能会报错 (由于 OkHttp 需要目录)
            final Cache diskCache = OkHttpClientProvider.getOkHttpClient().cache();
            // A client built without a cache is skipped, while both image disk caches are always
            // cleared.
            if (diskCache != null) {
                diskCache.delete();
            }
            ImagePipelineFactory.getInstance().getMainFileCache().clearAll();
            ImagePipelineFactory.getInstance().getSmallImageFileCache().clearAll();
        } catch (IOException e) {
            callback.invoke(e.getMessage());
            return;
        }
        callback.invoke("");
    }

    /**
     * 说明：获取应用程序缓存大小
     * 参数：callback
     */
    @ReactMethod
    public void getCacheSize(final Callback callback) throws IOException {
        //磁盘缓存目录大小可能会报错 (由于 OkHttp 需要目录)
        final Cache urlCache = OkHttpClientProvider.getOkHttpClient().cache();
        // Cache.size() counts bytes, and a client with no cache contributes 0.
        final double okhttpCacheSize = urlCache != null ? urlCache.size() : 0;
        //计算 ImagePipeline 缓存的目录大小，fresco是用两个文件夹存储缓存
        FileCache mainFrescoCache = ImagePipelineFactory.getInstance().getMainFileCache();
        double mainCacheSize = 0.0;
        if (mainFrescoCache != null) {
            mainCacheSize = mainFrescoCache.getSize();
        }
        //大小尚未计算时为负数，先刷新再读取
        if (mainCacheSize < 0.0) {
            try {
                // If the reflective refresh fails, the exception message is reported and the call
                // ends without a size.
                updateCacheSize((DiskStorageCache) mainFrescoCache);
            } catch (Exception e) {
                callback.invoke(e.getMessage());
                return;
            }
            mainCacheSize = mainFrescoCache.getSize();
        }
        FileCache smallFrescoCache = ImagePipelineFactory.getInstance().getSmallImageFileCache();
        double smallCacheSize = 0.0;
        if (smallFrescoCache != null) {
            smallCacheSize = smallFrescoCache.getSize();
        }
        //大小尚未计算时为负数，先刷新再读取
        if (smallCacheSize < 0.0) {
            try {
                updateCacheSize((DiskStorageCache) smallFrescoCache);
            } catch (Exception e) {
                callback.invoke(e.getMessage());
                return;
            }
            smallCacheSize = smallFrescoCache.getSize();
        }
        double frescoCacheSize = mainCacheSize + smallCacheSize;

        // Total in bytes of the HTTP cache and both image caches.
        double cacheSize = okhttpCacheSize + frescoCacheSize;
        DecimalFormat df = new DecimalFormat("######0.00");
        // Sizes above 1 MiB are shown in megabytes, otherwise in kilobytes, always with two
        // decimals. For example, 3145728 bytes gives "3.00M", 2048 gives "2.00K" and an empty
        // cache gives "0.00K".
        if (cacheSize > 1024 * 1024) {
            callback.invoke(df.format(cacheSize / (1024 * 1024)) + "M");
        } else {
            callback.invoke(df.format(cacheSize / (1024)) + "K");
        }
    }

    /**
     * 说明：获取本地视频时间
     * 参数：filepath
     * 返回视频播放秒数
     */
    @ReactMethod
    public void getVideoTime(String filepath, Callback callback) {
        // prepare() runs synchronously on the calling thread, and the player is released in
        // finally on every path.
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(filepath);
            mp.prepare();
            // The result is whole seconds, truncated, so 125900 ms reports 125.
            int totalTime = mp.getDuration() / 1000;       //getDuration得到的单位是ms(毫秒,千分之一秒)
            callback.invoke(totalTime);
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable path or source yields 0 seconds instead of an error.
            callback.invoke(0);
        } finally {
            mp.release();
        }
    }
    @ReactMethod
    public void getJumpLink(Callback callback) {
        Activity activity = getCurrentActivity();
        // The stored extras are reset to "{}" with commit(), which writes synchronously, so a jump
        // link is handed to JS only once.
        SharedPreferences userSettings = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // Falls back to "{}" when nothing has been stored yet.
        String extras = userSettings.getString("extras", "{}");
        SharedPreferences.Editor editor = userSettings.edit();
        editor.putString("extras", "{}");
        editor.commit();
        callback.invoke(extras);
    }
    @ReactMethod
    public void aliPay(final String orderStr, final Promise promise) {
        // payV2 runs on a newly started thread, and the promise is resolved from that thread.
        // Every entry of the returned map is passed to JS as a string.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(getCurrentActivity()).payV2(orderStr, true);
                promise.resolve(getWritableMap(result));
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @ReactMethod
    public void sfAliPay(final String orderStr, final Promise promise) {
        // Stored so that a result arriving through onActivityResult can settle this call.
        this.payPromise = promise;
        PayUtil.CashierPaySingle(getCurrentActivity(), orderStr, new OnPayResultListener() {
            @Override
            public void onError(String s) {
                Map<String, String> result = new HashMap<>();
                result.put("code", "fail");
                result.put("message", s);
                promise.resolve(getWritableMap(result));
                payPromise = null;
            }

            @Override
            public void onSuccess(OrderInfo orderInfo) {
            }
        });
    }

    @ReactMethod
    public void upPay(final String tn, final Promise promise) {
        // The outcome arrives through onActivityResult, which maps the "pay_result" extra to a
        // code and a message.
        this.payPromise = promise;
        UPPayAssistEx.startPay(getCurrentActivity(), null, null, tn, "00");
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        // The path is read whenever the bridge asks for constants, not on every call.
        constants.put(DownloadPath, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        return constants;
    }

    @ReactMethod
    public void pickerFile(String type, Promise promise) {
        // Denial after a shown rationale resolves with only a "message" key and never rejects, so
        // JS tells success apart by the keys present.
        if (checkPermissionsAndOpenFilePicker()) {
            openFilePicker(type, promise);
        } else {
            Map<String, String> result = new HashMap<>();
            result.put("message", "Allow external storage reading");
            promise.resolve(getWritableMap(result));
        }
    }

    //生物识别api

    @ReactMethod
    public void isSensorAvailable(Promise promise) {
        // Resolves the string "Fingerprint" only when the hardware exists and at least one
        // fingerprint is enrolled; otherwise it resolves boolean false.
        FingerprintManagerCompat managerCompat = FingerprintManagerCompat.from(getCurrentActivity());
        Object result = managerCompat.isHardwareDetected() && managerCompat.hasEnrolledFingerprints()
                ? "Fingerprint"
                : false;
        promise.resolve(result);
    }

    @ReactMethod
    public void authenticate(Promise promise) {
        FingerprintManagerCompat managerCompat = FingerprintManagerCompat.from(getCurrentActivity());
        // Each call replaces the shared signal and promise, so cancelAuthenticate stops only the
        // latest session.
        cancel = new CancellationSignal();
        authPromise = promise;
        FingerprintManagerCompat.AuthenticationCallback callback = new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                super.onAuthenticationHelp(helpMsgId, helpString);
                Map<String, String> result = new HashMap<>();
                result.put("result", "0");
                result.put("message", helpString.toString());
                // Only non-empty help text settles the session. It resolves "0" with that text and
                // cancels the scan, so one help prompt ends the session.
                if(authPromise!=null && !helpString.toString().equals("")){
                    authPromise.resolve(getWritableMap(result));
                    authPromise = null;
                    cancel.cancel();
                }
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                super.onAuthenticationError(errMsgId, errString);
                Map<String, String> result = new HashMap<>();
                result.put("result", "0");
                result.put("message", errString.toString());
                // An error, cancelAuthenticate's included, ends this call's session with result "0".
                // The one reported after a settled session's cancel() finds another promise or none.
                if (authPromise == promise) {
                    authPromise.resolve(getWritableMap(result));
                    authPromise = null;
                }
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Map<String, String> results = new HashMap<>();
                results.put("result", "1");
                results.put("message", "验证成功");
                if(authPromise!=null){
                    authPromise.resolve(getWritableMap(results));
                    authPromise = null;
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Map<String, String> results = new HashMap<>();
                results.put("result", "-1");
                results.put("message", "验证失败,请稍后再次验证");
                if(authPromise!=null){
                    authPromise.resolve(getWritableMap(results));
                    authPromise = null;
                }
                // One unmatched finger resolves "-1" and cancels the scan, so JS must call
                // authenticate again to retry.
                cancel.cancel();
            }
        };

        // Starts the scan with no crypto object and no handler; results arrive only through the
        // callback above.
        managerCompat.authenticate(null, 0, cancel, callback, null);
    }

    @ReactMethod
    public void cancelAuthenticate() {
        // Does nothing before the first authenticate call.
        if (cancel != null) {
            cancel.cancel();
        }
    }

    private boolean checkPermissionsAndOpenFilePicker() {
        // A shown rationale means the user denied before, so a toast appears, no picker opens and
        // pickerFile resolves the toast's text as the message.
        // Otherwise this returns true both when granted and right after requesting, so the picker
        // opens in either case.
        if (ContextCompat.checkSelfPermission(getCurrentActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getCurrentActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showError();
                return false;
            } else {
                // The request does not wait for the user's answer before returning.
                ActivityCompat.requestPermissions(getCurrentActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);
                return true;
            }
        }

        return true;
    }

    private void showError() {
        Toast.makeText(getCurrentActivity(), "Allow external storage reading", Toast.LENGTH_SHORT).show();
    }

    private void openFilePicker(String type, Promise promise) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, type.split("\\|"));
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        getCurrentActivity().startActivityForResult(intent, REQUEST_CHOOSEFILE);

        // Resolved by the result that carries REQUEST_CHOOSEFILE: the file with RESULT_OK, else a
        // message.
        this.filePromise = promise;
    }

    private File createFileFromURI(Uri uri) throws Exception {
        File cacheDir = reactContext.getExternalCacheDir();
        // The name comes from the last name in the URI's last segment, which a document provider
        // may give as a path, so picking a file with the same name again overwrites the earlier copy.
        File file = new File(cacheDir, "photo-" + new File(uri.getLastPathSegment()).getName());
        // When there is no external cache directory, the canonical form of the empty path becomes
        // the base.
        String basePath = (cacheDir != null ? cacheDir : new File("")).getCanonicalPath();
        // The copy must resolve strictly under the base directory. A name that escapes it throws
        // before anything is read or written.
        if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
            throw new IOException("Invalid file name: " + uri.getLastPathSegment());
        }
        InputStream inputStream = reactContext.getContentResolver().openInputStream(uri);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Copies in 4 KB chunks until read returns -1. Both streams are closed in finally even
            // when copying fails.
            byte[] buffer = new byte[4 * 1024]; // or other buffer size
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            outputStream.flush();

        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
            inputStream.close();
        }

        return file;
    }


    /**
     * 文件转成base64
     *
     * @param file
     */
    public static String fileToBase64(File file) {
        // Returns null when the file cannot be opened or read. The buffer is sized from
        // available() and filled by a single read, and only the count that read returned is
        // encoded. Base64.DEFAULT wraps the output into lines.
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

    /**
     * Looked up on the first refresh, then cached and shared by every instance of the module.
     */
    static Method update;

    /**
     * 通过反射调用 DiskStorageCache.maybeUpdateFileCacheSize，刷新尚未计算的缓存大小（未计算时为 -1）
     */
    private void updateCacheSize(DiskStorageCache cache) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (update == null) {
            update = DiskStorageCache.class.getDeclaredMethod("maybeUpdateFileCacheSize");
            update.setAccessible(true);
        }
        update.invoke(cache);
    }

    private WritableMap getWritableMap(Map<String, String> map) {
        // Each entry becomes a string value in a fresh bridge map.
        WritableMap writableMap = Arguments.createMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            writableMap.putString(entry.getKey(), entry.getValue());
        }
        return writableMap;
    }

    /**
     * Settles at most one pending promise per result, checking payment before the file picker.
     */
    private class ActivityEventListener implements com.facebook.react.bridge.ActivityEventListener {

        @Override
        public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent intent) {
            // A null intent settles only the file picker, as a cancel; a pending payment stays as it is.
            if (intent == null && requestCode != REQUEST_CHOOSEFILE) return;
            // A pending payment takes any result but the file picker's; its request code is not
            // checked.
            if (payPromise != null && requestCode != REQUEST_CHOOSEFILE) {
                String code;
                String message;
                OrderInfo orderInfo;
                // An "orderInfo" extra marks the cashier result, where a non-empty H5PayResAction
                // counts as success and becomes the message. Otherwise "pay_result" is matched
                // case-insensitively, and unknown or missing values yield an empty code and message.
                if ((orderInfo = (OrderInfo) intent.getSerializableExtra("orderInfo")) != null) {
                    if (!TextUtils.isEmpty(orderInfo.getH5PayResAction())) {
                        message = orderInfo.getH5PayResAction();
                        code = "success";
                    } else {
                        message = "交易失败";
                        code = "fail";
                    }
                } else {
                    String payResult = intent.getStringExtra("pay_result");
                    if ("success".equalsIgnoreCase(payResult)) {
                        code = "success";
                        message = "支付成功";
                    } else if ("fail".equalsIgnoreCase(payResult)) {
                        code = "fail";
                        message = "交易失败";
                    } else if ("cancel".equalsIgnoreCase(payResult)) {
                        code = "cancel";
                        message = "交易取消";
                    } else {
                        code = "";
                        message = "";
                    }
                }
                // Whichever branch ran, JS receives both code and message, and the promise is
                // cleared for the next payment.
                Map<String, String> result = new HashMap<>();
                result.put("code", code);
                result.put("message", message);
                payPromise.resolve(getWritableMap(result));
                payPromise = null;
            } else if (filePromise != null && requestCode == REQUEST_CHOOSEFILE && resultCode == Activity.RESULT_OK && intent != null) {
                Uri uri = intent.getData();
                Log.d("fileResolve", uri.toString());
                try {
                    File file = createFileFromURI(uri);
                    FileUtils.getInstance(activity).getChooseFileResultPath(uri);
                    String base64File = fileToBase64(file);
                    String fileName = file.getName();
                    // Takes the text after the last dot, so "photo-a.pdf" gives "pdf". A name
                    // without a dot yields the whole name, because lastIndexOf returns -1.
                    String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                    Map<String, String> result = new HashMap<>();
                    result.put("data", base64File);
                    result.put("fileName", fileName);
                    result.put("type", suffix); //格式直接返回后缀名
                    result.put("uri", file.getAbsolutePath());
                    filePromise.resolve(getWritableMap(result));
                    filePromise = null;
                } catch (Exception e) {
                    // Any failure, from copying to encoding, resolves one fixed message instead of
                    // rejecting.
                    Map<String, String> result = new HashMap<>();
                    result.put("message", "文件格式不支持");
                    filePromise.resolve(getWritableMap(result));
                    filePromise = null;
                }
            } else if (filePromise != null && requestCode == REQUEST_CHOOSEFILE) {
                // The picker was left without a file.
                Map<String, String> result = new HashMap<>();
                result.put("message", "取消选择");
                filePromise.resolve(getWritableMap(result));
                filePromise = null;
            }
        }

        /**
         * New intents are ignored by this module.
         */
        @Override
        public void onNewIntent(final Intent intent) {

        }
    }

}
