/*
 * Retrofit interface for the order lifecycle: creating and updating orders, adding and removing
 * photos, assigning a driver, cancelling, completing, reviewing and tracking. Query parameters
 * come from method arguments, and object bodies go through the Retrofit converter. Each method
 * returns a Call that performs nothing until it is executed or enqueued. Every response is a
 * ServiceResponse wrapping the payload type.
 */
package kz.welrovik.fura.services.operation;

import java.util.List;

import kz.welrovik.fura.models.auth.Photo;
import kz.welrovik.fura.models.auth.RequestPhoto;
import kz.welrovik.fura.models.operation.AssignDriver;
import kz.welrovik.fura.models.operation.DriverMap;
import kz.welrovik.fura.models.operation.MapNearBy;
import kz.welrovik.fura.models.operation.NewOrder;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.models.operation.Review;
import kz.welrovik.fura.services.ServiceResponse;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface OrderServiceClient {

    @POST("order/addphoto")
    Call<ServiceResponse<Photo>> addOrderPhoto(@Body RequestPhoto requestPhoto);

    @GET("order/cancel")
    Call<ServiceResponse<String>> cancelOrder(@Query("id") long id);

    @GET("order/complete")
    Call<ServiceResponse<Order>> completeOrder(@Query("id") long id);

    @POST("order/neworder")
    Call<ServiceResponse<Order>> createOrder(@Body NewOrder order);

    /**
     * Posts a Review body, as successOrder does; under Gson its order id is written as order_id,
     * following the Review annotation.
     */
    @POST("order/review-customer")
    Call<ServiceResponse<Order>> customerReview(@Body Review review);

    @GET("order/onmap")
    Call<ServiceResponse<DriverMap>> driverTrace(@Query("id") long id);

    /**
     * Both arguments become query parameters spelled order_id and radius. radius is a long here,
     * unlike the double radius in ProfileServiceClient.getDriversNearBy.
     */
    @GET("order/getinradius")
    Call<ServiceResponse<MapNearBy>> driversOnMap(@Query("order_id") long order_id,
                                                  @Query("radius") long radius);

    @GET("order/list")
    Call<ServiceResponse<List<Order>>> listOrder(@Query("status") String status);

    /**
     * Shares order/list with listOrder and adds filters as query values. The city ids and the int
     * flags tent, refrig and isoterm are sent as decimal text, so a tent of 1 is sent as tent=1.
     */
    @GET("order/list")
    Call<ServiceResponse<List<Order>>> listOrderByParameter(@Query("status") String status,
                                                            @Query("city_from") long cityFrom,
                                                            @Query("city_to") long cityTo,
                                                            @Query("tent") int tent,
                                                            @Query("refrig") int refrig,
                                                            @Query("isoterm") int isoterm);
    @GET("order/myorders")
    Call<ServiceResponse<List<Order>>> myOrders(@Query("type") String type);

    @GET("order/info")
    Call<ServiceResponse<Order>> orderInfo(@Query("id") long id);

    @GET("order/removephoto")
    Call<ServiceResponse<String>> removeOrderPhoto(@Query("id") long id);

    @POST("order/setdriver")
    Call<ServiceResponse<Order>> setDriver(@Body AssignDriver driver);

    @POST("order/success")
    Call<ServiceResponse<Order>> successOrder(@Body Review review);

    /**
     * Mixes a query and a body: the order id travels in the URL as id, while the edited Order is
     * sent as the request body.
     */
    @POST("order/updateorder")
    Call<ServiceResponse<Order>> updateOrder(@Query("id") long id,
                                             @Body Order order);
}
