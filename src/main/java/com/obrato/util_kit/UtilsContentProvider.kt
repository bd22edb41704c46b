/*
 * Sets up process-wide app state at startup, since the platform creates a ContentProvider before
 * Application.onCreate runs. onCreate stores the Application in AppState, then initLifecycle adds
 * a process lifecycle observer that pushes foreground and background changes into AppState and
 * registers ActivityTracker. The data methods are stubs that answer null or zero, so the provider
 * serves no data.
 */
package com.obrato.util_kit

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import app.bridge.ActivityTracker
import app.core.AppState
import app.text.ByteDecoder
import com.obrato.util_kit.app.ApplicationObserver

class UtilsContentProvider : ContentProvider() {

    fun initLifecycle(application: Application) {
        // ApplicationObserver passes true on resume and false on pause, so AppState follows
        // whether the process is in the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver {
            AppState.setForeground(it)
            Log.d(ByteDecoder.decode(byteArrayOf(), byteArrayOf()), ByteDecoder.decode(byteArrayOf(), byteArrayOf()) + it)
        })
        ActivityTracker.register(application)
    }

    override fun onCreate(): Boolean {
        // The non-null assertion throws if the context is missing, and the cast throws if it is
        // not the Application.
        val application = context!! as Application
        AppState.application = application
        initLifecycle(application)
        // Returning true reports that the provider loaded.
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
