// Stands in for the properties Kotlin Android Extensions generates from res/layout/profile_details.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.profile_details

import com.gartafen.music.R

val android.app.Activity.dob: android.widget.TextView get() = findViewById(R.id.dob)
val android.app.Activity.dobTitle: android.widget.TextView get() = findViewById(R.id.dobTitle)
val android.app.Activity.email: android.widget.TextView get() = findViewById(R.id.email)
val android.app.Activity.emailTitle: android.widget.TextView get() = findViewById(R.id.emailTitle)
val android.app.Activity.phoneNumber: android.widget.TextView get() = findViewById(R.id.phoneNumber)
val android.app.Activity.profilePicture: android.widget.ImageView get() = findViewById(R.id.profilePicture)
val android.app.Activity.scrollView: android.widget.ScrollView get() = findViewById(R.id.scrollView)
val android.app.Activity.status: android.widget.TextView get() = findViewById(R.id.status)
val android.app.Activity.username: android.widget.TextView get() = findViewById(R.id.username)
