/*
 * Collects a user's profile details and sends them as a user update. onCreate prefills name and
 * email from the stored user and starts a low-power location lookup; its geocoded address fills
 * city and country. Touching the dob or gender field opens a date picker or a popup menu. onClick
 * checks the fields and then starts WorkerService with an update action. The result comes back
 * over EventBus, which this activity listens to only between onStart and onStop: an
 * UpdatedUserEvent merges the new user into stored prefs, marks the user logged in, runs the
 * subscriptions job and opens Home, while an SDKErrorEvent reverts the button and shows the error.
 */
package com.gartafen.music.user.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu

import butterknife.ButterKnife

import com.github.florent37.rxgps.RxGps
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvevel.accountshelper.events.SDKErrorEvent
import com.cyvevel.accountshelper.events.UpdatedUserEvent
import com.cyvevel.accountshelper.model.RAGUser
import com.cyvevel.accountshelper.service.WorkerService
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.activity.Home
import com.gartafen.music.job.SubscriptionsJob
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.user_details.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class UserInfo : AppCompatActivity(), View.OnClickListener, View.OnTouchListener, DatePickerDialog.OnDateSetListener {
    private var username: String? = null
    private var userEmail: String? = null
    private var analyticsUtil: AnalyticsUtil? = null
    /**
     * Holds the location subscription so that onDestroy can dispose of it.
     */
    private var compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_details)
        ButterKnife.bind(this)
        hideSoftKeyboard()
        // Prefills name and email from the stored user. The name and email checks in onClick
        // still apply to the edited fields.
        val rUser = GsonUtils.ragUser
        if (rUser != null) {
            username = rUser.user.name
            userEmail = rUser.user.email
            name.setText(username)
            email.setText(userEmail)
        }
        getLocation()
        dob.setOnTouchListener(this)
        gender.setOnTouchListener(this)

        findViewById<View>(R.id.submit).setOnClickListener(this)
        logActivity()
    }

    override fun onClick(v: View?) {
        val dateOfBirth = dob.text.toString()
        val genderValue = gender.text.toString()
        val cityValue = city.text.toString()
        val countryValue = country.text.toString()
        val nameValue = name.text.toString()
        val emailValue = email.text.toString()
        // Opt-in is sent as the text "1" or "0".
        val optInValue = if (optIn.isChecked) 1 else 0

        // Name is always required.
        if (isEmpty(name)) {
            showSnackBar("Please enter your name")
            return
        }

        // Checks run in a fixed order and return at the first empty field, so only one snackbar
        // message shows per tap.
        if (isEmpty(email)) {
            showSnackBar("Please enter a valid email address")
            return
        }

        if (isEmpty(dob)) {
            showSnackBar("Please select your date of birth")
            return
        }

        if (isEmpty(gender)) {
            showSnackBar("Please choose your gender")
            return
        }


        if (isEmpty(city)) {
            showSnackBar("Please enter your city")
            return
        }

        if (isEmpty(country)) {
            showSnackBar("Please choose your country")
            return
        }

        // The update is sent whether opt-in is checked or not; its value travels in the info array.
        if (!isEmpty(dob) && !isEmpty(gender) && !isEmpty(city) && !isEmpty(country)) {
            var date = ""
            try {
                // Stamps the submission in local time using the default locale, as year-month-day
                // hour:minute:second.milliseconds.
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                date = df.format(calendar.time)
            } catch (e: ParseException) {
                Timber.e(e, e.localizedMessage)
            }

            // The stored user is read again at submit time; if it is null, the method returns
            // before the button animation starts.
            val ragUser = GsonUtils.ragUser
            if (ragUser == null) {
                showSnackBar("Please log in again")
                return
            }
            // Only onSDKErrorEvent reverts this animation; on success the activity finishes
            // instead.
            submit.startAnimation()
            // The info entries are positional: dob, gender, city, country, opt-in, timestamp,
            // name, email. Nothing is sent if no user is stored.
            startService(Intent(this, WorkerService::class.java).setAction("com.cyvevel.accountshelper.UPDATE_USER").putExtra("token", "Bearer " + ragUser.accessToken).putExtra("info", arrayOf<String>(dateOfBirth, genderValue, cityValue, countryValue, optInValue.toString() + "", date, nameValue, emailValue)).putExtra("user_id", ragUser.user.id))
        }

    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Acting only on ACTION_DOWN keeps one touch from opening a picker again on its move and
        // up events; other actions return false so the view handles them normally.
        if (event?.action != MotionEvent.ACTION_DOWN) {
            return false
        }
        when (v?.id) {
            R.id.dob -> {
                val calendar = Calendar.getInstance()
                // The picker opens preset to today's date.
                val datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH))
                datePickerDialog.show(fragmentManager, "Datepickerdialog")
            }
            R.id.gender -> {
                val popup = PopupMenu(this, gender)
                //Inflating the Popup using xml file
                popup.menuInflater.inflate(R.menu.menu_gender, popup.menu)

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener { item ->
                    gender?.setText(item.title)
                    true
                }

                popup.show()
            }
            else -> return false
        }
        return true
    }

    private fun hideSoftKeyboard() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Whitespace-only text counts as filled, because TextUtils.isEmpty checks only for null or
     * zero length.
     */
    private fun isEmpty(view: EditText): Boolean {
        return TextUtils.isEmpty(view.text.toString())
    }

    private fun showSnackBar(message: String) {
        Snackbar.make(scrollView, message, Snackbar.LENGTH_SHORT).show()

    }

    override fun onDateSet(datePickerDialog: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear is zero-based, hence the +1; year 1990, month 0, day 5 becomes "5/1/1990".
        dob.setText(dayOfMonth.toString() + "/" + (monthOfYear + 1) + "/" + year)
    }

    @SuppressLint("CheckResult")
    private fun getLocation() {

        val rxGps = RxGps(this)
        // Location and geocoding run on a new thread and their results arrive on the main thread;
        // doOnSubscribe records the disposable so the lookup stops in onDestroy. Errors other than
        // the two logged types are ignored, and the city and country fields stay as they were.
        rxGps.locationLowPower()
                .flatMapMaybe { rxGps.geocoding(it) }
                .doOnSubscribe { addDisposable(it) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    city?.setText(getAddressText(it))
                    country?.setText(it.countryName)
                }, { it ->
                    when (it) {
                        is RxGps.PermissionException -> Timber.e("Location permission not allowed")
                        is RxGps.PlayServicesNotAvailableException -> Timber.e("Play services not enabled")
                    }
                })
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUser(updatedUserEvent: UpdatedUserEvent) {
        // An event with a null user changes nothing.
        if (updatedUserEvent.user != null) {
            submit.startAnimation()
            val value = PrefUtils.getString(Constants.USER, null)
            val gson = Gson()
            // If no user JSON is stored, nothing is saved and the activity stays open.
            if (value != null) {
                val user: RAGUser = gson.fromJson(value, object : TypeToken<RAGUser>() {
                }.type)
                //keep the stored user's id on the updated user
                val id = user.user.id
                updatedUserEvent.user.id = id
                // Only the inner user is replaced, so the stored wrapper keeps its token and other
                // fields.
                user.user = updatedUserEvent.user
                val json = gson.toJson(user)
                PrefUtils.putString(Constants.USER, json)
                //set login status to true
                PrefUtils.putBoolean(PrefUtils.LOGIN_STATUS, true)
                SubscriptionsJob.runJob()
                val intent = Intent(this, Home::class.java)
                // CLEAR_TOP reuses a Home already in the back stack and clears the activities
                // above it, and finish closes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSDKErrorEvent(sdkErrorEvent: SDKErrorEvent) {
        // Restores the submit button so the user can try again after the error toast.
        submit.revertAnimation()
        Timber.e(sdkErrorEvent.throwable)
        Toast.makeText(this, sdkErrorEvent.throwable.message, Toast.LENGTH_SHORT).show()
    }

    private fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    private fun getAddressText(address: Address): String {
        val sb = StringBuilder()
        // maxAddressLineIndex is -1 when there are no lines, which gives an empty string; two
        // lines are joined as "line0\nline1" with no trailing newline.
        val lastAddressLineIndex = address.maxAddressLineIndex
        if (lastAddressLineIndex >= 0) {
            for (i in 0..lastAddressLineIndex) {
                sb.append(address.getAddressLine(i))
                if (i != lastAddressLineIndex) {
                    sb.append("\n")
                }
            }
        }
        return sb.toString()
    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Filled out user info")
        analyticsUtil?.logActivity(UserInfo::class.java.simpleName)
    }
}
