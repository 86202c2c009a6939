/*
 * Holds app-wide static state: the category and group last selected by the adapters, and a factory
 * for the API interface.
 */
package com.Brarotro.social.Utils;

import com.Brarotro.social.Model.Categoris;
import com.Brarotro.social.Model.Groups;
import com.Brarotro.social.Retrofit.ICashAPI;
import com.Brarotro.social.Retrofit.RetrofitClient;

public class Common {

    /**
     * The groups.api system property overrides the default base URL.
     */
    private static final String BASE_URL= System.getProperty("groups.api", "https://groups-api.example/");
    public static Categoris currentCategoris;
    public static Groups currentGroup;



    public static ICashAPI getAPI()
    {
        // Each call asks RetrofitClient for a client on BASE_URL and creates a new ICashAPI proxy
        // from it.
        return RetrofitClient.getClient(BASE_URL).create(ICashAPI.class);
    }
}
