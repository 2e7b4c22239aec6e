/*
 * Finds the ViewBinding class among an owner's generic superclass arguments and calls its static
 * inflate(LayoutInflater, ViewGroup, boolean) reflectively. The view is never attached, so the
 * caller adds it to a parent.
 */
package com.welsalia.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named by the owner's generic superclass (the first type argument that
 * is a ViewBinding) through its static inflate.
 */
object ViewBindingFactory {
    fun <VB : ViewBinding> inflate(owner: Any, inflater: LayoutInflater, parent: ViewGroup? = null): VB {
        val bindingClass = findBindingClass(owner.javaClass)
        // Looks up the three-argument static inflate that ViewBinding classes expose; the boolean
        // parameter is the primitive type.
        val method = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        return method.invoke(null, inflater, parent, false) as VB
    }

    private fun findBindingClass(start: Class<*>): Class<*> {
        // Walks up the class chain, so a subclass of a generic base with the binding type fixed at
        // any level still resolves. Type-variable arguments are skipped, and an owner with no
        // concrete binding argument throws.
        var type: Class<*>? = start
        while (type != null) {
            (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
            type = type.superclass
        }
        throw IllegalStateException("no ViewBinding type argument on ${start.name}")
    }
}
