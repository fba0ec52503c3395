/*
 * Plain stand-in for the marker Google's sign-in code passes to SignInHubLoaderCallbacks; unused.
 */
package com.google.android.gms.auth.api.signin.internal;

final class AccessMarker {
}
