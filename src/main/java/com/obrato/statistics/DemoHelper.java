/*
 * Fetches the device OAID through the identifier SDK and passes it to the AppIdsUpdater given to
 * the constructor. getDeviceIds first runs, by reflection, a declared static method of
 * MdidSdkHelper with the text of an asset file read by loadPemFromAssetFile. It then calls InitSdk
 * with this object as the listener, and the SDK reports back through OnSupport, which forwards the
 * OAID. The isCertInit flag is the only state shared between calls and decides whether the
 * reflective step runs again.
 */
package com.obrato.statistics;

import android.content.Context;

import androidx.annotation.Keep;

import app.text.ByteDecoder;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

@Keep
public class DemoHelper implements IIdentifierListener {

    // Load the native library when the class is first used
    static {
        try {
            // Any failure to load the native library is swallowed, so the class still loads
            // without it.
            System.loadLibrary(ByteDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable ignored) {
        }
    }

    public static final String TAG =
            ByteDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String ASSET_FILE_NAME_CERT =
            ByteDecoder.decode(new byte[]{},
                    new byte[]{});
    // Whether the identifier SDK writes its log output
    public boolean isSDKLogOn = true;
    private boolean isCertInit = false;

    public interface AppIdsUpdater {
        void onOaidUpdate(String id);
    }

    private final AppIdsUpdater appIdsUpdater;

    public DemoHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * Reads the asset line by line and appends '\n' after every line, the last one included. It
     * returns an empty string if the asset cannot be opened or read.
     */
    public static String loadPemFromAssetFile(Context context, String assetFileName) {
        try (InputStream in = context.getAssets().open(assetFileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The isSupport flag is not consulted. Nothing is forwarded when the supplier or the updater
     * is null, so the callback may never fire.
     */
    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        if (_supplier == null) {
            return;
        }

        if (appIdsUpdater == null) {
            return;
        }

        String oaid = _supplier.getOAID();

        appIdsUpdater.onOaidUpdate(oaid);
    }

    public void getDeviceIds(Context cxt) {

        // If the reflective call returns false, the flag stays false and the step is retried on
        // the next getDeviceIds. If the call throws, the flag is set to true, so a failing step is
        // not retried.
        if (!isCertInit) {
            try {
                Method init = MdidSdkHelper.class.getDeclaredMethod(ByteDecoder.decode(new byte[]{},
                        new byte[]{}), Context.class, String.class);

                init.setAccessible(true);
                isCertInit = (boolean) init.invoke(null, cxt, DemoHelper.loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT));
            } catch (Throwable e) {
                isCertInit = true;
            }
        }

        // Initialization errors are only printed, so in that case OnSupport may never be called.
        try {
            MdidSdkHelper.InitSdk(cxt, isSDKLogOn, this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same forwarding as OnSupport but takes only a supplier. Nothing in this class
     * calls it.
     */
    public void onSupport(IdSupplier _supplier) {

        if (_supplier == null) {
            return;
        }

        if (appIdsUpdater == null) {
            return;
        }

        String oaid = _supplier.getOAID();
        appIdsUpdater.onOaidUpdate(oaid);
    }
}
