// Stands in for the properties Kotlin Android Extensions generates from res/layout/promo_dialog_layout.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.promo_dialog_layout.view

import com.gartafen.music.R

val android.view.View.close: android.widget.ImageButton get() = findViewById(R.id.close)
val android.view.View.webview: android.webkit.WebView get() = findViewById(R.id.webview)
