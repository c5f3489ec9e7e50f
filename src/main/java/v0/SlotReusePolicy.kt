/*
 * The minified build's names for compose-ui's SubcomposeSlotReusePolicy (d0_2) and its SlotIdsSet
 * (c0_2). A class written against d0_2 implements its minified members b and c; the real policy's
 * getSlotsToRetain and areCompatible run them.
 */
package v0

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

typealias c0_2 = SubcomposeSlotReusePolicy.SlotIdsSet

interface d0_2 : SubcomposeSlotReusePolicy {
    fun b(slotIds: c0_2)

    fun c(key: Any?, otherKey: Any?): Boolean

    override fun getSlotsToRetain(slotIds: c0_2) = b(slotIds)

    override fun areCompatible(slotId: Any?, reusableSlotId: Any?) = c(slotId, reusableSlotId)
}
