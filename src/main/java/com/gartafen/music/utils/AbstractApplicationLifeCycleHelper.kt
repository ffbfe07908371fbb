package com.gartafen.music.utils

/**
 * Application-wide reaction to lifecycle signals the Application receives.
 */
abstract class AbstractApplicationLifeCycleHelper {

    /**
     * Called from Application.onTrimMemory with the same level.
     */
    abstract fun handleOnTrimMemory(level: Int)
}
