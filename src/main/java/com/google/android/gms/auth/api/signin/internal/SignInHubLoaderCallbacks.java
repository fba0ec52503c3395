package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import androidx.loader.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

import loader.LoaderListener;

/**
 * Loader listener for SignInHubActivity: once the loader finishes it hands the activity's stored
 * result code and data back to the caller and closes the activity.
 */
final class SignInHubLoaderCallbacks implements LoaderListener {
    final SignInHubActivity hubActivity;

    public SignInHubLoaderCallbacks(SignInHubActivity signInHubActivity, AccessMarker marker) {
        this.hubActivity = signInHubActivity;
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        // The loader is built from every GoogleApiClient known at this moment.
        return new ApiClientsLoader(this.hubActivity, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // The loader delivers no meaningful value; only its completion is used.
        // The result is set before finish() so the caller receives it.
        this.hubActivity.setResult(SignInHubActivity.resultCodeOf(this.hubActivity), SignInHubActivity.resultDataOf(this.hubActivity));
        this.hubActivity.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
