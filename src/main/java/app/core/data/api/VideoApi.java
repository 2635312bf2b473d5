/*
 * Uploads one video file as a multipart part for verification, unwrapped by ApiClient.call.
 */
package app.core.data.api;

import app.network.ApiClient;
import app.network.response.EmptyResult;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VideoApi {

    public static Flowable<EmptyResult> uploadVideo(File file) {
        // The part is named video, keeps the file's name and is always sent as video/mp4.
        return ApiClient.call(ApiClient.videoService.verifyVideo(MultipartBody.Part.createFormData("video",
                file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file))));
    }
}
