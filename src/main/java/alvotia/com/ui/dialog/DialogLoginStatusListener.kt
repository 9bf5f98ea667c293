/*
 * Holds the single callback that DialogLoginStatus's button fires.
 */
package alvotia.com.ui.dialog

interface DialogLoginStatusListener {
    fun onConfirmAction()
}
