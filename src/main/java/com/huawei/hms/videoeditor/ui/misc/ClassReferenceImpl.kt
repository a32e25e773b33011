/*
 * Wraps a Java Class as a KClassBase whose equality and hash code come only from that class.
 */
package com.huawei.hms.videoeditor.ui.misc

internal class ClassReferenceImpl(override val jClass: Class<*>) : KClassBase {
    override fun equals(other: Any?) =
        other is ClassReferenceImpl && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "${jClass.toString()} (Kotlin reflection is not available)"
}
