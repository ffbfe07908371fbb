// Stands in for the properties Kotlin Android Extensions generates from res/layout/free_trial_layout.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.free_trial_layout

import com.gartafen.music.R

val android.app.Activity.features: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.features)
val android.app.Activity.skip: com.google.android.material.button.MaterialButton get() = findViewById(R.id.skip)
val android.app.Activity.subscribe: com.google.android.material.button.MaterialButton get() = findViewById(R.id.subscribe)
