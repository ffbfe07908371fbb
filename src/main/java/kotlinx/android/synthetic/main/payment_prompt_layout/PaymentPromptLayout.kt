// Stands in for the properties Kotlin Android Extensions generates from res/layout/payment_prompt_layout.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.payment_prompt_layout

import com.gartafen.music.R

val android.app.Activity.controlsRoot: android.widget.LinearLayout get() = findViewById(R.id.controlsRoot)
val android.app.Activity.loadingIndicator: android.widget.ProgressBar get() = findViewById(R.id.loadingIndicator)
val android.app.Activity.player: com.google.android.exoplayer2.ui.SimpleExoPlayerView get() = findViewById(R.id.player)
val android.app.Activity.root: android.widget.LinearLayout get() = findViewById(R.id.root)
