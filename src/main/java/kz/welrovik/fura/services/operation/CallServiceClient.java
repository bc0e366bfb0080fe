/*
 * Retrofit interface for calls. Posting a new call answers with an Order in a ServiceResponse, and
 * listing the user's calls passes the who query. reviews fetches user/reviews for the given id.
 */
package kz.welrovik.fura.services.operation;

import java.util.List;

import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.services.ServiceResponse;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface CallServiceClient {

    @POST("user/newcall")
    Call<ServiceResponse<Order>> createCall(@Body kz.welrovik.fura.models.operation.Call call);

    @GET("user/mycalls")
    Call<ServiceResponse<List<kz.welrovik.fura.models.operation.Call>>> myCalls(@Query("who") String who);

    @GET("user/reviews")
    Call reviews(@Query("id") long id);

}
