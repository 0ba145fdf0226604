// Rest of ComposeScreenContent (app/nav/mbway/ComposeScreenContent.kt): the body of its else, line for line
// as the first commit has it, with the imports only it uses. It is the Compose runtime's snapshot observer
// lambda (y0.v_2), the library's own, which nothing in src/main/java creates (HomeFragment, kind 2,
// ProfileFragment, kind 3, and AddMBWayMethodFragment, kind 0, set this class's content; kind 1,
// PaymentMethodsAddFirstBankCard's button, stands in the class).

import app.loyalty.qr.cashier.ScreenLambda

            else -> {
                // Queues the applied changes and notifies the observer when any are pending
                val set = p1 as Set<*>
                val observer = receiver as y0.v_2
                // Compare-and-set retry loop: if another thread replaced the pending value between
                // get and set, the merge is rebuilt from the fresh value.
                while (true) {
                    val pendingChanges = observer.b
                    val old = pendingChanges.get()
                    // Pending value is null when nothing is queued, a Set after one batch, or a
                    // List once batches are combined; any other type is rejected.
                    val changes: Collection<*> = if (old == null) {
                        set
                    } else if (old is Set<*>) {
                        Kd.y_2.g(arrayOf<Set<*>>(old, set)) as Collection<*>
                    } else if (old is List<*>) {
                        Kd.J_2.K(old as Collection<*>, Kd.x_2.b(set) as Iterable<*>)
                    } else {
                        n0.r_2.x("Unexpected notification")
                        throw NullPointerException()
                    }
                    if (pendingChanges.compareAndSet(old, changes)) {
                        // The observer is only notified when this call leads to a pending
                        // notification; otherwise the changes wait in the queue.
                        if (y0.v_2.a(observer)) {
                            val action = ScreenLambda(observer, 16)
                            observer.a.invoke(action)
                        }
                        return Unit
                    }
                }
            }