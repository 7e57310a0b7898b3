/*
 * Declares the app's HTTP POST calls as a Retrofit interface. Retrofit builds the implementation,
 * turns each argument into a header, form field or multipart part according to its annotation, and
 * wraps the parsed reply in an RxJava Observable of the matching DAPI type. Every method takes the
 * applicationkey header first. Field names differ between endpoints, with some spelling app_id and
 * others appid, and each string must match what its endpoint reads. Arguments are positional, so
 * callers must follow each signature's order.
 */
package com.pelberel.btssings.utils.api;

import com.pelberel.btssings.data.data.api.DAPIBase;
import com.pelberel.btssings.data.data.api.DAPIComment;
import com.pelberel.btssings.data.data.api.DAPICommon;
import com.pelberel.btssings.data.data.api.DAPIEventList;
import com.pelberel.btssings.data.data.api.DAPIFindSong;
import com.pelberel.btssings.data.data.api.DAPIKeyword;
import com.pelberel.btssings.data.data.api.DAPINews;
import com.pelberel.btssings.data.data.api.DAPINickname;
import com.pelberel.btssings.data.data.api.DAPIOtherApps;
import com.pelberel.btssings.data.data.api.DAPIPhoto;
import com.pelberel.btssings.data.data.api.DAPIPhotoDetail;
import com.pelberel.btssings.data.data.api.DAPIPhotoTag;
import com.pelberel.btssings.data.data.api.DAPIPosting;
import com.pelberel.btssings.data.data.api.DAPIPostingDetail;
import com.pelberel.btssings.data.data.api.DAPIPostingTag;
import com.pelberel.btssings.data.data.api.DAPIPostringShare;
import com.pelberel.btssings.data.data.api.DAPIRecommend;
import com.pelberel.btssings.data.data.api.DAPISchedule;
import com.pelberel.btssings.data.data.api.DAPIScheduleDetail;
import com.pelberel.btssings.data.data.api.DAPIShare;
import com.pelberel.btssings.data.data.api.DAPISinger;
import com.pelberel.btssings.data.data.api.DAPISongList;
import com.pelberel.btssings.data.data.api.DAPISongs;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RequestService {

    @FormUrlEncoded
    @POST("/app/event/register")
    Observable<DAPIBase> req_event_register(
            @Header("applicationkey") String applicationkey,
            @Field("app_id") int appId,
            @Field("lang") String lang,
            @Field("user_idx") int userIdx,
            @Field("token") String token,
            @Field("event_idx") int eventIdx,
            @Field("user_name") String userName,
            @Field("user_phone") String userPhone,
            @Field("layout") int layout);

    @FormUrlEncoded
    @POST("/push/token2")
    Observable<DAPIBase> req_token(
            @Header("applicationkey") String applicationkey,
            @Field("app_type") int apptype,
            @Field("cc") String cc,
            @Field("lang") String lang,
            @Field("app_ver") String appVer,
            @Field("uid") String uid,
            @Field("token") String token);

    /**
     * max is the page size and page is the page number, the same pair used by the other listing
     * calls here.
     */
    @FormUrlEncoded
    @POST("/yt/category")
    Observable<DAPISinger> request_category(
            @Header("applicationkey") String applicationkey,
            @Field("app_id") int appId,
            @Field("lang") String lang,
            @Field("type") int type,
            @Field("max") int max,
            @Field("page") int page);


    /**
     * The calls under /sche/comment all take appid, lang, token and an int type; this one
     * identifies the comment by comment_idx.
     */
    @FormUrlEncoded
    @POST("/sche/comment/delete")
    Observable<DAPIBase> request_comment_delete(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("token") String token,
            @Field("comment_idx") int comment_idx,
            @Field("type") int type);

    /**
     * Posts the nickname and comment text against schedule_idx; a null nickname or comment is left
     * out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/sche/comment/insert")
    Observable<DAPIBase> request_comment_insert(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("token") String token,
            @Field("schedule_idx") int schedule_idx,
            @Field("nickname") String nickname,
            @Field("comment") String comment,
            @Field("type") int type);

    /**
     * The boolean is_like is form-encoded as the text true or false, so the same call carries both
     * setting and clearing.
     */
    @FormUrlEncoded
    @POST("/sche/comment/like")
    Observable<DAPIBase> request_comment_like(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("token") String token,
            @Field("comment_idx") int comment_idx,
            @Field("is_like") boolean isLike,
            @Field("type") int type);

    /**
     * Pages through the comments of one schedule_idx using max and page, and returns DAPIComment
     * rather than the DAPIBase that the other comment calls return.
     */
    @FormUrlEncoded
    @POST("/sche/comment/list")
    Observable<DAPIComment> request_comment_list(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("token") String token,
            @Field("schedule_idx") int schedule_idx,
            @Field("max") int max,
            @Field("page") int page,
            @Field("type") int type);

    /**
     * Uses the same path and fields as request_gallery_like, so both methods send identical
     * requests for the same arguments.
     */
    @FormUrlEncoded
    @POST("/sche/like")
    Observable<DAPIBase> request_contents_like(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("token") String token,
            @Field("schedule_idx") int schedule_idx,
            @Field("is_like") boolean isLike,
            @Field("type") int type);

    /**
     * Sends no token and no paging fields, only the header, appid and lang.
     */
    @FormUrlEncoded
    @POST("/app/v3/event/list")
    Observable<DAPIEventList> request_event(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang);

    /**
     * Sends img_idx and token together with an int declare_type that is forwarded unchanged.
     */
    @FormUrlEncoded
    @POST("/gallery/image/declare")
    Observable<DAPIBase> request_gallery_image_declare(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("img_idx") int img_idx,
            @Field("token") String token,
            @Field("declare_type") int declare_type);

    /**
     * Carries both tag_idx and img_idx, plus the token.
     */
    @FormUrlEncoded
    @POST("/gallery/image/detail")
    Observable<DAPIPhotoDetail> request_gallery_image_detail(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("tag_idx") int tag_idx,
            @Field("img_idx") int img_idx,
            @Field("token") String token);

    @Multipart
    @POST("/gallery/image/insert")
    Observable<DAPIBase> request_gallery_image_insert(
            @Header("applicationkey") String applicationkey,
            @Part("appid") int appId,
            @Part("lang") String lang,
            @Part("source") String source,
            @Part("token") String token,
            @Part("nickname") String nickname,
            @Part List<MultipartBody.Part> files);

    /**
     * Uses the same path as request_gallery_image_insert, but the text values arrive as prebuilt
     * RequestBody objects that Retrofit writes without conversion, so the caller chooses their
     * content type. appid is still an int and is therefore still converted.
     */
    @Multipart
    @POST("/gallery/image/insert")
    Observable<DAPIBase> request_gallery_image_insert_body(
            @Header("applicationkey") String applicationkey,
            @Part("appid") int appId,
            @Part("lang") RequestBody lang,
            @Part("source") RequestBody source,
            @Part("token") RequestBody token,
            @Part("nickname") RequestBody nickname,
            @Part List<MultipartBody.Part> files);

    /**
     * Here page comes before max in the parameters, the reverse of request_category, and
     * positional arguments must follow this order.
     */
    @FormUrlEncoded
    @POST("/gallery/image/list")
    Observable<DAPIPhoto> request_gallery_image_list(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("tag_idx") int tag_idx,
            @Field("page") int page,
            @Field("max") int max);

    /**
     * Returns a DAPIShare reply for one img_idx, with the token sent alongside.
     */
    @FormUrlEncoded
    @POST("/gallery/image/share")
    Observable<DAPIShare> request_gallery_image_share(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("token") String token,
            @Field("img_idx") int img_idx);

    /**
     * Despite its gallery name, this posts to /sche/like with schedule_idx, exactly as
     * request_contents_like does.
     */
    @FormUrlEncoded
    @POST("/sche/like")
    Observable<DAPIBase> request_gallery_like(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("token") String token,
            @Field("schedule_idx") int schedule_idx,
            @Field("is_like") boolean isLike,
            @Field("type") int type);

    /**
     * Takes no paging or token fields; the reply type is DAPIPhotoTag.
     */
    @FormUrlEncoded
    @POST("/gallery/tag/list")
    Observable<DAPIPhotoTag> request_gallery_tag_list(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang);

    /**
     * Adds type and token to the usual app_id and lang fields.
     */
    @FormUrlEncoded
    @POST("/yt/buddhist/home")
    Observable<DAPICommon> request_home(
            @Header("applicationkey") String applicationkey,
            @Field("app_id") int appId,
            @Field("lang") String lang,
            @Field("type") int type,
            @Field("token") String token);

    /**
     * Sends a keyword string together with the max and page pair.
     */
    @FormUrlEncoded
    @POST("/yt/news")
    Observable<DAPINews> request_news(
            @Header("applicationkey") String applicationkey,
            @Field("app_id") int appId,
            @Field("lang") String lang,
            @Field("keyword") String keyword,
            @Field("max") int max,
            @Field("page") int page);

    /**
     * Sends only app_id and lang, with no paging fields.
     */
    @FormUrlEncoded
    @POST("/yt/v6/recom/main")
    Observable<DAPIRecommend> request_recomend(
            @Header("applicationkey") String applicationkey,
            @Field("app_id") int appId,
            @Field("lang") String lang
    );

    /**
     * Same fields as request_recomend, but a different path and a DAPIOtherApps reply.
     */
    @FormUrlEncoded
    @POST("/app/v2/recommend")
    Observable<DAPIOtherApps> request_recommand_app(
            @Header("applicationkey") String applicationkey,
            @Field("app_id") int appId,
            @Field("lang") String lang);

    /**
     * Fetches one schedule by schedule_idx and also sends the token.
     */
    @FormUrlEncoded
    @POST("/sche/detail")
    Observable<DAPIScheduleDetail> request_sche_detail(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("token") String token,
            @Field("schedule_idx") int schedule_idx);

    /**
     * year and month are sent as given, so a month of 3 becomes month=3 with no padding added.
     */
    @FormUrlEncoded
    @POST("/sche/list")
    Observable<DAPISchedule> request_sche_list(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("year") int year,
            @Field("month") int month);

    /**
     * Sends the candidate nickname with the token and returns a DAPINickname reply.
     */
    @FormUrlEncoded
    @POST("/sche/validation")
    Observable<DAPINickname> request_sche_nickname_validation(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("token") String token,
            @Field("nickname") String nickname);

    /**
     * Sends free-form title and text strings along with the token.
     */
    @FormUrlEncoded
    @POST("/sche/report")
    Observable<DAPIBase> request_sche_report(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("token") String token,
            @Field("title") String title,
            @Field("text") String text);

    /**
     * Carries both a nextToken string and the page and max pair; a null nextToken is dropped from
     * the body, so a first request can omit it.
     */
    @FormUrlEncoded
    @POST("/yt/search")
    Observable<DAPIFindSong> request_search(
            @Header("applicationkey") String applicationkey,
            @Field("app_id") int appId,
            @Field("lang") String lang,
            @Field("keyword") String keyword,
            @Field("nextToken") String nextToken,
            @Field("search_idx") int search_idx,
            @Field("max") int max,
            @Field("page") int page);

    /**
     * Sends only app_id and lang and returns DAPIKeyword.
     */
    @FormUrlEncoded
    @POST("/yt/v5/search/main")
    Observable<DAPIKeyword> request_search_keyword(
            @Header("applicationkey") String applicationkey,
            @Field("app_id") int appId,
            @Field("lang") String lang);

    /**
     * lang comes before appId here, unlike the other methods that take both; because the types
     * differ, swapped arguments fail to compile.
     */
    @FormUrlEncoded
    @POST("/yt/song/info")
    Observable<DAPISongs> request_song(
            @Header("applicationkey") String applicationkey,
            @Field("lang") String lang,
            @Field("app_id") int appId,
            @Field("song_idx") int song_idx);

    /**
     * type, category_idx, search_idx, max and page are adjacent ints, so swapped arguments still
     * compile and are sent under the wrong field names.
     */
    @FormUrlEncoded
    @POST("/yt/v6/song/list")
    Observable<DAPISongList> request_song_list(
            @Header("applicationkey") String applicationkey,
            @Field("app_id") int appId,
            @Field("lang") String lang,
            @Field("type") int type,
            @Field("category_idx") int category_idx,
            @Field("search_idx") int search_idx,
            @Field("max") int max,
            @Field("page") int page);

    /**
     * Sends song_name, singer_name and uuid under the appid spelling.
     */
    @FormUrlEncoded
    @POST("/yt/song/request")
    Observable<DAPIBase> request_song_request(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("song_name") String song_name,
            @Field("singer_name") String singer_name,
            @Field("uuid") String uuid);

    /**
     * Identifies the content by contents_idx alone and sends no token.
     */
    @FormUrlEncoded
    @POST("/wise/content/detail")
    Observable<DAPIPostingDetail> request_wise_detail(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("contents_idx") int contents_idx);

    /**
     * type and order are Strings here, unlike the int type used by other calls; they are followed
     * by tag_idx, page and max in that order.
     */
    @FormUrlEncoded
    @POST("/wise/content/list")
    Observable<DAPIPosting> request_wise_list(
            @Header("applicationkey") String applicationkey,
            @Field("app_id") int appId,
            @Field("lang") String lang,
            @Field("type") String type,
            @Field("order") String order,
            @Field("tag_idx") int tag_idx,
            @Field("page") int page,
            @Field("max") int max);

    /**
     * Returns DAPIPostringShare for one contents_idx, without a token.
     */
    @FormUrlEncoded
    @POST("/wise/content/share")
    Observable<DAPIPostringShare> request_wise_share(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang,
            @Field("contents_idx") int contents_idx);

    /**
     * Takes no paging fields and returns DAPIPostingTag.
     */
    @FormUrlEncoded
    @POST("/wise/v2/tag_list")
    Observable<DAPIPostingTag> request_wise_tag_list(
            @Header("applicationkey") String applicationkey,
            @Field("appid") int appId,
            @Field("lang") String lang);

}
