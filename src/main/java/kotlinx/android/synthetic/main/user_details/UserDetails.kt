// Stands in for the properties Kotlin Android Extensions generates from res/layout/user_details.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.user_details

import com.gartafen.music.R

val android.app.Activity.city: android.widget.EditText get() = findViewById(R.id.city)
val android.app.Activity.country: android.widget.EditText get() = findViewById(R.id.country)
val android.app.Activity.dob: android.widget.EditText get() = findViewById(R.id.dob)
val android.app.Activity.email: android.widget.EditText get() = findViewById(R.id.email)
val android.app.Activity.gender: android.widget.EditText get() = findViewById(R.id.gender)
val android.app.Activity.name: android.widget.EditText get() = findViewById(R.id.name)
val android.app.Activity.optIn: android.widget.CheckBox get() = findViewById(R.id.optIn)
val android.app.Activity.scrollView: android.widget.ScrollView get() = findViewById(R.id.scrollView)
val android.app.Activity.submit: br.com.simplepass.loading_button_lib.customViews.CircularProgressButton get() = findViewById(R.id.submit)
