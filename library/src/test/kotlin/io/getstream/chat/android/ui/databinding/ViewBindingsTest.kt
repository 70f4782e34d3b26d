/*
 * Robolectric test that finds every generated view binding in the databinding package and inflates
 * each one. It checks that the root and each public view field have the declared class and lie
 * inside the binding's root, recursing into included bindings. It also covers the add-channel
 * header, which inflates its own layout, and the NullPointerException messages bind throws when a
 * required view is missing.
 */
package io.getstream.chat.android.ui.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    // Material widgets (MaterialButton, MaterialCardView) insist on a MaterialComponents theme.
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light,
    )
    /**
     * The inflater comes from the themed context, so every layout inflates under the Material
     * theme.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * The package is located on the classpath and listed as directories; File(uri) only works for
     * directory entries, not for classes inside a jar. distinct drops the same class name found
     * under two roots. Anonymous or inner class files fail the Binding.class suffix.
     */
    private val bindings: List<Class<*>> = javaClass.classLoader!!.getResources("io/getstream/chat/android/ui/databinding").toList()
        .flatMap { File(it.toURI()).list()!!.toList() }.filter { it.endsWith("Binding.class") }.distinct()
        .map { Class.forName("io.getstream.chat.android.ui.databinding." + it.removeSuffix(".class")) }

    @Test
    fun `each binding inflates its layout with the root and every view of the declared class`() {
        // The count is fixed, so adding or removing a binding fails here until the number is
        // updated.
        assertEquals(45, bindings.size)
        for (type in bindings) {
            // The two-argument inflate(LayoutInflater, ViewGroup) signature identifies a
            // merge-root binding. Other bindings have the one-argument inflate and a
            // three-argument one with an attach flag.
            val merge = type.methods.find { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java)) }
            val binding = try {
                if (merge != null) {
                    // A <merge> layout goes into the parent, which the binding then binds.
                    val parent = FrameLayout(context)
                    (merge.invoke(null, inflater, parent) as ViewBinding).also { assertSame(type.name, parent, it.root) }
                } else {
                    type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                }
            } catch (e: InvocationTargetException) {
                // The reflective call wraps any failure; the rethrow names the binding class and
                // carries the real cause.
                throw AssertionError(type.simpleName, e.cause)
            }
            // A top-level binding is checked against its own root.
            checkViews(binding, binding.root)
        }
        // The add-channel header inflates its own layout into itself.
        val header = StreamAddChannelViewBinding.inflate(inflater).headerView
        // The header holds exactly one child, its inflated layout, which is bound below.
        assertEquals(1, header.childCount)
        with(StreamAddChannelHeaderViewBinding.bind(header.getChildAt(0))) {
            assertTrue(inputEditText.isWithin(header) && membersRecyclerView.isWithin(header))
        }
    }

    private fun checkViews(binding: ViewBinding, top: View) {
        val type = binding.javaClass
        // The bridge getRoot that returns View is skipped, leaving the one declared with the
        // specific root class; single() fails if there is not exactly one.
        val rootType = type.methods.filter { it.name == "getRoot" && !it.isBridge }.single().returnType
        assertTrue("${type.simpleName} root ${binding.root.javaClass.name}", rootType.isInstance(binding.root))
        assertTrue(type.simpleName, binding.root.isWithin(top))
        // The binding's public instance fields are its view references. A field that is itself a
        // ViewBinding is an included layout, checked recursively against the outer root.
        for (field in type.fields.filter { !Modifier.isStatic(it.modifiers) }) {
            when (val value = field.get(binding)) {
                is ViewBinding -> checkViews(value, binding.root)
                else -> {
                    // isInstance is false for null, so a null field fails here with its class and
                    // field name in the message.
                    assertTrue("${type.simpleName}.${field.name}: ${value?.javaClass?.name}", field.type.isInstance(value))
                    assertTrue("${type.simpleName}.${field.name} is outside its root", (value as View).isWithin(binding.root))
                }
            }
        }
    }

    /**
     * Walks up the parent chain; a view counts as within itself, and the walk ends false at a
     * parent that is not a View or is null.
     */
    private fun View.isWithin(root: View): Boolean = this === root || (parent as? View)?.isWithin(root) == true

    @Test
    fun `bind names the first required view that is missing`() {
        // The prefix carries the app package and the id type, so stripping it leaves only the id
        // name.
        fun missingId(block: () -> Unit) = assertThrows(NullPointerException::class.java, block).message!!
            .removePrefix("Missing required view with ID: ${context.packageName}:id/")

        // Nothing to find: the first id looked up is reported.
        assertEquals("commandIconImageView", missingId { StreamItemCommandBinding.bind(FrameLayout(context)) })

        // One of several views gone (this binding looks up through ViewBindings.findChildViewById): that one is reported.
        val options = StreamUiAttachmentOptionsViewBinding.inflate(inflater)
        // Only saveImage is removed; the other views stay, so bind must name exactly this one.
        options.optionListContainer.removeView(options.saveImage)
        assertEquals("saveImage", missingId { StreamUiAttachmentOptionsViewBinding.bind(options.root) })

        // A view missing inside an included layout: the nested binding reports its own id.
        val item = StreamChannelListItemViewBinding.inflate(inflater)
        item.itemForegroundView.root.removeView(item.itemForegroundView.unreadCountBadge)
        // The message uses the id's resource name, unread_count_badge, not the camelCase field
        // name unreadCountBadge.
        assertEquals("unread_count_badge", missingId { StreamChannelListItemViewBinding.bind(item.root) })
    }
}
