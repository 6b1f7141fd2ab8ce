/*
 * Builds Android Bundles from typed key-value pairs. Each infix put overload captures a key and
 * value in a BundlePair without touching any Bundle. The bundleOf overloads then apply those
 * pairs, in argument order, to a fresh Bundle. Every write goes through a Bundle.set overload,
 * which sends the value to the Bundle put method that matches its static type. Because a Bundle
 * keeps one value per key, a key that appears twice keeps the value from the later pair.
 */
package com.pelvera.libs.omegalaunchers.tools

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable

/**
 * Holds a deferred write. The block runs only when apply is called, so one pair can be applied to
 * several bundles, and each time it writes the same captured value.
 */
class BundlePair(private val block: (Bundle) -> Unit) {
    fun apply(bundle: Bundle) = block(bundle)
}

fun bundle(initFun: Bundle.() -> Unit): Bundle = Bundle().apply(initFun)

/**
 * Behaves the same as bundle: the receiver lambda runs against a new empty Bundle, so set and put
 * calls inside it need no qualifier.
 */
fun bundleOf(initFun: Bundle.() -> Unit): Bundle = Bundle().apply(initFun)

fun bundleOf(pair: BundlePair): Bundle = Bundle().apply { pair.apply(this) }

/**
 * Pairs are applied left to right into one Bundle. With no arguments, the result is an empty
 * Bundle. For example, bundleOf("a" put 1, "a" put 2) leaves "a" mapped to 2.
 */
fun bundleOf(vararg pairs: BundlePair): Bundle {
    val bundle = Bundle()
    for (pair in pairs) {
        pair.apply(bundle)
    }
    return bundle
}

// put standard
infix fun String.put(value: Boolean): BundlePair {
    // Overloads are chosen at compile time from the value's static type. For example, "count" put
    // 3 selects the Int overload, whose lambda calls set(String, Int) and so putInt.
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Byte): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Short): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Int): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Long): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Float): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Double): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Char): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: CharSequence): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

/**
 * A String is also a CharSequence, but this more specific overload wins, so String values are
 * stored with putString rather than putCharSequence.
 */
infix fun String.put(value: String): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Bundle): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Parcelable): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

/**
 * The nullable parameter lets a null Serializable through, and putSerializable then stores null
 * under the key.
 */
infix fun String.put(value: Serializable?): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Binder): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Size): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: SizeF): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

// put array
infix fun String.put(value: BooleanArray): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: ByteArray): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: ShortArray): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: IntArray): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: LongArray): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: FloatArray): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: DoubleArray): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: CharArray): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

/**
 * Kotlin arrays are invariant, so this overload and the next two only match arrays whose element
 * type is declared nullable at the call site.
 */
infix fun String.put(value: Array<CharSequence?>): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Array<String?>): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Array<Parcelable?>): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

/**
 * The out projection accepts a SparseArray of any Parcelable subtype.
 */
infix fun String.put(value: SparseArray<out Parcelable?>): BundlePair {
    return BundlePair({ bundle -> bundle.set(this, value) })
}

infix fun String.put(value: Void?): BundlePair {
    // The explicit cast is needed because a bare null would fit both the Serializable? and Void?
    // set overloads. With the cast, the Void? overload is picked, and it writes a null String.
    return BundlePair({ bundle -> bundle.set(this, null as Void?) })
}

/**
 * Each set overload forwards to exactly one Bundle put method. They can also be called directly on
 * any Bundle, not just through BundlePair.
 */
fun Bundle.set(key: String, value: Boolean) {
    putBoolean(key, value)
}

fun Bundle.set(key: String, value: Byte) {
    putByte(key, value)
}

fun Bundle.set(key: String, value: Short) {
    putShort(key, value)
}

fun Bundle.set(key: String, value: Int) {
    putInt(key, value)
}

fun Bundle.set(key: String, value: Long) {
    putLong(key, value)
}

fun Bundle.set(key: String, value: Float) {
    putFloat(key, value)
}

fun Bundle.set(key: String, value: Double) {
    putDouble(key, value)
}

fun Bundle.set(key: String, value: Char) {
    putChar(key, value)
}

fun Bundle.set(key: String, value: CharSequence) {
    putCharSequence(key, value)
}

fun Bundle.set(key: String, value: String) {
    putString(key, value)
}

fun Bundle.set(key: String, value: Bundle) {
    putBundle(key, value)
}

fun Bundle.set(key: String, value: Parcelable) {
    putParcelable(key, value)
}

fun Bundle.set(key: String, value: Serializable?) {
    putSerializable(key, value)
}

fun Bundle.set(key: String, value: Binder) {
    putBinder(key, value)
}

fun Bundle.set(key: String, value: Size) {
    putSize(key, value)
}

fun Bundle.set(key: String, value: SizeF) {
    putSizeF(key, value)
}

fun Bundle.set(key: String, value: BooleanArray) {
    putBooleanArray(key, value)
}

fun Bundle.set(key: String, value: ByteArray) {
    putByteArray(key, value)
}

fun Bundle.set(key: String, value: ShortArray) {
    putShortArray(key, value)
}

fun Bundle.set(key: String, value: IntArray) {
    putIntArray(key, value)
}

fun Bundle.set(key: String, value: LongArray) {
    putLongArray(key, value)
}

fun Bundle.set(key: String, value: FloatArray) {
    putFloatArray(key, value)
}

fun Bundle.set(key: String, value: DoubleArray) {
    putDoubleArray(key, value)
}

fun Bundle.set(key: String, value: CharArray) {
    putCharArray(key, value)
}

fun Bundle.set(key: String, value: Array<CharSequence?>) {
    putCharSequenceArray(key, value)
}

fun Bundle.set(key: String, value: Array<String?>) {
    putStringArray(key, value)
}

fun Bundle.set(key: String, value: Array<Parcelable?>) {
    putParcelableArray(key, value)
}

fun Bundle.set(key: String, value: SparseArray<out Parcelable?>) {
    putSparseParcelableArray(key, value)
}

/**
 * The key ends up present with a null value, stored through putString.
 */
fun Bundle.set(key: String, value: Void?) {
    putString(key, null)
}
