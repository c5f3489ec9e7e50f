/*
 * A contact row's checkbox: ticked adds the contact's phone to the selection, unticked takes it
 * out.
 */
package app.selection

import app.contacts.Contact

class CheckedChangeHandler(private val kind: Int, private val selection: Any?, private val contact: Any?) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        val phones = selection as MutableList<String>
        val phone = (contact as Contact).phone
        if (checked) { if (phone !in phones) phones.add(phone) } else phones.remove(phone)
    }
}
