/*
 * Runs network requests in the background and reports their results through EventBus. Each intent
 * is handled on the IntentService worker thread. If there is no connected network, the intent is
 * dropped with no event. Otherwise the action string picks one API call, its inputs are read from
 * intent extras named by the constants below, and a success posts a typed event. Any call that
 * fails goes to the shared onError handler, which posts an SDKErrorEvent.
 */
package com.cyvevel.accountshelper.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cyvevel.accountshelper.R;
import com.cyvevel.accountshelper.activity.LoginHelper;
import com.cyvevel.accountshelper.api.ApiClient;
import com.cyvevel.accountshelper.api.ApiInterface;
import com.cyvevel.accountshelper.events.AccessTokenEvent;
import com.cyvevel.accountshelper.events.PaymentEvent;
import com.cyvevel.accountshelper.events.PlansEvent;
import com.cyvevel.accountshelper.events.ReturnedUserEvent;
import com.cyvevel.accountshelper.events.SDKErrorEvent;
import com.cyvevel.accountshelper.events.StatusEvent;
import com.cyvevel.accountshelper.events.SubscriptionEvent;
import com.cyvevel.accountshelper.events.UpdatedUserEvent;
import com.cyvevel.accountshelper.model.ClientRequest;
import com.cyvevel.accountshelper.model.FBAccessToken;
import com.cyvevel.accountshelper.model.IDToken;
import com.cyvevel.accountshelper.model.Info;
import com.cyvevel.accountshelper.model.PaymentRequest;
import com.cyvevel.accountshelper.model.RAGUser;
import com.cyvevel.accountshelper.model.SubscriptionRequest;
import com.cyvevel.accountshelper.model.UserUUID;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class WorkerService extends IntentService {
    /**
     * The credentials and GRANT_TYPE below are sent only by GET_ACCESS_TOKEN, as a ClientRequest
     * body.
     */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    private static final String GRANT_TYPE = "client_credentials";
    public static final String TOKEN = "token";
    public static final String BEARER = "bearer";
    public static final String LOGIN_TYPE = "login_type";
    public static final String GET_RAG_USER = "com.cyvevel.accountshelper.GET_RAG_USER";
    public static final String GET_ACCESS_TOKEN = "com.cyvevel.accountshelper.GET_ACCESS_TOKEN";
    public static final String GET_PAYMENT_PLANS = "com.cyvevel.accountshelper.GET_PAYMENT_PLANS";
    public static final String SEND_PAYMENT_PLAN = "com.cyvevel.accountshelper.SEND_PAYMENT_PLAN";
    public static final String INITIATE_PAYMENT = "com.cyvevel.accountshelper.INITIATE_PAYMENT";
    public static final String USER_ID = "user_id";
    public static final String PLAN_ID = "plan_id";
    public static final String PHONE = "phone";
    public static final String INFO = "info";
    public static final String UPDATE_USER = "com.cyvevel.accountshelper.UPDATE_USER";
    /**
     * ACCESS_TOKEN has the same key as TOKEN ("token"), so both constants read the same intent
     * extra.
     */
    public static final String ACCESS_TOKEN = "token";
    public static final String GET_SUBSCRIPTION_DETAILS = "com.cyvevel.accountshelper.GET_DETAILS";
    public static final String CHECK_SUBSCRIPTION_STATUS = "com.cyvevel.accountshelper.CHECK_STATUS";
    public static final String BILLING_PARAMETERS = "billing_parameters";


    /**
     * IntentService uses this name for its worker thread.
     */
    public WorkerService(){
        super(WorkerService.class.getSimpleName());
    }

    /**
     * IntentService calls this once per queued intent, one at a time, on its background thread.
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {

        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A missing active network or any state other than CONNECTED counts as offline, and the
        // intent is then ignored without any error event.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.getState() == NetworkInfo.State.CONNECTED;
        if(isConnected){
            // A new ApiInterface is built from ApiClient's client for each intent. The action
            // checks below are separate ifs, but each action constant is distinct, so only one
            // branch runs.
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            if(GET_PAYMENT_PLANS.equals(workIntent.getAction())){
                // A success posts a PlansEvent carrying the whole response, and a failure goes to
                // onError.
                apiInterface.getPaymentPlans(workIntent.getStringExtra(TOKEN)).subscribe((plansResponse) ->
                        EventBus.getDefault().post(new PlansEvent(plansResponse)),onError);
            }
            if(SEND_PAYMENT_PLAN.equals(workIntent.getAction())){
                // PLAN_ID defaults to 0 when the extra is absent, and USER_ID and PHONE come
                // through as null.
                PaymentRequest request = new PaymentRequest(workIntent.getStringExtra(USER_ID),workIntent.getIntExtra(PLAN_ID,0),workIntent.getStringExtra(PHONE));
                Gson gson = new Gson();
                Log.e("PaymentRequest",gson.toJson(request));
                // The request is authorised with the BEARER extra and carries a PaymentRequest
                // built from the same three extras as the one logged above. The response is posted
                // as a PaymentEvent.
                apiInterface.getPaymentResponse(workIntent.getStringExtra(BEARER),new PaymentRequest(workIntent.getStringExtra(USER_ID),workIntent.getIntExtra(PLAN_ID,0),workIntent.getStringExtra(PHONE))).subscribe((paymentResponse) ->
                        EventBus.getDefault().post(new PaymentEvent(paymentResponse)),onError);
            }
            if(CHECK_SUBSCRIPTION_STATUS.equals(workIntent.getAction())){
                // Only the status value from the response is passed on, wrapped in a StatusEvent.
                // The USER_ID extra goes in a SubscriptionRequest body.
                apiInterface.getSubscriptionStatus(workIntent.getStringExtra(TOKEN),new SubscriptionRequest(workIntent.getStringExtra(USER_ID))).subscribe((subscriptionResponse) -> {
                    Log.e("Status",String.valueOf(subscriptionResponse.getStatus()));
                    EventBus.getDefault().post(new StatusEvent(subscriptionResponse.getStatus()));
                },onError);
            }

            if(GET_ACCESS_TOKEN.equals(workIntent.getAction())){
                // This is a client-credentials exchange that needs no user input, and its result
                // is posted as an AccessTokenEvent for later calls to use.
                apiInterface.getServerResponse(new ClientRequest(CLIENT_ID,CLIENT_SECRET,GRANT_TYPE)).subscribe((serverResponse) ->
                        EventBus.getDefault().post(new AccessTokenEvent(serverResponse)),onError
                );
            }
            if(GET_RAG_USER.equals(workIntent.getAction())){
                // Any login type other than FACEBOOK and GOOGLE, including the default 0, leaves
                // observable null, so nothing is posted at all.
                int loginType = workIntent.getIntExtra(LOGIN_TYPE,0);
                Observable<RAGUser> observable = null;
                String bearer = workIntent.getStringExtra(BEARER);
                String token = workIntent.getStringExtra(TOKEN);
                // Both supported login types send the TOKEN extra together with the app's
                // client_id string resource. Facebook wraps them in an FBAccessToken and Google in
                // an IDToken, and both calls use the BEARER extra as authorisation.
                switch (loginType){
                    case LoginHelper.FACEBOOK:
                        observable = apiInterface.getFacebookRAGUser(bearer,new FBAccessToken
                                (token,getString(R.string.client_id)));
                        break;
                    case LoginHelper.GOOGLE:
                        observable =  apiInterface.getGoogleRAGUser(bearer,new IDToken(token,getString(R.string.client_id)));
                        break;
                }
                if(observable!=null){
                    observable.subscribe((user) ->
                            EventBus.getDefault().post(new ReturnedUserEvent(user)),onError);
                }
            }
            if(UPDATE_USER.equals(workIntent.getAction())){
                // The array's length chooses the update. A length of 1 sends only the phone
                // number. A longer array must have at least 8 entries in the order dob, gender,
                // city, country, approval, approval date, name, email. The approval entry at index
                // 4 must be an integer string or parseInt throws.
                String[] infoArray = workIntent.getStringArrayExtra(INFO);
                Info info = new Info();
                if(infoArray.length>1){
                    info.setDob(infoArray[0]);
                    info.setGender(infoArray[1]);
                    info.setCity(infoArray[2]);
                    info.setCountry(infoArray[3]);
                    info.setApproval(Integer.parseInt(infoArray[4]));
                    info.setApprovalDate(infoArray[5]);
                    info.setName(infoArray[6]);
                    info.setEmail(infoArray[7]);
                }
                else{
                    info.setPhoneNumber(infoArray[0]);
                }
                // The request is authorised with the ACCESS_TOKEN extra and names the target user
                // by USER_ID. If the response reports success, the returned user is posted.
                // Otherwise only the server's message is shown and no event is posted.
                apiInterface.updateUser(workIntent.getStringExtra(ACCESS_TOKEN),workIntent.getStringExtra(USER_ID),info).subscribe((response) -> {
                    if(response.isSuccess()){
                        EventBus.getDefault().post(new UpdatedUserEvent(response.getUser()));
                    }
                    else{
                        // A Toast must be shown from the main thread, but this callback is not on
                        // it, so the toast is posted to the main looper.
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplicationContext(),response.getMessage(),Toast.LENGTH_SHORT).show());
                    }
                },onError);
            }
            if(GET_SUBSCRIPTION_DETAILS.equals(workIntent.getAction())){
                // USER_ID is wrapped in a UserUUID so the body is sent as {"user_uuid": ...}, and
                // the details come back as a SubscriptionEvent.
                apiInterface.getSubscriptionDetails(workIntent.getStringExtra(ACCESS_TOKEN),new UserUUID(workIntent.getStringExtra(USER_ID))).subscribe((details) -> {
                    EventBus.getDefault().post(new SubscriptionEvent(details));
                },onError);
            }
            if(INITIATE_PAYMENT.equals(workIntent.getAction())){
                // The array is passed to initiatePayment by position: indexes 0 and 2 are parsed
                // as integers and indexes 1 and 3 are passed as strings. The response is only
                // logged, so no event reaches subscribers on success.
                String[] paymentParameters = workIntent.getStringArrayExtra(BILLING_PARAMETERS);
                apiInterface.initiatePayment(Integer.parseInt(paymentParameters[0]),paymentParameters[1], Integer.parseInt(paymentParameters[2]),paymentParameters[3]).subscribe((billingResponse) ->{
                    Gson gson = new Gson();
                    Log.e("Billing Response",gson.toJson(billingResponse));
                },onError);
            }
        }

    }
    /**
     * Every call above shares this handler. It posts the Throwable as an SDKErrorEvent so
     * subscribers learn of failures, and then prints its stack trace.
     */
    private Action1<Throwable> onError = (throwable)->{
        EventBus.getDefault().post(new SDKErrorEvent(throwable));
        throwable.printStackTrace();
    };
}
