/*
 * Fetches the signed-in user's subscription for the app's productId string once. The result is
 * stored through EntitlementUtil and published as LiveData. The first read of `subscription`
 * triggers loadUserSubscription. On failure the LiveData receives null and an ErrorEvent is posted
 * on the default EventBus.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.billing.model.Subscription
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.utils.GsonUtils
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class SubscriptionViewModel : ViewModel() {
    private val restInterface by lazy {
        RestClient
            .getClient()
            .create(RestInterface::class.java)
    }

    private var subscriptionData: MutableLiveData<Subscription>? = null
    val subscription: MutableLiveData<Subscription>
        get() {
            if (subscriptionData == null) {
                subscriptionData = MutableLiveData()
                loadUserSubscription()
            }
            return subscriptionData!!
        }

    private fun loadUserSubscription(){
        // If getRagUser() or its `user` is null, no request is made and the LiveData is never
        // given a value.
        GsonUtils.getRagUser()?.user?.let {
            restInterface
                .getSubscription(Songa.instance.getString(R.string.productId), it.id)
                .subscribeOn(Schedulers.io())
                .subscribe({sub ->
                    EntitlementUtil.saveSubscription(sub)
                    subscriptionData?.postValue(sub)
                }) { e ->
                    subscriptionData?.postValue(null)
                    EventBus.getDefault().post(ErrorEvent(e))
                }
        }
    }
}
