/*
 * Climbs from the receiver's runtime class through its superclasses and looks at each generic
 * superclass's type arguments. The first one that is a ViewBinding class has its static inflate
 * called by reflection. The dialog and fragment bases build their binding this way.
 */
package com.solvalin.videoextract.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the first ViewBinding type argument of this object's class or of
 * one of its superclasses, through the binding's static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBindingWithGeneric(
    inflater: LayoutInflater,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): VB {
    var clazz: Class<*>? = javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        // A class that passes no type arguments has a plain Class as its generic superclass, so
        // the walk moves up; e.g. Foo : BaseBindingFragment<XBinding> matches when it reaches Foo.
        if (type is ParameterizedType) {
            for (argument in type.actualTypeArguments) {
                // A type variable such as an open VB is a TypeVariable, not a Class, so it is
                // skipped here.
                if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                    val inflate = argument.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    )
                    // The target is null because inflate is static; the cast to VB is unchecked.
                    return inflate.invoke(null, inflater, parent, attachToParent) as VB
                }
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("no ViewBinding type argument on ${javaClass.name}")
}
