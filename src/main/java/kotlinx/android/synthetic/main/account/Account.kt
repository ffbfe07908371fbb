// Stands in for the properties Kotlin Android Extensions generates from res/layout/account.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.account

import com.gartafen.music.R

val android.app.Activity.cancel: android.widget.TextView get() = findViewById(R.id.cancel)
val android.app.Activity.plan: android.widget.TextView get() = findViewById(R.id.plan)
val android.app.Activity.status: android.widget.TextView get() = findViewById(R.id.status)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val android.app.Activity.upgrade: android.widget.TextView get() = findViewById(R.id.upgrade)
