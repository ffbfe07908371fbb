/*
 * Declares the HTTP endpoints for social and phone-number login, user updates, OAuth tokens,
 * payment plans, payments and subscription queries, from which Retrofit builds a client. Every
 * method but refreshTokens returns an RxJava Observable, which sends nothing until subscribed and
 * emits the JSON reply parsed into a model type. Methods whose path is a full URL go to that host
 * instead of the configured base URL.
 */
package com.cyvevel.accountshelper.api;

import com.cyvevel.accountshelper.model.BillingResponse;
import com.cyvevel.accountshelper.model.ClientRequest;
import com.cyvevel.accountshelper.model.FBAccessToken;
import com.cyvevel.accountshelper.model.IDToken;
import com.cyvevel.accountshelper.model.Info;
import com.cyvevel.accountshelper.model.MSISDN;
import com.cyvevel.accountshelper.model.PaymentRequest;
import com.cyvevel.accountshelper.model.PaymentResponse;
import com.cyvevel.accountshelper.model.Plan;
import com.cyvevel.accountshelper.model.RAGUser;
import com.cyvevel.accountshelper.model.ServerResponse;
import com.cyvevel.accountshelper.model.SubscriptionDetails;
import com.cyvevel.accountshelper.model.SubscriptionRequest;
import com.cyvevel.accountshelper.model.SubscriptionResponse;
import com.cyvevel.accountshelper.model.UpdateResponse;
import com.cyvevel.accountshelper.model.UserUUID;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiInterface {

    /**
     * The three login calls share one shape: an Authorization header, a body holding the provider
     * credential and a client id, and a RAGUser reply.
     */
    @POST("api/v1/facebook/login")
    Observable<RAGUser> getFacebookRAGUser(@Header("Authorization") String authToken, @Body FBAccessToken fbAccessToken);

    @POST("api/v1/googleplus/login")
    Observable<RAGUser> getGoogleRAGUser(@Header("Authorization") String authToken, @Body IDToken idToken);

    @POST("api/v1/msisdn/login")
    Observable<RAGUser> getMSISDNRAGUser(@Header("Authorization") String authToken, @Body MSISDN msisdn);

    /**
     * Retrofit URL-encodes userId into the path, so a value containing a slash stays in one
     * segment.
     */
    @PUT("api/v1/users/{userId}")
    Observable<UpdateResponse> updateUser(@Header("Authorization") String authToken, @Path("userId") String userId, @Body Info info);

    /**
     * Uses the same path as refreshTokens, but reads the reply as a ServerResponse.
     */
    @POST("oauth/token")
    Observable<ServerResponse> getServerResponse(@Body ClientRequest request);

    @GET("https://billing.example/api/v1/paymentplans")
    Observable<ArrayList<Plan>> getPaymentPlans(@Header("Authorization") String authToken);

    /**
     * All values go as query parameters with an empty body, for example amount=500&plan_id=3, and
     * Retrofit leaves out a parameter whose value is null.
     */
    @POST("https://payments.example/payment")
    Observable<BillingResponse> initiatePayment(@Query("amount") int amount, @Query("mobile_no") String phone,
                                                @Query("plan_id") int planId, @Query("user_id") String userId);

    @POST("https://billing.example/api/v1/subscriptions")
    Observable<PaymentResponse> getPaymentResponse(@Header("Authorization") String authToken, @Body PaymentRequest paymentRequest);

    @POST("https://billing.example/api/v1/subscriptions/details")
    Observable<SubscriptionDetails> getSubscriptionDetails(@Header("Authorization") String authToken, @Body UserUUID uuid);

    /**
     * Returns a Call, which can be run synchronously with execute(), and each Call instance can be
     * run only once.
     */
    @POST("oauth/token")
    Call<RAGUser> refreshTokens(@Body ClientRequest request);

    @POST("https://billing.example/api/v1/subscriptions/status")
    Observable<SubscriptionResponse> getSubscriptionStatus(@Header("Authorization") String authToken, @Body SubscriptionRequest subscriptionRequest);


}
