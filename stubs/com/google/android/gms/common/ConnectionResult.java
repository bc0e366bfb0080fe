// Stand-in for Google Play services, which cannot be had here: the served versions need AndroidX,
// and the map and the fused location provider live in the Play services app.

package com.google.android.gms.common;

/**
 * The stand-in client always connects, so no result is ever made.
 */
public class ConnectionResult {
}
