/*
 * Sends a GET to any full URL given at call time and parses the reply into an ApiResponse.
 */
package app.network.api;

import io.reactivex.Flowable;

import app.network.response.ApiResponse;
import app.network.response.EmptyResult;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlFetchService {

   //使用任意完整url
    @GET
  Flowable<ApiResponse<EmptyResult>> fetchFromUrl(@Url String url);
}
