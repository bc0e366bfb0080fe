/*
 * Retrofit interface for reference lists of countries, regions and cities, each wrapped in a
 * ServiceResponse. Two methods share the city/list path and differ only in whether region_id or
 * country_id is sent as the query filter. CountryDialogFragment uses both.
 */
package kz.welrovik.fura.services.auth;

import java.util.List;

import kz.welrovik.fura.models.reference.City;
import kz.welrovik.fura.models.reference.Country;
import kz.welrovik.fura.models.reference.Region;
import kz.welrovik.fura.services.ServiceResponse;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ReferenceServiceClient {

    @GET("city/list")
    Call<ServiceResponse<List<City>>> getCity(@Query("region_id") int regionId);

    @GET("city/list")
    Call<ServiceResponse<List<City>>> getCityByCountry(@Query("country_id") int countryId);

    @GET("country/list")
    Call<ServiceResponse<List<Country>>> getCountry();

    @GET("region/list")
    Call<ServiceResponse<List<Region>>> getRegion(@Query("country_id") int countryId);
}
