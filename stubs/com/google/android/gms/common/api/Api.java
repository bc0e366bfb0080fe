// Stand-in for Google Play services, which cannot be had here: the served versions need AndroidX,
// and the map and the fused location provider live in the Play services app.

package com.google.android.gms.common.api;

/**
 * Names an API handed to GoogleApiClient.Builder.addApi.
 */
public final class Api {
}
