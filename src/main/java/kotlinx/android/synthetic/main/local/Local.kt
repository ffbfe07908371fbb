// Stands in for the properties Kotlin Android Extensions generates from res/layout/local.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.local

import com.gartafen.music.R

val androidx.fragment.app.Fragment.empty: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.empty) as android.widget.TextView
val androidx.fragment.app.Fragment.loadingIndicator: android.widget.ProgressBar get() = view?.findViewById<android.widget.ProgressBar>(R.id.loadingIndicator) as android.widget.ProgressBar
val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) as androidx.recyclerview.widget.RecyclerView
