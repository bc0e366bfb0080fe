/*
 * Retrofit interface for profile work: photos and avatar, driver search by filters or by distance,
 * reviews and user info, the saved route, location reports and profile updates. Each method
 * returns a Call of a ServiceResponse that does nothing until it is executed or enqueued.
 */
package kz.welrovik.fura.services.profile;

import java.util.List;
import java.util.Map;

import kz.welrovik.fura.models.auth.Destination;
import kz.welrovik.fura.models.auth.Photo;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.models.operation.MapNearBy;
import kz.welrovik.fura.models.operation.Review;
import kz.welrovik.fura.models.profile.AvatarRequest;
import kz.welrovik.fura.models.profile.PhotoRequest;
import kz.welrovik.fura.services.ServiceResponse;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ProfileServiceClient {

    @POST("user/addphoto")
    Call<ServiceResponse<Photo>> addPhoto(@Body PhotoRequest photo);

    @POST("user/changeavatar")
    Call<ServiceResponse<Map<String, String>>> changeAvatar(@Body AvatarRequest avatarRequest);

    /**
     * All five filters are ints and go out as decimal query text, so the car flags and the city
     * ids travel the same way.
     */
    @GET("user/drivers")
    Call<ServiceResponse<List<UserModel>>> getDrivers(@Query("car_isoterm") int carIsoterm,
                                                      @Query("car_tent") int carTent,
                                                      @Query("car_refrig") int carRefrig,
                                                      @Query("city_from") int cityFrom,
                                                      @Query("city_to") int cityTo);

    /**
     * Coordinates and radius are doubles, so Retrofit sends their String.valueOf text, such as
     * lat=43.25 for a latitude of 43.25.
     */
    @GET("user/getinradius")
    Call<ServiceResponse<MapNearBy>> getDriversNearBy(@Query("lat") double lat,
              @Query("lng") double lng, @Query("radius") double radius);

    @GET("user/reviews")
    Call<ServiceResponse<List<Review>>> getReviews(@Query("id") long userId);

    @GET("user/info")
    Call<ServiceResponse<UserModel>> getUser(@Query("id") long userId);

    /**
     * Posts the chosen route as a Destination body. OneSignalUtility.placeAuto tags the city ids
     * of a Destination on the client side.
     */
    @POST("user/save-destination")
    Call<ServiceResponse<UserModel>> placeAuto(@Body Destination destination);

    @GET("user/removephoto")
    Call<ServiceResponse<String>> removePhoto(@Query("id") long photoId);

    @POST("user/sendcoord")
    Call<ServiceResponse<Coordinate>> sendCoordinate(@Body Coordinate coordinate);

    @POST("user/updateuser")
    Call<ServiceResponse<UserModel>> updateUser(@Body UserModel userData);
}
