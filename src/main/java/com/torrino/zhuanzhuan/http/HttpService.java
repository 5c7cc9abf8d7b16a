/*
 * Retrofit interface for the app's server API; every call returns an RxJava Observable of a Root
 * envelope around its payload. Lists come back as a ListRoot inside that Root. GET calls send
 * query parameters and POST calls send form fields, which is why each POST carries FormUrlEncoded.
 * The shown activities build it through RetrofitManager.create and pass each stream through
 * HttpTransformer before subscribing with an HttpObserver.
 */
package com.torrino.zhuanzhuan.http;

import com.leibown.base.http.Root;
import com.torrino.zhuanzhuan.entity.AttentionsEntity;
import com.torrino.zhuanzhuan.entity.CollectEntity;
import com.torrino.zhuanzhuan.entity.CommentEntity;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.entity.SimpleEntity;
import com.torrino.zhuanzhuan.entity.UserInfoEntity;
import com.torrino.zhuanzhuan.entity.VideoEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HttpService {

    @GET("api/gonggao_list")
    Observable<Root<ListRoot<AttentionsEntity>>> gonggao_list();

    /**
     * Paged list of the user's collections; each entry carries ulog_rid, which deleteCollect
     * takes.
     */
    @GET("api/myCollect")
    Observable<Root<ListRoot<CollectEntity>>> myCollect(@Query("page") int page, @Query("limit") int limit);

    /** ids: comma-separated ulog_rid values (vod ids). */
    @FormUrlEncoded
    @POST("api/deleteCollect")
    Observable<Root<SimpleEntity>> deleteCollect(@Field("ids") String ids);

    /**
     * Adds one video to the collection; PlayActivity chooses between this and deleteCollect from
     * VideoEntity.isCollected.
     */
    @FormUrlEncoded
    @POST("api/addCollect")
    Observable<Root<SimpleEntity>> addCollect(@Field("vod_id") int vodId);

    /**
     * Answers with a bare String payload inside Root rather than an entity.
     */
    @FormUrlEncoded
    @POST("api/register")
    Observable<Root<String>> register(@Field("value") String value, @Field("code") String code,
                                      @Field("method") String method, @Field("pwd") String pwd);

    /**
     * type is a plain int whose values are not named in this interface; the answer body is a
     * String.
     */
    @FormUrlEncoded
    @POST("api/sendmsg")
    Observable<Root<String>> sendmsg(@Field("value") String value, @Field("type") int type, @Field("method") String method);

    /**
     * Answers with the UserInfoEntity that LoginActivity stores through UserManager.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<Root<UserInfoEntity>> login(@Field("account") String account, @Field("pwd") String pwd);

    /** weekday: 0 Sunday .. 6 Saturday. */
    @GET("api/getMoviesPlan")
    Observable<Root<ListRoot<VideoEntity>>> getMoviesPlan(@Query("page") int page, @Query("limit") int limit,
                                                          @Query("weekday") int weekday);

    /** order: "up" newest first, "hits" most watched first. */
    @GET("api/getMoviesList")
    Observable<Root<ListRoot<VideoEntity>>> getMoviesList(@Query("page") int page, @Query("limit") int limit,
                                                          @Query("keyword") String keyword, @Query("cls") String cls,
                                                          @Query("area") String area, @Query("year") String year,
                                                          @Query("order") String order);

    /**
     * Single video with sources and collected filled; PlayActivity reads name, blurb and collected
     * from it and passes it to PlayManager.
     */
    @GET("api/getMovieDetail")
    Observable<Root<VideoEntity>> getMovieDetail(@Query("vod_id") int vodId);

    /** Top-level comments, newest first, each with its replies in sub. */
    @GET("api/getComments")
    Observable<Root<ListRoot<CommentEntity>>> getComments(@Query("vod_id") int vodId);

    /** pid 0 comments on the video rid, otherwise replies under top-level comment pid. */
    @FormUrlEncoded
    @POST("api/sendMoviesComment")
    Observable<Root<CommentEntity>> sendMoviesComment(@Field("rid") int rid, @Field("pid") int pid,
                                                      @Field("content") String content);

    /** Toggles the user's like; answers the comment with its new zan state. */
    @FormUrlEncoded
    @POST("api/setCommentZan")
    Observable<Root<CommentEntity>> setCommentZan(@Field("comment_id") int commentId);
}
