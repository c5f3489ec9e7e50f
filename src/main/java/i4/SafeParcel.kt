/*
 * The minified build's name for GMS's SafeParcelable.
 */
package i4

typealias b_2 = com.google.android.gms.common.internal.safeparcel.SafeParcelable
