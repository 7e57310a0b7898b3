/*
 * Chooses the API base URL by BuildFlags.isDebug, fixed at class load.
 */
package com.pelberel.btssings.app.ads;

public class ApiConfig {
    public static final String apiBaseUrl = BuildFlags.isDebug?"https://api-test.example":"https://api.example";
}
