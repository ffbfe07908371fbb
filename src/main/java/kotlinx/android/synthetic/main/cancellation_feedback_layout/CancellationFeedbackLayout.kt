// Stands in for the properties Kotlin Android Extensions generates from res/layout/cancellation_feedback_layout.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.cancellation_feedback_layout

import com.gartafen.music.R

val android.app.Activity.cancel: br.com.simplepass.loading_button_lib.customViews.CircularProgressButton get() = findViewById(R.id.cancel)
val android.app.Activity.errorLayout: android.widget.LinearLayout get() = findViewById(R.id.errorLayout)
val android.app.Activity.errorText: android.widget.TextView get() = findViewById(R.id.errorText)
val android.app.Activity.keepSonga: com.google.android.material.button.MaterialButton get() = findViewById(R.id.keepSonga)
val android.app.Activity.more: android.widget.EditText get() = findViewById(R.id.more)
val android.app.Activity.parentLayout: android.widget.RelativeLayout get() = findViewById(R.id.parentLayout)
val android.app.Activity.progressBar: android.widget.ProgressBar get() = findViewById(R.id.progressBar)
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val android.app.Activity.relativeLayout: android.widget.RelativeLayout get() = findViewById(R.id.relativeLayout)
