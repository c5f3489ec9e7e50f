/*
 * One ActivityResultContract for two uses, picked by kind: kind 1 picks visual media, kind 3 asks
 * for one runtime permission. Each kind hands on to the real androidx contract.
 */
package app.compose

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNCHECKED_CAST")
class PickOrRequestContract(kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val contract = (if (kind == 1) ActivityResultContracts.PickVisualMedia()
        else ActivityResultContracts.RequestPermission()) as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?) = contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
