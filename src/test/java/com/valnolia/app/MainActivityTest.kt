/*
 * Launch: MainActivity starts under Robolectric and shows the sign-in gate to a signed-out user.
 * Also the README's start command: it prints the texts on screen and writes a screenshot PNG.
 */
package com.valnolia.app

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val activities = Activities()

    @Test
    fun startsOnTheSignInScreen() {
        val activity = activities.start(MainActivity::class.java)
        val screen = Screen(activity)
        val texts = screen.texts()
        println("On screen: $texts")
        val shot = File(System.getProperty("shot.dir", "target"), "start.png")
        screen.screenshot(shot)
        println("Screenshot: $shot")
        assertTrue(texts.toString(), "Phone number" in texts && "Continue" in texts)
        assertTrue(texts.toString(), "Terms of Service" in texts)
    }
}
