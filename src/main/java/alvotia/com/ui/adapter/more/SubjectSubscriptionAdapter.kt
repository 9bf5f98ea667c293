package alvotia.com.ui.adapter.more

/**
 * One row per subject or live subscription; its button adds the row to the cart, or removes it
 * once added, as for classes.
 */
class SubjectSubscriptionAdapter(
    listener: SubjectSubscriptionClickListener
) : ClassSubscriptionAdapter(listener) {

    interface SubjectSubscriptionClickListener : SubscriptionClickListener
}
