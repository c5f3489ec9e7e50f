/*
 * Test helper: reads what a Robolectric-hosted activity shows by walking its Compose semantics
 * tree (texts, clicks, long clicks, ticks, text input; a showing dialog's window first) and writes
 * a screenshot PNG; Activities starts a test's activities and closes them after it.
 */
package com.valnolia.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.coroutines.ContinuationInterceptor

class Activities : ExternalResource() {
    private val started = mutableListOf<ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().also { started += it }.get()

    /**
     * Compose's UI dispatcher is one per process: what it has queued must run before Robolectric
     * clears the looper, or the next test's UI stops updating. Background work that ends after a
     * test can still queue on it once its looper message is cleared: run what it holds first.
     */
    override fun before() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun flag(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.getBoolean(main)
        val trampolined = flag("scheduledTrampolineDispatch")
        val framed = flag("scheduledFrameDispatch")
        if (trampolined) AndroidUiDispatcher::class.java.getDeclaredMethod("performTrampolineDispatch").apply { isAccessible = true }.invoke(main)
        if (framed) AndroidUiDispatcher::class.java.getDeclaredMethod("performFrameDispatch", Long::class.javaPrimitiveType).apply { isAccessible = true }.invoke(main, System.nanoTime())
    }

    override fun after() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

class Screen(private val activity: Activity) {
    private fun root(view: View): RootForTest? {
        if (view is RootForTest) return view
        // The last child is drawn on top: a view added over the content is what shows.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) root(view.getChildAt(i))?.let { return it }
        return null
    }

    /** An open dialog's window (a Compose AlertDialog has its own), else the activity's. */
    private fun window(): View = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun nodes(merged: Boolean): List<SemanticsNode> {
        idle()
        val root = root(window())!!
        // Compose measures what changed when it draws, which Robolectric never does; lazy lists
        // only compose their items when measured, so measure here (the view's Owner member, as
        // the compose test library does), then run what measuring queued.
        root.javaClass.getMethod("measureAndLayout", Boolean::class.javaPrimitiveType).invoke(root, true)
        idle()
        val owner = root.semanticsOwner
        return all(if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode)
    }

    private fun textsOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun texts(): List<String> = nodes(false).flatMap { textsOf(it) }

    /** The clickable node showing [text] (a button or a link), before a clickable row holding it. */
    private fun clickable(text: String) = nodes(true).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.let { c ->
        c.firstOrNull { text in textsOf(it) } ?: c.first { all(it).any { n -> text in textsOf(n) } }
    }

    fun isEnabled(text: String) = !clickable(text).config.contains(SemanticsProperties.Disabled)

    /** Where the clickable node showing [text] lies, in pixels of the window. */
    fun bounds(text: String) = clickable(text).boundsInRoot

    fun click(text: String) {
        clickable(text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the clickable node described as [description] (an icon button). */
    fun clickDescribed(description: String) {
        fun described(n: SemanticsNode) = description in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        // the button itself before a clickable row holding it
        nodes(true).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.let { c ->
            c.firstOrNull { described(it) } ?: c.first { all(it).any { n -> described(n) } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the enabled button showing neither text nor description (a bare send arrow). */
    fun clickUnlabelled() {
        nodes(true).first {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && !it.config.contains(SemanticsProperties.Disabled) &&
                all(it).none { n -> textsOf(n).isNotEmpty() || n.config.contains(SemanticsProperties.ContentDescription) }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun longClick(text: String) {
        nodes(true).first { it.config.getOrNull(SemanticsActions.OnLongClick) != null && all(it).any { n -> text in textsOf(n) } }
            .config[SemanticsActions.OnLongClick].action!!.invoke()
        idle()
    }

    /** Ticks the first checkbox (or other toggle) on screen. */
    fun tick() {
        nodes(true).first { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types into the text field labelled [label]. */
    fun type(label: String, value: String) {
        nodes(true).first { it.config.getOrNull(SemanticsActions.SetText) != null && all(it).any { n -> label in textsOf(n) } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** The input class (EditorInfo's) that the text field labelled [label] asks the soft keyboard for once focused. */
    fun inputClass(label: String): Int {
        nodes(true).first { it.config.getOrNull(SemanticsActions.RequestFocus) != null && all(it).any { n -> label in textsOf(n) } }
            .config[SemanticsActions.RequestFocus].action!!.invoke()
        idle()
        val info = EditorInfo()
        (root(window()) as View).onCreateInputConnection(info)
        return info.inputType and InputType.TYPE_MASK_CLASS
    }

    fun screenshot(file: File) {
        val view = activity.window.decorView
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
