// Stands in for the properties Kotlin Android Extensions generates from res/layout/subscription_processing_layout.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.subscription_processing_layout

import com.gartafen.music.R

val androidx.fragment.app.Fragment.progressBar: android.widget.ProgressBar get() = view?.findViewById<android.widget.ProgressBar>(R.id.progressBar) as android.widget.ProgressBar
val androidx.fragment.app.Fragment.videoView: android.widget.VideoView get() = view?.findViewById<android.widget.VideoView>(R.id.videoView) as android.widget.VideoView
