/*
 * Plain stand-in for Google's sign-in hub activity: it runs no sign-in of its own. It keeps the
 * result code and data that the sign-in returns to it, then starts the loader of
 * SignInHubLoaderCallbacks, which hands them back once the loader has finished.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

import androidx.loader.content.Loader;

public class SignInHubActivity extends Activity {
    private int resultCode;
    private Intent resultData;

    static int resultCodeOf(SignInHubActivity activity) {
        return activity.resultCode;
    }

    static Intent resultDataOf(SignInHubActivity activity) {
        return activity.resultData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultData = data;
        SignInHubLoaderCallbacks callbacks = new SignInHubLoaderCallbacks(this, null);
        Loader loader = callbacks.onCreateLoader(0, null);
        loader.registerListener(0, callbacks::onLoadFinished);
        loader.startLoading();
    }
}
