/*
 * Sets up process-wide services when the app starts: locale handling, background jobs, night mode,
 * Realm storage, Dagger graphs, analytics, fonts, remote config and networking, in the order
 * onCreate runs them. It also builds ExoPlayer data source factories, whose HTTP factory reads the
 * user agent that onCreate sets, so those factories should be built after onCreate. A Firestore
 * query picks one competition and either copies it into Realm or deletes the stored one. The
 * companion keeps the last created instance and builds the Realm configuration that every explicit
 * Realm open here uses.
 */
package com.gartafen.music

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.androidnetworking.AndroidNetworking
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.evernote.android.job.JobApi
import com.evernote.android.job.JobConfig
import com.evernote.android.job.JobManager
import com.facebook.accountkit.AccountKit
import com.franmontiel.localechanger.LocaleChanger
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cyvevel.accountshelper.SDKModule
import com.gartafen.music.component.ApplicationComponent
import com.gartafen.music.component.DaggerApplicationComponent
import com.gartafen.music.component.DaggerPlayerComponent
import com.gartafen.music.component.PlayerComponent
import com.gartafen.music.job.BackgroundJobsCreator
import com.gartafen.music.model.Competition
import com.gartafen.music.module.ApplicationModule
import com.gartafen.music.module.MapperModule
import com.gartafen.music.module.PlaybackModule
import com.gartafen.music.utils.AbstractApplicationLifeCycleHelper
import com.gartafen.music.utils.PrefUtils
import io.fabric.sdk.android.Fabric
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.realm.Realm
import io.realm.RealmConfiguration
import timber.log.Timber
import java.util.Locale

class Songa : MultiDexApplication() {


    /**
     * Settings are reassigned on every call, including calls through the firestore property and
     * getCompetitionIfAny, with local persistence and snapshot timestamps turned on.
     */
    fun getFirestore(): FirebaseFirestore {
        return FirebaseFirestore.getInstance().apply {
            firestoreSettings = FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(true)
                .setTimestampsInSnapshotsEnabled(true)
                .build()
        }
    }

    /**
     * Stays null until onCreate sets it, and buildHttpDataSourceFactory passes it on as it is.
     */
    private var userAgent: String? = null
    /**
     * Nothing shown assigns this, so onTrimMemory forwards to it only when it has been set
     * elsewhere.
     */
    private var applicationLifeCycleHelper: AbstractApplicationLifeCycleHelper? = null
    private var playerComponent: PlayerComponent? = null
    /**
     * Set by setApplicationComponent or built in initializeAppComponent; if it is set before
     * onCreate, the builder is skipped and playerComponent stays null.
     */
    private var applicationComponent: ApplicationComponent? = null

    var source: String? = null
    // Accessors in the other form for the Kotlin callers that use it; Java sees the originals.
    @JvmName("updateSource") fun setSource(source: String?) { this.source = source }
    val firestore: FirebaseFirestore @JvmName("firestore") get() = getFirestore()
    val competitionIfAny: Unit @JvmName("competitionIfAny") get() = getCompetitionIfAny()

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that anything later in start-up that reaches Songa.instance finds it
        // set.
        instance = this

        LocaleChanger.initialize(this, SUPPORTED_LOCALES)
        setUpJobScheduler()
        // When no preference is stored, the app defaults to night mode.
        val nightMode = PrefUtils.getBoolean(PrefUtils.NIGHT_MODE, true)
        if (nightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        //Init realm
        Realm.init(this)
        // Realm.init has to run before any Realm configuration is built or set as the default.
        Realm.setDefaultConfiguration(getRealmConfiguration())

        // Built after the default Realm configuration exists, so modules created here can open
        // Realm.
        initializeAppComponent()

        //Initialize accountKit
        AccountKit.initialize(this)

        //Init analysis tools
        initAnalysisTools()

        //Init fonts
        initFonts()
        // Built from the app context and the fixed name "Songa" for the HTTP data sources.
        userAgent = Util.getUserAgent(this, "Songa")

        //Init remote config
        initRemoteConfig()
        //Init the networking library
        AndroidNetworking.initialize(applicationContext)


    }

    private fun initFonts() {
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Roboto-Light.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
    }

    private fun initAnalysisTools() {
        Fabric.with(
            this, Crashlytics(),
            Answers()
        )

    }


    private fun setUpJobScheduler() {
        // Below Android O (API 26) the job library's WorkManager backend is turned off, so it
        // picks another API; this must happen before JobManager.create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            JobConfig.setApiEnabled(JobApi.WORK_MANAGER, false)
        }
        // Jobs scheduled by tag are created through BackgroundJobsCreator.
        JobManager.create(this).addJobCreator(BackgroundJobsCreator())
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the chosen locale again after a configuration change, because the system would
        // otherwise revert it.
        LocaleChanger.onConfigurationChanged()
    }


    /**
     * Returns a [DataSource.Factory].
     */
    fun buildDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?): DataSource.Factory {
        // The default factory serves local and asset URIs itself and sends network URIs to the
        // HTTP factory, which shares the same bandwidth meter, possibly null.
        return DefaultDataSourceFactory(this, bandwidthMeter, buildHttpDataSourceFactory(bandwidthMeter))
    }

    /**
     * Returns a [HttpDataSource.Factory].
     */
    fun buildHttpDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(userAgent, bandwidthMeter)
    }

    fun useExtensionRenderers(): Boolean {
        // True only for the build flavor named "withExtensions".
        return BuildConfig.FLAVOR == "withExtensions"
    }

    override fun onTrimMemory(level: Int) {
        // The helper sees the trim level before the platform handler runs.
        this.applicationLifeCycleHelper?.handleOnTrimMemory(level)
        super.onTrimMemory(level)
    }

    private fun initializePlayerComponent() {
        // Depends on the application component, so it runs only after that component is built.
        playerComponent = DaggerPlayerComponent.builder()
            .applicationComponent(applicationComponent)
            .playbackModule(PlaybackModule())
            .build()
    }

    fun setApplicationComponent(applicationComponent: ApplicationComponent) {
        // Replacing the component does not rebuild the player component, which keeps its old
        // dependencies.
        this.applicationComponent = applicationComponent
    }

    private fun initializeAppComponent() {
        // Skips the build when a component was already injected, for example by
        // setApplicationComponent.
        if (applicationComponent == null) {
            applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .mapperModule(MapperModule())
                .build()

            initializePlayerComponent()

        }
    }

    fun appComponent(): ApplicationComponent? {
        return applicationComponent
    }

    fun playerComponent(): PlayerComponent? {
        return playerComponent
    }


    private fun initRemoteConfig() {
        FirebaseApp.initializeApp(this)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The version name is null when the package lookup fails, which selects the fallback
        // default below.
        var newVersionTmp: String? = try {
            packageManager.getPackageInfo(packageName, 0).versionName

        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            null
        }


        try {

            val configs: MutableMap<String, Any> = mutableMapOf()
            configs["force_update_required"] = false
            // Strip letters and dashes from the version name
            configs["force_update_current_version"] = newVersionTmp?.replace("[a-zA-Z]|-".toRegex(), "") ?: "2.2.10"
            configs["force_update_store_url"] = getString(R.string.app_store_url)
            configs["force_update_reason"] = getString(R.string.update_reason)

            // These in-app defaults answer reads until fetched values are activated.
            remoteConfig.setDefaults(configs)

            //Cache remote configs
            val cacheExpiration = 30L
            // The expiration is in seconds, so fetched values count as fresh for 30 seconds; they
            // are activated only when the fetch succeeds.
            remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Timber.d("remote config is fetched.")
                        remoteConfig.activateFetched()
                    }
                }
                .addOnFailureListener { Timber.d("remote config fetch failed.") }

        } catch (e: NoSuchMethodError) {
            // Logged only; start-up continues, and any defaults not yet set stay unset.
            Timber.e(e)
        }


    }

    /**
     * Runs asynchronously and returns at once; the Realm update happens later in the completion
     * listener.
     */
    fun getCompetitionIfAny() {
        getFirestore().collection("competitions").get()
            .addOnCompleteListener(
                OnCompleteListener<QuerySnapshot> { task ->
                    if (task.isSuccessful) {
                        var competition: Competition? = null
                        if (task.result != null) {
                            for (document in task.result!!) {
                                // The last document with status ACTIVE or BLOCKED wins. Example:
                                // ACTIVE A, ENDED B, BLOCKED C gives C.
                                if ((document.data["status"] == "ACTIVE") or (document.data["status"] == "BLOCKED")) {
                                    competition = document.toObject(Competition::class.java)
                                }
                            }
                        }
                        // A successful query with no matching document clears the stored
                        // competition; a failed query changes nothing and is only logged.
                        if (competition != null) {
                            saveCompetitionToRealm(competition)
                        } else {
                            removeCompetitionIfAvailable()
                        }
                    }
                })
            .addOnFailureListener(OnFailureListener { e -> Timber.e(e) })
    }


    private fun saveCompetitionToRealm(competition: Competition) {
        // use closes this Realm instance afterwards; copyToRealmOrUpdate replaces an existing row
        // that has the same primary key.
        Realm.getInstance(getRealmConfiguration()).use { realm ->
            realm.executeTransaction { realm.copyToRealmOrUpdate(competition) }
        }
    }

    private fun removeCompetitionIfAvailable() {
        Realm.getInstance(getRealmConfiguration()).use { realm ->
            val competition = realm.where(Competition::class.java).findFirst()
            if (competition != null) {
                realm.executeTransaction { competition.deleteFromRealm() }

            }
        }
    }

    companion object {
        /**
         * Reading it before onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var instance: Songa
            private set
        // Accessors in the other form for the Kotlin callers that use it; Java sees the originals.
        @JvmName("currentInstance") fun getInstance(): Songa = instance
        val realmConfiguration: RealmConfiguration @JvmName("realmConfiguration") get() = getRealmConfiguration()

        /**
         * Builds a new configuration on each call; files with an older schema version than 18 are
         * upgraded through MigrationSchema.
         */
        fun getRealmConfiguration(): RealmConfiguration {
            return RealmConfiguration.Builder().name("Songa")
                .modules(Realm.getDefaultModule()!!, SDKModule())
                .schemaVersion(18).migration(MigrationSchema())
                .build()
        }

        /**
         * Passed to LocaleChanger in onCreate as the set of locales the app can switch between.
         */
        val SUPPORTED_LOCALES: List<Locale> =
            listOf(Locale("en", "US"), Locale("sw", "KE"))
    }
}
