/*
 * Fetches billing plans for the app's product id from the REST API on an IO thread. It publishes
 * them through LiveData and keeps a JSON copy in the preferences. Loading starts only on the first
 * getPlans call, and later calls return the same LiveData without another request.
 */
package com.gartafen.music.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.billing.model.BillingPlan
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.utils.PrefUtils
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PackagesViewModel : ViewModel() {

    private val restInterface: RestInterface by lazy {
        RestClient.getClient().create(RestInterface::class.java)
    }

    private var plans: MutableLiveData<ArrayList<BillingPlan>>? = null

    fun getPlans(): MutableLiveData<ArrayList<BillingPlan>> {

        if (plans == null) {
            plans = MutableLiveData()
            loadPlans()
        }

        return plans!!
    }

    @SuppressLint("CheckResult")
    private fun loadPlans() {

        // The product id is read from the app's string resources, so every request uses the value
        // built into the app.
        val productId: String = Songa.instance.getString(R.string.productId)

        restInterface.getBillingPlans(productId)
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer {

                // The cached JSON is written before observers are notified.
                saveToRealm(it)
                // postValue is needed because this callback runs on the IO scheduler, not the main
                // thread.
                plans?.postValue(it)

            }, Consumer {

                // On failure observers receive null, so they must handle a missing list.
                plans?.postValue(null)
                ErrorHandler.showError(it)
            })
    }

    // Caches the plans as JSON in the preferences.
    private fun saveToRealm(plans: ArrayList<BillingPlan>) {
        PrefUtils.putString(PrefUtils.PLANS, Gson().toJson(plans))
    }
}
