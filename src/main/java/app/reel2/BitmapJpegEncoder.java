/*
 * Encodes a bitmap as JPEG in memory and returns the bytes as the coroutine result. All the work
 * runs inside invokeSuspend, which has no suspension point.
 */
package app.reel2;

import android.graphics.Bitmap;

public final class BitmapJpegEncoder extends s5.i_2 implements z5.e_2 {
    public final Bitmap bitmap;

    public BitmapJpegEncoder(Bitmap bitmap, q5.d_2 completion) {
        super(2, completion);
        this.bitmap = bitmap;
    }

    @Override
    public final q5.d_2 create(Object value, q5.d_2 completion) {
        // Each new instance shares the same bitmap but gets the new completion.
        return new BitmapJpegEncoder(this.bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Returns whatever invokeSuspend returns, here the byte array.
        return ((BitmapJpegEncoder) create((I5.F_2) scope, (q5.d_2) continuation)).invokeSuspend(m5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r5.a_2 state = r5.a_2.COROUTINE_SUSPENDED;
        k1.c_2.v(result);
        java.io.ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // Quality 85 on the 0 to 100 scale; the stream grows as needed.
        this.bitmap.compress(format, 85, byteArrayOutputStream);
        // toByteArray returns a copy sized to exactly the bytes that compress wrote.
        return byteArrayOutputStream.toByteArray();
    }
}
