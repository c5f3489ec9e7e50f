/*
 * Encodes a bitmap as JPEG in memory and returns the bytes as the coroutine result. All the work
 * runs inside invokeSuspend, which has no suspension point.
 */
package app.reel2;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class BitmapJpegEncoder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;

    public BitmapJpegEncoder(Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.bitmap = bitmap;
    }

    /** SaveReelEdits' form: no completion; encode runs the body directly on the caller's thread. */
    public BitmapJpegEncoder(Bitmap bitmap) {
        this(bitmap, null);
    }

    public final byte[] encode() {
        return (byte[]) invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each new instance shares the same bitmap but gets the new completion.
        return new BitmapJpegEncoder(this.bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Returns whatever invokeSuspend returns, here the byte array.
        return ((BitmapJpegEncoder) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        java.io.ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // Quality 85 on the 0 to 100 scale; the stream grows as needed.
        this.bitmap.compress(format, 85, byteArrayOutputStream);
        // toByteArray returns a copy sized to exactly the bytes that compress wrote.
        return byteArrayOutputStream.toByteArray();
    }
}
