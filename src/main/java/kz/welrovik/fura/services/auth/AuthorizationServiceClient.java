/*
 * Retrofit interface for account endpoints. Creating and logging in a user both post a LoginModel
 * body, and requesting a code posts a CodeRequest. Each call answers with a ServiceResponse
 * wrapping a UserModel.
 */
package kz.welrovik.fura.services.auth;

import kz.welrovik.fura.models.auth.CodeRequest;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.services.ServiceResponse;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

public interface AuthorizationServiceClient {

    @POST("user/create")
    Call<ServiceResponse<UserModel>> createUser(@Body LoginModel login);

    @POST("user/login")
    Call<ServiceResponse<UserModel>> loginUser(@Body LoginModel loginModel);

    @POST("user/sendcode")
    Call<ServiceResponse<UserModel>> sendCode(@Body CodeRequest codeRequest);
}
