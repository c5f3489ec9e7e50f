/*
 * Test helper: the clicks of the windows Screen does not walk (a menu's popup), and a click taken
 * before the screen changes, to run after the data behind it has changed.
 */
package com.valnolia.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

private fun rootIn(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { rootIn(view.getChildAt(it)) }
    else -> null
}

/** The compose root of the window added last, or of the last one whose view is a [kind] (e.g. "PopupLayout"). */
fun latestWindow(kind: String? = null): RootForTest {
    shadowOf(Looper.getMainLooper()).idle()
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    val root = rootIn(views.last { kind == null || it.javaClass.simpleName == kind })!!
    root.javaClass.getMethod("measureAndLayout", Boolean::class.javaPrimitiveType).invoke(root, true)
    shadowOf(Looper.getMainLooper()).idle()
    return root
}

/** The click of the clickable node in [root] showing [text]. */
fun clickOf(root: RootForTest, text: String): () -> Unit {
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    val node = all(root.semanticsOwner.rootSemanticsNode).first { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            all(n).any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }
    return { node.config[SemanticsActions.OnClick].action!!.invoke(); shadowOf(Looper.getMainLooper()).idle() }
}
