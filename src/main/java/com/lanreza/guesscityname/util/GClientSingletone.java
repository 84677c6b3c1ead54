/*
 * Keeps one GoogleApiClient in a static field so any code can reach it; getInstance stores the
 * client and get_GoogleApiClient hands it back.
 */
package com.lanreza.guesscityname.util;

import com.google.android.gms.common.api.GoogleApiClient;

public class GClientSingletone {
    private static final String TAG = "MyGoogleApiClient_Singleton";
    private static GoogleApiClient mGoogleApiClient = null;
    private static GClientSingletone instance = null;
 
    protected GClientSingletone(){
        // Exists only to defeat instantiation.
    }
    public static GClientSingletone getInstance(GoogleApiClient aGoogleApiClient){
        if(instance == null){
            instance = new GClientSingletone();
        }
        // Every call overwrites the stored client, even with null and even when the instance
        // exists.
        mGoogleApiClient = aGoogleApiClient;
        return instance;
    }
     
    public static GoogleApiClient get_GoogleApiClient(){
        // Null means no client was stored or it is disconnected, so callers must check before use.
        if (mGoogleApiClient != null) {
            // Only hand out the client while it is connected.
            if (mGoogleApiClient.isConnected()) {
                return mGoogleApiClient;
            }else
                return null;
        }
        return null;
    }
}
