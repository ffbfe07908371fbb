/*
 * Fragment that shows an artist biography passed in its arguments. It sets the text on a bound
 * view with the regular font and logs the screen to analytics while building the view.
 */
package com.gartafen.music.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.gartafen.music.R
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.FontUtils

/**
 * Holds artist biography.
 */

class Biography : Fragment() {

    companion object {
        const val BIO = "bio"
    }

    @BindView(R.id.bio)
    lateinit var bio: TextView

    /**
     * Stores the text under BIO in a fresh Biography's arguments, and onCreateView reads it back
     * from there.
     */
    fun newInstance(artistBio: String): Biography {

        val args = Bundle()
        val fragment = Biography()
        args.putString(BIO, artistBio)
        fragment.arguments = args

        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.biography, container, false)
        ButterKnife.bind(this, root)
        // The !! throws if the fragment was created without arguments, so it must come through
        // newInstance or be given arguments.
        val bioValue = arguments!!.getString(BIO, "")
        bio.text = bioValue
        bio.typeface = FontUtils.regularTypeface

        val loggingUtil = AnalyticsUtil(activity as AppCompatActivity)
        loggingUtil.addToTimeline("Read artist bio")
        loggingUtil.logFragment(Biography::class.java.simpleName)
        return root
    }
}
