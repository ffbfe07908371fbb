// Stands in for the properties Kotlin Android Extensions generates from res/layout/fm.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.fm

import com.gartafen.music.R

/**
 * Exposes the fm layout's views as Fragment extension properties that search the fragment's root
 * view on every read and cast to the declared type. They work only between the creation and
 * destruction of the fragment's view. Outside that span view is null, and casting that null throws
 * rather than returning null. Callbacks that run after onDestroyView must not read them.
 */
val androidx.fragment.app.Fragment.backgroundImage: android.widget.ImageView get() = view?.findViewById<android.widget.ImageView>(R.id.backgroundImage) as android.widget.ImageView
/**
 * errorLayout and errorText are also declared on Activity in cancellation_feedback_layout. Inside
 * a Fragment these Fragment extensions bind, because an Activity extension does not apply to a
 * Fragment receiver.
 */
val androidx.fragment.app.Fragment.errorLayout: android.widget.LinearLayout get() = view?.findViewById<android.widget.LinearLayout>(R.id.errorLayout) as android.widget.LinearLayout
val androidx.fragment.app.Fragment.errorText: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.errorText) as android.widget.TextView
val androidx.fragment.app.Fragment.featuredText: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.featuredText) as android.widget.TextView
val androidx.fragment.app.Fragment.frameLayout: android.widget.FrameLayout get() = view?.findViewById<android.widget.FrameLayout>(R.id.frameLayout) as android.widget.FrameLayout
val androidx.fragment.app.Fragment.loadingIndicator: android.widget.ProgressBar get() = view?.findViewById<android.widget.ProgressBar>(R.id.loadingIndicator) as android.widget.ProgressBar
val androidx.fragment.app.Fragment.partnerStationRecyclerView: androidx.recyclerview.widget.RecyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.partnerStationRecyclerView) as androidx.recyclerview.widget.RecyclerView
val androidx.fragment.app.Fragment.partnerStationsCard: androidx.cardview.widget.CardView get() = view?.findViewById<androidx.cardview.widget.CardView>(R.id.partnerStationsCard) as androidx.cardview.widget.CardView
val androidx.fragment.app.Fragment.retry: com.google.android.material.button.MaterialButton get() = view?.findViewById<com.google.android.material.button.MaterialButton>(R.id.retry) as com.google.android.material.button.MaterialButton
/**
 * scrollView is a NestedScrollView here but a plain ScrollView in profile_details and
 * user_details. This getter casts to NestedScrollView, so the fm layout must hold that class under
 * R.id.scrollView.
 */
val androidx.fragment.app.Fragment.scrollView: androidx.core.widget.NestedScrollView get() = view?.findViewById<androidx.core.widget.NestedScrollView>(R.id.scrollView) as androidx.core.widget.NestedScrollView
val androidx.fragment.app.Fragment.stations: androidx.recyclerview.widget.RecyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.stations) as androidx.recyclerview.widget.RecyclerView
