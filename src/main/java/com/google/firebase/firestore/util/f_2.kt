/*
 * Implements several callback interfaces in one class whose constructor-given kind picks the
 * branch each method runs. The companion routes a Google Play Billing result into
 * BillingManager.pendingPurchase, which must be set before the purchase flow reports back. apply
 * handles caption serialization: kind 20 flattens a Caption and its custom spans into a Bundle and
 * kind 19 rebuilds it, the two sharing key names and span type codes 1 to 4. applyTransferCurve
 * converts between linear and sRGB-encoded values, and the remaining methods dispatch or pass
 * values through.
 */
package com.google.firebase.firestore.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import androidx.media3.common.C
import androidx.media3.common.text.Cue
import app.billing.BillingManager
import app.billing.FailedPayment
import app.billing.PlayPurchase
import app.billing.PurchaseOutcome
import app.billing.PurchaseCancelled
import app.callbacks.ValueConsumer
import app.media3.AnnotationSpan
import app.media3.Caption
import androidx.media3.common.text.HorizontalTextInVerticalContextSpan
import app.media3.MarkSpan
import app.media3.SpanBundler
import app.media3.SpeakerSpan
import androidx.media3.common.util.Assertions
import app.callbacks.TransferCurve
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.valnolia.app.MainActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseContextProvider
import com.google.firebase.messaging.FcmBroadcastProcessorLambdas as FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import app.callbacks.Converter
import app.callbacks.FloatTransform
import app.media3.FallbackComponent
import app.callbacks.Mapper
import java.io.ByteArrayOutputStream
import java.util.Objects
import app.media3.ComponentFactory
import app.media3.MediaComponent
import app.media3.PrimaryComponent
import app.media3.SecondaryComponent
import app.media3.TimedValue
import app.media3.TimingSettings
import app.media3.TrackComponent
import app.media3.TrackEntry

/** Callback object shared by many call sites; [kind] selects which behaviour each call runs. */
class f_2(val kind: Int) : Continuation<Any?, Any?>, Converter, ComponentFactory, Mapper, FloatTransform,
    ValueConsumer, TransferCurve {

    companion object {
        @JvmStatic
        fun deliverPurchaseResult(result: BillingResult, purchases: List<Purchase>?) {
            // With no purchase awaiting a result, the callback is dropped; otherwise each branch
            // below completes the pending purchase once.
            val pending = BillingManager.pendingPurchase ?: return
            // Only the first returned purchase is used; its product ID comes from the purchase
            // itself, falling back to BillingManager.pendingProductId when the purchase lists no
            // products.
            when (result.responseCode) {
                // OK: complete with the first purchase, or a failure when none came back.
                BillingClient.BillingResponseCode.OK ->
                    pending.complete(
                        purchases?.firstOrNull()
                            ?.let { PlayPurchase(it, it.products.firstOrNull() ?: BillingManager.pendingProductId) }
                            ?: FailedPayment("No purchase returned")
                    )
                BillingClient.BillingResponseCode.USER_CANCELED -> pending.complete(PurchaseCancelled)
                // Already-owned items complete as a failure pointing at restore; any other code
                // uses Play's debug message, or for a blank one a generic text such as "Google
                // Play error 5" for code 5.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                    pending.complete(FailedPayment("You already own this. Tap Restore purchases."))
                else -> pending.complete(FailedPayment(result.debugMessage.ifBlank { "Google Play error ${result.responseCode}" }))
            }
        }
    }

    /**
     * Kinds 0, 1 and 2 each forward the task to a different static handler; every other kind goes
     * to the fourth.
     */
    override fun then(task: Task<Any?>): Any? {
        return when(kind) {
            0 -> Util.e(task)
            1 -> FirebaseContextProvider.e(task)
            2 -> FcmBroadcastProcessor.d(task)
            else -> FcmBroadcastProcessor.c(task)
        }
    }

    /**
     * Kinds 5, 6 and 17 each yield a single dedicated component; any other kind yields one
     * FallbackComponent, so the array is never empty.
     */
    override fun getComponents(): Array<MediaComponent> {
        return when(kind) {
            5 -> arrayOf(PrimaryComponent())
            6 -> arrayOf(SecondaryComponent())
            17 -> arrayOf(TrackComponent(TimingSettings.DEFAULT, 16))
            else -> arrayOf(FallbackComponent())
        }
    }

    override fun consume(value: Any?) {
        when(kind) { else -> MainActivity.NO_FLAGS }
    }

    /**
     * Each branch casts input to the type its kind expects, so passing the wrong type for a kind
     * throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return when(kind) {

            4 -> (input as MessagingClientEventExtension).toByteArray()

            // Kind 16 returns the input unchanged, only checking that it is a TrackEntry.
            16 -> input as TrackEntry

            // Rebuild a caption from its bundle.
            19 -> {
                // Keys mirror kind 20, and a bundle written there has every numeric key, so the
                // absent-key fallbacks below only matter for bundles built elsewhere.
                val bundle = input as Bundle
                // A missing text key leaves the text null and skips span handling; with text but
                // no span list, the text is used exactly as stored.
                val captionText = bundle.getCharSequence(Caption.KEY_TEXT)?.let { text ->
                    val spanBundles = bundle.getParcelableArrayList<Bundle>(Caption.KEY_SPANS)
                    if (spanBundles == null) text else {
                        // Spans are attached to a SpannableString made from the stored text.
                        val stringWithCustomSpans = SpannableString.valueOf(text)
                        for (spanBundle in spanBundles) {
                            // Offsets and flags are read back from SpanBundler's keys; a missing
                            // one reads as 0.
                            val start = spanBundle.getInt(SpanBundler.KEY_START)
                            val end = spanBundle.getInt(SpanBundler.KEY_END)
                            val flags = spanBundle.getInt(SpanBundler.KEY_FLAGS)
                            // The type code defaults to -1, which matches no branch, so a span
                            // with a missing or unknown code is skipped rather than failing the
                            // whole caption.
                            val spanType = spanBundle.getInt(SpanBundler.KEY_TYPE, -1)
                            // Types 1, 2 and 4 dereference this params bundle with !!, so a
                            // missing one throws; type 3 needs none.
                            val spanDataBundle = spanBundle.getBundle(SpanBundler.KEY_PARAMS)
                            when(spanType) {
                                // Type 1 rebuilds an AnnotationSpan; requireNonNull throws if its
                                // text was not stored.
                                1 -> stringWithCustomSpans.setSpan(
                                    AnnotationSpan(
                                        Objects.requireNonNull<String?>(
                                            spanDataBundle!!.getString(AnnotationSpan.KEY_TEXT)
                                        ), spanDataBundle.getInt(AnnotationSpan.KEY_POSITION)
                                    ), start, end, flags
                                )

                                // Type 2 rebuilds a MarkSpan from three ints, each reading 0 if
                                // absent.
                                2 -> stringWithCustomSpans.setSpan(
                                    MarkSpan(
                                        spanDataBundle!!.getInt(MarkSpan.KEY_SHAPE),
                                        spanDataBundle.getInt(MarkSpan.KEY_FILL),
                                        spanDataBundle.getInt(MarkSpan.KEY_POSITION)
                                    ), start, end, flags
                                )

                                3 -> stringWithCustomSpans.setSpan(HorizontalTextInVerticalContextSpan(), start, end, flags)

                                // Type 4 rebuilds a SpeakerSpan and, like type 1, throws when the
                                // name is missing.
                                4 -> stringWithCustomSpans.setSpan(
                                    SpeakerSpan(
                                        Objects.requireNonNull<String?>(
                                            spanDataBundle!!.getString(SpeakerSpan.KEY_NAME)
                                        )
                                    ), start, end, flags
                                )
                            }
                        }
                        stringWithCustomSpans
                    }
                }
                // Paired fields are restored only when both keys exist: with KEY_LINE present but
                // KEY_LINE_TYPE absent, line becomes Cue.DIMEN_UNSET and line type Int.MIN_VALUE,
                // never a half-set pair; text size and its type work the same way. A parcelable
                // bitmap wins over stored bytes, and bytes BitmapFactory cannot decode give a null
                // bitmap. Window colour counts as set only if its flag is true and a colour was
                // stored.
                Caption(
                    captionText,
                    bundle.getSerializable(Caption.KEY_TEXT_ALIGNMENT) as Layout.Alignment?,
                    bundle.getSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?,
                    bundle.getParcelable<Bitmap>(Caption.KEY_BITMAP_PARCELABLE)
                        ?: bundle.getByteArray(Caption.KEY_BITMAP_BYTES)
                            ?.let { byteArray: ByteArray ->
                                BitmapFactory.decodeByteArray(
                                    byteArray, 0, byteArray.size
                                )
                            },
                    if (bundle.containsKey(Caption.KEY_LINE) && bundle.containsKey(Caption.KEY_LINE_TYPE))
                        bundle.getFloat(Caption.KEY_LINE)
                    else
                        Cue.DIMEN_UNSET,
                    if (bundle.containsKey(Caption.KEY_LINE) && bundle.containsKey(Caption.KEY_LINE_TYPE))
                        bundle.getInt(Caption.KEY_LINE_TYPE)
                    else
                        Int.MIN_VALUE,
                    if (bundle.containsKey(Caption.KEY_LINE_ANCHOR))
                        bundle.getInt(Caption.KEY_LINE_ANCHOR)
                    else
                        Int.MIN_VALUE,
                    if (bundle.containsKey(Caption.KEY_POSITION))
                        bundle.getFloat(Caption.KEY_POSITION)
                    else
                        Cue.DIMEN_UNSET,
                    if (bundle.containsKey(Caption.KEY_POSITION_ANCHOR))
                        bundle.getInt(Caption.KEY_POSITION_ANCHOR)
                    else
                        Int.MIN_VALUE,
                    if (bundle.containsKey(Caption.KEY_TEXT_SIZE) && bundle.containsKey(Caption.KEY_TEXT_SIZE_TYPE))
                        bundle.getInt(Caption.KEY_TEXT_SIZE_TYPE)
                    else
                        Int.MIN_VALUE,
                    if (bundle.containsKey(Caption.KEY_TEXT_SIZE) && bundle.containsKey(Caption.KEY_TEXT_SIZE_TYPE))
                        bundle.getFloat(Caption.KEY_TEXT_SIZE)
                    else
                        Cue.DIMEN_UNSET,
                    if (bundle.containsKey(Caption.KEY_SIZE))
                        bundle.getFloat(Caption.KEY_SIZE)
                    else
                        Cue.DIMEN_UNSET,
                    if (bundle.containsKey(Caption.KEY_BITMAP_HEIGHT))
                        bundle.getFloat(Caption.KEY_BITMAP_HEIGHT)
                    else
                        Cue.DIMEN_UNSET,
                    (bundle.getBoolean(Caption.KEY_WINDOW_COLOR_SET, false)) && bundle.containsKey(Caption.KEY_WINDOW_COLOR),
                    if (bundle.containsKey(Caption.KEY_WINDOW_COLOR))
                        bundle.getInt(Caption.KEY_WINDOW_COLOR)
                    else
                        Color.BLACK,
                    if (bundle.containsKey(Caption.KEY_VERTICAL_TYPE))
                        bundle.getInt(Caption.KEY_VERTICAL_TYPE)
                    else
                        Int.MIN_VALUE,
                    if (bundle.containsKey(Caption.KEY_SHEAR_DEGREES))
                        bundle.getFloat(Caption.KEY_SHEAR_DEGREES)
                    else
                        0.0f
                )
            }

            // Flatten a caption into a bundle.
            20 -> (input as Caption).let { caption ->
                Bundle().apply {
                    // A null text writes neither the text nor span keys, so kind 19 rebuilds a
                    // caption with null text.
                    caption.text?.let { text: CharSequence ->
                        putCharSequence(Caption.KEY_TEXT, text)
                        // Only Spanned text can carry spans; a plain String is stored without a
                        // span list.
                        if (text is Spanned) {
                            val spanBundles = mutableListOf<Bundle>()
                            // Each span class is collected in turn and tagged with the code kind
                            // 19 switches on: 1 annotation, 2 mark, 3 horizontal text, 4 speaker.
                            // The list therefore holds spans grouped by type, not in text order.
                            text.getSpans(
                                0, text.length,
                                AnnotationSpan::class.java
                            ).forEach { span: AnnotationSpan? ->
                                val spanBundle = Bundle()
                                spanBundle.putString(AnnotationSpan.KEY_TEXT, span!!.text)
                                spanBundle.putInt(AnnotationSpan.KEY_POSITION, span.position)
                                spanBundles.add(
                                    SpanBundler.bundleSpan(
                                        text, span, 1, spanBundle
                                    )
                                )
                            }
                            text.getSpans(
                                0, text.length,
                                MarkSpan::class.java
                            ).forEach { span: MarkSpan? ->
                                val spanBundle = Bundle()
                                spanBundle.putInt(MarkSpan.KEY_SHAPE, span!!.shape)
                                spanBundle.putInt(MarkSpan.KEY_FILL, span.fill)
                                spanBundle.putInt(MarkSpan.KEY_POSITION, span.position)
                                spanBundles.add(
                                    SpanBundler.bundleSpan(
                                        text, span, 2, spanBundle
                                    )
                                )
                            }
                            // No params bundle is passed for type 3, matching the branch that
                            // reads none.
                            text.getSpans(
                                0, text.length,
                                HorizontalTextInVerticalContextSpan::class.java
                            ).forEach { span: HorizontalTextInVerticalContextSpan? ->
                                spanBundles.add(
                                    SpanBundler.bundleSpan(
                                        text, span, 3, null
                                    )
                                )
                            }
                            text.getSpans(
                                0, text.length,
                                SpeakerSpan::class.java
                            ).forEach { span: SpeakerSpan? ->
                                val spanBundle = Bundle()
                                spanBundle.putString(SpeakerSpan.KEY_NAME, span!!.name)
                                spanBundles.add(
                                    SpanBundler.bundleSpan(
                                        text, span, 4, spanBundle
                                    )
                                )
                            }
                            // An empty list omits the key, which makes kind 19 keep the text as
                            // stored.
                            if (!spanBundles.isEmpty())
                                putParcelableArrayList(Caption.KEY_SPANS, ArrayList<Bundle?>(spanBundles))
                        }
                    }
                    // Alignments may be null; they are stored as null and read back as null
                    // through the nullable casts in kind 19.
                    putSerializable(Caption.KEY_TEXT_ALIGNMENT, caption.textAlignment)
                    putSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT, caption.multiRowAlignment)
                    // Every numeric field is written unconditionally, so each containsKey check in
                    // kind 19 passes after a round trip and the values come back unchanged.
                    putFloat(Caption.KEY_LINE, caption.line)
                    putInt(Caption.KEY_LINE_TYPE, caption.lineType)
                    putInt(Caption.KEY_LINE_ANCHOR, caption.lineAnchor)
                    putFloat(Caption.KEY_POSITION, caption.position)
                    putInt(Caption.KEY_POSITION_ANCHOR, caption.positionAnchor)
                    putInt(Caption.KEY_TEXT_SIZE_TYPE, caption.textSizeType)
                    putFloat(Caption.KEY_TEXT_SIZE, caption.textSize)
                    putFloat(Caption.KEY_SIZE, caption.size)
                    putFloat(Caption.KEY_BITMAP_HEIGHT, caption.bitmapHeight)
                    // The flag and colour are stored separately; kind 19 needs both to treat the
                    // colour as set.
                    putBoolean(Caption.KEY_WINDOW_COLOR_SET, caption.windowColorSet)
                    putInt(Caption.KEY_WINDOW_COLOR, caption.windowColor)
                    putInt(Caption.KEY_VERTICAL_TYPE, caption.verticalType)
                    putFloat(Caption.KEY_SHEAR_DEGREES, caption.shearDegrees)
                    caption.bitmap?.let { bitmap: Bitmap ->
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        // PNG is lossless and ignores the quality argument, so 0 costs no
                        // fidelity; the boolean from compress goes to Assertions.checkState.
                        Assertions.checkState(
                            bitmap.compress(
                                Bitmap.CompressFormat.PNG,
                                0, byteArrayOutputStream
                            )
                        )
                        // Only the encoded bytes are stored, never the Bitmap parcelable, so kind
                        // 19 always takes its decode branch for bundles from here.
                        putByteArray(
                            Caption.KEY_BITMAP_BYTES,
                            byteArrayOutputStream.toByteArray()
                        )
                    }
                }
            }

            // Long.MIN_VALUE + 1 marks an unset time; it is reported as zero.
            else -> (input as TimedValue).time
                .let { if (it == C.TIME_UNSET) 0L else it }
        }
    }

    /**
     * Identity for every kind: the value comes back unchanged.
     */
    override fun transformFloat(duration: Float): Float {
        return when(kind) { else -> duration }
    }

    /**
     * Both conversions work on the magnitude and restore the sign with copySign, so negative
     * inputs mirror positive ones; any kind other than 7 or 8 returns c unchanged.
     */
    override fun applyTransferCurve(c: Double): Double {
        return when(kind) {

            // Linear to sRGB-encoded.
            7 -> {
                // At or above the threshold the curve is 1.055 times c^(1/2.4) minus 0.055,
                // written as (c^(1/2.4) minus 0.055/1.055) divided by 1/1.055; below it the result
                // is 12.92 times c. For example 0.214 gives about 0.5.
                var linear = Math.abs(c)
                val scale = if (linear >= 0.0031308049535603718) {
                    linear = Math.pow(linear, 0.4166666666666667) -
                        0.05213270142180095
                    0.9478672985781991
                }
                else {
                    0.07739938080495357
                }
                // Dividing by the scale applies the slope, so on the linear segment 0.001 gives
                // 0.01292.
                Math.copySign(linear / scale, c)
            }

            // sRGB-encoded to linear.
            8 -> {
                val linear = Math.abs(c)
                // At or above 0.04045 the result is ((c + 0.055) / 1.055)^2.4, expanded as
                // (c/1.055 + 0.055/1.055)^2.4; below it c is divided by 12.92. For example 0.5
                // gives about 0.214, and -0.5 gives about -0.214.
                val decoded = if (linear >= 0.04045) {
                    Math.pow(
                        0.9478672985781991 * linear + 0.05213270142180095
                        , 2.4
                    )
                }
                else {
                    // On the linear segment 0.04 gives about 0.0031.
                    linear * 0.07739938080495357
                }
                Math.copySign(decoded, c)
            }

            else -> c
        }
    }
}
