// Stands in for the properties Kotlin Android Extensions generates from res/layout/subscription_details.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.subscription_details

import com.gartafen.music.R

val android.app.Activity.expiryDate: android.widget.TextView get() = findViewById(R.id.expiryDate)
val android.app.Activity.expiryTitle: android.widget.TextView get() = findViewById(R.id.expiryTitle)
val android.app.Activity.paymentPlan: android.widget.TextView get() = findViewById(R.id.paymentPlan)
val android.app.Activity.progressBar: android.widget.ProgressBar get() = findViewById(R.id.progressBar)
val android.app.Activity.relativeLayout: android.widget.RelativeLayout get() = findViewById(R.id.relativeLayout)
val android.app.Activity.subscribe: br.com.simplepass.loading_button_lib.customViews.CircularProgressButton get() = findViewById(R.id.subscribe)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val android.app.Activity.upgrade: android.widget.TextView get() = findViewById(R.id.upgrade)
