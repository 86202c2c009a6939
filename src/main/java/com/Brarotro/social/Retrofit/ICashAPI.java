/*
 * Declares the Retrofit calls to the backend. One form-encoded POST creates an entry. The GETs
 * list categories, search entries, and page through entries overall or within one category. Path
 * values are placed into the URL, so the search text and category id travel in the path.
 */
package com.Brarotro.social.Retrofit;

import com.Brarotro.social.Model.Categoris;
import com.Brarotro.social.Model.Groups;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ICashAPI {




    @FormUrlEncoded
    @POST("api/Items")
    Call<ResponseBody> addNewGroup(
            @Field("ItemName") String ItemName,
            @Field("ItemLink") String ItemLink,
            @Field("CategoryId") String CategoryId
    );

    @GET("api/Categories")
    Call<List<Categoris>>getAllCategoris();


    @GET("api/Items/searchitems/{search}")
    Call<List<Groups>>searchInAllGroups(
            @Path("search") String search
    );

    /**
     * The page number is sent as a path segment: getAllGroups(2) requests
     * api/Items/getitemspaging/2 relative to the base URL.
     */
    @GET("api/Items/getitemspaging/{paging}")
    Call<List<Groups>>getAllGroups(
            @Path("paging") int paging
    );

    @GET("api/Items/getitemspagingbycate/{id}/{paging}")
    Call<List<Groups>>getGroupsByCat(
            @Path("id") String id,
            @Path("paging") int paging
    );
}
