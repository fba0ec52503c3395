/*
 * Plain stand-in for Google's sign-in loader over the API clients: a real androidx Loader that,
 * with no sign-in service behind it, completes as soon as it is started.
 */
package com.google.android.gms.auth.api.signin.internal;

import androidx.loader.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Set;

final class ApiClientsLoader extends Loader<Void> {
    ApiClientsLoader(SignInHubActivity activity, Set<GoogleApiClient> clients) {
        super(activity);
    }

    @Override
    protected void onStartLoading() {
        deliverResult(null);
    }
}
